/*
 * Builds a door sensor snapshot from a message's gettable endpoints. The open state comes from the
 * first endpoint with a boolean attribute, and the battery data comes from the first endpoint with
 * power supply info. Either part stays null when no endpoint carries it.
 */
package ai.nami.android.protobuf

import nami.localmsgs.v1.Localmsgs

data class ProtobufDoorSensorInfo(
    val isOpenState: Boolean?,
    val batteryPercentage: Int?,
    val batteryLevel: ProtobufDoorSensorBatteryLevel?,
) {
    companion object {
        fun from(message: Localmsgs.Message): ProtobufDoorSensorInfo {
            val stateEndpoint = message.gettable.endpointsList.firstOrNull {
                it.hasBooleanAttribute()
            }
            val isOpen = stateEndpoint?.booleanAttribute?.value

            val powerSupplyEndpoint = message.gettable.endpointsList.firstOrNull {
                it.hasPowerSupplyInfo()
            }
            val batteryPercent = powerSupplyEndpoint?.powerSupplyInfo?.batteryLevel
            // A null here (no power supply endpoint) or any enum value outside the three listed
            // falls to else, so batteryLevel is never null. For example, with no power endpoint,
            // batteryPercentage is null and batteryLevel is UNRECOGNIZED.
            val batteryLevel = when (powerSupplyEndpoint?.powerSupplyInfo?.lowBattery) {
                Localmsgs.PowerSupplyInfoCluster.LowBatteryState.LOW_BATTERY_STATE_NORMAL -> ProtobufDoorSensorBatteryLevel.NORMAL
                Localmsgs.PowerSupplyInfoCluster.LowBatteryState.LOW_BATTERY_STATE_LOW -> ProtobufDoorSensorBatteryLevel.LOW
                Localmsgs.PowerSupplyInfoCluster.LowBatteryState.LOW_BATTERY_STATE_UNSPECIFIED -> ProtobufDoorSensorBatteryLevel.UNSPECIFIED
                else -> ProtobufDoorSensorBatteryLevel.UNRECOGNIZED
            }

            return ProtobufDoorSensorInfo(isOpen, batteryPercent, batteryLevel)
        }
    }
}
