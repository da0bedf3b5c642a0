package net.youmi.overseas.android.utils;

/**
 * Declaration order sets ordinal(), so inserting a value shifts the ordinals of every value after
 * it.
 */
public enum NetworkTypeEnum {
    MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G, MOBILE, WIFI, UNKNOWN, NO_NETWORK
}
