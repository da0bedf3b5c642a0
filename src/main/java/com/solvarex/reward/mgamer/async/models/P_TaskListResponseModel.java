package com.solvarex.reward.mgamer.async.models;

import java.util.List;

public class P_TaskListResponseModel extends P_BaseResponseModel {
    private String earningPoint;
    private List<P_TaskListDataItem> taskOffers;
    private List<P_TaskListDataItem> horizontalTaskList;
    private String horizontalTaskLabel;
    /**
     * totalIteam and highPoinCount keep their spellings because those are the keys they are read
     * from.
     */
    private String totalIteam;
    private String highPoinCount;
    /**
     * totalPage is a long that reads 0 when unset, while currentPage is a string that reads null;
     * parse currentPage before comparing the two.
     */
    private long totalPage;
    private String currentPage;
    private String homeNote;
    private P_TopAds topAds;
    private List<P_HomeSliderItem> homeSlider;

    public String getEarningPoint() {
        return earningPoint;
    }

    public List<P_TaskListDataItem> getTaskOffers() {
        return taskOffers;
    }

    public List<P_TaskListDataItem> getHorizontalTaskList() {
        return horizontalTaskList;
    }

    public String getHorizontalTaskLabel() {
        return horizontalTaskLabel;
    }

    public String getTotalIteam() {
        return totalIteam;
    }

    public String getHighPoinCount() {
        return highPoinCount;
    }

    public long getTotalPage() {
        return totalPage;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public P_TopAds getTopAds() {
        return topAds;
    }

    public List<P_HomeSliderItem> getHomeSlider() {
        return homeSlider;
    }
}
