/*
 * Wraps one sub-menu item so the drawer adapter can bind it as a child row.
 */
package com.solvarex.reward.mgamer.adapter;

import com.solvarex.reward.mgamer.async.models.P_SubMenuListItem;

public class P_Pro_DrawerMenuChildView  {

    public final P_SubMenuListItem item;

    public P_Pro_DrawerMenuChildView(P_SubMenuListItem sideMenuChild) {
        this.item = sideMenuChild;
    }
}
