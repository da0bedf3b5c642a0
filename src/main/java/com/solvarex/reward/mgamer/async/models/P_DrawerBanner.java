package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * Drawer banner with an image, a screen number and a url, all strings as received.
 */
public class P_DrawerBanner implements Serializable {
    private String image;
    private String screenno;
    private String url;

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
