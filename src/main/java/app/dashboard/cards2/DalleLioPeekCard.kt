package app.dashboard.cards2

import alarm.card.BaseCard
import alarm.card.CardHost
import android.content.Intent
import android.os.Bundle
import app.ambient.data2.SessionManager2
import app.analytics5.PendoAnalytics
import app.core2.AlarmAppContract
import app.dallelio.DalleLioUtils
import app.teldezo.MwsRequest
import app.resources2.StringResources
import app.util2.FeatureFlags
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.dallelio.businessobject.DalleLioCameraItem
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioDashboardResponse
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioPeekResponse
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import dallelio.DalleLioCameraListRequest
import dallelio.DalleLioPeekRequest

/**
 * A camera selection result (11006) opens a confirmation dialog (11005), and a positive
 * confirmation sends one peek request per selected camera.
 */
class DalleLioPeekCard(
	private val alarmApplication: AlarmAppContract,
	private val dashboardCardDelegateHelper: CardHost,
	private val cardTag: String?
) : BaseCard() {
override fun getHandledRequests(): Set<String> = targetCards

/**
 * Sends one request per camera; type is 1 for peek now and 0 for next motion.
 */
private fun sendPeekRequest(selectedCameraId: Int, type: Int) {
	val sessionManager = SessionManager2()

	val dalleLioPeekTask =
		DalleLioPeekRequest(alarmApplication.customerId, selectedCameraId, type)

	dalleLioPeekTask.listener = MwsRequest(dalleLioPeekTask, alarmApplication)

	sessionManager.submitRequest(dalleLioPeekTask)
}

/**
 * Launches peek confirmation dialog selection
 *
 * @param selectedSensors list of selected image sensors
 * @param peekNow         flag to peek into the camera now.  If this is false,
 * it will peek in on the next motion detected
 */
private fun startPeekWithSelection(selectedSensors: BooleanArray?, peekNow: Boolean) {
	// Nothing is sent here; at least one camera must be picked before the confirmation dialog
	// opens.
	if (FeatureFlags.allFalse(selectedSensors)) {
		// User didn't select any sensors, inform them
		dashboardCardDelegateHelper.displayMessage(StringResources.peek_in_select_at_least_one_camera)
	} else {
		// Launch peek dialog
		dashboardCardDelegateHelper.onDialogAction(
			buildPeekDialog(
				selectedSensors,
				peekNow
			),
			cardTag
		)
	}
}

/**
 * Builds peek confirmation dialog
 *
 * @param selectedSensors list of selected image sensors
 * @param peekNow         flag to peek into the camera now.  If this is false,
 * it will peek in on the next motion detected
 * @return returns a dialog that confirms the wish to peek into Image Sensor(s)
 */
private fun buildPeekDialog(selectedSensors: BooleanArray?, peekNow: Boolean): AlarmDialogFragmentNew {
	// These keys are read back in peekSelectedCameras, so the names must stay in sync.
	val bundle = Bundle()

	bundle.putBoolean("peek_in_now", peekNow)
	bundle.putBooleanArray("checked_sensors", selectedSensors)

	// Code 11005 must match the confirmation branch in onCardResult.
	return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
		dashboardCardDelegateHelper,
		11005
	)
		.setMessageResourceId(
			if (peekNow) {
				StringResources.peek_in_now_confirmation
			} else {
				StringResources.peek_in_next_motion_confirmation
			}
		)
		.setPositiveButtonResourceId(
			StringResources.peek_in_dialog_confirmation_button_positive
		)
		.setNegativeButtonResourceId(
			StringResources.generic_dialog_cancel_button_negative
		)
		.extraArgs(bundle)
		.build()
}

/**
 * Handles the peek command response.
 *
 * @param response peek resp
 */
private fun handlePeekResponse(response: DalleLioPeekResponse) {
	// Any other count shows nothing.
	when (response.peekCount) {
		0 -> // 0 means send was successful
			dashboardCardDelegateHelper.showResource(StringResources.peek_in_command_was_sent)

		1 -> // 1 means the requested camera was not found
			Logger2.logError("Camera not found for image sensor peekin response.")

		2 -> // 2 means the upload limit was exceeded
			dashboardCardDelegateHelper.showResource(StringResources.peek_in_command_failed_over_upload_limit)
	}
}

private fun peekSelectedCameras(intent: Intent?) {
	if (intent != null) {
		// A missing intent, bundle or selection array sends no request.
		val args = intent.getParcelableExtra<Bundle>("extra_args")

		if (args != null) {
			val selectedSensors =
				args.getBooleanArray("checked_sensors")

			if (selectedSensors != null) {
				val peekInNow = args.getBoolean("peek_in_now")
				val type = if (peekInNow) {
					1
				} else {
					0
				}

				// Without a dashboard response the list is empty and no request is sent.
				val dalleLioUtils: List<DalleLioCameraItem> =
					dashboardCardDelegateHelper.getResponse(DalleLioDashboardResponse::class.java)
						?.let { DalleLioUtils.filterVisibleCameras(it.dalleLioCameraItems) }
						?: ArrayList<DalleLioCameraItem>()

				// Flags are matched by position to the visible cameras; e.g. [false, true] peeks
				// only the second visible camera.
				for (i in 0 until minOf(dalleLioUtils.size, selectedSensors.size)) {
					if (selectedSensors[i]) {
						val selectedCameraId = dalleLioUtils[i].cameraId

						sendPeekRequest(selectedCameraId, type)
					}
				}
			}
		}
	}
}

/**
 * Starts a peek with the cameras selected in the result intent.
 *
 * @param intent      result holding the selected cameras
 * @param transmitNow whether to peek now instead of on the next motion
 */
private fun onPeekSelected(intent: Intent?, transmitNow: Boolean) {
	// Start peek
	startPeekWithSelection(
		intent?.getBooleanArrayExtra("selected_multi_choice_items"),
		transmitNow
	)
}

override fun onCardResult(requestCode: Int, resultCode: Int, intent: Intent?, targetCard: String) {
	if (targetCard == cardTag) {
		when (requestCode) {
			11005 -> when (resultCode) {
				// Cancel only records analytics; no request is sent.
				0 -> {
					PendoAnalytics.trackLocationEvent(
						"Images",
						"Dashboard",
						"Close Peek-In"
					)
				}

				1 -> peekSelectedCameras(
					intent
				)
			}

			11006 -> when (resultCode) {
				// Result 1 peeks now and 0 waits for the next motion; both first open the
				// confirmation dialog.
				1 -> {
					PendoAnalytics.trackLocationEvent(
						"Images",
						"Dashboard",
						"Peek-In Now"
					)

					onPeekSelected(intent, true)
				}

				0 -> {
					PendoAnalytics.trackLocationEvent(
						"Images",
						"Dashboard",
						"Peek-In Next Motion"
					)

					onPeekSelected(intent, false)
				}
			}
		}
	}
}

override fun <T : ResponseBase> onResponse(response: T?, extra: Bundle) {
	if (response is DalleLioPeekResponse) {
		handlePeekResponse(response)
	}
}

companion object

private val targetCards: Set<String> = setOf(
	DalleLioCameraListRequest::class.java.canonicalName,
	DalleLioPeekRequest::class.java.canonicalName
)
}
