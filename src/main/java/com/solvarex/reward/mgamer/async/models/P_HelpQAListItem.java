package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * One question and answer pair; either can be null if unset.
 */
public class P_HelpQAListItem implements Serializable {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
