package app.dashboard.cards2

import alarm.card.BaseCard
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.teldezo.MwsRequest
import alarm.state.ApplicationAlarmStatus
import security.arming.ArmingCommand
import security.arming.SecurityPollType
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.request.GetSensorStatusItemListRequest as SensorStatusModel

/** Card implementation that requests the current security panel state when pending work is flushed. */
class AutoFetchCard(private val alarmApplication: AlarmAppContract) :
	BaseCard() {
override fun getHandledRequests(): Set<String> = targetCards

/** Submits a security poll request if the card is still pending. */
override fun flushPending() {
	// The base flush runs first, so the pending check below sees the flag as it stands afterwards.
	super.flushPending()

	// Nothing is sent unless the card is still pending after the base flush.
	if (isPending()) {
		val sessionManager = SessionManager2()

		val securityPollTask =
			SecurityPollType(alarmApplication.customerId, ApplicationAlarmStatus.isAlarmActive(), 1, true, false, false)

		// The listener is attached before submitting, so the request already has its handler when
		// sent.
		securityPollTask.listener = MwsRequest(securityPollTask, alarmApplication)

		sessionManager.submitRequest(securityPollTask)
	}
}

private val targetCards: Set<String> = setOf(
	SecurityPollType::class.java.canonicalName,
	ArmingCommand::class.java.canonicalName,
	SensorStatusModel::class.java.canonicalName
)
}
