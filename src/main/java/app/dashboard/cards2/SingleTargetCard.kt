package app.dashboard.cards2

import alarm.card.BaseCard
import sensors.SensorStatusModel

class SingleTargetCard :
	BaseCard() {
override fun getHandledRequests(): Set<String> = targetCards

/**
 * Claims only the sensor status request, keyed by its canonical class name.
 */
private val targetCards: Set<String> = setOf(SensorStatusModel::class.java.canonicalName)
}
