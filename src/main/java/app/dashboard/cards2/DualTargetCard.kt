/*
 * Declares only which requests this card handles: the solar data request and the dashboard
 * request, by canonical class name.
 */
package app.dashboard.cards2

import alarm.card.BaseCard
import app.solar.webservice.GetSolarDataRequest
import app.webservice.request.GetDashboardRequest

class DualTargetCard :
	BaseCard() {
override fun getHandledRequests(): Set<String> = targetCards

private val targetCards: Set<String> = setOf(
	GetSolarDataRequest::class.java.canonicalName,
	GetDashboardRequest::class.java.canonicalName
)
}
