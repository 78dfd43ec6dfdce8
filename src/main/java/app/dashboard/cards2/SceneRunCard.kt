/*
 * Runs a scene when a scene-edit or action-set result for this card arrives. It records the run in
 * analytics, then submits an execute request through a new session manager.
 */
package app.dashboard.cards2

import alarm.card.BaseCard
import android.content.Intent
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.irrigation.actions.ExecuteActionSetTask
import app.util2.ActionSetViews
import app.util2.AnalyticsEvents
import app.webservice.request.ExecuteActionSetRequest

class SceneRunCard(
	private val alarmApplication: AlarmAppContract,
	private val cardTag: String?
) : BaseCard() {
override fun getHandledRequests(): Set<String> = targetCards

override fun onCardResult(requestCode: Int, resultCode: Int, intent: Intent?, targetCard: String) {
	if (targetCard == cardTag && intent != null) {
		val extra = intent.getBundleExtra("extra_args")

		// Either check may pass, and the action-set check also inspects the extras bundle.
		if (extra != null &&
			(ActionSetViews.isSceneEditResult(requestCode, resultCode) ||
				ActionSetViews.isActionSetResult(requestCode, resultCode, extra))
		) {
			// Bundle.getLong returns 0 for a missing key, so an absent id is skipped by the check
			// below.
			val id = extra.getLong("SCENE_ID")

			// Check for valid scene
			if (id != 0L) {
				// Track the scene run
				AnalyticsEvents.trackSceneChange(
					extra.getInt("ACTION_SET_TYPE"),
					"Dashboard",
					"Run Scene"
				)

				// Run the scene
				val sessionManager = SessionManager2()

				val sceneEditTask =
					ExecuteActionSetRequest(alarmApplication.customerId, id)

				// The listener is attached before submitRequest and receives the request, the
				// application and the "Dashboard" source.
				sceneEditTask.listener = ExecuteActionSetTask(
					sceneEditTask,
					alarmApplication,
					"Dashboard"
				)

				sessionManager.submitRequest(sceneEditTask)
			}
		}
	}
}

private val targetCards: Set<String> = setOf(
	ExecuteActionSetRequest::class.java.canonicalName
)
}
