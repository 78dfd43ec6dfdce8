/*
 * Presents a caregiver's location history on a map by handing each user action to a strategy run
 * through StrategyExecutor. Every strategy except the sheet toggle shares one AmbientMapComponent,
 * so they all read and change the same map state. Some calls run synchronously through execute and
 * others through executeAsync. Web-service results come back through showWebServiceResult and go
 * to LoadFencesStrategy, which also gets refreshCallback so the loading state can be ended. The
 * map type is kept here, not in mapState, so it can be set again after the map is refreshed.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.caregiver.FenceClient
import app.caregiver.FenceContract
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import app.core2.AlarmAppContract
import app.ambient.locationhistory.ClearLocationHistoryStrategy
import app.ambient.locationhistory.GoToNextLocationStrategy
import app.ambient.locationhistory.GoToPreviousLocationStrategy
import app.ambient.locationhistory.LoadFencesStrategy
import app.ambient.locationhistory.RefreshLocationStrategy
import app.ambient.locationhistory.RemoveLastLocationStrategy
import app.ambient.locationhistory.ResetLocationHistoryStrategy
import app.ambient.locationhistory.ResetLocationStrategy
import app.ambient.locationhistory.ShowReceiverLocationStrategy
import app.ambient.locationhistory.SyncSelectedLocationStrategy
import app.ambient.locationhistory.ToggleViewStateStrategy
import app.ambient.locationhistory.UpdateReceiverLocationStrategy
import app.ambient.map.AmbientMapComponent
import app.ambient.data.SystemGroupStore
import app.ambient3.AmbientInitialSizeModel
import app.torvavio.RequestClient
import strategy.StrategyExecutor
import evtaRex.OnCameraIdleStrategyModel
import evtaRex.OnDayChangedStrategyModel
import evtaRex.OnPrivacyModeDropdownClickedStrategyModel
import evtaRex.OnTimeFrameSelectedStrategyModel
import app.threading.MainThreadHandler2
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class AmbientCareGiverLocationHistoryPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    currentZoom: Float,
    nickNameInitialSizeModel: AmbientInitialSizeModel,
    private val strategyContext: StrategyExecutor = StrategyExecutor()
) : AlarmPresenterImpl<AmbientCareGiverLocationHistoryView, FenceContract>(
    application,
    msaManager,
    requestProcessor
), AmbientCareGiverLocationHistoryPresenter {

    /**
     * This is built once per presenter from the application, the starting zoom and the nickname
     * size model, and it holds the map state shared by the strategies.
     */
    private val mapState = AmbientMapComponent(application, currentZoom, nickNameInitialSizeModel)

    // Stops the refresh indicator and shows the map content again.
    private var refreshCallback = Runnable { resetViews(this) }

    /**
     * This starts as the normal map type and is updated only by setMapType, and refreshMap sets it
     * again on the view.
     */
    private var mapType = GoogleMap.MAP_TYPE_NORMAL

    override fun loadHistory() {
        // This runs asynchronously and is the only place besides showWebServiceResult that passes
        // refreshCallback to a strategy, together with the model and presenterScope.
        strategyContext.executeAsync(
            RefreshLocationStrategy(mapState, view, model, presenterScope, refreshCallback)
        )
    }

    override fun requestRefresh() {
        strategyContext.execute(ResetLocationStrategy(mapState, view))
    }

    override fun createComponent(): FenceContract {
        return FenceClient(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * This runs synchronously, with the selected value wrapped in OnTimeFrameSelectedStrategyModel
     * as the strategy's input.
     */
    override fun setTimeFrame(timeFrameValue: Float) {
        strategyContext.execute(
            SyncSelectedLocationStrategy(mapState, view),
            OnTimeFrameSelectedStrategyModel(timeFrameValue)
        )
    }

    override fun showEmptyState() {
        view?.showNoDataMessage()
    }

    override fun setMapType(mapType: Int) {
        this.mapType = mapType
        view?.setMapType(mapType)
    }

    /**
     * Zoom and target reach the strategy as an OnCameraIdleStrategyModel, and the call runs
     * synchronously.
     */
    override fun moveCamera(zoom: Float, target: LatLng) {
        strategyContext.execute(
            ShowReceiverLocationStrategy(mapState, view),
            OnCameraIdleStrategyModel(zoom, target)
        )
    }

    override fun loadLatestLocation() {
        strategyContext.executeAsync(GoToPreviousLocationStrategy(mapState, view))
    }

    override fun setSelectedDay(isSelectedDayToday: Boolean) {
        // This runs asynchronously with a flag that says whether the chosen day is today.
        strategyContext.executeAsync(
            ResetLocationHistoryStrategy(mapState, view),
            OnDayChangedStrategyModel(isSelectedDayToday)
        )
    }

    override fun setSheetExpanded(isExpanded: Boolean) {
        // This is the only strategy built without mapState; it gets just the view and the
        // expansion flag.
        strategyContext.executeAsync(
            ToggleViewStateStrategy(view),
            OnPrivacyModeDropdownClickedStrategyModel(isExpanded)
        )
    }

    override fun refreshMap() {
        strategyContext.executeAsync(ClearLocationHistoryStrategy(mapState, view))
        // The stored map type is set on the view right after the clear strategy is started,
        // without waiting for the asynchronous work to finish.
        view?.setMapType(mapType)
    }

    override fun onDestroy() {
        // The callback is removed before the base teardown, so it is dropped while the presenter
        // is still fully set up.
        MainThreadHandler2().removeCallbacks2(refreshCallback)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        strategyContext.executeAsync(
            UpdateReceiverLocationStrategy(mapState, view, model)
        )
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T?, extraData: Bundle?) {
        super.showWebServiceResult(response, extraData)
        // Every response, of any type and even null, is passed to the strategy synchronously,
        // together with refreshCallback.
        strategyContext.execute(LoadFencesStrategy(mapState, view, refreshCallback, response))
    }

    override fun reloadData() {
        strategyContext.executeAsync(GoToNextLocationStrategy(mapState, view))
    }

    override fun clearHistory() {
        strategyContext.execute(RemoveLastLocationStrategy(mapState, view))
    }

    companion object {
        /**
         * refreshCallback calls this with the presenter passed in, because inside that Runnable
         * lambda this means the enclosing presenter, not the Runnable.
         */
        private fun resetViews(presenter: AmbientCareGiverLocationHistoryPresenterImpl) {
            presenter.view?.showLoading(false)
            presenter.view?.setMapVisible(true)
        }
    }
}
