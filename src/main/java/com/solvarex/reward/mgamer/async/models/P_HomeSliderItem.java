package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * The pagers load only image from each slide. show_ads keeps its underscore because the field name
 * is its key.
 */
public class P_HomeSliderItem implements Serializable {
    private String screenno;
    private String url;
    private String show_ads;
    private String image;
    private String title;
    private String id;

    public String getScreenno() {
        return screenno;
    }

    public String getUrl() {
        return url;
    }

    public String getShow_ads() {
        return show_ads;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
