/*
 * Routes dialog results and web view messages addressed to this card's tag into irrigation
 * requests or an error dialog. A result with request code 10014 and result code 1 reads a
 * controller id from the intent's bundle and submits a stop-watering request. A CLOSE web view
 * message submits a request to initialize all irrigation controllers, while CLOSE_ON_ERROR shows
 * the message in a dismissable dialog. Each request gets a fresh SessionManager2 and has its task
 * listener set before it is submitted.
 */
package app.dashboard.cards2

import android.content.Intent
import android.os.Bundle
import alarm.card.BaseCard
import alarm.card.CardHost
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.irrigation.actions.InitializeIrrigationTask
import app.irrigation.actions.StopIrrigationWateringTask
import app.model3.WebViewAction
import app.res.StringRes
import app.webservice.request.GetIrrigationDetailsRequest
import app.webservice.request.InitializeAllIrrigationControllersRequest
import app.webservice.request.StopIrrigationWateringRequest
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

class AppDialogCard(
    private val application: AlarmAppContract,
    private val delegateHelper: CardHost,
    private val tag: String?,
) : BaseCard() {

    override fun onCardResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        targetCard: String,
    ) {
        // A null tag never equals a non-null target, so a card built without a tag ignores every
        // result.
        if (targetCard != tag) {
            return
        }
        when (requestCode) {
            10014 -> {
                when (resultCode) {
                    1 -> {
                        val bundle = intent?.getBundleExtra("extra_args")
                        if (bundle != null) {
                            // Bundle.getInt returns 0 when CONTROLLER_ID is absent, so a bundle
                            // without that key leads to a stop request for controller 0.
                            val controllerId = bundle.getInt("CONTROLLER_ID")
                            val sessionManager = SessionManager2()
                            val request = StopIrrigationWateringRequest(application.customerId, controllerId)
                            // The task listener is attached before submission and also receives
                            // the controller id and the "Dashboard" label.
                            request.setListener(
                                StopIrrigationWateringTask(
                                    request,
                                    application,
                                    controllerId,
                                    "Dashboard"
                                )
                            )
                            sessionManager.submitRequest(request)
                        }
                    }
                }
            }
        }
    }

    override fun onAppMessage(
        appCode: WebViewAction,
        appMessage: String,
        cardType: String,
        results: Bundle?,
    ) {
        if (cardType != tag) {
            return
        }
        // Any other action code is ignored.
        if (appCode == WebViewAction.CLOSE_ON_ERROR) {
            showErrorDialog(appMessage)
        } else if (appCode == WebViewAction.CLOSE) {
            showCloseDialog()
        }
    }

    private fun showCloseDialog() {
        val sessionManager = SessionManager2()
        // No dialog is built here; the method only submits the initialize-all request with its
        // flag false, with InitializeIrrigationTask as listener.
        val request = InitializeAllIrrigationControllersRequest(application.customerId, false)
        request.setListener(InitializeIrrigationTask(request, application, "Dashboard"))
        sessionManager.submitRequest(request)
    }

    private fun showErrorDialog(appMessage: String) {
        // The builder gets the host and -1 and shows appMessage with a single dismiss button, and
        // the built dialog is handed to the host together with this card's tag.
        delegateHelper.onDialogAction(
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(delegateHelper, -1)
                .setMessageString(appMessage)
                .positiveButton(StringRes.generic_dialog_dismiss)
                .build(),
            tag
        )
    }

    /**
     * Only GetIrrigationDetailsRequest is reported as handled, by its canonical class name.
     */
    private val handledClassNames = setOf(
        GetIrrigationDetailsRequest::class.java.canonicalName
    )

    override fun  getHandledRequests(): Set<String> {
        return handledClassNames
    }
}
