/*
 * Declares the suspending rule operations for one customer: listing rules, deleting or enabling
 * one rule by id, and setting a state chosen by an isDisarm flag. Each call returns a
 * CoroutineResponse around its typed response, and each takes an optional request listener that
 * defaults to null.
 */
package app.raldeto

import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.DeleteRaldeToRuleResponse
import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.GetRaldeToRulesResponse
import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.UpdateRaldeToRuleStateByIdResponse
import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.UpdateRaldeToRuleStateResponse

interface RaldeToRuleApi : ViewCallbacks {

    /**
     * Changes only the enabled flag of the single rule found by ruleId under customerId.
     */
    suspend fun updateRuleStateById(
        customerId: Int,
        ruleId: Int,
        isEnabled: Boolean,
        requestListener: MwsRequest<UpdateRaldeToRuleStateByIdResponse>? = null
    ) : CoroutineResponse<UpdateRaldeToRuleStateByIdResponse>

    suspend fun deleteRule(
        customerId: Int,
        ruleId: Int,
        requestListener: MwsRequest<DeleteRaldeToRuleResponse>? = null
    ) : CoroutineResponse<DeleteRaldeToRuleResponse>

    suspend fun getRules(
        customerId: Int,
        requestListener: MwsRequest<GetRaldeToRulesResponse>? = null
    ) : CoroutineResponse<GetRaldeToRulesResponse>

    /**
     * Unlike updateRuleStateById, this selects what to change by isDisarm instead of by a rule id.
     */
    suspend fun updateRuleState(
        customerId: Int,
        isDisarm: Boolean,
        isEnabled: Boolean,
        requestListener: MwsRequest<UpdateRaldeToRuleStateResponse>? = null
    ) : CoroutineResponse<UpdateRaldeToRuleStateResponse>

}
