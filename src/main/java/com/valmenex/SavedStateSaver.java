/*
 * Acts as a SavedStateProvider for either a FragmentActivity (mode 0) or a FragmentManager (any
 * other mode). When saveState is called, it returns the Bundle built by that owner class's static
 * helper.
 */
package com.valmenex;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateSaver implements SavedStateRegistry.SavedStateProvider {
    public final int mode;
    public final Object target;

    /**
     * target must match the mode, or saveState fails with ClassCastException; mode comes second in
     * the argument list.
     */
    public SavedStateSaver(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        switch (this.mode) {
            case 0:
                return FragmentActivity.E((FragmentActivity) this.target);
            default:
                return FragmentManager.e((FragmentManager) this.target);
        }
    }
}
