package com.github.rtoshiro.secure;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the SecureSharedPreferences library (not served): one SharedPreferences file whose
 * secure entries keep key and value Base64-encoded (obfuscated, not encrypted); plain entries keep
 * the raw key. Only the members the app calls.
 */
public class SecureSharedPreferences {
    public final SharedPreferences e;

    public SecureSharedPreferences(Context context) {
        e = context.getSharedPreferences(context.getPackageName() + "_secure", Context.MODE_PRIVATE);
    }

    private static String encode(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public boolean getBoolean(String key, boolean defValue) {
        Boolean value = (Boolean) b(Boolean.class, key, true);
        return value != null ? value : defValue;
    }

    public String getString(String key, String defValue) {
        String value = (String) b(String.class, key, true);
        return value != null ? value : defValue;
    }

    /** Reads the secure entry of key (secure true) or its plain entry; null when absent. */
    public Object b(Class<?> type, String key, boolean secure) {
        String stored = e.getString(secure ? encode(key) : key, null);
        if (stored == null) {
            return null;
        }
        String value = secure ? new String(Base64.decode(stored, Base64.NO_WRAP), StandardCharsets.UTF_8) : stored;
        if (type == Boolean.class) {
            return Boolean.valueOf(value);
        }
        return type == Integer.class ? Integer.valueOf(value) : value;
    }

    public class Editor {
        private final SharedPreferences.Editor editor = e.edit();

        public Editor() {
        }

        public Editor(int mode) {
        }

        public Editor putBoolean(String key, boolean value) {
            return putString(key, String.valueOf(value));
        }

        public Editor putInt(String key, int value) {
            return putString(key, String.valueOf(value));
        }

        public Editor putString(String key, String value) {
            if (value == null) {
                editor.remove(encode(key));
            } else {
                editor.putString(encode(key), encode(value));
            }
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }
}
