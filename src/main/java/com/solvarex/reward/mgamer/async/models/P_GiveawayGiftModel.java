package com.solvarex.reward.mgamer.async.models;

import java.util.List;

/**
 * points and earningPoint are strings; parse them before arithmetic.
 */
public class P_GiveawayGiftModel extends P_BaseResponseModel {
    private String screenNo;
    private String points;
    private String earningPoint;
    private String upiId;
    private String name;
    /**
     * Stays null unless set by mapping; check before iterating.
     */
    private List<P_IconListItem> iconList;

    public String getScreenNo() {
        return screenNo;
    }

    public String getPoints() {
        return points;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getUpiId() {
        return upiId;
    }

    public String getName() {
        return name;
    }

    public List<P_IconListItem> getIconList() {
        return iconList;
    }
}
