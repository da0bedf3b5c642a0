package com.solvarex.reward.mgamer.async.models;

import java.util.List;

public class P_RedeemOptionsResponseModel extends P_BaseResponseModel {
    /**
     * Null unless set, so check before iterating; each withdraw type carries its own option list.
     */
    private List<P_WithdrawType> withdrawTypes;
    private String earnMoreScreenNo;
    private String homeNote;
    private P_TopAds topAds;

    public List<P_WithdrawType> getWithdrawTypes() {
        return withdrawTypes;
    }

    public String getEarnMoreScreenNo() {
        return earnMoreScreenNo;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public P_TopAds getTopAds() {
        return topAds;
    }
}
