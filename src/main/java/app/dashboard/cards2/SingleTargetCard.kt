/*
 * Declares the sensor status item list request, imported under an alias, as the only request this
 * card handles.
 */
package app.dashboard.cards2

import alarm.card.BaseCard
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.request.GetSensorStatusItemListRequest as SensorStatusModel

class SingleTargetCard :
	BaseCard() {
override fun getHandledRequests(): Set<String> = targetCards

private val targetCards: Set<String> = setOf(SensorStatusModel::class.java.canonicalName)
}
