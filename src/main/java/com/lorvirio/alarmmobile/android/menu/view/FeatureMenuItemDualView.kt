package com.lorvirio.alarmmobile.android.menu.view

/** A feature menu row with a second, separately clickable icon. */
interface FeatureMenuItemDualView : FeatureMenuItemView {
    fun setSecondaryIcon(iconRes: Int)

    fun tintSecondaryIcon(color: Int)

    fun setSecondaryOnClickListener(function: (() -> Unit)?)
}
