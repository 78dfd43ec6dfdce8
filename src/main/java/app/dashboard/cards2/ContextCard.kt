/*
 * Records a dashboard polling event in switches analytics each time extra data reaches the card.
 * The card reports the switch list request and the switch on/off request as handled.
 */
package app.dashboard.cards2

import alarm.card.BaseCard
import android.os.Bundle
import app.analytics3.SwitchesAnalytics
import app.core2.AlarmAppContract
import switches5.SwitchOnOffRequest
import switches5.SwitchesListRequest

/**
 * Tracks switches analytics from the dashboard whenever extra data arrives.
 */
class ContextCard(alarmApplication: AlarmAppContract) : BaseCard() {
/**
 * Lazy, so the analytics object is built from the application context once, on first use.
 */
private val contextProvider: Lazy<SwitchesAnalytics> = lazy { createController(alarmApplication) }

override fun getHandledRequests(): Set<String> = targetCards

override fun onExtraData(extra: Bundle) {
	controller.trackPolling()
}

private fun createController(alarmApplication: AlarmAppContract): SwitchesAnalytics =
	SwitchesAnalytics(
		alarmApplication.context,
		SwitchesAnalytics.EventLocation.DASHBOARD
	)

/**
 * Reads through the lazy holder, so the first onExtraData call runs createController.
 */
private val controller: SwitchesAnalytics
	 get() = contextProvider.value

private val targetCards: Set<String> = setOf(
	SwitchesListRequest::class.java.canonicalName,
	SwitchOnOffRequest::class.java.canonicalName
)
}
