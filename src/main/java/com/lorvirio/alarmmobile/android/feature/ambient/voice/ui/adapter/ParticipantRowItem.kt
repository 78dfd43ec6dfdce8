package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.adapter

import com.lorvirio.alarmmobile.android.feature.ambient.voice.util.CallScreenRowItemTypeEnum
import com.lorvirio.alarmmobile.android.feature.ambient.voice.util.CallScreenRowItemWeightEnum

/**
 * Participant row of the call screen list. callStatus is a string resource id and
 * callStatusTextColor is a color resource id, and the adapter resolves both. When photoUrl is
 * empty, an initials drawable is shown instead of a loaded photo.
 */
data class ParticipantRowItem(
    override val id: String,
    override var name: String,
    override var weight: CallScreenRowItemWeightEnum,
    var photoUrl: String = "",
    var callStatus: Int,
    var callStatusTextColor: Int,
    override var type: CallScreenRowItemTypeEnum = CallScreenRowItemTypeEnum.PARTICIPANT
) : CallScreenRowItem
