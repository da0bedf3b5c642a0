package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * Flags such as isShowEverytime and isForce are strings rather than booleans, so they must be
 * compared as text; each is null when unset.
 */
public class P_HomeDialog implements Serializable {
    private String id;
    private String isShowEverytime;
    private String packagename;
    private String title;
    private String description;
    private String isForce;
    private String btnName;
    private String image;
    private String screenno;
    private String url;

    public String getId() {
        return id;
    }

    public String getIsShowEverytime() {
        return isShowEverytime;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIsForce() {
        return isForce;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getImage() {
        return image;
    }

    public String getScreenno() {
        return screenno;
    }

    public String getUrl() {
        return url;
    }
}
