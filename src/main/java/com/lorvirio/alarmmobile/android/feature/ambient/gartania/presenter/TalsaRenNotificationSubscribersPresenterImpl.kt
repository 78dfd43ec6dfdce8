/*
 * Shows the notification subscriber list for the current customer. onStart shows any cached
 * non-empty list at once, or a loading state otherwise, and then asks the model for a fresh list.
 * A successful subscribers response replaces the shown list and ends loading.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import app.caregiver.NotificationSubscribersApi
import app.caregiver.NotificationSubscribersClient

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenNotificationSubscribersResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view.TalsaRenNotificationSubscribersView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import app.core2.AlarmAppContract

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate

import app.ambient.data2.SessionManager2 as SessionManager

import app.torvavio.RequestClient

import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class TalsaRenNotificationSubscribersPresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager(),
) : AlarmPresenterImpl<TalsaRenNotificationSubscribersView, NotificationSubscribersApi>(
    application,
    msaManager,
    requestProcessor
), TalsaRenNotificationSubscribersPresenter {

    /**
     * The client receives the application, the request processor and this presenter.
     */
    override fun createComponent(): NotificationSubscribersClient {
        return NotificationSubscribersClient(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onStart() {
        super.onStart()
        val response = mAlarmApplication.getResponse(GetTalsaRenNotificationSubscribersResponse::class.java)
        // A cached response with an empty list counts as no response, so loading is shown instead
        // of an empty list.
        if (response != null && !response.talsaRenNotificationSubscribers.isEmpty()) {
            getView()?.showNotificationSubscribers(response.talsaRenNotificationSubscribers)
        } else {
            getView()?.setLoading(true)
        }
        // The fetch runs even after a cached list was shown; when model is null no request is
        // made.
        model?.getTalsaRenNotificationSubscribers(mAlarmApplication.customerId)
    }

    /**
     * super runs first for every response; only a subscribers response updates the list and turns
     * loading off.
     */
    override fun <T : ResponseBase> onRequestSuccess(response: T?, extraData: Bundle?) {
        super.onRequestSuccess(response, extraData)
        if (response is GetTalsaRenNotificationSubscribersResponse) {
            getView()?.run {
                showNotificationSubscribers(response.talsaRenNotificationSubscribers)
                setLoading(false)
            }
        }
    }
}
