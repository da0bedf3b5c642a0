package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

public class P_WithdrawList implements Serializable {
    private String id;
    private String title;
    private String type;
    private String icon;
    private String points;
    /**
     * regxPatten holds pattern text only; nothing here compiles or checks it, and its spelling is
     * the key it is read from.
     */
    private String regxPatten;
    private String hintName;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getPoints() {
        return points;
    }

    public String getRegxPatten() {
        return regxPatten;
    }

    public String getHintName() {
        return hintName;
    }
}
