/*
 * Presenter for a categorized filter screen. In onCreate it snapshots the starting date range and
 * category list, then edits working copies. On submit it pushes them to activityFilterView only
 * when they differ from the snapshot. onCreate must run before any other method that reads the
 * three lateinit fields; reading one earlier throws UninitializedPropertyAccessException.
 * updateView is the single path that feeds the flattened categories to the view and hides its
 * filter control.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter

import activityhistory2.ActivityFilterCatalogPresentable
import activityhistory2.clearSectionsChecked
import activityhistory2.flattenCategories
import app.core2.AlarmAppContract
import app.util2.truncateToMinute
import app.module.DependencyFactory
import app.video.presenter.EventHistoryCachePresenter
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.doorbell2.ZalnoZaFilterTimeFrame
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryFiltersPresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseFiltersPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.view.ZalnoZaCategorizedFiltersView
import com.lorvirio.alarmmobile.model.aisearch.webservice.response.SearchResponse
import java.util.Date

class ZalnoZaCategorizedFiltersPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    dependencyProvider: DependencyFactory = DependencyFactory(isInVideoScreen = true),
) :
    BaseFiltersPresenterImpl<ZalnoZaCategorizedFiltersView, Any>(
        application, msaManager, requestProcessor, dependencyProvider
    ),
    BaseActivityHistoryFiltersPresenter {

    /**
     * Holds new Date objects built from the millisecond values, so later changes to startDate or
     * endDate cannot alter this baseline.
     */
    private lateinit var originalTimeFrame: ZalnoZaFilterTimeFrame
    private lateinit var originalFilterCatalogList: List<ActivityFilterCatalogPresentable>
    /**
     * Built from copy() of each original element, so edits are made on these objects rather than
     * on the ones in originalFilterCatalogList.
     */
    private lateinit var currentFilterCatalogList: List<ActivityFilterCatalogPresentable>

    private fun applyCurrentFilters() {
        currentFilterCatalogList.clearSectionsChecked()

        updateView()
    }

    private fun hasFilterChanges(): Boolean {
        // List inequality compares size and then each element pair with equals, so any single
        // differing category makes this true even when the dates match.
        return hasTimeFrameChanged() || currentFilterCatalogList != originalFilterCatalogList
    }

    private fun hasTimeFrameChanged(): Boolean {
        val original = originalTimeFrame
        // For example, moving only endDate one minute later makes this true while startDate still
        // matches.
        return startDate != original.startDate || endDate != original.endDate
    }

    override fun supportsFilters() = true

    /**
     * Always reports all-day, and clears the view's filters as a side effect of the query.
     */
    override fun isAllDay(): Boolean {
        typedView?.clearFilters()
        return true
    }

    override fun onCreate() {
        super.onCreate()
        originalTimeFrame =
            ZalnoZaFilterTimeFrame(Date(startDate.time), Date(endDate.time))
        originalFilterCatalogList = activityFilterView.categorizedFilters.orEmpty()
        // The working list starts equal to the original, so hasFilterChanges is false until dates
        // or categories change.
        currentFilterCatalogList = originalFilterCatalogList.map { it.copy() }
    }

    override fun onStart() {
        applyFilters()
        updateView()
    }

    // Resets the date range to the last 30 days and clears the selected sections.
    override fun clearDates() {
        // Both ends go through truncateToMinute.
        startDate = DateUtils2.getDateFromDaysBack(30).truncateToMinute()
        endDate = Date().truncateToMinute()
        applyFilters()
        applyCurrentFilters()
    }

    override fun clearFilters() {
        // Delegates to submitFilters, so it pushes changes and notifies the view in the same way.
        submitFilters()
    }

    private fun updateView() {
        typedView?.requireItems(currentFilterCatalogList.flattenCategories())
        typedView?.setFilterVisible(false)
    }

    override fun registerResponseType() {
        mAlarmApplication.clearResponses(SearchResponse::class.java)
    }

    override fun submitFilters() {
        val hasFilterChanges = hasFilterChanges()
        if (hasFilterChanges) {
            // Cached SearchResponse results are cleared before the new range and categories are
            // stored.
            registerResponseType()
            activityFilterView.setDateRange(startDate, endDate)
            activityFilterView.categorizedFilters = currentFilterCatalogList
        }
        // The view is notified on every call, with false when nothing differed from the snapshot.
        typedView?.onFiltersChanged(hasFilterChanges)
    }

    override fun createComponent(): EventHistoryCachePresenter {
        return EventHistoryCachePresenter(
            mAlarmApplication, mRequestProcessor, this,
            lazy { requestFactory },
            lazy { filtersRequestFactory }
        )
    }

    companion object
}
