/*
 * Menu whose addSubMenu first adds an ordinary item, then builds an ItemSubMenu around this menu
 * and that item and attaches it to the item.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;
import android.view.SubMenu;

/**
 * Menu whose sub-menus are {@link ItemSubMenu}s.
 */

public class SubMenuEnabledMenu extends BaseMenu {
    public SubMenuEnabledMenu(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        // The cast requires addItem to return a MenuEntry.
        MenuEntry item = (MenuEntry) addItem(group, id, categoryOrder, title);
        ItemSubMenu subMenu = new ItemSubMenu(getMenuContext(), this, item);
        item.setSubMenu(subMenu);
        return subMenu;
    }

}
