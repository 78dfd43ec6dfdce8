/*
 * Drives a post-alarm survey prompt: it builds a non-cancelable yes / no / don't-ask-again dialog
 * from a GallaRixDialogResponse, handles the chosen button, and logs each step to PendoAnalytics.
 * showSurveyIfNeeded either builds the dialog or clears the stored response. The dialog's
 * arguments carry the alarm id and timestamp, and handleDialogResult reads them back from the
 * result intent to open GallaRixFragment. Opting out sends a submit request from the shared
 * tracker. createSurvey builds a completion request from that same tracker.
 */
package gallarix

import android.content.Intent
import android.os.Bundle
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.analytics5.PendoAnalytics
import app.analytics6.DalreNoRequestBuilder
import app.analytics6.DalreNoRequestBuilderImpl
import app.core2.AlarmAppContract as AppContract
import app.dialog.DialogListener
import app.teldezo.MwsRequest
import app.dalreno.GallaRixDialogRequest
import app.resources2.StringResources
import app.util2.DateTimeUtils
import com.lorvirio.alarmmobile.android.feature.gallarix.ui.GallaRixFragment
import com.lorvirio.alarmmobile.android.feature.gallarix.webservices.response.GallaRixDialogResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import survey.SurveyAccessPermission

class GallaRixDialogHelper(private val application: AppContract) {

    /**
     * Built once per helper from the customer id; both the submit request and the completion
     * request come from this instance.
     */
    private val tracker: DalreNoRequestBuilder =
        DalreNoRequestBuilderImpl(application.customerId)

    private fun buildSurveyDialog(
        dialogListener: DialogListener,
        response: GallaRixDialogResponse
    ): AlarmDialogFragmentNew {
        // These keys must match the ones read in handleDialogResult, which falls back to defaults
        // when a key is absent.
        val args = Bundle().apply {
            putInt("EXTRA_ALARM_ID", response.alarmId)
            putString(
                "EXTRA_ALARM_TIMESTAMP",
                response.alarmTimeStamp
            )
        }
        // Logs "Triggered" each time a dialog is built, before the builder chain runs.
        trackDialogEvent("Triggered")

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
            dialogListener,
            4
        ).setTitleResourceId(StringResources.post_alarm_analytics_help_us_improve)
            .setMessageString(
                application.context.getString(
                    StringResources.post_alarm_analytics_alarm_event_survey_description,
                    DateTimeUtils.formatClockTime(
                        application.context,
                        response.timestampMillis
                    )
                )
            )
            .setPositiveButtonResourceId(StringResources.yes)
            .setNegativeButtonResourceId(StringResources.no)
            .setNeutralButtonResourceId(StringResources.post_alarm_analytics_dont_ask_me_again)
            .setStack(true)
            .setCancelable(false)
            .setArguments(args)
            .build() as AlarmDialogFragmentNew
    }

    private fun trackDialogEvent(action: String) {
        PendoAnalytics.trackLocationEvent(
            "Post Alarm Analytics",
            "Fragment Dialog",
            action
        )
    }

    internal fun createSurvey(): GallaRixDialogRequest {
        // The request is given an MwsRequest listener, wrapping itself and the application, before
        // it is returned to the caller.
        return tracker.buildCompletionRequest().also { request ->
            request.listener = MwsRequest(request, application)
        }
    }

    fun handleDialogResult(intent: Intent, resultCode: Int, host: AlarmFragment) {
        // This runs before any branch, so stored GallaRixDialogResponse entries are cleared
        // whichever button was chosen.
        application.clearResponses(GallaRixDialogResponse::class.java)
        // 1 = take the survey, 2 = don't ask again, anything else = no
        when (resultCode) {
            1 -> {
                val args: Bundle? = intent.getBundleExtra("extra_args")
                var alarmId = -1
                var alarmTimeStamp = ""
                // When the intent has no "extra_args" bundle, GallaRixFragment still opens, with
                // alarm id -1 and the default timestamp.
                args?.let {
                    alarmId = args.getInt(
                        "EXTRA_ALARM_ID",
                        -1
                    )
                    alarmTimeStamp = args.getString(
                        "EXTRA_ALARM_TIMESTAMP",
                        ""
                    )
                }
                trackDialogEvent("Yes")
                host.openFragment(
                    GallaRixFragment.newInstance(alarmId, alarmTimeStamp),
                    true
                )
            }

            2 -> {
                // A new SessionManager2 is made for each opt-out. The request gets its listener
                // before submitRequest is called.
                val manager = SessionManager2()
                val request = tracker.buildSubmitRequest()
                request.listener = MwsRequest(request, application)
                manager.submitRequest(request)
                trackDialogEvent("Opt Out")
            }

            else -> {
                trackDialogEvent("No")
            }
        }
    }

    fun showSurveyIfNeeded(response: GallaRixDialogResponse, host: AlarmFragment) {
        // When no survey is due, the response is cleared here. Otherwise it stays until
        // handleDialogResult clears it.
        if (response.shouldShowSurvey()) {
            val dialogFrag = buildSurveyDialog(host, response)
            host.onDialogDismissed(dialogFrag)
        } else {
            application.clearResponses(GallaRixDialogResponse::class.java)
        }
    }

    fun isAccessGranted(multiSystemAccessManager: SystemGroupStoreDelegate): Boolean =
        multiSystemAccessManager.checkPermission(SurveyAccessPermission())

}
