package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * One home item. Every field, including flags and points, is a string, so flags such as
 * isQuickTask, showAd and isBlink must be compared as text and points parsed before arithmetic.
 */
public class P_HomeDataItem implements Serializable {
    private String screenno;
    private String url;
    private String title;
    private String requestId;
    private String id;
    private String image;
    private String jsonImage;
    private String icon;
    private String displayImage;
    private String isQuickTask;
    private String showAd;
    private String points;
    private String description;
    private String descriptionTextColor;
    private String titleTextColor;
    private String bgColor;
    private String btnColor;
    private String btnName;
    private String btnTextColor;
    private String isBlink;
    /**
     * The spelling isNewLable is the key this is read from; correcting it changes the key and
     * leaves the field null.
     */
    private String isNewLable;
    private String label;
    private String labelBgColor;
    private String labelTextColor;
    /**
     * tagList holds a single string, not a list.
     */
    private String tagList;

    public String getScreenno() {
        return screenno;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getJsonImage() {
        return jsonImage;
    }

    public String getIcon() {
        return icon;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public String getIsQuickTask() {
        return isQuickTask;
    }

    public String getShowAd() {
        return showAd;
    }

    public String getPoints() {
        return points;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionTextColor() {
        return descriptionTextColor;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    public String getIsBlink() {
        return isBlink;
    }

    public String getIsNewLable() {
        return isNewLable;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelBgColor() {
        return labelBgColor;
    }

    public String getLabelTextColor() {
        return labelTextColor;
    }

    public String getTagList() {
        return tagList;
    }
}
