package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * Holds only a description; null when unset.
 */
public class P_StoryViewItem implements Serializable {
    private String description;

    public String getDescription() {
        return description;
    }
}
