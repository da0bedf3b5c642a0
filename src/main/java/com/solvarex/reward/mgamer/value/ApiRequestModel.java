/*
 * A serializable bean that carries user, device, referral and earnings data as plain strings for
 * an API request. Every field has a getter and setter that store and return the value as given,
 * with no validation or defaults, so an unset field reads as null.
 */
package com.solvarex.reward.mgamer.value;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so adding, removing or retyping fields changes the
 * computed id, and copies serialized before the change can no longer be read back.
 */
public class ApiRequestModel implements Serializable {
    private String adId;
    private String appVersion;
    private String captchaToken;
    private String countryCode;
    private String countryISOCode;
    private String countryName;
    private String deviceName;
    private String deviceType;
    private String deviceVersion;
    /**
     * Spelled deviseId, and the getter and setter keep that spelling, so Java serialization
     * records the field under this name.
     */
    private String deviseId;
    /**
     * earningPoint and withdrawAmount are strings, so any arithmetic or comparison must parse them
     * first, and a non-numeric value is stored without complaint.
     */
    private String earningPoint;
    private String emailId;
    private String firstName;
    /**
     * isActive, isEmailVerified and isMobileVerified hold flags as strings rather than booleans,
     * and the class does not restrict which values they take.
     */
    private String isActive;
    private String isEmailVerified;
    private String isMobileVerified;
    private String lastName;
    private String loginType;
    private String mobileNumber;
    private String profileImage;
    private String referralCode;
    private String referralLink;
    /**
     * referralLinkDate is a string, so its format is whatever the caller stored, and no date
     * parsing or checking happens here.
     */
    private String referralLinkDate;
    private String referralUserId;
    /**
     * token and captchaToken are separate fields, so setting one leaves the other unchanged.
     */
    private String token;
    private String userId;
    private String withdrawAmount;

    public String getReferralCode() {
        return this.referralCode;
    }

    /**
     * Like every setter here, accepts null or an empty string and replaces the previous value
     * outright.
     */
    public void setReferralCode(String str) {
        this.referralCode = str;
    }

    public String getCaptchaToken() {
        return this.captchaToken;
    }

    public void setCaptchaToken(String str) {
        this.captchaToken = str;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(String str) {
        this.deviceType = str;
    }

    public String getLoginType() {
        return this.loginType;
    }

    public void setLoginType(String str) {
        this.loginType = str;
    }

    public String getReferralUserId() {
        return this.referralUserId;
    }

    public void setReferralUserId(String str) {
        this.referralUserId = str;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppVersion(String str) {
        this.appVersion = str;
    }

    public String getReferralLink() {
        return this.referralLink;
    }

    public void setReferralLink(String str) {
        this.referralLink = str;
    }

    public String getReferralLinkDate() {
        return this.referralLinkDate;
    }

    public void setReferralLinkDate(String str) {
        this.referralLinkDate = str;
    }

    public String getWithdrawAmount() {
        return this.withdrawAmount;
    }

    public void setWithdrawAmount(String str) {
        this.withdrawAmount = str;
    }

    /**
     * Returned exactly as stored, with no conversion to a number.
     */
    public String getEarningPoint() {
        return this.earningPoint;
    }

    public void setEarningPoint(String str) {
        this.earningPoint = str;
    }

    public String getAdId() {
        return this.adId;
    }

    public void setAdId(String str) {
        this.adId = str;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public void setCountryName(String str) {
        this.countryName = str;
    }

    public String getProfileImage() {
        return this.profileImage;
    }

    public void setProfileImage(String str) {
        this.profileImage = str;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String str) {
        this.countryCode = str;
    }

    public String getCountryISOCode() {
        return this.countryISOCode;
    }

    public void setCountryISOCode(String str) {
        this.countryISOCode = str;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String str) {
        this.deviceName = str;
    }

    /**
     * The accessor names follow the field's deviseId spelling, so callers must use that spelling
     * too.
     */
    public String getDeviseId() {
        return this.deviseId;
    }

    public void setDeviseId(String str) {
        this.deviseId = str;
    }

    public String getDeviceVersion() {
        return this.deviceVersion;
    }

    public void setDeviceVersion(String str) {
        this.deviceVersion = str;
    }

    public String getEmailId() {
        return this.emailId;
    }

    public void setEmailId(String str) {
        this.emailId = str;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String str) {
        this.firstName = str;
    }

    public String getIsActive() {
        return this.isActive;
    }

    public void setIsActive(String str) {
        this.isActive = str;
    }

    public String getIsEmailVerified() {
        return this.isEmailVerified;
    }

    public void setIsEmailVerified(String str) {
        this.isEmailVerified = str;
    }

    public String getIsMobileVerified() {
        return this.isMobileVerified;
    }

    public void setIsMobileVerified(String str) {
        this.isMobileVerified = str;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String str) {
        this.lastName = str;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public void setMobileNumber(String str) {
        this.mobileNumber = str;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String str) {
        this.token = str;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String str) {
        this.userId = str;
    }
}
