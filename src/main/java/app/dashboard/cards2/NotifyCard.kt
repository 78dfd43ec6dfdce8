/*
 * Declares the thermostat list request, by canonical class name, as this card's only handled
 * request.
 */
package app.dashboard.cards2

import alarm.card.BaseCard
import app.thermostat.request.GetThermostatsListRequest

class NotifyCard :
	BaseCard() {
override fun getHandledRequests(): Set<String> = targetCards

private val targetCards: Set<String> =
	setOf(GetThermostatsListRequest::class.java.canonicalName)
}
