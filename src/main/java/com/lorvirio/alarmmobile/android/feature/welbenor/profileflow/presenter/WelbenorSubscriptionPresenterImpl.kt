/*
 * Drives the subscription screen: onStart renders any cached subscriptions response through the
 * response handler, shows the loader and asks the model to reset setup, and later responses
 * arriving in showResultWithState either render the list or finish a deactivation. Disabling a
 * profile takes three steps in order: onProfileChanged stores the profile and asks the view for a
 * dialog tagged with request code 1001; onActivityResult with that code and result 1 sends the
 * INACTIVE status for the stored loginId; the resulting status-update response then runs
 * deactivateSubscription. profileModel is the state these steps share.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.WelbenorSubscriptionView
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.webservices.response.GetWelbenorSubscriptionsResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.webservices.response.UpdateWelbenorSubscriptionStatusResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatusListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.alarm.model.DeviceStatus
import app.http.HttpException2
import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerDelegate
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import app.welbenor.settings.WelbenorSubscriptionPresenter2 as WelbenorSubscriptionResponseHandler
import app.torvavio.RequestClient as RequestProcessor
import app.ambient.data2.SessionManager2
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class WelbenorSubscriptionPresenterImpl(
    private val application: AlarmApplication,
    msaManager: MsaManager = MsaManagerDelegate(),
    requestProcessor: RequestProcessor = SessionManager2(),
    private val subscriptionResponseHandler: WelbenorSubscriptionResponseHandler = WelbenorSubscriptionResponseHandler()
) : AlarmPresenterImpl<WelbenorSubscriptionView, WelbenorClient>(application, msaManager, requestProcessor),
    WelbenorSubscriptionPresenter {

    /**
     * Set in onProfileChanged; while it is null onActivityResult does nothing, and
     * deactivateSubscription clears it again for non-managers.
     */
    private var profileModel: WelbenorProfileModel? = null

    override fun onStart() {
        // A cached response is rendered at once; with no cached response or no attached view
        // nothing is rendered here.
        application.getResponse(GetWelbenorSubscriptionsResponse::class.java)?.let { response ->
            view?.let {
                subscriptionResponseHandler.loadSubscriptions(
                    application,
                    response,
                    it
                )
            }
        }
        // The loader is shown whether or not a cached list was rendered.
        view?.showLoading(true)
        model?.resetWelbenorSetup()
    }

    override fun onReady() {
        model?.resetWelbenorSetup()
    }

    /**
     * Responses of any other type are ignored, and nothing happens at all while no view is
     * attached.
     */
    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        view?.let { pelreRelView ->
            when (response) {
                is GetWelbenorSubscriptionsResponse -> {
                    // Same onRetryClicked then showLoading(false) pair as onRequestError, so
                    // success and failure leave the view alike before the list is loaded.
                    pelreRelView.onRetryClicked()
                    pelreRelView.showLoading(false)
                    subscriptionResponseHandler.loadSubscriptions(
                        application,
                        response,
                        pelreRelView
                    )
                }

                is UpdateWelbenorSubscriptionStatusResponse -> {
                    deactivateSubscription()
                }
            }
        }
    }

    /**
     * Every failure, whatever the request or exception, only resets the view; profileModel is
     * kept.
     */
    override fun <T : WebRequest<*>> onRequestError(request: T, httpException: HttpException2) {
        view?.let {
            it.onRetryClicked()
            it.showLoading(false)
        }
    }

    /**
     * A stored profile, request code 1001 and result code 1 are all required; for example 1001
     * with result 0 does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        profileModel?.let { welbenorProfileModel ->
            if (requestCode == REQUEST_CODE_DISABLE_SUBSCRIPTION && resultCode == 1) {
                view?.showLoading(true)
                model?.updateAccountStatus(welbenorProfileModel.loginId, DeviceStatus.INACTIVE.statusName)
            }
        }
    }

    override fun onProfileChanged(profile: WelbenorProfileModel) {
        // Stored before the dialog appears because onActivityResult reads it once the dialog
        // returns.
        this.profileModel = profile
        view?.showDisableDialog(
            REQUEST_CODE_DISABLE_SUBSCRIPTION,
            profile.fullName
        )
    }

    /**
     * Built from the application and request processor held by the base class, with this presenter
     * passed as the third argument.
     */
    override fun createComponent(): WelbenorClient = WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)

    private fun deactivateSubscription() {
        // A null profileModel counts as not a manager and takes the else branch.
        if (profileModel?.isManager == true) {
            mAlarmApplication.getResponse(PelreRelAccountStatusListResponse::class.java)?.let {
                // Patches the cached account-status list in place; only the first item changes,
                // and an empty list or no cached response changes nothing.
                it.items.firstOrNull()?.accountStatus = DeviceStatus.INACTIVE
            }
            view?.enableSubscriptionRefresh()
        } else {
            // Clearing the profile means a later activity result cannot resend the status update.
            profileModel = null
            model?.resetWelbenorSetup()
        }
    }

    companion object {
        /**
         * Links the dialog shown in onProfileChanged to the result checked in onActivityResult.
         */
        private const val REQUEST_CODE_DISABLE_SUBSCRIPTION = 1001
    }
}
