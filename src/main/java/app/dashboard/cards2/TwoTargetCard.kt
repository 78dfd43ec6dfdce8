/*
 * Reports two handled request types by canonical class name: the thermostat list request and the
 * set-thermostat-mode request.
 */
package app.dashboard.cards2

import alarm.card.BaseCard
import app.thermostat.request.GetThermostatsListRequest
import app.thermostat.request.SetThermostatModeRequest

class TwoTargetCard :
	BaseCard() {
override fun getHandledRequests(): Set<String> = targetCards

private val targetCards: Set<String> = setOf(
	GetThermostatsListRequest::class.java.canonicalName,
	SetThermostatModeRequest::class.java.canonicalName
)
}
