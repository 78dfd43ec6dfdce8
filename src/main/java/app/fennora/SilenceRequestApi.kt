/*
 * Declares the contract for sending a silence command for a customer, with an optional listener
 * for the MivoFenResponse result.
 */
package app.fennora

import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.MivoFenResponse
import mivofen.SilenceCommand

interface SilenceRequestApi : ViewCallbacks {

    /**
     * Silence SWA section.
     */
    fun silenceSWARequest(customerId: Int, command: SilenceCommand, requestListener: MwsRequest<MivoFenResponse>? = null)

}
