package com.valmenex;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

/**
 * Both branches call the same routine, so the type has no effect on the saved Bundle.
 */
public final class SavedStateBundleProvider implements SavedStateRegistry.SavedStateProvider {
    public final int type;
    public final SavedStateHandle handle;

    public SavedStateBundleProvider(SavedStateHandle savedStateHandle, int type) {
        this.type = type;
        this.handle = savedStateHandle;
    }

    @Override
    public final Bundle saveState() {
        int type = this.type;
        SavedStateHandle savedStateHandle = this.handle;
        switch (type) {
            case 0:
                return SavedStateHandle.a(savedStateHandle);
            default:
                return SavedStateHandle.a(savedStateHandle);
        }
    }
}
