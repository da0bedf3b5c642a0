package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * Used both in task lists and as one task's details. The flags isShowDetails, isNewLable and
 * isBlink are strings compared as text; points is text too.
 */
public class P_TaskListDataItem implements Serializable {
    private String id;
    private String title;
    private String description;
    private String icon;
    private String url;
    private String screenNo;
    private String isShowDetails;
    private String points;
    /**
     * The spelling isNewLable is the key this is read from; correcting it leaves the field null.
     */
    private String isNewLable;
    private String isBlink;
    private String bgColor;
    private String btnColor;
    private String btnTextColor;
    private String titleTextColor;
    private String label;
    private String labelTextColor;
    private String labelBgColor;
    /**
     * youtubeLink is null unless set.
     */
    private String youtubeLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getIsShowDetails() {
        return isShowDetails;
    }

    public String getPoints() {
        return points;
    }

    public String getIsNewLable() {
        return isNewLable;
    }

    public String getIsBlink() {
        return isBlink;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelTextColor() {
        return labelTextColor;
    }

    public String getLabelBgColor() {
        return labelBgColor;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }
}
