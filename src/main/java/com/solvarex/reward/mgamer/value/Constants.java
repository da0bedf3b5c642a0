/*
 * Holds two empty marker interfaces and four native string getters whose values come from native
 * code at run time.
 */
package com.solvarex.reward.mgamer.value;

public class Constants {

    public interface DATA_TYPES {
    }

    public interface HistoryType {

    }

    public static native String getMivValue();

    public static native String getMkeyValue();

    public static native String getToken();
    public static native String getUrlValue();

}
