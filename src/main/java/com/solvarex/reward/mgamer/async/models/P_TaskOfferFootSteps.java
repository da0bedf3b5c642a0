package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * One step's text with its colors, all kept as strings.
 */
public class P_TaskOfferFootSteps implements Serializable {
    private String steps;
    private String bgcolor;
    private String fontcolor;

    public String getSteps() {
        return steps;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getFontcolor() {
        return fontcolor;
    }
}
