package net.youmi.overseas.android.mvp.model;

/**
 * Reply of /v1/sdk_register.
 */
public class SdkRegisterEntity {
    private String appId;
    private String signKey;
    private String token;
    private long userId;
    /**
     * isNewUser is an int flag. userId is numeric here, while the SDK's database tables store user
     * ids as text.
     */
    private int isNewUser;

    public String getAppId() {
        return appId;
    }

    public String getSignKey() {
        return signKey;
    }

    public String getToken() {
        return token;
    }

    public long getUserId() {
        return userId;
    }

    public int getIsNewUser() {
        return isNewUser;
    }
}
