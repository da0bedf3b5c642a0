/*
 * Wraps a given binder so that asBinder returns that same binder unchanged.
 */
package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;

public class a_2 implements IInterface {
   public final IBinder g;
   
   public a_2(IBinder g) {
      this.g = g;
   }
   
   @Override
   public final IBinder asBinder() { return g; }
}
