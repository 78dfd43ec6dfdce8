/*
 * One row in the autoplay list: its id, its title string resource and whether it is checked.
 */
package com.lorvirio.alarmmobile.android.feature.video.autoplaysettings.businessobject

import androidx.annotation.StringRes

data class AutoplayVideoSettingsItem(
    val id: Int,
    @StringRes val title: Int,
    val selected: Boolean = false
)
