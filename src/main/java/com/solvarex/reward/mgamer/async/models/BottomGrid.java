package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * Bottom grid entry. Every field stays a string as sent, including screenno and the showAdsBot
 * flag.
 */
public class BottomGrid implements Serializable {
    private String image;
    private String screenno;
    private String url;
    private String showAdsBot;

    public String getImage() {
        return image;
    }

    public String getScreenno() {
        return screenno;
    }

    public String getUrl() {
        return url;
    }

    public String getShowAdsBot() {
        return showAdsBot;
    }
}
