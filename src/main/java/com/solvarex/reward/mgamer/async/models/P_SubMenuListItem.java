package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * Base of P_MenuListItem, so fields added here appear on top-level menu entries too. isBlink is a
 * string flag, compared as text.
 */
public class P_SubMenuListItem implements Serializable {
    private String title;
    private String titleColor;
    private String icon;
    private String label;
    private String labelColor;
    private String labelBGColor;
    private String isBlink;
    private String screenNo;
    private String url;
    /**
     * gameId and offerId are both optional; either is null when unset.
     */
    private String gameId;
    private String offerId;

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public String getLabelBGColor() {
        return labelBGColor;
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

    public String getGameId() {
        return gameId;
    }

    public String getOfferId() {
        return offerId;
    }
}
