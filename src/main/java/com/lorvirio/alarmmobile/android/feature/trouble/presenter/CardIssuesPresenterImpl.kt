/*
 * Presenter for the card-issues view. When it starts, it checks a participant permission. If the
 * permission is granted, it fetches push notification settings and the customer's geolocation
 * settings. Otherwise it shows issues right away. A request that succeeds and one that fails both
 * end in showIssues, so the view is updated whatever the outcome. The model is a
 * GeoLocationSettingsController built with the host, the shared request processor and this
 * presenter.
 */
package com.lorvirio.alarmmobile.android.feature.trouble.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.http.HttpException2
import app.permissions.talsaren.TalsaRenParticipantPermission
import app.security.WebRequest
import app.torvavio.RequestClient
import app.util2.PushNotificationManager
import app.util2.PushNotificationSettings
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.trouble.ui.view.CardIssuesView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import geolocation.GeoLocationSettingsController
import geolocation.GeoLocationSettingsService

class CardIssuesPresenterImpl constructor(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val pushNotificationManager: PushNotificationSettings = PushNotificationManager,
) : AlarmPresenterImpl<CardIssuesView, GeoLocationSettingsService>(
    application,
    msaManager,
    requestProcessor
), CardIssuesPresenter {
    override fun createComponent(): GeoLocationSettingsController =
        GeoLocationSettingsController(host, mRequestProcessor, this)

    override fun <T : ResponseBase?> onRequestSuccess(response: T, extraData: Bundle) {
        // The response is not inspected. Because view is nullable, nothing happens while no view
        // is attached.
        view?.showIssues()
    }

    override fun <T : WebRequest<*>> onRequestFailed(request: T, httpException: HttpException2) {
        // The exception is not reported, and a failure looks the same to the view as a success.
        view?.showIssues()
    }

    override fun onStart() {
        super.onStart()

        if (validator.checkPermission(TalsaRenParticipantPermission()))
        {
            // Both fetches run only when the permission check passes. The model fetch is skipped
            // while model is null.
            pushNotificationManager.fetchSettings(true)
            model?.fetchSettings(host.customerId)
        }

        else
        {
            view?.showIssues()
        }
    }
}
