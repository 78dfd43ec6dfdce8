package com.lorvirio.alarmmobile.android.menu.view

import com.lorvirio.alarmmobile.android.R

/**
 * Colors, icon and view type used to theme a menu item.
 *
 * [icon] has no public accessor; it only takes part in equality and the string form.
 */
@Suppress("UnusedPrivateProperty")
data class MenuTheme(
    var iconColorRes: Int,
    var textColorRes: Int,
    private val icon: Int = R.drawable.icn_property_single,
    val menuItemViewType: Int = 0
)
