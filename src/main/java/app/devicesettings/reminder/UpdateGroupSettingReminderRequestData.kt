/*
 * Immutable input for one group setting reminder update; the request reads every field, sending
 * the reminder option and settings type by their values.
 */
package app.devicesettings.reminder

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import reminder.ReminderOption

@StabilityInferred(parameters = 0)
data class UpdateGroupSettingReminderRequestData(
    val customerId: Int,
    val settingsListType: DeviceSettingType,
    val deviceId: Int,
    val groupId: String,
    val postponeReminderPresetId: ReminderOption,
    val backendReferenceId: List<Long>
)
