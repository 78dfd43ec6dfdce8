package com.lorvirio.alarmmobile.android.feature.notifications.webservice.request

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.ClientCustomPushSoundTypeEnum
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest

/**
 * Reports the push sounds chosen on this device: for alarm, silent alarm and other pushes, the
 * sound's description and whether it is the default or the user's choice (the enum's index), as
 * the action "UpdateRingtoneSettings" with one parameter a field, named as the field.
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

    init {
        addParameter("AlarmSoundDescription", alarmSoundDescription)
        putIntParam("AlarmSoundType", alarmSoundType.ordinal)
        addParameter("SilentAlarmSoundDescription", silentAlarmSoundDescription)
        putIntParam("SilentAlarmSoundType", silentAlarmSoundType.ordinal)
        addParameter("NonAlarmSoundDescription", nonAlarmSoundDescription)
        putIntParam("NonAlarmSoundType", nonAlarmSoundType.ordinal)
    }

    override fun getActionName(): String = "UpdateRingtoneSettings"
}
