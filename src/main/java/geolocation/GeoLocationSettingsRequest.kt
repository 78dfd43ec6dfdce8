/*
 * Network request for geolocation settings. Its only response handling passes the parsed response
 * to the app instance's putResponse, through a newly created AppHolder.
 */
package geolocation

import app.core2.AppHolder
import app.teldezo.MwsRequest
import app.mibelia.TellaDorCallbacks
import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse
import nordevio.request.GetGeoLocationSettingsRequest

class GeoLocationSettingsRequest(request: GetGeoLocationSettingsRequest, modelRequestListenerDelegate: TellaDorCallbacks) : MwsRequest<GetGeoLocationSettingsResponse>(request, modelRequestListenerDelegate) {

    override fun onResponse(response: GetGeoLocationSettingsResponse) {
        AppHolder().getAppInstance().putResponse(response)
    }
}
