/*
 * An arming command that differs from ArmingCommand only in the action name it reports. Every
 * constructor argument goes unchanged to the parent, and the sensor strings default to empty.
 */
package security.arming

import arming.ArmingState
import security.arming2.ArmingOption

class ArmingNoDisarmingCommand(customerId: Int,
                               partitions: List<Int>,
                               desiredState: ArmingState,
                               armingOptions: Set<ArmingOption>,
                               sensorsToBypass: String = "",
                               sensorsToUnbypass: String = ""
) : ArmingCommand(customerId, partitions, desiredState, armingOptions, sensorsToBypass, sensorsToUnbypass) {

    override fun getActionName(): String = "SendArmingNoDisarmingCommandForPartitions"
}
