/*
 * Adds a single-device finish callback to the registry's one-time collection, separate from the
 * persistent list, and @Keep protects the method from code shrinking.
 */
package ai.nami.sdk.pairing.listeners

import ai.nami.sdk.pairing.model.PairingDeviceInfo
import app.navigation5.PairingListenerRegistry
import androidx.annotation.Keep

public class NamiPairingEventListerOneTime {

    @Keep
    public fun onFinishPairingADevice(onFinish: suspend (PairingDeviceInfo) -> Unit) {
        PairingListenerRegistry.oneTimeFinishPairingADeviceListeners.add(OnFinishPairingADevice(onFinish))
    }

}
