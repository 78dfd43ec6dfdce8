/*
 * Reactivates the account by reading the first item of the stored
 * PelreRelAccountStatusListResponse and sending its loginId with the ACTIVE status name through
 * the WelbenorClient, showing a spinner meanwhile. An UpdateWelbenorSubscriptionStatusResponse
 * then sets that item's status to ACTIVE, clears the spinner and shows the reactivated screen. A
 * failed UpdateSubscriptionStatusRequest only clears the spinner.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import android.os.Bundle

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.alarm.model.DeviceStatus
import app.core2.AlarmAppContract
import app.http.HttpException2
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import app.torvavio.RequestClient
import app.security.WebRequest
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.webservices.response.UpdateWelbenorSubscriptionStatusResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.ReactivateProfileView
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatusListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import welbenor.requests.UpdateSubscriptionStatusRequest

class ReactivateProfilePresenterImpl constructor(
        application: AlarmAppContract,
        msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
        requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<ReactivateProfileView, WelbenorClient>(application, msaManager, requestProcessor), ReactivateProfilePresenter {

    /**
     * Sets accountStatus on the first item that getResponse returns. With no response or an empty
     * items list, it does nothing.
     */
    private fun markAccountActive() {
        val response = mAlarmApplication.getResponse(PelreRelAccountStatusListResponse::class.java)
        response?.let { it.items.firstOrNull() }?.let {
            it.accountStatus = DeviceStatus.ACTIVE
        }
    }

    /**
     * Create the component required by the presenter.
     */
    override fun createComponent(): WelbenorClient = WelbenorClientImpl(this.mAlarmApplication, this.mRequestProcessor, this)

    /**
     * Request types other than UpdateSubscriptionStatusRequest fall through the when unhandled.
     */
    override fun <T : WebRequest<*>> onRequestError(request: T, httpException: HttpException2?) {
        when (request) {
            is UpdateSubscriptionStatusRequest -> getView()?.setLoading(false)
        }
    }

    override fun onDismiss() {
        this.view?.showReactivated()
    }

    /**
     * Only the first status item is used. The early return keeps the error log for the cases where
     * nothing is sent: no stored response, no item, or no model.
     */
    override fun onReactivate() {
        val statusResponse = mAlarmApplication.getResponse(PelreRelAccountStatusListResponse::class.java)
        val accountStatus = statusResponse?.items?.firstOrNull()

        if (accountStatus != null) {
            val loginId = accountStatus.loginId

            this.view?.setLoading(true)
            val client = model
            if (client != null) {
                client.updateAccountStatus(loginId, DeviceStatus.ACTIVE.statusName)
                return
            }
        }
        Logger2.logError("Could not retrieve login ID for account.")
    }

    /**
     * A response was received from the back end.
     */
    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        if (response is UpdateWelbenorSubscriptionStatusResponse) {
            markAccountActive()

            this.view?.setLoading(false)
            this.view?.showReactivated()
        }
    }
}
