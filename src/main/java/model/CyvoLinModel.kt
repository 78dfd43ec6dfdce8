package model

import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.ArmRulesResponse
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.DisarmRulesResponse
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.GetRulesArmingStateResponse

/**
 * The camera arming screen's rule requests for the selected customer. Each returns the response,
 * or null when the request failed.
 */
interface CyvoLinModel : ViewCallbacks {
    suspend fun getArmingState(): GetRulesArmingStateResponse?
    suspend fun armRules(ruleIds: List<String>): ArmRulesResponse?
    suspend fun disarmRules(pauseDuration: Int, ruleIds: List<String>): DisarmRulesResponse?
}
