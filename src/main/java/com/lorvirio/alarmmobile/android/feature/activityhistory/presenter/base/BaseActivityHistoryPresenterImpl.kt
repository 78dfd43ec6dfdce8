/*
 * Shared presenter logic for activity-history screens that keeps the header glyph and filter count
 * in step with the filter provider. It also drops cached event-history responses before telling
 * the view to reset its activity list. hasFilters feeds updateTitle, which updateFullscreen and
 * refreshEventHistory both call. refresh only touches the view and leaves cached responses in
 * place.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base

import activityfilter.selectedBasicFiltersCount
import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseActivityHistoryView
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2ActivityResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.util2.FeatureFlags
import activityhistory2.ActivityFilterView
import app.events.model.IconIds
import app.torvavio.RequestClient as RequestProcessor
import app.ambient.data.SystemGroupStore

@StabilityInferred(parameters = 0)
abstract class BaseActivityHistoryPresenterImpl<V : BaseActivityHistoryView>(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestProcessor,
    private val filtersProvider: ActivityFilterView,
) :
    AlarmPresenterImpl<BaseActivityHistoryView, LoginCommandHandler>(application, msaManager, requestProcessor), BaseActivityHistoryPresenter {

    /**
     * invalidateActivityFlags defaults to false, and its only caller, clearCacheAndRefresh, never
     * passes it, so the view always gets clearActivities(true, false) here.
     */
    private fun refreshEventHistory(isFullscreen: Boolean, invalidateActivityFlags: Boolean = false) {
        // The cache is cleared before the view step, so it is cleared even when no view is
        // attached.
        mAlarmApplication.clearResponses(GetEventHistoryV2ActivityResponse::class.java)
        view?.apply {
            updateTitle(isFullscreen)
            clearActivities(true, invalidateActivityFlags)
        }

    }

    /**
     * toggleSystemGroup answers whether the filters are unfiltered (as the categorized filters
     * read it), so any filter shows the active-filter icon.
     */
    private fun hasFilters(): Boolean {
        return !filtersProvider.toggleSystemGroup(mMsaManager.isConnected())
    }

    /**
     * Returns a new no-op handler on each call.
     */
    override fun createComponent(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }
    /**
     * Both flags are read from the provider at call time; nothing happens without a view.
     */
    override fun updateFilterDisplay() {
        view?.showAiSearchSummary(
                    filtersProvider.isFilterApplied,
                    filtersProvider.isBroadsightActivitySearch
                )
    }

    override fun updateFullscreen(isFullscreen: Boolean) {
        updateTitle(isFullscreen)
    }

    /**
     * Open to subclasses; both updateFullscreen and refreshEventHistory route through it.
     */
    open fun updateTitle(isFullscreen: Boolean) {
        // Example: with any filter set, hasFilters is true, so filterActive is shown.
        val iconId = if (hasFilters()) IconIds.filterActive else IconIds.filter
        if (isFullscreen) {
            view?.showGlyphIcon(iconId)
            // The count is pushed only in fullscreen and only with the basic feature flag on; the
            // non-fullscreen branch shows the glyph alone.
            if (FeatureFlags.isBasicFeatureEnabled()) {
                view?.onFiltersCountChanged(filtersProvider.selectedBasicFiltersCount())
            }
        } else {
            view?.showGlyph(iconId)
        }
    }

    /**
     * With false this does nothing. With true it clears shown activities with both flags false
     * and, unlike clearCacheAndRefresh, keeps cached responses.
     */
    override fun refresh(forceRefresh: Boolean) {
        if (forceRefresh) {
            this.view?.clearActivities(false, false)
        }
    }

    override fun clearCacheAndRefresh(isFullscreen: Boolean) {
        refreshEventHistory(isFullscreen)
    }
}
