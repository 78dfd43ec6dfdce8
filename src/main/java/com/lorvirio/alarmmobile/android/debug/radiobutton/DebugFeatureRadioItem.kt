package com.lorvirio.alarmmobile.android.debug.radiobutton

import android.content.Context
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/**
 * DTO for displaying a feature that presents the user with a radio group of the options returned by
 * [readOptionsFunc].
 */
data class DebugFeatureRadioItem(
    val featureName: String,
    val requiresClearSession: Boolean,
    val selectedPositionNotFound: (readValue: String) -> Int,
    val showSecondaryText: (selectedIndex: Int) -> Boolean,
    val readFunc: () -> String,
    val readOptionsFunc: () -> List<String>,
    val writeFunc: (value: String, context: Context) -> Unit,
    val onBackPressedFunc: (AlarmApplication) -> Unit
)
