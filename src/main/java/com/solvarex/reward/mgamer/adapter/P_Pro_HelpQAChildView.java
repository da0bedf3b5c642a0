/*
 * Immutable holder for one answer's text, read by the help adapter's child rows.
 */
package com.solvarex.reward.mgamer.adapter;

public class P_Pro_HelpQAChildView {
    public final String text;

    public P_Pro_HelpQAChildView(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
