/*
 * Presenter for the screen where quick filters are managed. It fetches the list through the
 * service, maps it into models with a 1-based sort order, and hands it to the view; it also
 * handles edit, delete, reorder and switching reorder mode on and off. quickFilterModels is the
 * state all of this shares: showQuickFilters fills it, onQuickFiltersReordered replaces it,
 * applySelectionState flags it, onEditing empties it, and onReady2 reads it to decide whether to
 * fetch again. Requests run in presenterScope through model, the QuickFilterService built in
 * createComponent, and their results go back through showQuickFilters or clear the cached list
 * response.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import activityhistory.requests.EventHistoryFiltersRequestFactory
import activityhistory.requests.EventHistoryRequestFactory
import activityhistory2.QuickFilterItemMapper
import app.activityhistory4.QuickFilterService
import app.activityhistory4.QuickFilterServiceImpl
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.util4.Logger2
import app.module.DependencyFactory
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryManageQuickFiltersView
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.QuickFilterListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import kotlinx.coroutines.launch

class ActivityHistoryManageQuickFiltersPresenterImpl(
    application: AlarmAppContract,
    private val dependencyProvider: DependencyFactory = DependencyFactory(),
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
) :
    AlarmPresenterImpl<ActivityHistoryManageQuickFiltersView, QuickFilterService>(
        application,
        msaManager,
        requestProcessor
    ),
    ActivityHistoryManageQuickFiltersPresenter<ActivityHistoryManageQuickFiltersView> {

    /**
     * Neither request factory is built until filterStore or filterRepository is first read.
     */
    private val lazyFilterStore = lazy { dependencyProvider.createVideoSource() }
    private val lazyFilterRepository = lazy { dependencyProvider.createVideoPlayer() }
    /**
     * Emptying this list makes the next onReady2 take the fetching branch.
     */
    private var quickFilterModels = mutableListOf<QuickFilterModel>()
    private var selectAll = false

    override fun onQuickFilterEdited(model: QuickFilterModel) {
        // Clearing the cached models forces a fresh fetch when the screen becomes ready again.
        quickFilterModels.clear()
        view?.showEditFilter(QuickFilterModel(model.quickFilter.copy()))
    }

    override fun createComponent(): QuickFilterServiceImpl {
        // The service gets lazy wrappers, so the factories are only created when the service first
        // uses them.
        val lazyFilterComponent = lazy { filterStore }
        val lazyFilterRepository = lazy { filterRepository }
        return QuickFilterServiceImpl(
            mAlarmApplication,
            mRequestProcessor,
            this,
            lazyFilterComponent,
            lazyFilterRepository
        )
    }

    private val filterStore: EventHistoryRequestFactory
        get() = lazyFilterStore.value

    private val filterRepository: EventHistoryFiltersRequestFactory
        get() = lazyFilterRepository.value

    private fun showQuickFilters(quickFilterListResponse: QuickFilterListResponse) {
        val quickFilterItemMapper = QuickFilterItemMapper()
        quickFilterModels =
            quickFilterListResponse.quickFilters.mapIndexed { index, quickFilterItem ->
                val quickFilter = quickFilterItemMapper(quickFilterItem)
                // Positions become a 1-based order, so the third item in the response gets
                // sortOrder 3.
                quickFilter.sortOrder = index + 1
                QuickFilterModel(quickFilter, false)
            }.toMutableList()
        view?.setSpinnerVisible(false)
        view?.setQuickFilters(quickFilterModels)
    }

    override fun onQuickFilterDeleted(quickFilter: QuickFilterModel) {
        launchDeleteQuickFilterRequest(quickFilter)
    }

    /**
     * The items arrive in their new order, and only the QuickFilterModel entries are kept.
     * onAddQuickFilter later sends this order to the server.
     */
    override fun onQuickFiltersReordered(items: List<Any>) {
        this.quickFilterModels = items.filterIsInstance<QuickFilterModel>().toMutableList()
    }

    override fun onAddQuickFilter() {
        // Reorder mode is switched off first, and then the ids of the current order go to the
        // server as strings.
        selectAll = false
        applySelectionState()

        val ids = quickFilterModels.map { it.quickFilter.id.toString() }
        launchReorderQuickFiltersListRequest(ids)
    }

    override fun onQuickFiltersLoaded() {
        view?.showCreateFilter()
    }

    override fun onSaveRequested() {
        view?.setReorderMenuVisible(selectAll)
    }

    /**
     * Fetching happens when nothing is held locally or when the cached QuickFilterListResponse is
     * gone. Otherwise the models held locally are shown again without a request.
     */
    public override fun onReady2() {
        super.onReady2()
        if (quickFilterModels.isEmpty() || mAlarmApplication.getResponse(QuickFilterListResponse::class.java) == null) {
            view?.setSpinnerVisible(true)

            presenterScope.launch {
                model?.getQuickFilterList()?.also { response ->
                    showQuickFilters(response)
                }
            }
        } else {
            view?.setQuickFilters(quickFilterModels)
            view?.setSpinnerVisible(false)
        }
    }

    /**
     * removes the quick filter with the given Id
     * @param quickFilterModel to be removed
     */
    private fun launchDeleteQuickFilterRequest(quickFilterModel: QuickFilterModel) {
        presenterScope.launch {
            // Only the cached list response is dropped; the local models keep the deleted item
            // until the next fetch.
            model?.deleteQuickFilter(quickFilterModel.quickFilter.id)?.also { response ->
                Logger2.logVerbose("QuickFilter with quickFilterId: " + response.quickFilterId.toString() + " have been deleted")
                mAlarmApplication.clearResponses(QuickFilterListResponse::class.java)
            }
        }
    }

    /**
     * sends a request to reorder the list of quick filters
     * @param quickFilterIds ordered list of Strings representing the quick filter
     */
    private fun launchReorderQuickFiltersListRequest(quickFilterIds: List<String>) {
        // The spinner is turned off again in showQuickFilters once the reordered list comes back.
        view?.setSpinnerVisible(true)
        presenterScope?.launch {
            model?.reorderQuickFilters(quickFilterIds)?.also { response ->
                showQuickFilters(response)
            }
        }
    }

    override fun onCancelRequested() {
        // Setting the flag to true puts every model into reorder mode and shows the reorder menu.
        selectAll = true;
        applySelectionState()

    }

    /**
     * The models are only flagged inside view?.apply, so nothing changes while no view is
     * attached. With a view, the menu, every model's isInReorderMode and the adapter refresh all
     * follow selectAll.
     */
    private fun applySelectionState() {
        view?.apply {
            setReorderMenuVisible(selectAll)

            quickFilterModels.forEach { quickFilterModel ->
                quickFilterModel.isInReorderMode = selectAll
            }
            refreshAdapter()
        }
    }
}
