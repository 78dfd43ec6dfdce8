/*
 * Derives one device's trouble state from a shared list of camera status items. Both entry points
 * filter the list to the device, pick the item with the smallest frameCount, and return null if
 * none remains. buildTroubleState pairs that item's errorCode with the device's battery level from
 * the camera list to choose a BatteryStatus. getTroubleDisplay turns the same item into an
 * action-sheet entry. The same numeric error codes appear in mapConditionType and in
 * toTroubleDisplay, so a new code has to be added to both.
 */
package app.video.clips

import app.device.DeviceTroubleStatus
import app.devices.ui.BatteryStatus
import app.events.model.IconIds
import app.res.ColorRes
import app.resources2.ColorResources
import camera.CameraStatus
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import trouble.sheet.TroubleItemActionSheetItem

object TroubleMapper {

    fun buildTroubleState(
        allTroubleItems: List<CameraStatus>,
        cameraListItems: List<CameraListItem>,
        deviceId: Int
    ): DeviceTroubleStatus? {
        val deviceTroubles = filterTroubleItemsForDevice(allTroubleItems, deviceId)
        val troubleItem = findMinTroubleItem(deviceTroubles) ?: return null

        // Yields -1 when the device has no camera list entry or no battery information.
        val batteryLevel = findBatteryLevel(cameraListItems, deviceId)
        val conditionType = mapConditionType(troubleItem.errorCode, batteryLevel)

        return DeviceTroubleStatus(troubleItem, conditionType, batteryLevel)
    }

    fun getTroubleDisplay(
        allTroubleItems: List<CameraStatus>,
        deviceId: Int
    ): TroubleItemActionSheetItem? {
        val deviceTroubles = filterTroubleItemsForDevice(allTroubleItems, deviceId)
        val troubleItem = findMinTroubleItem(deviceTroubles)
        return troubleItem.toTroubleDisplay()
    }

    /**
     * Only code 15 depends on battery level: 15 with level 8 gives CRITICAL_LOW_BATTERY and with
     * level 40 gives LOW_BATTERY. The -1 sentinel from findBatteryLevel is also at most 10, so an
     * unknown level with code 15 gives CRITICAL_LOW_BATTERY. A null condition or an unlisted code
     * gives NONE.
     */
    fun mapConditionType(troubleCondition: Int?, batteryLevel: Int?): BatteryStatus {
        troubleCondition ?: return BatteryStatus.NONE
        return when (troubleCondition) {
            178 -> BatteryStatus.LOW_VOLTAGE_SHUTDOWN
            177 -> BatteryStatus.LOW_TEMP_CUTOFF
            176 -> BatteryStatus.HIGH_TEMP_CUTOFF
            206 -> BatteryStatus.LOW_BATTERY_AND_LOW_TEMP
            254 -> BatteryStatus.VIDEO_DEVICE_SOLAR_NOT_CHARGING
            255 -> BatteryStatus.VIDEO_DEVICE_SOLAR_CHARGING_LOW_POWER
            15 -> if (batteryLevel != null && batteryLevel <= 10) {
                BatteryStatus.CRITICAL_LOW_BATTERY
            } else {
                BatteryStatus.LOW_BATTERY
            }
            else -> BatteryStatus.NONE
        }
    }

    fun filterTroubleItemsForDevice(
        allTroubleItems: List<CameraStatus>,
        deviceId: Int
    ): List<CameraStatus> {
        // Matches the device by comparing batteryLevel with deviceId, and drops items with a
        // negative frameCount.
        return allTroubleItems.filter {
            it.batteryLevel == deviceId && it.frameCount >= 0
        }
    }

    fun findMinTroubleItem(troubleItems: List<CameraStatus>): CameraStatus? {
        // On a tie, minByOrNull keeps the first item in list order, and an empty list gives null.
        return troubleItems.minByOrNull { it.frameCount }
    }

    fun findBatteryLevel(cameraListItems: List<CameraListItem>, deviceId: Int): Int {
        // If two entries share a deviceId, associate keeps the later one.
        return cameraListItems.associate {
            it.deviceId to (it.batteryInformation?.batteryLevel ?: -1)
        }[deviceId] ?: -1
    }

    fun CameraStatus?.toTroubleDisplay(): TroubleItemActionSheetItem? {
        this ?: return null

        // Uses the device name as the title when details is an empty string.
        val title = details.ifEmpty { deviceName }

        // Codes without an icon or color get -1. Codes 178 and 15 have an icon but no color, so
        // they reach the sheet with color -1.
        val iconId = when (errorCode) {
            178 -> IconIds.batteryIssue
            15 -> IconIds.batteryIssue
            255, 254, 206, 177, 176 -> IconIds.warningAlias
            else -> -1
        }

        val color = when (errorCode) {
            176, 177, 206 -> ColorResources.adc_brand_orange
            255 -> ColorResources.adc_brand_orange
            254 -> ColorRes.adc_accent_red
            else -> -1
        }

        return TroubleItemActionSheetItem(
            message,
            title,
            iconId,
            color
        )
    }
}
