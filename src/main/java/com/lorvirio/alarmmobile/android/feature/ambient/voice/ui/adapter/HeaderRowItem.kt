package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.adapter

import com.lorvirio.alarmmobile.android.feature.ambient.voice.util.CallScreenRowItemTypeEnum
import com.lorvirio.alarmmobile.android.feature.ambient.voice.util.CallScreenRowItemWeightEnum

/**
 * Header row of the call screen list. stringRes is a string resource id shown as the header text,
 * and weight IN_CALL_HEADER hides the underline. type defaults to HEADER, which the adapter needs
 * to give it the header layout.
 */
data class HeaderRowItem(
    override var id: String,
    override var name: String = "",
    override var weight: CallScreenRowItemWeightEnum,
    val stringRes: Int,
    override var type: CallScreenRowItemTypeEnum = CallScreenRowItemTypeEnum.HEADER
) : CallScreenRowItem
