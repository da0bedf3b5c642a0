/*
 * A wrapper over a SecureSharedPreferences store built from the application instance. Each setter
 * writes one key and applies it without waiting. For a missing key, the getters return false, an
 * empty string or zero.
 */
package com.solvarex.reward.mgamer.utils;

import com.solvarex.reward.mgamer.ApplicationController;
import com.github.rtoshiro.secure.SecureSharedPreferences;

public class SharePreference {
    public final SecureSharedPreferences prefs = new SecureSharedPreferences(ApplicationController.instance);

    /**
     * Builds a new wrapper, and with it a new store, on every call instead of reusing one.
     */
    public static SharePreference getInstance() {
        return new SharePreference();
    }

    public final void setBoolean(String str, Boolean bool) {
        SecureSharedPreferences.Editor edit = this.prefs.new Editor();
        edit.putBoolean(str, bool);
        edit.apply();
    }

    public final void setString(String str, String str2) {
        SecureSharedPreferences.Editor edit = this.prefs.new Editor();
        edit.putString(str, str2);
        edit.apply();
    }

    /**
     * Takes the value first and the key second, the reverse of setString.
     */
    public final void setInt(Integer num, String str) {
        SecureSharedPreferences.Editor edit = this.prefs.new Editor();
        edit.putInt(str, num);
        edit.apply();
    }

    public final Boolean getBoolean(String str) {
        return this.prefs.getBoolean(str, false);
    }

    public final String getString(String str) {
        return this.prefs.getString(str, "");
    }

    /**
     * Tries lookup b with true first, and only if that gives null, with false.
     */
    public final int getInt(String str) {
        SecureSharedPreferences secureSharedPreferences = this.prefs;
        Integer value = (Integer) secureSharedPreferences.b(Integer.class, str, true);
        if (value == null) {
            // Not found: retry the other lookup and move a found value over
            value = (Integer) secureSharedPreferences.b(Integer.class, str, false);
            if (value != null) {
                // The value found is written through the Editor(0) form and queued with apply.
                secureSharedPreferences.new Editor(0).putInt(str, value).apply();
                // The key is then removed from the store's e preferences with commit, which writes
                // synchronously.
                secureSharedPreferences.e.edit().remove(str).commit();
            }
        }
        // Returns 0 when neither lookup finds the key.
        return value != null ? value : 0;
    }

    public final String getEarnedPoints() {
        SecureSharedPreferences secureSharedPreferences = this.prefs;
        // Prefers EarnedPoints. If it is absent, the value falls back to fakeEarningPoint, then to
        // "0". The fallback read always runs, even when EarnedPoints exists.
        return secureSharedPreferences.getString("EarnedPoints", secureSharedPreferences.getString("fakeEarningPoint", "0"));
    }
}
