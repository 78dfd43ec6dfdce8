/*
 * Holds the behavior items, week offset, page and tab for the wellness behavior screen. Start and
 * ready events ask the model to load the customer. A GetWellnessBehaviorResponse reaching
 * showResultWithState becomes one BehaviorItem per behavior, each bound to the week offset and the
 * response date, and is then drawn. A week step rebinds every item and redraws the current label
 * and navigation. A page change picks which item supplies the label.
 */
package com.lorvirio.alarmmobile.android.feature.wellness.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.wellness.ui.fragment.WellnessBehaviorView
import com.lorvirio.alarmmobile.android.feature.wellness.webservice.response.GetWellnessBehaviorResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import java.util.Date
import model.BehaviorModel
import model.BehaviorModelImpl
import wellnessbehavior.BehaviorItem

/**
 * The store and request client default to new instances when the caller passes none; the request
 * client is what createComponent hands to the model.
 */
class WellnessBehaviorPresenterImpl(
    alarmApplication: AlarmAppContract?,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()):
    AlarmPresenterImpl<WellnessBehaviorView, BehaviorModel>(
        alarmApplication, msaManager, requestProcessor),
    WellnessBehaviorPresenter {
    /**
     * 0 is the reference week; updateNavigation compares it with the current item's maxWeeksBack.
     */
    private var weekOffset = 0
    private var currentPage = 0
    private val items: MutableList<BehaviorItem> = mutableListOf()
    private var referenceDate: Date = Date()
    /**
     * Starts at 6 and is passed unchanged to the view on every draw until setSelectedTab changes
     * it.
     */
    private var selectedTab = 6

    private fun loadCustomerData(customerId: Int) {
        model?.loadCustomer(customerId)
    }

    private fun populateItems(response: GetWellnessBehaviorResponse) {
        val behaviors = response.behaviors
        // A null or empty list calls showSaveButton and leaves items, referenceDate and the drawn
        // content untouched.
        if (behaviors.isNullOrEmpty()) {
            view?.showSaveButton()
            return
        }
        view?.showBehaviorError()
        // Falls back to the current time when the response carries no date.
        referenceDate = response.behaviorDate ?: Date()
        items.clear()
        var item: BehaviorItem
        for (goal in behaviors) {
            item = BehaviorItem(goal)
            // Binds with the current weekOffset, so a reload keeps the week already stepped to.
            item.bind(host.context, weekOffset, referenceDate)
            items.add(item)
        }
        refreshView()
    }

    private fun updateCurrentItemLabel() {
        // Expects currentPage to index into items; an empty list makes this lookup throw.
        val curItem = items[currentPage]
        view?.showTitle("${curItem.startLabel} - ${curItem.endLabel}")
        updateNavigation(curItem.maxWeeksBack)
    }

    /**
     * There are three cases. At offset 0 it calls showNoData if the item allows earlier weeks,
     * else hideBehaviorLoading, then showSaved. At or past the item's limit it calls
     * hideBehaviorLoading and hideSaveButton. Otherwise it calls showNoData and hideSaveButton.
     * Example: offset 2 with maxWeeksBack 5 takes the last case.
     */
    private fun updateNavigation(maxWeeksBackForCurrentItem: Int) {
        val view = view ?: return
        if (weekOffset == 0) {
            if (maxWeeksBackForCurrentItem > 0) {
                view.showNoData()
            } else {
                view.hideBehaviorLoading()
            }
            view.showSaved()
            return
        }

        if (weekOffset >= maxWeeksBackForCurrentItem) {
            view.hideBehaviorLoading()
            view.hideSaveButton()
            return
        }

        view.showNoData()
        view.hideSaveButton()
    }

    private fun refreshView() {
        val view = view ?: return
        // Clears before appending, so the list in the view is not doubled.
        view.clearBehaviors()
        updateCurrentItemLabel()
        view.appendBehaviors(items, selectedTab, currentPage)
        view.showProgress(items.size, currentPage)
    }

    override fun createComponent() = BehaviorModelImpl(host, mRequestProcessor, this)

    override fun previousWeek() {
        weekOffset -= 1
        // Every item is rebound, not only the shown one, so other pages show the same week.
        items.forEach { it.bind(host.context, weekOffset, referenceDate) }
        view?.appendBehaviors(items, selectedTab, currentPage)
        updateCurrentItemLabel()
    }

    override fun nextWeek() {
        weekOffset += 1
        items.forEach { it.bind(host.context, weekOffset, referenceDate) }
        view?.appendBehaviors(items, selectedTab, currentPage)
        updateCurrentItemLabel()
    }

    override fun setSelectedTab(index: Int) {
        selectedTab = index
    }

    override fun onPageSelected(selectedPosition: Int) {
        currentPage = selectedPosition
        // An out-of-range position yields null and takes the empty branch, yet currentPage still
        // stores it.
        val curItem = items.getOrNull(selectedPosition)
        if (curItem != null && curItem.hasData) {
            view?.showLoadingBehaviors()
            updateCurrentItemLabel()
            view?.showBehaviorsPage(items, selectedTab, selectedPosition)
        } else {
            view?.showSaved()
            view?.hideBehaviorLoading()
            view?.showBehaviorEmpty()
        }
    }

    override fun onStart() {
        super.onStart()
        val cached = host.getResponse(GetWellnessBehaviorResponse::class.java)
        // Items already held take priority over the cached response; with neither, the screen
        // waits for the fetch below.
        when {
            items.isNotEmpty() -> refreshView()
            cached != null -> populateItems(cached)
        }
        // Runs on every start, even after cached data was drawn; its result redraws through
        // showResultWithState.
        loadCustomerData(host.customerId)
    }

    override fun <T : ResponseBase?> showResultWithState(response: T, extraData: Bundle?) {
        if (response is GetWellnessBehaviorResponse) {
            populateItems(response)
        }
    }

    override fun onReady() {
        super.onReady()
        loadCustomerData(host.customerId)
    }
}
