package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * The field is screenNo here, not screenno as in P_HomeDataItem; the casing must match the source
 * key.
 */
public class P_IconListItem implements Serializable {
    private String icon;
    private String title;
    private String label;
    private String isBlink;
    private String screenNo;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getIsBlink() {
        return isBlink;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getUrl() {
        return url;
    }
}
