package armingmodel

import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.ArmAllRulesResponse
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.DisarmAllRulesResponse
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.GetCustomerArmingStateResponse

/**
 * The camera arming card's requests for the selected customer. Each returns the response, or null
 * when the request failed.
 */
interface CardCyvoLinModel : ViewCallbacks {
    suspend fun getCustomerArmingState(): GetCustomerArmingStateResponse?
    suspend fun armAllRules(): ArmAllRulesResponse?
    suspend fun disarmAllRules(pauseDurationInMins: Int): DisarmAllRulesResponse?
}
