/*
 * An MwsRequest subclass that only writes warning logs, one in onText and one in onResult. Neither
 * method reads its argument, so both log lines are fixed text. The constructor passes its request,
 * delegate and extraData unchanged to the MwsRequest constructor.
 */
package gartania

import android.os.Bundle
import app.teldezo.MwsRequest
import app.mibelia.TellaDorCallbacks
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.SetAmbientGartaNiaDeviceFenceLinksResponse
import teldezo.request.BaseSessionRequest

/**
 * Logs the outcome of a request that sets care receiver device fence links.
 */
class SetDeviceFenceLinksRequestListener(request: BaseSessionRequest<SetAmbientGartaNiaDeviceFenceLinksResponse>,
                                                                         modelRequestListenerDelegate: TellaDorCallbacks,
                                                                         extraData: Bundle
) : MwsRequest<SetAmbientGartaNiaDeviceFenceLinksResponse>(request, modelRequestListenerDelegate, extraData) {

    /**
     * outageMessage is ignored, so the log line ends at the colon.
     */
    override fun onText(outageMessage: String?) {
        Logger2.logWarning(
            "SetAmbientGartaNiaDeviceFenceLinksRequest  failed - off-site reported an outage:")
    }

    /**
     * Logs at warning level even on completion, and a null response logs the same line.
     */
    override fun onResult(response: SetAmbientGartaNiaDeviceFenceLinksResponse?) {
        Logger2.logWarning(
            "SetAmbientGartaNiaDeviceFenceLinksRequest complete.")
    }
}
