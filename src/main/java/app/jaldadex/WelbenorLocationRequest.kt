/*
 * Stops the location service when a location request fails with API error code 406 or 404, or when
 * a successful location update reports that its alarm has ended. All other results and failures go
 * to the TeldeZoCallback base class. The controller defaults to the LocationServiceController
 * instance for the same SessionApi, and can be injected instead.
 */
package app.jaldadex

import app.ambient.data2.SessionApi
import app.ambient.data2.SessionManager2
import app.http.HttpException2
import app.teldezo.TeldeZoCallback
import app.torvavio.RequestClient
import app.bravenex.isEnded
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.location.LocationServiceController
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.webservices.response.UpdateWelbenorAlarmLocationResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import teldezo.request.TeldeZoRequest

class WelbenorLocationRequest<T : BaseTeldeZoResponse>(
    teldeZoRequest: TeldeZoRequest<T>,
    appNetworkInterface: SessionApi,
    requestProcessor: RequestClient = SessionManager2(),
    private val locationUpdatesManager: LocationServiceController = LocationServiceController.getInstance(
        appNetworkInterface
    )
) : TeldeZoCallback<T>(teldeZoRequest, appNetworkInterface, requestProcessor) {

    /**
     * An ApiException2 with code 406 or 404 stops the service and skips the base failure handling
     * entirely; any other throwable, including one that is not an ApiException2, goes to super.
     */
    override fun onFailure(throwable: Throwable) {
        if ((throwable as? HttpException2.ApiException2)?.errorCode == 406 || (throwable as? HttpException2.ApiException2)?.errorCode == 404) {
            locationUpdatesManager.stopService()
        } else {
            super.onFailure(throwable)
        }
    }

    override fun onResult(response: T) {
        // The base handling runs first, so the response is delivered before the service may be
        // stopped.
        super.onResult(response)

        if (response is UpdateWelbenorAlarmLocationResponse && response.welbenorAlarm.isEnded()) {
            locationUpdatesManager.stopService()
        }
    }
}
