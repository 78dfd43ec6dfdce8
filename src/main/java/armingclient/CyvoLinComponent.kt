package armingclient

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.GetPossibleDisarmTimesResponse
import cyvolin.request.ArmingRequestFactory
import cyvolin.request.GetPossibleDisarmTimesRequest

/**
 * The camera arming action sheet's request: the disarm durations the selected customer may
 * choose from.
 */
class CyvoLinComponent(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val requestFactory: ArmingRequestFactory = object : ArmingRequestFactory {},
) : BaseController(application, requestProcessor, listener) {

    /** The possible disarm times, or null when the request failed. */
    suspend fun getPossibleDisarmTimes(): GetPossibleDisarmTimesResponse? {
        val request = requestFactory.createGetPossibleDisarmTimes(mAppNetworkInterface.customerId)
        return (serviceCaller.sendMwsRequestWithResult(request) as? CoroutineResponse.Success)?.response
    }

    override fun canHandle(className: String): Boolean =
        className == GetPossibleDisarmTimesRequest::class.java.canonicalName
}
