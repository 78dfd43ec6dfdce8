package com.lorvirio.alarmmobile.android.menu.view

import android.view.View

/** One row of the feature menu, as its binder fills it in. */
interface FeatureMenuItemView {
    fun setText(str: String)

    fun setTextColor(color: Int)

    fun setIcon(iconRes: Int)

    fun tintIcon(color: Int)

    fun setOnClickListener(function: (() -> Unit)?)

    fun setClickable(clickable: Boolean)

    fun getView(): View
}
