package net.youmi.overseas.android.mvp.model;

/**
 * Reply of /v1/locale_setup.
 */
public class LocalStepEntity {
    private String currencyName;
    private String currencyNameSingle;
    /**
     * Both URLs are kept exactly as given.
     */
    private String customerServiceUrl;
    private String userAgreementUrl;
    /**
     * openWithBrowser is an int flag that stays 0 unless set. It is not interpreted here.
     */
    private int openWithBrowser;

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencyNameSingle() {
        return currencyNameSingle;
    }

    public String getCustomerServiceUrl() {
        return customerServiceUrl;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public int getOpenWithBrowser() {
        return openWithBrowser;
    }
}
