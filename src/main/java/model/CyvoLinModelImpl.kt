/*
 * Builds each camera-arming rule request through the request factory, with the customer id that
 * mAppNetworkInterface holds when the method is called. It sends the request with
 * serviceCaller.sendMwsRequestWithResult and suspends until the result comes back. The private
 * send turns a CoroutineResponse.Success into its response and any other result into null, which
 * is the null that the CyvoLinModel methods return. The factory defaults to an anonymous
 * ArmingRequestFactory that overrides nothing, so the interface's own methods build the requests
 * unless a caller passes another factory.
 */
package model

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.ArmRulesResponse
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.DisarmRulesResponse
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.GetRulesArmingStateResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import cyvolin.request.ArmRulesRequest
import cyvolin.request.ArmingRequestFactory
import cyvolin.request.DisarmRulesRequest
import cyvolin.request.GetRulesArmingStateRequest
import teldezo.request.BaseSessionRequest

/**
 * Sends the arming screen's rule requests and suspends until each answers.
 */
class CyvoLinModelImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val requestFactory: ArmingRequestFactory = object : ArmingRequestFactory {},
) : BaseController(application, requestProcessor, listener), CyvoLinModel {

    override suspend fun getArmingState(): GetRulesArmingStateResponse? =
        send(requestFactory.createGetRulesArmingState(mAppNetworkInterface.customerId))

    override suspend fun armRules(ruleIds: List<String>): ArmRulesResponse? =
        send(requestFactory.createArmRules(mAppNetworkInterface.customerId, ruleIds))

    override suspend fun disarmRules(pauseDuration: Int, ruleIds: List<String>): DisarmRulesResponse? =
        send(requestFactory.createDisarmRules(mAppNetworkInterface.customerId, pauseDuration, ruleIds))

    // The as? cast checks only the Success class, because its type argument is erased at run time;
    // R comes from the response type that the request declares.
    private suspend fun <R : BaseMwsResponse> send(request: BaseSessionRequest<R>): R? =
        (serviceCaller.sendMwsRequestWithResult(request) as? CoroutineResponse.Success<R>)?.response

    // True for the three request classes that this model sends and for no other name.
    override fun canHandle(className: String): Boolean =
        className == GetRulesArmingStateRequest::class.java.canonicalName ||
            className == ArmRulesRequest::class.java.canonicalName ||
            className == DisarmRulesRequest::class.java.canonicalName
}
