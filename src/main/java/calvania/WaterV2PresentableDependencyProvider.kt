/*
 * Mutable holder for four presentable lists: usage data, meter valves, water sensors and obtaVia
 * devices. Each list starts empty and can be replaced independently.
 */
package calvania

import app.water.DevicePresentable
import app.water.WaterMeterPresentable
import app.water.WaterUsageModel

data class WaterV2PresentableDependencyProvider(
    var waterUsageDataPresentables: List<WaterUsageModel> = emptyList(),
    var waterMeterValvePresentables: List<WaterMeterPresentable> = emptyList(),
    var waterSensorPresentables: List<DevicePresentable> = emptyList(),
    var obtaViaPresentables: List<DevicePresentable> = emptyList()
)
