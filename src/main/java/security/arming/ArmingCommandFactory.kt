/*
 * Builds the arming command for a customer's partitions and picks the command class from the
 * desired state. createCommandForPartitions forwards to createCommand with no sensors to bypass or
 * unbypass. createCommand returns an ArmingNoDisarmingCommand when the state reports
 * isNoDisarming, and otherwise a plain ArmingCommand built from the same arguments.
 */
package security.arming

import arming.ArmingState
import security.arming2.ArmingOption

class ArmingCommandFactory {
    fun createCommandForPartitions(customerId: Int,
                                          partitionIds: List<Int>,
                                          desiredState: ArmingState,
                                          selectedArmingOptions: Set<ArmingOption>): ArmingCommand {

        // The bypass and unbypass strings fall back to their empty defaults here, so callers of
        // this method cannot request sensor changes.
        return createCommand(customerId, partitionIds, desiredState, selectedArmingOptions)
    }

    fun createCommand(customerId: Int,
                      partitionIds: List<Int>,
                      desiredState: ArmingState,
                      selectedArmingOptions: Set<ArmingOption> = emptySet(),
                      sensorsToBypass: String = "",
                      sensorsToUnbypass: String = ""): ArmingCommand {

        // Both branches pass identical arguments, so only the concrete class and the action name
        // it reports differ.
        if (desiredState.isNoDisarming) {

            return ArmingNoDisarmingCommand(customerId,
                                            partitionIds,
                                            desiredState,
                                            selectedArmingOptions,
                                            sensorsToBypass,
                                            sensorsToUnbypass)

        } else {
            return ArmingCommand(customerId,
                                 partitionIds,
                                 desiredState,
                                 selectedArmingOptions,
                                 sensorsToBypass,
                                 sensorsToUnbypass)
        }
    }
}
