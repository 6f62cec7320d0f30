/*
 * Menu entry whose enabled state also applies to its parent menu, which must be a MenuBase or the
 * cast throws ClassCastException.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;

public class SwitchPreference extends SubMenuBase {
    public SwitchPreference(Context context, SubMenuEnabledMenu menuEntry, MenuItemEntry params) {
        super(context, menuEntry, params);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // pass the change on to the parent menu
        ((MenuBase) getParentMenu()).setEnabled(enabled);
    }
}
