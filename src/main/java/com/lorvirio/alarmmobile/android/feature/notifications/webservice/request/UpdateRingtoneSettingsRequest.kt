package com.lorvirio.alarmmobile.android.feature.notifications.webservice.request

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.ClientCustomPushSoundTypeEnum
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest

/**
 * Reports the push sounds chosen on this device: for alarm, silent alarm and other pushes, the
 * sound's description and whether it is the default or the user's choice. No file gives this
 * request's action or parameter names, so none is made up: sending it fails plainly.
 */
class UpdateRingtoneSettingsRequest(
    customerId: Int,
    val alarmSoundDescription: String,
    val alarmSoundType: ClientCustomPushSoundTypeEnum,
    val silentAlarmSoundDescription: String,
    val silentAlarmSoundType: ClientCustomPushSoundTypeEnum,
    val nonAlarmSoundDescription: String,
    val nonAlarmSoundType: ClientCustomPushSoundTypeEnum
) : BaseSessionRequest<BaseMwsResponse>(customerId) {

    override fun getActionName(): String =
        throw UnsupportedOperationException("UpdateRingtoneSettingsRequest's action name is not known")
}
