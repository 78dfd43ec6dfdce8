/*
 * Request for opening intercom devices that, when its response arrives, asks a new
 * ShadeRepositoryFacade to stop shades for the stored reader ids, passing the customer id and the
 * comingFrom tag.
 */
package intercom.webservice

import app.intercom.BuzzOpenDevicesRequest
import app.teldezo.MwsRequest
import app.mibelia.TellaDorCallbacks
import app.shades.ShadeRepositoryFacade
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.BuzzOpenIntercomDevicesResponse

class OpenIntercomDevicesRequest(
    request: BuzzOpenDevicesRequest,
    modelRequestListenerDelegate: TellaDorCallbacks,
    private val intercomReaderIds: List<Int>,
    private val comingFrom: String
) : MwsRequest<BuzzOpenIntercomDevicesResponse>(request, modelRequestListenerDelegate) {
  override fun onResponse(response: BuzzOpenIntercomDevicesResponse) {
    ShadeRepositoryFacade().stopShades(intercomReaderIds, customerId, comingFrom)
  }
}
