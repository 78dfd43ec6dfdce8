/*
 * Declares the dashboard request, by canonical class name, as the only request this card handles.
 */
package app.dashboard.cards2

import alarm.card.BaseCard
import app.webservice.request.GetDashboardRequest

class ForwardCard :
	BaseCard() {
override fun getHandledRequests(): Set<String> = targetCards

private val targetCards: Set<String> = setOf(GetDashboardRequest::class.java.canonicalName)
}
