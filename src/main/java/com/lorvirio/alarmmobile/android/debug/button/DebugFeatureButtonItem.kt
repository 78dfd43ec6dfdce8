/*
 * Model for one debug button row: title, button label and click action.
 */
package com.lorvirio.alarmmobile.android.debug.button

data class DebugFeatureButtonItem(
    val featureName: String,
    val buttonName: String,
    val onClick: () -> Unit
)
