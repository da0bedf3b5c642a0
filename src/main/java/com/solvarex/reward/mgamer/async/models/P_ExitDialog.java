package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * Only getters and private fields, so values come from reflection-based mapping; each field name
 * must match its source key exactly. Unset fields read as null.
 */
public class P_ExitDialog implements Serializable {
    private String image;
    private String screenno;
    private String url;
    private String title;
    private String requestId;
    private String description;
    private String btnName;
    private String btnColor;

    public String getImage() {
        return image;
    }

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

    public String getDescription() {
        return description;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getBtnColor() {
        return btnColor;
    }
}
