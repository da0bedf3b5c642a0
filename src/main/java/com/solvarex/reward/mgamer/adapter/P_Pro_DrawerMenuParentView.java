package com.solvarex.reward.mgamer.adapter;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.solvarex.reward.mgamer.async.models.P_MenuListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a menu item together with the child wrappers shown beneath it.
 */
public class P_Pro_DrawerMenuParentView implements Parent<P_Pro_DrawerMenuChildView> {

    public final P_MenuListItem menuItem;
    /**
     * Returned unchanged by getChildList(); it should hold P_Pro_DrawerMenuChildView objects.
     */
    public final List childItems;

    public P_Pro_DrawerMenuParentView(P_MenuListItem menuItem, ArrayList items) {
        this.menuItem = menuItem;
        childItems = items;
    }

    // Returns the sub-menu entries of this menu row.
    @Override
    public List getChildList() {
        return childItems;
    }

    @Override
    public void b() {

    }
}
