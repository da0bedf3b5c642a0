package com.solvarex.reward.mgamer.async.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class P_PushNotificationModel implements Serializable {
    private String screenNo;
    private String title;
    private String url;
    /**
     * id is read from the key matchId; a key named id is ignored, and getId returns the matchId
     * value.
     */
    @SerializedName("matchId")
    private String id;
    private String taskId;
    private String image;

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

    public String getImage() {
        return image;
    }
}
