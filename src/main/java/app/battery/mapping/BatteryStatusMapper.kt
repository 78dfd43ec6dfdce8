/*
 * Builds the battery status shown for one camera. The camera's stored battery level and the error
 * code of the worst matching status are combined by TroubleMapper into one condition.
 * hasBatteryWarning reads only the battery-powered flag.
 */
package app.battery.mapping

import app.video.clips.TroubleMapper
import camera.CameraStatus
import com.lorvirio.alarmmobile.android.feature.video.settings.batterystatus.model.BatteryStatusUiModel
import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem

// ---- object BatteryStatusMapper ----
object BatteryStatusMapper {

    fun buildBatteryStatus(
        videoSettingsDevice: SettingsCameraListItem,
        troubleItems: List<CameraStatus>
    ): BatteryStatusUiModel {

        // Keeps statuses whose batteryLevel equals the device id and whose frameCount is zero or
        // more.
        val matching = troubleItems
            .filter { it.batteryLevel == videoSettingsDevice.id && it.frameCount >= 0 }

        val worst = TroubleMapper.findMinTroubleItem(matching)
        // An empty match gives -1.
        val errorCode = worst?.errorCode ?: -1
        // Missing battery information also gives -1.
        val batteryLevel = videoSettingsDevice.batteryInformation?.batteryLevel ?: -1

        val conditionType = TroubleMapper.mapConditionType(errorCode, batteryLevel)

        return BatteryStatusUiModel.Content(
            lastUpdate = BatteryStatusUiModel.Update(
                troubleCondition = conditionType,
                batteryLevel = batteryLevel
            )
        )
    }

    /**
     * Returns true when the device has battery information and its flag is set.
     */
    fun hasBatteryWarning(videoSettingsDevice: SettingsCameraListItem): Boolean =
        videoSettingsDevice.batteryInformation?.isBatteryPowered == true
}
