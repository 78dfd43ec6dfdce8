/*
 * Implements the arming card model on BaseController. Each public call builds a request for the
 * current customer through the factory, sends it with the controller's service caller, and unwraps
 * a success into its response. Any other outcome comes back as null. canHandle names the three
 * request classes this controller answers for.
 */
package armingmodel

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.ArmAllRulesResponse
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.DisarmAllRulesResponse
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.GetCustomerArmingStateResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import cyvolin.request.ArmAllRulesRequest
import cyvolin.request.ArmingRequestFactory
import cyvolin.request.DisarmAllRulesRequest
import cyvolin.request.GetCustomerArmingStateRequest
import teldezo.request.BaseSessionRequest

/**
 * Sends the arming card's session requests and suspends until each answers.
 */
class CardCyvoLinModelImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val requestFactory: ArmingRequestFactory = object : ArmingRequestFactory {},
) : BaseController(application, requestProcessor, listener), CardCyvoLinModel {

    // The customer id is read at call time, so a change of customer applies to the next call.
    override suspend fun getCustomerArmingState(): GetCustomerArmingStateResponse? =
        send(requestFactory.createGetCustomerArmingState(mAppNetworkInterface.customerId))

    override suspend fun armAllRules(): ArmAllRulesResponse? =
        send(requestFactory.createArmAllRules(mAppNetworkInterface.customerId))

    // pauseDurationInMins is passed to the factory as given, with no range check here.
    override suspend fun disarmAllRules(pauseDurationInMins: Int): DisarmAllRulesResponse? =
        send(requestFactory.createDisarmAllRules(mAppNetworkInterface.customerId, pauseDurationInMins))

    // Any result other than CoroutineResponse.Success gives null. The type argument of the cast is
    // unchecked, and the request's type parameter R fixes the expected response.
    private suspend fun <R : BaseMwsResponse> send(request: BaseSessionRequest<R>): R? =
        (serviceCaller.sendMwsRequestWithResult(request) as? CoroutineResponse.Success<R>)?.response

    // Matches by canonical class name, so only these three request classes are accepted.
    override fun canHandle(className: String): Boolean =
        className == GetCustomerArmingStateRequest::class.java.canonicalName ||
            className == ArmAllRulesRequest::class.java.canonicalName ||
            className == DisarmAllRulesRequest::class.java.canonicalName
}
