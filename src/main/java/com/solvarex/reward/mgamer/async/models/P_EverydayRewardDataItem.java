package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * One reward row. Counts, the completion flag and the colours are all strings as sent, so callers
 * must parse them.
 */
public class P_EverydayRewardDataItem implements Serializable {
    private String id;
    private String icon;
    private String title;
    private String description;
    /**
     * Progress needs both counts parsed, e.g. totalCompleted "3" of totalCount "7" gives 3/7.
     */
    private String totalCount;
    private String totalCompleted;
    /**
     * The completion flag stays a string.
     */
    private String isCompleted;
    private String buttonText;
    /**
     * The lower-case c differs from buttonTextColor. Gson matches JSON keys by field name, so a
     * rename stops this field from being filled.
     */
    private String buttoncolor;
    private String buttonTextColor;
    private String bgColor;
    private String screenNo;
    private String url;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalCompleted() {
        return totalCompleted;
    }

    public String getIsCompleted() {
        return isCompleted;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtoncolor() {
        return buttoncolor;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getUrl() {
        return url;
    }
}
