/*
 * Drives the presence card. On resume it shows any cached presence state at once and refreshes the
 * model. If no answer has come after two seconds, it switches the card to a loading look. A
 * presence-state response maps Home, Sleep or Away to the matching card state, clears the loading
 * flag and records a dashboard timestamp while attached; a failed presence-state request marks the
 * card unknown. The isLoading flag is shared by onResume, the delayed callback, the response path
 * and the failure path, and it is what stops the loading look from replacing a result that arrived
 * in time.
 */
package com.lorvirio.alarmmobile.android.feature.globalpresence.presenter

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.globalpresence.ui.view.CardGlobalPresenceView
import com.lorvirio.alarmmobile.android.feature.globalpresence.webservice.request.GetPresenceStateNullResponse
import com.lorvirio.alarmmobile.android.feature.globalpresence.webservice.response.GetGlobalPresenceStateResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import dashboard5.DashboardTimer
import app.http.HttpException2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import presence.PresenceStatus
import app.presence2.GlobalPresenceStateRequest
import app.settings.refresh.SettingsRefresh
import app.settings.refresh.SettingsRefreshHandler
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase
import app.ambient.data2.SessionManager2 as SessionManager
import app.threading.MainThreadHandler2
import app.security.WebRequest

@StabilityInferred(parameters = 0)
class CardGlobalPresencePresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager()
) : AlarmPresenterImpl<CardGlobalPresenceView, SettingsRefresh>(
    application,
    msaManager,
    requestProcessor
), CardGlobalPresencePresenter {

    /** True from a resume's refresh until the presence state arrives or its request fails. */
    private var isLoading = false

    /**
     * Builds the model that onResume refreshes, passing this presenter in alongside the app and
     * the request client.
     */
    protected override fun createComponent(): SettingsRefresh? {
        return SettingsRefreshHandler(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * Only a failed presence-state request changes the card; every failure, this one included,
     * still reaches the base handling below.
     */
    override fun <T : WebRequest<*>?> onRequestFailed(request: T, httpException: HttpException2?) {
        if (request is GlobalPresenceStateRequest) {
            val view = getView()
            view?.setCardToUnknown()
            // Clearing the flag keeps the pending two-second callback from replacing the unknown
            // state with the loading look.
            isLoading = false
        }
        super.onRequestFailed(request, httpException)
    }

    public override fun onCardClick() {
        val view = getView()
        view?.openStateSettings()
    }

    override fun <T : ResponseBase?> showWebServiceResult(response: T, extraData: Bundle?) {
        // Base handling runs first, for every response type.
        super.showWebServiceResult(response, extraData)
        if (response is GetGlobalPresenceStateResponse) {
            applyPresenceStatus((response as GetGlobalPresenceStateResponse).presenceState)
            // If a response lands within 2000 ms, the flag is already false when the delayed check
            // runs, so the loading look never appears.
            isLoading = false
            getView()?.onDetailsClick()
            if (isAttached) {
                DashboardTimer.recordTimestamp()
            }
        }
        // This response type only updates the card; it neither clears isLoading nor records a
        // timestamp.
        if (response is GetPresenceStateNullResponse) {
            applyPresenceStatus((response as GetPresenceStateNullResponse).presenceState)
        }
    }

    public override fun onResume() {
        super.onResume()
        val view = getView()
        // Order matters: the view is told first, then the model refreshes, then any cached
        // response is applied so the last known state shows while the new one is fetched.
        view?.onCardRefresh()
        val model = getModel()
        if (model != null) {
            model.refresh()
        }
        val cachedResponse = mAlarmApplication.getCachedResponse(GetGlobalPresenceStateResponse::class.java)
        if (cachedResponse != null) {
            applyPresenceStatus(cachedResponse.presenceState)
        }
        // Set after the cached state is applied. For example, a response at 800 ms clears the flag
        // and the callback at 2000 ms does nothing; with no response by then, the card shows
        // loading.
        isLoading = true
        MainThreadHandler2().postDelayed2({
            if (isLoading) {
                getView()?.setCardToLoading()
            }
        }, 2000L)
    }

    /**
     * Any status other than Home, Sleep and Away falls through to unknown.
     */
    private fun applyPresenceStatus(globalPresence: PresenceStatus) {
        when (globalPresence) {
            PresenceStatus.Home -> getView()?.setCardToHome()
            PresenceStatus.Sleep -> getView()?.setCardToSleep()
            PresenceStatus.Away -> getView()?.setCardToAway()
            else -> getView()?.setCardToUnknown()
        }
    }

    companion object
}
