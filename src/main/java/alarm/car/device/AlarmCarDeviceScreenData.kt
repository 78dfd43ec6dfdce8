/*
 * Groups the screen with the garage status helpers, the application contract and the strings that
 * its presenter is built from.
 */
package alarm.car.device

import app.androidauto.AlarmCarDeviceStrings as CarDeviceStrings
import app.core2.AlarmAppContract
import app.garage.GarageStatuses

internal data class AlarmCarDeviceScreenData(
    val screen: AlarmCarDeviceScreen,
    val garageDoorResources: GarageStatuses,
    val alarmApplication: AlarmAppContract,
    val strings: CarDeviceStrings
)
