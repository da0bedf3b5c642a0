package net.youmi.overseas.android.mvp.model;

/**
 * Reply of /v1/config.
 */
public class ConfigEntity {
    private String titleBackgroundColor;
    private String titleTextColor;
    private String titleText;
    private String btnTextColor;
    private String btnBackgroundColor;
    private String btnCurrencyIcon;
    private boolean enableCollectDevSnap;
    /**
     * collectInterval and dailyLimit are stored as received, and no range check happens here.
     */
    private int collectInterval;
    private int dailyLimit;
    /**
     * The isCheck* flags and clientCallback are ints, not booleans, and this class does not
     * interpret their values.
     */
    private int isCheckDebugging;
    private int isCheckVpn;
    private int isCheckProxy;
    private int clientCallback;
    private boolean newUserGuidePopup;

    public String getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    public String getBtnBackgroundColor() {
        return btnBackgroundColor;
    }

    public String getBtnCurrencyIcon() {
        return btnCurrencyIcon;
    }

    public boolean isEnableCollectDevSnap() {
        return enableCollectDevSnap;
    }

    public int getCollectInterval() {
        return collectInterval;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    public int getIsCheckDebugging() {
        return isCheckDebugging;
    }

    public int getIsCheckVpn() {
        return isCheckVpn;
    }

    public int getIsCheckProxy() {
        return isCheckProxy;
    }

    public int getClientCallback() {
        return clientCallback;
    }

    /**
     * This boolean uses a get prefix, unlike isEnableCollectDevSnap.
     */
    public boolean getNewUserGuidePopup() {
        return newUserGuidePopup;
    }
}
