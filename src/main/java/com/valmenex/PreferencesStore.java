/*
 * Wraps one SharedPreferences opened with mode 0 (private) and writes through apply(), so writes
 * show up in reads at once while the disk write happens asynchronously.
 */
package com.valmenex;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the SDK's private preferences file, named by ValmeNex.getPName().
 */
public final class PreferencesStore {
    public final SharedPreferences prefs;

    public PreferencesStore(Context context) {
        this.prefs = context.getSharedPreferences(ValmeNex.getInstance().getPName(), 0);
    }

    /**
     * A missing key reads as 0 here and as an empty string in readString, so an absent key can't
     * be told apart from a stored default.
     */
    public final int readInt(String str) {
        return this.prefs.getInt(str, 0);
    }

    /**
     * Takes the value first and the key second, unlike writeString and writeBoolean.
     */
    public final void writeInt(int i, String str) {
        this.prefs.edit().putInt(str, i).apply();
    }

    public final void writeString(String str, String str2) {
        this.prefs.edit().putString(str, str2).apply();
    }

    public final void writeBoolean(String str, boolean z) {
        this.prefs.edit().putBoolean(str, z).apply();
    }

    public final String readString(String str) {
        return this.prefs.getString(str, "");
    }
}
