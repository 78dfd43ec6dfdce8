/*
 * Turns the settings response from the web service into the account settings model, as a
 * Transformer that callers apply like a function.
 */
package app.alarmmode

import app.alarmmode.account.AlarmModeAccountSettingsTransformer as AlarmModeAccountSettings
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.webservices.response.AlarmModeSettingsGetResponse

/**
 * Copies fields one to one; the location sharing flag comes from the nested settings.
 */
class AlarmModeSettingsMapper: Transformer<AlarmModeSettingsGetResponse, AlarmModeAccountSettings> {
    /**
     * Every field is read straight from the response with no null checks or defaults, so the
     * nested sharing settings object must be present whenever this runs.
     */
    override fun invoke(inputModel: AlarmModeSettingsGetResponse) = AlarmModeAccountSettings(
        address = inputModel.address,
        systemName = inputModel.systemName,
        alarmModeLocationSharing = inputModel.alarmModeAccountLocationSharingSettingsModel.allowDeviceLocationSharing,
        enrolledDevices = inputModel.enrolledDevices,
        homeFenceHasLowGeoAccuracy = inputModel.homeFenceHasLowGeoAccuracy
    )
}
