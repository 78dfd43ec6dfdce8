/*
 * Pairs an initial's text with a resource id for its size.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model

data class AmbientInitialModel(
    val initial: String = "",
    val initialSizeResId: Int = 0
)
