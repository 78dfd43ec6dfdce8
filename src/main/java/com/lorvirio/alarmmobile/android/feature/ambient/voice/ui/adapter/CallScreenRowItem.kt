package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.adapter

import com.lorvirio.alarmmobile.android.feature.ambient.voice.util.CallScreenRowItemTypeEnum
import com.lorvirio.alarmmobile.android.feature.ambient.voice.util.CallScreenRowItemWeightEnum

/**
 * Shape shared by every row of the call screen list. The adapter uses type to choose a layout and
 * the concrete class to decide how to bind the row.
 */
interface CallScreenRowItem {
    val id: String
    val name: String
    val weight: CallScreenRowItemWeightEnum
    val type: CallScreenRowItemTypeEnum
}
