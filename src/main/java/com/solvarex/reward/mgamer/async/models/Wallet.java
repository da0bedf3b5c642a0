package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * All three values are strings; parse each before arithmetic.
 */
public class Wallet implements Serializable {
    private String earningPoint;
    private String withdrawPoint;
    private String pointValue;

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getWithdrawPoint() {
        return withdrawPoint;
    }

    public String getPointValue() {
        return pointValue;
    }
}
