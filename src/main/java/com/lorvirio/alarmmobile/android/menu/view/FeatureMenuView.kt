package com.lorvirio.alarmmobile.android.menu.view

import app.menu2.FeatureMenuItem

/**
 * The feature part of the side menu: it builds the rows, takes the adapter's delegate and is told
 * when the rows change.
 */
interface FeatureMenuView {
    fun getFeatureMenuItems(
        useSystemGroupMenu: Boolean,
        themeColor: Int,
        accentColor: Int,
        listener: FeatureMenuItemClickListener
    ): List<FeatureMenuItem>

    fun initFeatureMenuItemsAdapter(featureMenuAdapterDelegate: FeatureMenuAdapterDelegate)

    fun notifyDataSetChangedFeatureMenu()

    fun updateFeatureMenuItems()

    fun setAccessibilityForMenu(isAccessible: Boolean)

    fun scrollToTop()
}
