/*
 * Handles the image camera dashboard card's peek-in flow, a two-step dialog sequence. First the
 * camera selection dialog (11006) returns which cameras were ticked and whether to peek now or at
 * the next motion. If at least one camera is ticked, a confirmation dialog (11005) is shown that
 * carries those choices in its extra args. On confirmation, the choices are read back and matched
 * by position to the peekable cameras of the cached camera list. One peek request is sent per
 * selected camera, and each peek response is turned into a toast or a log line.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import android.content.Intent
import android.os.Bundle
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.dallelio.businessobject.DalleLioCameraItem
import com.lorvirio.alarmmobile.android.feature.dallelio.util.DalleLioUtils
import dallelio.DalleLioCameraListRequest
import dallelio.DalleLioPeekRequest
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.GetDalleLioCameraListResponse
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioPeekResponse
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions
import com.lorvirio.alarmmobile.android.util.Utils
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.core.util.BaseLogger

class AnimatedImageDalleLioDashboardCardDelegate(
    private val alarmApplication: AlarmApplication,
    private val dashboardFragment: DashboardFragment,
    private val cardDialogShower: CardDialogShower,
    private val cardDialogTag: String?
) : DashboardCardDelegate {

    /**
     * The camera list request is listed next to the peek request, but doHandleUpdate acts only on
     * peek responses. The camera list is read from the fragment's cache instead.
     */
    override val relevantRequests: MutableSet<String> = hashSetOf(
        DalleLioCameraListRequest::class.java.canonicalName,
        DalleLioPeekRequest::class.java.canonicalName
    )

    override fun onDialogFinished(requestCode: Int, resultCode: Int, data: Intent?, cardTag: String) {
        // Only results of dialogs shown under this card's tag are handled. A null cardDialogTag
        // matches nothing.
        if (cardTag != cardDialogTag) return

        // result code 0 is the negative button, 1 the positive one
        when (requestCode) {
            // peek-in confirmation dialog
            11005 -> when (resultCode) {
                0 -> {
                    ADCAnalyticsUtilsActions.feature("Images", "Dashboard", "Close Peek-In")
                }
                1 -> {
                    prepareConfirmPeekIn(data)
                }
            }
            // peek-in camera selection dialog
            11006 -> when (resultCode) {
                0 -> {
                    ADCAnalyticsUtilsActions.feature("Images", "Dashboard", "Peek-In Next Motion")
                    // On the selection dialog, the negative button means "next motion", so false
                    // is passed as peekInNow.
                    preparePeekInRequest(data, false)
                }
                1 -> {
                    ADCAnalyticsUtilsActions.feature("Images", "Dashboard", "Peek-In Now")
                    preparePeekInRequest(data, true)
                }
            }
        }
    }


    private fun preparePeekInRequest(data: Intent?, peekInNow: Boolean) {
        // The array holds one flag per item of the multi-choice list, in list order. It is null
        // when no data came back.
        val selectedPeekInCameras = data?.getBooleanArrayExtra("selected_multi_choice_items")
        doPeekIn(selectedPeekInCameras, peekInNow)
    }

    private fun prepareConfirmPeekIn(data: Intent?) {
        // This reads back the Bundle that createPeekInConfirmationDialog attached to the
        // confirmation dialog.
        val extraArgs = data?.getParcelableExtra("extra_args") as Bundle?
        val selectedPeekInCameras = extraArgs?.getBooleanArray("checked_sensors")
        // If the flag is missing, it defaults to false, which means peeking at the next motion.
        val peekInNow = extraArgs?.getBoolean("peek_in_now") ?: false

        // Without a stored selection, no command is sent.
        if (selectedPeekInCameras == null) return

        // Flags are matched to cameras by index, so flag i must refer to the i-th peekable camera.
        // For example, peekable cameras [A, B, C] with flags [true, false, true] send requests for
        // A and C. With no cached list, nothing is sent.
        val dalleLioResponse = dashboardFragment.getCachedResponse(GetDalleLioCameraListResponse::class.java)
        val peekableCameras: ArrayList<DalleLioCameraItem> = if (dalleLioResponse != null) {
            DalleLioUtils.getPeekableCameras(dalleLioResponse.cameraItems)
        } else {
            arrayListOf()
        }


        for (i in peekableCameras.indices) {
            if (selectedPeekInCameras[i]) {
                // The flag is sent as 1 for "now" and 0 for "next motion".
                sendPeekInCommand(peekableCameras[i].cameraId, if (peekInNow) 1 else 0)
            }
        }
    }

    private fun doPeekIn(checkedSensors: BooleanArray?, peekInNow: Boolean) {
        // we want the user to select at least one camera to peek in
        if (Utils.areAllFalse(checkedSensors)) {
            dashboardFragment.showGenericFragmentDialog(R.string.peek_in_select_at_least_one_camera)
            return
        }
        val dialog = createPeekInConfirmationDialog(checkedSensors, peekInNow)
        // The dialog is shown under cardDialogTag so its 11005 result returns to onDialogFinished.
        cardDialogShower.showFragmentDialog(dialog, cardDialogTag)
    }

    /**
     * Creates the peek-in confirmation dialog
     *
     * @param checkedSensors array containing the checked camera devices
     * @param peekInNow boolean of whether to peek-in now or next motion
     * @return the confirmation dialog
     */

    private fun createPeekInConfirmationDialog(checkedSensors: BooleanArray?, peekInNow: Boolean): AlarmDialogFragmentNew {
        // The choices travel inside the dialog's extra args, so they are still available when its
        // result comes back.
        val extraArgs = Bundle()
        extraArgs.putBoolean("peek_in_now", peekInNow)
        extraArgs.putBooleanArray("checked_sensors", checkedSensors)

        // Request code 11005 is the one onDialogFinished treats as the confirmation.
        val builder = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(dashboardFragment, 11005)
            .message(if (peekInNow) R.string.peek_in_now_confirmation else R.string.peek_in_next_motion_confirmation)
            .positiveButton(R.string.peek_in_dialog_confirmation_button_positive)
            .negativeButton(R.string.generic_dialog_cancel_button_negative)
            .extraArgs(extraArgs)
        return builder.build() as AlarmDialogFragmentNew
    }

    private fun sendPeekInCommand(deviceId: Int, peekInNow: Int) {
        // A new processor is created for each command, and each selected camera gets its own
        // request.
        val requestProcessor = RequestProcessor()

        val request = DalleLioPeekRequest(alarmApplication.selectedCustomerId, deviceId, peekInNow)
        request.listener = BaseModelRequestListener(request, alarmApplication)
        requestProcessor.submitRequest(request)
    }


    override fun <T : BaseMwsResponse?> doHandleUpdate(response: T, extraData: Bundle) {
        // Camera list responses fall through here with no action.
        when (response) {
            is DalleLioPeekResponse -> handleDalleLioPeekResponse(response)
        }
    }

    private fun handleDalleLioPeekResponse(response: DalleLioPeekResponse) {
        // Any peekCount other than 0, 1 or 2 is ignored.
        when (response.peekCount) {
            0 -> {
                dashboardFragment.showToastFromBackground(R.string.peek_in_command_was_sent)
            }
            1 -> {
                BaseLogger.w("Camera not found for image sensor peekin response.")
            }
            2 -> {
                dashboardFragment.showToastFromBackground(R.string.peek_in_command_failed_over_upload_limit)
            }
        }
    }

    companion object {
    }
}
