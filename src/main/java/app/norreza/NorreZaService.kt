/*
 * Declares what a controller offers for changing security state: arming partitions, with optional
 * sensor bypass at once, or bypassing and unbypassing sensors alone.
 */
package app.norreza

import app.controller.ViewCallbacks
import arming.ArmingState
import security.arming2.ArmingOption

interface NorreZaService : ViewCallbacks {
    /**
     * Sensor changes arrive twice, as request strings and as id lists.
     */
    fun armPartitions(
        customerId: Int,
        desiredState: ArmingState,
        selectedArmingOptions: Set<ArmingOption>,
        partitionIds: ArrayList<Int>,
        sensorsToBypass: String,
        sensorsToUnbypass: String,
        sensorsIdsToBypass: ArrayList<Int>,
        sensorsIdsToUnbypass: ArrayList<Int>
    )

    fun bypassSensors(
        customerId: Int,
        sensorsToBypass: String,
        sensorsToUnbypass: String,
        sensorsIdsToBypass: ArrayList<Int>,
        sensorsIdsToUnbypass: ArrayList<Int>
    )
}
