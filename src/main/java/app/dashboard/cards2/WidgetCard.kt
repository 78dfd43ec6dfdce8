/*
 * Declares the cars list request as the only request type this card handles.
 */
package app.dashboard.cards2

import alarm.card.BaseCard
import app.cars.webservice.GetCarsListRequest

class WidgetCard :
	BaseCard() {
override fun getHandledRequests(): Set<String> = targetCards

private val targetCards: Set<String> = setOf(GetCarsListRequest::class.java.canonicalName)
}
