/*
 * Turns a numeric device type and status into an IconIds value by routing each type to a private
 * helper that picks between two icons. Every helper uses status 3 for the first icon and any other
 * status for the second, and types 1, 2 and 125 also check the device roles.
 */
package security.display

import app.events.model.IconIds
import device.sensor.DeviceType

class DeviceStatusTextMapper {

    /**
     * With the PULL_APART_SENSOR role the magnapull icons are used; without it, the generic sensor
     * open and closed icons.
     */
    private fun getPullApartSensorText(deviceRoles: List<DeviceType?>, deviceStatus: Int): Int {
        return if (deviceRoles.contains(DeviceType.PULL_APART_SENSOR)) {
            if (deviceStatus == 3) {
                IconIds.magnapullOpen
            } else {
                IconIds.magnapullClosed
            }
        } else if (deviceStatus == 3) {
            IconIds.sensorOpen
        } else {
            IconIds.sensorClosed
        }
    }

    private fun getBinaryStatusText(deviceStatus: Int): Int {
        return if (deviceStatus == 3) {
            IconIds.glassbreakActive
        } else {
            IconIds.glassbreakIdle
        }
    }

    private fun getStatusText(deviceStatus: Int): Int {
        return if (deviceStatus == 3) {
            IconIds.motionActive
        } else {
            IconIds.motionIdle
        }
    }

    /**
     * Without the DRIVEWAY_SENSOR role this falls back to the same motion icons as getStatusText.
     */
    private fun getDrivewaySensorText(deviceRoles: List<DeviceType?>, deviceStatus: Int): Int {
        return if (deviceRoles.contains(DeviceType.DRIVEWAY_SENSOR)) {
            if (deviceStatus == 3) {
                IconIds.drivewayActive
            } else {
                IconIds.drivewayIdle
            }
        } else if (deviceStatus == 3) {
            IconIds.motionActive
        } else {
            IconIds.motionIdle
        }
    }

    private fun getAlternateStatusText(deviceStatus: Int): Int {
        return if (deviceStatus == 3) {
            IconIds.oilLow
        } else {
            IconIds.oilFull
        }
    }

    private fun getSimpleStatusText(deviceStatus: Int): Int {
        return if (deviceStatus == 3) {
            IconIds.sensorOpen
        } else {
            IconIds.sensorClosed
        }
    }

    /**
     * Only status 3 differs from getSimpleStatusText; every other status gives the same
     * sensorClosed icon.
     */
    private fun getAlarmStatusText(deviceStatus: Int): Int {
        return if (deviceStatus == 3) {
            IconIds.warningAlias
        } else {
            IconIds.sensorClosed
        }
    }

    private fun getSirenStatusText(deviceStatus: Int): Int {
        return if (deviceStatus == 3) {
            IconIds.warning
        } else {
            IconIds.waterSensorDry
        }
    }

    /**
     * Types 2 and 125 share one mapping, and any unlisted type gives activityEvent whatever the
     * status or roles. Example: type 1, status 3, roles without PULL_APART_SENSOR gives
     * sensorOpen.
     */
    fun getDeviceStatusText(deviceType: Int, deviceStatus: Int, deviceRoles: List<DeviceType?>): Int {
        return when (deviceType) {
            1 -> getPullApartSensorText(deviceRoles, deviceStatus)
            2, 125 -> getDrivewaySensorText(deviceRoles, deviceStatus)
            19 -> getBinaryStatusText(deviceStatus)
            30 -> getStatusText(deviceStatus)
            74 -> getAlternateStatusText(deviceStatus)
            27 -> getSimpleStatusText(deviceStatus)
            65 -> getAlarmStatusText(deviceStatus)
            16 -> getSirenStatusText(deviceStatus)
            else -> IconIds.activityEvent
        }
    }
}
