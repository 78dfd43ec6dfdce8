/*
 * Implements the rule operations by building each request with the injected RaldeToRequestFactory
 * and sending it through serviceCaller.sendMwsRequestWithResult, inherited from BaseController.
 * Each method suspends until the result comes back wrapped in a CoroutineResponse. The factory
 * defaults to a new instance, but a caller may pass a different one. Each method maps its
 * arguments onto one factory method and keeps no state of its own.
 */
package app.raldeto

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.teldezo.MwsRequest
import app.torvavio.RequestClient
import app.dravorio.RaldeToRequestFactory
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.DeleteRaldeToRuleResponse
import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.GetRaldeToRulesResponse
import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.UpdateRaldeToRuleStateByIdResponse
import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.UpdateRaldeToRuleStateResponse

/**
 * Implementation of [RaldeToRuleApi] that communicates with the server.
 *
 * @param application The AlarmAppContract object to work with.
 * @param requestProcessor The RequestClient object to send requests.
 * @param listener The ViewCallbacks.ViewDispatcher object to handle view callbacks.
 * @param raldeToRulesRequestProvider The RaldeToRequestFactory object to create rule-related
 * requests.
 */
class RaldeToRuleRepository(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val raldeToRulesRequestProvider: RaldeToRequestFactory = RaldeToRequestFactory()
) : BaseController(application, requestProcessor, listener), RaldeToRuleApi {

    override suspend fun updateRuleStateById(
        customerId: Int,
        ruleId: Int,
        isEnabled: Boolean,
        requestListener: MwsRequest<UpdateRaldeToRuleStateByIdResponse>?
    ): CoroutineResponse<UpdateRaldeToRuleStateByIdResponse> {
        // The factory takes customerId, ruleId and isEnabled by position, so their order here must
        // match the factory's parameters.
        return serviceCaller.sendMwsRequestWithResult(
            raldeToRulesRequestProvider.createUpdateRuleStateByIdRequest(
                customerId,
                ruleId,
                isEnabled
            )
        )
    }

    override suspend fun deleteRule(
        customerId: Int,
        ruleId: Int,
        requestListener: MwsRequest<DeleteRaldeToRuleResponse>?
    ): CoroutineResponse<DeleteRaldeToRuleResponse> {
        // The delete request is built from the customer id and the rule id alone.
        return serviceCaller.sendMwsRequestWithResult(raldeToRulesRequestProvider.createDeleteRuleRequest(customerId, ruleId))
    }

    override suspend fun getRules(
        customerId: Int,
        requestListener: MwsRequest<GetRaldeToRulesResponse>?
    ): CoroutineResponse<GetRaldeToRulesResponse>  {
        // Fetches every rule for one customer, so customerId is the only input that shapes the
        // request.
        return serviceCaller.sendMwsRequestWithResult(raldeToRulesRequestProvider.createGetRulesRequest(customerId))
    }

    /**
     * Reports false for every request class name, so this controller claims no request type
     * through canHandle. Results reach callers only through the returned CoroutineResponse.
     */
    override fun canHandle(requestClass: String): Boolean {
        return false
    }

    override suspend fun updateRuleState(
        customerId: Int,
        isDisarm: Boolean,
        isEnabled: Boolean,
        requestListener: MwsRequest<UpdateRaldeToRuleStateResponse>?
    ): CoroutineResponse<UpdateRaldeToRuleStateResponse> {
        // Both Booleans are passed by position. Swapping isDisarm and isEnabled would still
        // compile but would send the opposite meaning.
        return serviceCaller.sendMwsRequestWithResult(raldeToRulesRequestProvider.createUpdateRuleStateRequest(
            customerId,
            isDisarm,
            isEnabled
        ))
    }
}
