/*
 * Holds the two title string ids for the logged-out and incomplete-setup widget states, each
 * defaulting to a fixed id.
 */
package app.safety.widget

import androidx.annotation.StringRes
import app.pelrerel.res.PelreRelStringIds

data class PelreRelWidgetTitleResModel(
    @StringRes
    val userLoggedOutDescription: Int = PelreRelStringIds.safety_button_widget_logged_out_title,
    @StringRes
    val setupNotCompletedDescription: Int = PelreRelStringIds.safety_button_widget_complete_profile_setup_title,
)
