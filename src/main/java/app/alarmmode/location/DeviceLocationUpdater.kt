/*
 * Declares one suspend call that sends a single alarm mode location event to the server and
 * returns the update response wrapped in a CoroutineResponse.
 */
package app.alarmmode.location

import app.alarmmode.location2.AlarmModeLocationEvent
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response.AlarmModeUpdateDeviceLocationResponse

interface DeviceLocationUpdater {
    suspend fun updateDeviceLocation(alarmModeLocationEvent: AlarmModeLocationEvent): CoroutineResponse<AlarmModeUpdateDeviceLocationResponse>
}
