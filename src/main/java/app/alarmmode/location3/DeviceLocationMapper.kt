/*
 * Turns a device-locations web response into a location state by copying the response fields and
 * grouping its devices. invoke clears the searching flag, groupByState buckets each device by its
 * group and raises the flag when any device is SEARCHING, and the flag is read only after
 * grouping. buildSummary pairs the summary state with the at-home count. The flag is instance
 * state that persists between calls.
 */
package app.alarmmode.location3

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model.AlarmModeDeviceLocation
import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.GetAlarmModeDeviceLocationsResponse
import app.alarmmode.location2.AlarmModeDeviceLocationTransformer as AlarmModeDeviceLocationState
import app.alarmmode.location2.AlarmModeDeviceSummaryStatus
import app.util3.Transformer
import app.alarmmode.model.DeviceLocationStatus
import devicestate.DeviceSummaryState
import app.alarmmode.model.GroupEnum
import java.util.concurrent.atomic.AtomicBoolean

internal class DeviceLocationMapper : Transformer<GetAlarmModeDeviceLocationsResponse, AlarmModeDeviceLocationState>{

    private val searching = AtomicBoolean(false)

    private fun buildSummary(deviceAtHomeCount : Int, deviceSummaryState : DeviceSummaryState) : AlarmModeDeviceSummaryStatus {
        return AlarmModeDeviceSummaryStatus(
            deviceSummaryState,
            deviceAtHomeCount)
    }

    private fun groupByState(alarmModeDeviceLocations: List<AlarmModeDeviceLocation>): LinkedHashMap<GroupEnum, List<AlarmModeDeviceLocation>> {
        val groupedDeviceLocations = linkedMapOf<GroupEnum, MutableList<AlarmModeDeviceLocation>>()
        // AT_HOME is inserted first, so it is always the first key and is present even with no
        // devices; other groups follow in first-seen order. For example, groups [AWAY, AT_HOME,
        // AWAY] give AT_HOME with one device, then AWAY with two.
        groupedDeviceLocations[GroupEnum.AT_HOME] = mutableListOf()

        alarmModeDeviceLocations.forEach {
            // Once set, the flag stays true for the rest of the call, so one SEARCHING device is
            // enough.
            if(!searching.get() && it.status == DeviceLocationStatus.SEARCHING){
                searching.set(true)
            }

            val groupedList = groupedDeviceLocations.getOrPut(it.group) { mutableListOf() }
            groupedList.add(it)
        }
        return LinkedHashMap(groupedDeviceLocations)
    }

    override fun invoke(inputModel: GetAlarmModeDeviceLocationsResponse): AlarmModeDeviceLocationState {
        // Without this reset, a single earlier SEARCHING response would mark every later state as
        // searching.
        searching.set(false)
        // Arguments are evaluated left to right, so groupByState has already updated the flag when
        // searching.get() is read.
        return AlarmModeDeviceLocationState(
            inputModel.homeLocation,
            groupByState(inputModel.alarmModeDeviceLocations),
            searching.get(),
            buildSummary(inputModel.numOfDevicesAtHome, inputModel.deviceSummaryState),
            inputModel.homeFenceHasLowGeoAccuracy,
            inputModel.allowDeviceLocationSharing,
            inputModel.distanceUnitEnum
        )
    }
}
