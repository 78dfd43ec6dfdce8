package com.lorvirio.alarmmobile.android.feature.ambient.gartania.client

import android.os.Bundle
import ambient.requests.SetDeviceFenceLinksRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.SetAmbientGartaNiaDeviceFenceLinksResponse
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener

/**
 * Listener for a request that sets care receiver device fence links, whose result nothing waits
 * for: a valid response is only logged.
 */
class DummyDeviceFenceLinkRequestListener(request: SetDeviceFenceLinksRequest,
                                          application: AlarmApplication?,
                                          extras: Bundle
) : BaseModelRequestListener<SetAmbientGartaNiaDeviceFenceLinksResponse>(request, application, extras) {

    override fun notifyTokenValid(response: SetAmbientGartaNiaDeviceFenceLinksResponse?) {
        Logger2.logWarning("SetAmbientGartaNiaDeviceFenceLinksRequest complete.")
    }
}
