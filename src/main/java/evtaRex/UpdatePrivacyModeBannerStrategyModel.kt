/*
 * StrategyModel with a read-only reference to a nullable list of AmbientDevicePropertyItem.
 */
package evtaRex

import ambient.device.AmbientDevicePropertyItem
import strategy.StrategyModel

data class UpdatePrivacyModeBannerStrategyModel(
    val properties: List<AmbientDevicePropertyItem>?
): StrategyModel
