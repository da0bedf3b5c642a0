package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;
import java.util.List;

/**
 * A group of withdraw options; withdrawList is null unless set, so check before iterating.
 */
public class P_WithdrawType implements Serializable {
    private String type;
    private String title;
    private String background;
    private List<P_WithdrawList> withdrawList;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBackground() {
        return background;
    }

    public List<P_WithdrawList> getWithdrawList() {
        return withdrawList;
    }
}
