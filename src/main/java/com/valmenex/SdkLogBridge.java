package com.valmenex;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Forwards OkHttp's logging lines to the offer wall logger.
 */
public final class SdkLogBridge implements HttpLoggingInterceptor.Logger {
    public SdkLogBridge() {
    }

    /**
     * Each HTTP logging line is passed to the offerwall logger unchanged.
     */
    @Override
    public void log(String str) {
        com.alvarel.sdkone.offerwall.OfferWallLogger.debug("OfferWallHttp", str);
    }
}
