package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * Ad entry with its id and screen number, both kept as strings as received.
 */
public class P_AppLuckAd implements Serializable {
    private String id;
    private String screenNo;

    public String getId() {
        return id;
    }

    public String getScreenNo() {
        return screenNo;
    }
}
