package com.solvarex.reward.mgamer.async.models;

import java.util.List;

public class P_TaskInfoResponseModel extends P_BaseResponseModel {
    private P_TaskListDataItem taskDetails;
    /**
     * Steps in list order; null unless set, so check before iterating.
     */
    private List<P_TaskOfferFootSteps> footSteps;
    private String homeNote;
    private P_TopAds topAds;

    public P_TaskListDataItem getTaskDetails() {
        return taskDetails;
    }

    public List<P_TaskOfferFootSteps> getFootSteps() {
        return footSteps;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public P_TopAds getTopAds() {
        return topAds;
    }
}
