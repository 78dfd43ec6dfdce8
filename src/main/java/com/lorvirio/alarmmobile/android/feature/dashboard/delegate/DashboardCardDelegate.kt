package com.lorvirio.alarmmobile.android.feature.dashboard.delegate

import android.content.Intent
import android.os.Bundle

import app.model3.WebViewAction
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.dialog.DialogListener

/**
 * Provides additional behaviors for a Dashboard card beyond those of its default layout.
 */
interface DashboardCardDelegate {

    /**
     * Request tags this delegate reacts to. isUpdateRelevant matches them exactly, and a null tag
     * never matches.
     */
    val relevantRequests: Set<String>

    /**
     * Called when the Dashboard is refreshed.  Implementations may perform additional refreshes.
     */
    fun onDashboardRefresh() {}

    /**
     * Handles the result of dialog invoked from the card this delegate is bound to.
     */
    fun onDialogFinished(requestCode: Int, resultCode: Int, data: Intent?, targetCard: String) {}

    /**
     * Propagates the result of an activity to the card this delegate is bound to.
     */
    fun onNestedActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * Determines whether a specified request tag is one of the [relevantRequests] of this delegate.
     */
    fun isUpdateRelevant(updateRequestTag: String?): Boolean = relevantRequests.contains(updateRequestTag)

    /**
     * Forwards a permission request result to the bound card. Entries in permissions may be null,
     * and the default ignores the result.
     */
    fun onNestedRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {}

    /**
     * Invoked when a dashboard polling event is started.
     *
     * @param extraData Additional data required in order to handle the content update.
     */
    fun doHandlePollingStarted(extraData: Bundle) {}

    /**
     * Receives a web view result together with the dialog shower and listener, so an
     * implementation can show a dialog in response. The default does nothing.
     */
    fun onWebViewResult(appCode: WebViewAction, appMessage: String, cardType: String, cardDialogShower: CardDialogShower, dialogListener: DialogListener) {}

    /**
     * Propagates the result of an individual request from Uber polling to the card in question.
     *
     * @param response The response object.
     * @param extraData Additional data required in order to handle the content update.
     *
     * @param <T> The content type produced by the response.
     */
    fun <T : BaseMwsResponse?> doUberPollingSucceeded(response: T, extraData: Bundle) {}

    /**
     * Handles an update to the contents of the card this delegate is bound to.
     *
     * @param response The updated content.
     * @param extraData Additional data required in order to handle the content update.
     *
     * @param <T> The content type produced by the response.
     */
    fun <T : BaseMwsResponse?> doHandleUpdate(response: T, extraData: Bundle) {}
}
