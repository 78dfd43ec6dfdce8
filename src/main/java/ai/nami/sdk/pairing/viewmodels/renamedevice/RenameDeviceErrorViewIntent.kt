/*
 * Closed set of actions this error screen can send: cancel pairing, or retry the Thread network
 * scan.
 */
package ai.nami.sdk.pairing.viewmodels.renamedevice

import ai.nami.sdk.pairing.viewmodels.base.NamiPairingViewIntent

sealed interface RenameDeviceErrorViewIntent : NamiPairingViewIntent {
    object CancelPairing : RenameDeviceErrorViewIntent
    object ReTryScanningThreadNetwork : RenameDeviceErrorViewIntent

}
