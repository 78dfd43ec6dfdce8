package com.lorvirio.alarmmobile.presentation.fragment

import android.view.Menu
import android.view.MenuItem
import android.view.View

/**
 * A toolbar icon item (title, description and icon resources) that shows from the start; with
 * showAsAction it stays on the bar, otherwise it moves to the overflow when there is no room.
 */
fun AlarmFragment.addMenuItemDefaultVisible(
    menu: Menu,
    order: Int,
    titleId: Int,
    descriptionId: Int,
    iconId: Int,
    showAsAction: Boolean,
    listener: View.OnClickListener
): MenuItem = addMenuItemWithTitle(
    menu, order, titleId, descriptionId, iconId, true,
    if (showAsAction) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_IF_ROOM, listener
)
