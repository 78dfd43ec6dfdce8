package pairing2

import ai.nami.sdk.model.NamiSavedThreadNetworkInfo
import ai.nami.sdk.pairing.listeners.OnConnectThreadNetworkSuccess
import com.google.android.gms.threadnetwork.ThreadNetworkCredentials

class NotifyThreadNetworkChangedCoroutine(
    private val listener: OnConnectThreadNetworkSuccess,
    private val threadCredential: ThreadNetworkCredentials,
    private val pairingSession: ThreadNetworkPairing
) {

    /**
     * Passes the credentials' name, PAN id and active dataset with the session's current place
     * id. Listener exceptions reach the caller.
     */
    suspend fun run() {
        listener.onChanged(
            NamiSavedThreadNetworkInfo(
                threadCredential.networkName,
                threadCredential.panId,
                threadCredential.activeOperationalDataset
            ),
            pairingSession.pairingState.placeId
        )
    }
}
