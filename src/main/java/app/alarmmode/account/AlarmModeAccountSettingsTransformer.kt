/*
 * Immutable value holding alarm mode account settings, including the enrolled device list and a
 * flag for low home fence geo accuracy.
 */
package app.alarmmode.account

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.model.AlarmModeAccountEnrolledDeviceModel

data class AlarmModeAccountSettingsTransformer(
    val address: String,
    val systemName: String,
    val alarmModeLocationSharing: Boolean,
    val enrolledDevices: List<AlarmModeAccountEnrolledDeviceModel>,
    val homeFenceHasLowGeoAccuracy: Boolean,
)
