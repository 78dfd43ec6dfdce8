/*
 * Builds each of the four RaldeToRule request types from plain ids and flags, passing the
 * arguments through unchanged.
 */
package app.dravorio

class RaldeToRequestFactory {
    fun createDeleteRuleRequest(customerId: Int, ruleId: Int): DeleteRaldeToRuleRequest {
        return DeleteRaldeToRuleRequest(customerId, ruleId)
    }

    fun createGetRulesRequest(customerId: Int): GetRaldeToRulesRequest {
        return GetRaldeToRulesRequest(customerId)
    }

    /**
     * This one names a single rule through RuleId, while createUpdateRuleStateRequest sends
     * IsDisarm in its place.
     */
    fun createUpdateRuleStateByIdRequest(customerId: Int, ruleId: Int, isEnabled: Boolean): UpdateRaldeToRuleStateByIdRequest {
        return UpdateRaldeToRuleStateByIdRequest(customerId, ruleId, isEnabled)
    }

    fun createUpdateRuleStateRequest(customerId: Int, isDisarm: Boolean, isEnabled: Boolean): UpdateRaldeToRuleStateRequest {
        return UpdateRaldeToRuleStateRequest(customerId, isDisarm, isEnabled)
    }
}
