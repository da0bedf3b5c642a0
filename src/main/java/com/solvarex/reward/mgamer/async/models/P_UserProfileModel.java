package com.solvarex.reward.mgamer.async.models;

public class P_UserProfileModel extends P_BaseResponseModel {
    /**
     * Null unless set; check before reading user fields.
     */
    private P_UserProfileDetails userDetails;
    private String homeNote;
    private P_TopAds topAds;

    public P_UserProfileDetails getUserDetails() {
        return userDetails;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public P_TopAds getTopAds() {
        return topAds;
    }
}
