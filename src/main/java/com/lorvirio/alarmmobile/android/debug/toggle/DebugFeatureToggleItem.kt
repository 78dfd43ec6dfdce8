/*
 * Describes a debug toggle by label, a clear-session flag, and functions that read, write and
 * handle back presses.
 */
package com.lorvirio.alarmmobile.android.debug.toggle

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

open class DebugFeatureToggleItem(
    val featureName: String,
    val requiresClearSession: Boolean,
    val readFunc: () -> Boolean,
    val writeFunc: (value: Boolean) -> Unit,
    val onBackPressedFunc: (AlarmApplication) -> Unit = {}
)
