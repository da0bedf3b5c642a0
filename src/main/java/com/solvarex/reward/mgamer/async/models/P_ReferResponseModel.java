package com.solvarex.reward.mgamer.async.models;

/**
 * Every value, including counts and income, is text; totalReferrals and totalReferralIncome must
 * be parsed before arithmetic.
 */
public class P_ReferResponseModel extends P_BaseResponseModel {
    private String referralLink;
    private String referralCode;
    private String shareMessage;
    /**
     * The three share texts are held independently; any of them may be null when unset.
     */
    private String shareMessageTelegram;
    private String shareMessageWhatsApp;
    private String shareImage;
    private String homeNote;
    /**
     * Colors are kept as text; nothing here checks their format.
     */
    private String backgroundColor;
    private String btnName;
    private String btnTextColor;
    private String totalReferrals;
    private String inviteNoTextColor;
    private String totalReferralIncome;
    private String inviteLabelTextColor;
    private P_TopAds topAds;

    public String getReferralLink() {
        return referralLink;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getShareMessageTelegram() {
        return shareMessageTelegram;
    }

    public String getShareMessageWhatsApp() {
        return shareMessageWhatsApp;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    public String getTotalReferrals() {
        return totalReferrals;
    }

    public String getInviteNoTextColor() {
        return inviteNoTextColor;
    }

    public String getTotalReferralIncome() {
        return totalReferralIncome;
    }

    public String getInviteLabelTextColor() {
        return inviteLabelTextColor;
    }

    public P_TopAds getTopAds() {
        return topAds;
    }
}
