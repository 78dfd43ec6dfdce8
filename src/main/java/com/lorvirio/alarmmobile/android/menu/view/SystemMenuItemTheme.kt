/*
 * Visual state of one menu row: title color resource, icon drawable and whether the row is
 * highlighted.
 */
package com.lorvirio.alarmmobile.android.menu.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class SystemMenuItemTheme(@ColorRes var textColorRes: Int, @DrawableRes val icon: Int, var isHighlighted: Boolean)
