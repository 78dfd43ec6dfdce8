package app.alarmmode

import app.alarmmode.account.AlarmModeAccountSettings
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.webservices.response.AlarmModeSettingsGetResponse

/**
 * Copies fields one to one. systemName becomes name, homeFenceHasLowGeoAccuracy becomes
 * hasGeoAccuracyIssue, and optIn comes from the nested settings.
 */
class AlarmModeSettingsMapper: Transformer<AlarmModeSettingsGetResponse, AlarmModeAccountSettings> {
    override fun invoke(inputModel: AlarmModeSettingsGetResponse) = AlarmModeAccountSettings(
        address = inputModel.address,
        name = inputModel.systemName,
        optIn = inputModel.settings.optIn,
        enrolledDevices = inputModel.enrolledDevices,
        hasGeoAccuracyIssue = inputModel.homeFenceHasLowGeoAccuracy
    )
}
