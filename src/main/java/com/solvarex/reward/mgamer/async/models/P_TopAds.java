package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * Shared by several responses; id and taskId are separate optional strings, each null when unset.
 */
public class P_TopAds implements Serializable {
    private String image;
    private String screenNo;
    private String title;
    private String url;
    private String id;
    private String taskId;

    public String getImage() {
        return image;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getTaskId() {
        return taskId;
    }
}
