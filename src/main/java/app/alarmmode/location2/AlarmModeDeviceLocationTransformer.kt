/*
 * Holds the state the device-location screen shows: home location, devices grouped by GroupEnum,
 * search and summary status, home-fence accuracy and sharing flags, and the distance unit.
 */
package app.alarmmode.location2

import app.model3.DistanceUnit
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model.AlarmModeDeviceLocation
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model.HomeLocation
import app.alarmmode.model.GroupEnum

/**
 * Because devices is a LinkedHashMap, iterating it visits groups in the order they were inserted.
 */
internal data class AlarmModeDeviceLocationTransformer(
        val homeLocation: HomeLocation,
        val devices: LinkedHashMap<GroupEnum, List<AlarmModeDeviceLocation>>,
        val isStillSearching: Boolean,
        val deviceSummaryStatus: AlarmModeDeviceSummaryStatus,
        val homeFenceHasLowGeoAccuracy: Boolean,
        val allowDeviceLocationSharing: Boolean,
        val distanceUnit: DistanceUnit
)
