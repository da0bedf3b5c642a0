package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;
import java.util.List;

/**
 * A section holding items in data and, through gridData, nested sections of this same type, so the
 * structure can nest to any depth.
 */
public class P_HomeDataListItem implements Serializable {
    private String type;
    private String title;
    private List<P_HomeDataItem> data;
    private List<P_HomeDataListItem> gridData;
    /**
     * columnCount is text; parse it before use, and expect null when unset.
     */
    private String columnCount;
    private String pointBackgroundColor;
    private String pointTextColor;
    private String iconBGColor;
    private String bgColor;
    private String screenno;
    private String url;
    private String requestId;
    private String image;
    private String fullImage;
    private String icon;
    private String subTitle;
    private String note;
    private String label;
    /**
     * isTodayTaskCompleted and taskCount are strings; compare the flag as text and parse the count
     * before arithmetic.
     */
    private String isTodayTaskCompleted;
    private String taskCount;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<P_HomeDataItem> getData() {
        return data;
    }

    public List<P_HomeDataListItem> getGridData() {
        return gridData;
    }

    public String getColumnCount() {
        return columnCount;
    }

    public String getPointBackgroundColor() {
        return pointBackgroundColor;
    }

    public String getPointTextColor() {
        return pointTextColor;
    }

    public String getIconBGColor() {
        return iconBGColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getScreenno() {
        return screenno;
    }

    public String getUrl() {
        return url;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getImage() {
        return image;
    }

    public String getFullImage() {
        return fullImage;
    }

    public String getIcon() {
        return icon;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getNote() {
        return note;
    }

    public String getLabel() {
        return label;
    }

    public String getIsTodayTaskCompleted() {
        return isTodayTaskCompleted;
    }

    public String getTaskCount() {
        return taskCount;
    }
}
