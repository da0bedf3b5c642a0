package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

public class P_BaseResponseModel implements Serializable {
    /**
     * status is compared as a string: "1" means success and "5" resets app data in the callbacks.
     */
    private String status;
    private String message;
    private String userToken;
    private String tigerInApp;
    private String adFailUrl;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public String getAdFailUrl() {
        return adFailUrl;
    }
}
