package com.solvarex.reward.mgamer.async.models;

import java.util.ArrayList;

public class P_EverydayRewardModel extends P_BaseResponseModel {
    /**
     * May be empty. The daily reward task then keeps the stored balance unchanged.
     */
    private String earningPoint;
    private ArrayList<P_EverydayRewardDataItem> data;

    public String getEarningPoint() {
        return earningPoint;
    }

    public ArrayList<P_EverydayRewardDataItem> getData() {
        return data;
    }
}
