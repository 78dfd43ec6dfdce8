/*
 * Bundles the inputs for sending an arming command to one partition: app contract, store, request
 * client, target state, chosen options, delay, strings and alarm status holder.
 */
package arming3

import alarm.state.AlarmStatusHolder
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import arming.ArmingState
import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.ArmingDelay
import wifi2.SendArmingCommandStrings as ArmingCommandStrings

/**
 * armingState is the only var, so the target state can change after construction; being an
 * IntArray, selectedArmingOptions is compared by reference in the generated equals and hashCode.
 */
data class SendArmingCommandParams(
    val application: AlarmAppContract,
    val msaManager: SystemGroupStore,
    val requestProcessor: RequestClient,
    val partitionId: Int,
    var armingState: ArmingState,
    val selectedArmingOptions: IntArray,
    val armingDelay: ArmingDelay,
    val strings: ArmingCommandStrings,
    val alarmStatus: AlarmStatusHolder,
)
