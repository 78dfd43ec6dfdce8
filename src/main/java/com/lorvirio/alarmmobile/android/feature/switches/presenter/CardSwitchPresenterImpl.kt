/*
 * Drives the dashboard card that lists switches. A switch list can come from the cache through
 * updateSwitchesFromCache, from a fetch in onCacheEmpty, or from a callback in
 * showWebServiceResult, and each of these paths (the cache one through doRefreshCalled) ends in
 * updateSwitchesView, which maps at most five items for the view. Button clicks look up and edit
 * that mapped list, kept in presentableSwitches, so they only reach switches already on the card.
 * switchesResponse holds the last response, and onPause clears it so the next cache check reports
 * a change.
 */
package com.lorvirio.alarmmobile.android.feature.switches.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.switches.ui.view.CardSwitchView
import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.GetSwitchesListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import dashboard5.DashboardTimer
import app.util2.FeatureFlags
import kotlinx.coroutines.launch
import app.util4.Logger2 as Logger
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.http.HttpException2
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.ambient.data2.SessionManager2 as SessionManager
import app.analytics3.SwitchesAnalytics
import switches3.SwitchItem
import switches2.SwitchesApi
import switches2.SwitchesController
import app.switches.presentation.ButtonsGroup
import app.switches.presentation.SwitchItemMapper
import app.switches.presentation.SwitchItemPresentable
import app.switches.presentation.SwitchPollingMapper
import app.switches.presentation.SwitchState
import app.ui.UiText
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

/**
 * Used for: Displaying a list of switches on the dashboard card.
 *
 * @param application The platform that is being presented on.
 */
class CardSwitchPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager(),
    private val presentableItemMapper: SwitchItemMapper,
    private val pollingSwitchesMapper: SwitchPollingMapper,
    private val switchesAnalyticsLogger: SwitchesAnalytics =
        SwitchesAnalytics(application.context, SwitchesAnalytics.EventLocation.DASHBOARD)
) : AlarmPresenterImpl<CardSwitchView, SwitchesApi>(application, msaManager, requestProcessor),
    CardSwitchPresenter {

    companion object {
        /**
         * This caps the switches shown on the card. A list of 7 shows the first 5 and calls
         * showRetry, while a list of 5 shows all of them and hides loading.
         */
        private const val MAX_VISIBLE_SWITCHES = 5
    }

    /**
     * The last response taken from the cache or delivered to showWebServiceResult. It is null
     * until one arrives, and null again after onPause.
     */
    private var switchesResponse: GetSwitchesListResponse? = null
    /**
     * The items currently on the card, in display order, so an index here matches the position
     * passed to view.updateSwitch.
     */
    private var presentableSwitches: List<SwitchItemPresentable> = ArrayList()

    /**
     * Maps the pressed button to the group the item shows at once: ON becomes EnabledOnGroup and
     * OFF becomes EnabledOffGroup.
     */
    private fun toSwitchState(clickedButton: SwitchState): ButtonsGroup {
        return when (clickedButton) {
            SwitchState.ON -> ButtonsGroup.EnabledOnGroup
            SwitchState.OFF -> ButtonsGroup.EnabledOffGroup
        }
    }

    /**
     * Falls back to an empty list when nothing has been stored, so a refresh before any response
     * draws no switches.
     */
    private fun getCurrentSwitches(): ArrayList<SwitchItem> {
        return switchesResponse?.switchesList ?: ArrayList()
    }

    private fun updateSwitchesView(switchesList: ArrayList<SwitchItem>) {
        // Each item passes through the polling mapper and then the presentable mapper. The list is
        // rebuilt on every call, so it replaces any button state that earlier clicks set.
        presentableSwitches = switchesList.take(MAX_VISIBLE_SWITCHES)
            .map { pollingSwitchesMapper.invoke(it) }
            .map { presentableItemMapper.invoke(it) }
            .toMutableList()

        // Show retry item if there are more devices than the dashboard can display
        if (switchesList.size <= MAX_VISIBLE_SWITCHES) {
            view?.hideLoading()
        } else {
            view?.showRetry()
        }

        view?.showSwitches(presentableSwitches)
        view?.onDashboardShown()
    }

    override fun onCacheEmpty(incrementalBundleTag: Bundle, clientId: Int, forceServerError: Boolean) {
        presenterScope.launch {
            // The result is handled only when a model exists and the fetch returns a response.
            // With feature option 38 on, an empty list hides the content instead of drawing it;
            // otherwise the switches are drawn and the incremental bundle is applied after them.
            model?.fetchSwitches(clientId, true, forceServerError)?.also { GetSwitchesListResponse ->
                if (FeatureFlags.isOptionEnabled(38) &&
                    GetSwitchesListResponse.switchesList.isEmpty()) {
                    view?.hideContent()
                } else {
                    updateSwitchesView(GetSwitchesListResponse.switchesList)
                    view?.applyIncrementalBundle(incrementalBundleTag)
                }
            }
        }
    }

    override fun createComponent(): SwitchesApi = SwitchesController(host, mRequestProcessor, this)

    override fun <T : WebRequest<*>?> onRequestError(
        request: T,
        httpException: HttpException2?
    ) {
        // Any request error hides the card from the dashboard, whatever the request was.
        view?.onDashboardHidden()
    }

    override fun updateSwitchesFromCache(): Boolean {
        // Returns false without touching switchesResponse when the cache holds no switches
        // response.
        val cachedResponse = host.getResponse(GetSwitchesListResponse::class.java) ?: return false
        // With a previous response, it stores the cached one and reports a change only if the two
        // are not equal. With no previous response, it stores the cached one and always reports a
        // change.
        switchesResponse?.also {
            switchesResponse = cachedResponse
            return it != cachedResponse
        } ?: run {
            switchesResponse = cachedResponse
            return true
        }
    }

    override fun onSwitchButtonClicked(clickedItemId: Int, buttonType: SwitchState) {
        view?.showEmptyState()

        // Looks up the ID in the visible list only; a result of -1 means the switch is not on the
        // card.
        val switchPosition = presentableSwitches.indexOfFirst { it.switchId == clickedItemId }
        if (switchPosition != -1) {
            presentableSwitches[switchPosition].buttonsGroup = toSwitchState(buttonType)
            view?.updateSwitch(switchPosition, presentableSwitches[switchPosition])
            switchesAnalyticsLogger.trackToggle(buttonType)
        } else {
            Logger.logError("Clicked switch (ID:$clickedItemId, button:$buttonType) was not found in list!")
        }

        // Sends 3 for ON and 2 for OFF. The command is sent even when the switch was not found
        // locally.
        val startStop = if (buttonType == SwitchState.ON) 3 else 2
        model?.setSwitchesStatus(host.customerId, startStop, listOf(clickedItemId))

        // The confirmation message needs the switch name, so it is shown only when the item was
        // found.
        if (switchPosition != -1) {
            view?.showMessage(
                UiText.FormattedResource(
                    if (startStop == 3) StringResources.switch_turn_on_command else StringResources.switch_turn_off_command,
                    presentableSwitches[switchPosition].switchName
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Invalidates the cached response so the next cache check reports changed data.
        switchesResponse = null
    }

    /**
     * When a response is received.
     */
    override fun <T : ResponseBase?> showWebServiceResult(
        response: T,
        extraData: Bundle
    ) {
        // Other response types are ignored here.
        if (response is GetSwitchesListResponse) {
            switchesResponse = response
            updateSwitchesView(response.switchesList)

            // With option 38 on, the dashboard timestamp is recorded here when a switches response
            // arrives while the view is attached. With it off, doRefreshCalled records the
            // timestamp instead, so only one of the two paths records it.
            if (FeatureFlags.isOptionEnabled(38) &&
                isAttached()
            ) {
                DashboardTimer.recordTimestamp()
            }
        }
    }

    override fun onDismissClicked() {
        switchesAnalyticsLogger.trackSeeAll()
        view?.showLoading()
    }

    /**
     * Update the switches view with the switches
     */
    override fun doRefreshCalled() {
        // Redraws from switchesResponse without fetching.
        updateSwitchesView(getCurrentSwitches())

        if (!FeatureFlags.isOptionEnabled(38)) {
            DashboardTimer.recordTimestamp()
        }
    }
}
