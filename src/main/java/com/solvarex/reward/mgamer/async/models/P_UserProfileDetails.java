package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * withdrawPoint and earningPoint are strings; parse them before arithmetic. Being Serializable,
 * the whole record, email and mobile number included, travels wherever it is serialized.
 */
public class P_UserProfileDetails implements Serializable {
    private String userId;
    private String emailId;
    private String firstName;
    private String lastName;
    private String profileImage;
    private String mobileNumber;
    private String referralCode;
    private String withdrawPoint;
    private String earningPoint;

    public String getUserId() {
        return userId;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getWithdrawPoint() {
        return withdrawPoint;
    }

    public String getEarningPoint() {
        return earningPoint;
    }
}
