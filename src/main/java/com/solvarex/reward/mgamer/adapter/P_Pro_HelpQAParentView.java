/*
 * One help question for the expandable list: a title plus its answer children, exposed through the
 * library's Parent interface.
 */
package com.solvarex.reward.mgamer.adapter;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

public class P_Pro_HelpQAParentView implements Parent<P_Pro_HelpQAChildView> {

    public final String title;
    /**
     * getChildList returns this same reference, so later changes to the passed list show up in the
     * expanded rows.
     */
    public final List children;

    public P_Pro_HelpQAParentView(String title, ArrayList children) {
        this.title = title;
        this.children = children;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List getChildList() {
        return children;
    }

    /**
     * Implemented with an empty body, so calling it has no effect.
     */
    @Override
    public void b() {

    }
}
