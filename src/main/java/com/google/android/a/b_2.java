package com.google.android.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class b_2 extends Binder implements IInterface
{
   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
   {
      // Codes above the user call range go to the framework first; user calls must carry this interface's token
      if (code > 16777215)
      {
         if (super.onTransact(code, data, reply, flags)) 
         {
            return true;
         }
      }
      else
      {
         // Parcel.enforceInterface throws SecurityException when the caller's token does not match
         // this descriptor.
         data.enforceInterface(getInterfaceDescriptor());
      }
      // Framework codes that super did not handle also reach w.
      return w(code, data, reply);
   }
   
   @Override
   public final IBinder asBinder() { return this; }

   public boolean w(int code, Parcel data, Parcel reply) { throw null; }
}
