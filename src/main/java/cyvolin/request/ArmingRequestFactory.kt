/*
 * Gives one default method for each of the seven arming and disarming request types. Each method
 * passes its arguments straight to that type's constructor. Because every method has a body, an
 * implementing object needs no members of its own and can override any single method.
 */
package cyvolin.request

interface ArmingRequestFactory {

    fun createGetCustomerArmingState(customerId: Int): GetCustomerArmingStateRequest {
        return GetCustomerArmingStateRequest(customerId)
    }

    fun createArmRules(customerId: Int, ruleIds: List<String>): ArmRulesRequest {
        return ArmRulesRequest(customerId, ruleIds)
    }

    fun createGetPossibleDisarmTimes(customerId: Int): GetPossibleDisarmTimesRequest {
        return GetPossibleDisarmTimesRequest(customerId)
    }

    fun createDisarmAllRules(customerId: Int, pauseDuration: Int): DisarmAllRulesRequest {
        return DisarmAllRulesRequest(customerId, pauseDuration)
    }

    fun createArmAllRules(customerId: Int): ArmAllRulesRequest {
        return ArmAllRulesRequest(customerId)
    }

    fun createGetRulesArmingState(customerId: Int): GetRulesArmingStateRequest {
        return GetRulesArmingStateRequest(customerId)
    }

    /**
     * Arguments go to the constructor in the same order, with the pause duration before the rule
     * ids.
     */
    fun createDisarmRules(customerId: Int, pauseDuration: Int, ruleIds: List<String>): DisarmRulesRequest {
        return DisarmRulesRequest(customerId, pauseDuration, ruleIds)
    }
}
