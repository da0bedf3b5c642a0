package com.solvarex.reward.mgamer.async.models;

import java.util.List;

/**
 * Nesting is one level deep: sub-entries are P_SubMenuListItem, which has no list.
 */
public class P_MenuListItem extends P_SubMenuListItem {
    private List<P_SubMenuListItem> subMenuList;

    public List<P_SubMenuListItem> getSubMenuList() {
        return subMenuList;
    }
}
