/*
 * Model for an expandable debug row, whose functions supply the status text and fill the row's
 * content layout on every bind.
 */
package com.lorvirio.alarmmobile.android.debug.dropdown

import android.widget.LinearLayout
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView

data class DebugFeatureDropDownItem(
    val featureName: String,
    val getStatusTextFunc: () -> String,
    val buildDropDownContents: (LinearLayout, AlarmTextView, DebugFeatureDropDownItem) -> Unit,
    var shouldClearSession: Boolean = false
)
