/*
 * Lets the user arrange dashboard tiles into an included section and an excluded section, then
 * saves that arrangement. Two lists back the screen, each starting with its header and holding a
 * placeholder item whenever it has no tiles; the view always receives their concatenation, so
 * positions coming from the view index into included followed by excluded. Data arrives through
 * showResultWithState: a dashboard response triggers a customer refresh, a tile-settings response
 * is split into the two lists, and a save response is confirmed to the view. Saving walks the
 * concatenated list and marks each tile selected according to which header precedes it.
 */
package com.lorvirio.alarmmobile.android.feature.editdashboard.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import app.alarm.list.AlarmListPresenter
import app.alarm.list.AlarmListView
import alarm.state.AlarmStatusHolder
import alarm.state.ApplicationAlarmStatus
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse
import com.lorvirio.alarmmobile.android.feature.editdashboard.webservice.responses.GetDashboardTileSettingsResponse
import com.lorvirio.alarmmobile.android.feature.editdashboard.webservice.responses.SetDashboardTileSettingsResponse
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import dashboard.DashboardTileItem
import app.dashboard.edit.EditDashboardAddTileCallback
import app.dashboard.edit.EditDashboardRemoveTileCallback
import app.grid.EmptySpanItem
import icons.IconResources
import com.lorvirio.alarmmobile.android.feature.dashboard.common.presentables.ActionablePresentable
import app.ui.card.CardSpanItem
import app.ui.card.Measurable2
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.ambient.data2.SessionManager2
import app.webservice.coroutine.ResponseBase

/**
 * alarmStatus defaults to the application-wide holder and is read only when no dashboard response
 * is cached yet.
 */
class AdtEditDashboardPresenterImpl(
        application: AlarmAppContract,
        private val alarmStatus: AlarmStatusHolder = ApplicationAlarmStatus
) : AlarmPresenterImpl<AdtEditDashboardView, AlarmListView>(application), AdtEditDashboardPresenter {

    /**
     * Captured once at construction, whereas save reads customerId afresh at call time.
     */
    private val siteId = application.customerId

    private var includedTiles: MutableList<CardSpanItem> = mutableListOf()
    private var excludedTiles: MutableList<CardSpanItem> = mutableListOf()
    /**
     * Becomes true after tile settings are processed, so later onStart calls only redisplay the
     * lists instead of reloading.
     */
    private var loaded = false

    private val tileFactory = DashboardTilePresenter(application)

    /**
     * Both headers are built once and kept, because buildTiles finds section boundaries by
     * comparing entries against these instances.
     */
    private var includeHeader: CardSpanItem = tileFactory.createTextPresentable(
            mAlarmApplication.context.getString(StringResources.adt_include_in_home_screen))

    private var excludeHeader: CardSpanItem = tileFactory.createTextPresentable(
            mAlarmApplication.context.getString(StringResources.adt_do_not_include_in_home_screen), true)

    override fun onStart() {
        super.onStart()
        if (!loaded) {
            loadDashboard(false)
        } else {
            view?.showTiles(allTiles())
        }
    }

    /**
     * Dispatches on the response type; any other response type is ignored here.
     */
    override fun <T : ResponseBase?> showResultWithState(response: T, extraData: Bundle?) {
        when (response) {
            is GetDashboardTileSettingsResponse -> {
                processTileSettings(response, responseClasses())
            }
            is GetDashboardResponse -> {
                // Passing true makes loadDashboard request a customer refresh rather than reuse
                // cached tile settings.
                loadDashboard(true)
            }
            is SetDashboardTileSettingsResponse -> {
                view?.onSaveSuccess()
            }
        }
    }

    /**
     * Bundles the cached list responses so each tile presentable can be built from its matching
     * data.
     */
    private fun responseClasses() = DashboardTilePresenter.DashboardResponses(
            mAlarmApplication.getResponse(GetJalnoLioListResponse::class.java),
            mAlarmApplication.getResponse(GetLightsListResponse::class.java),
            mAlarmApplication.getResponse(GetLocksListResponse::class.java),
            mAlarmApplication.getResponse(GetActionSetsResponse::class.java),
            mAlarmApplication.getResponse(GetThermostatsListResponse::class.java),
            mAlarmApplication.getResponse(GetReadersListResponse::class.java),
            mAlarmApplication.getResponse(BaaDashboardCardDataResponse::class.java))

    override fun save() {
        view?.showProgress()
        // If no tile-settings response is cached, only the progress indicator is shown and nothing
        // is sent.
        mAlarmApplication.getResponse(GetDashboardTileSettingsResponse::class.java)?.let {
            val tiles = mutableListOf<DashboardTileItem>()
            tiles.addAll(buildTiles(it))
            model?.showTiles(tiles, mAlarmApplication.customerId)
        }
    }

    override fun addTile(tile: ActionablePresentable) {
        // Despite the method name, the tile leaves the included list and goes to the top of the
        // excluded list, just below its header, with the add icon and a remove callback.
        tile.priority = DrawableResources.adt_icn_add
        tile.behavior = EditDashboardRemoveTileCallback(this)
        removeFromList(tile, includedTiles)
        insertTile(tile, 1, excludedTiles)
        view?.showTiles(allTiles())
    }

    override fun removeTile(tile: ActionablePresentable) {
        // Moves the tile from the excluded list to the end of the included list, giving it the
        // remove icon and an add callback.
        tile.priority = IconResources.adt_icn_remove
        tile.behavior = EditDashboardAddTileCallback(this)
        removeFromList(tile, excludedTiles)
        insertTile(tile, includedTiles.size, includedTiles)
        view?.showTiles(allTiles())
    }

    /**
     * Indices address the combined list: included occupies 0 to includedTiles.size - 1, and the
     * excluded header sits at includedTiles.size. With 3 included entries, dropping from 1 to 4
     * becomes excluded index 2, and from 5 maps to excluded index 2.
     */
    override fun moveTile(from: Int, to: Int) {
        if (from < includedTiles.size) {
            if (to < includedTiles.size) {
                reorderIncluded(from, to)
            } else {
                moveIncludedToExcluded(from, to - includedTiles.size + 1)
            }
        } else if (from > includedTiles.size) {
            if (to > includedTiles.size) {
                reorderExcluded(from - includedTiles.size, to - includedTiles.size)
            } else {
                moveExcludedToIncluded(from - includedTiles.size, to)
            }
        }
        view?.showTiles(allTiles())
    }

    private fun allTiles(): MutableList<CardSpanItem> {
        val result = mutableListOf<CardSpanItem>()
        result.addAll(includedTiles)
        result.addAll(excludedTiles)
        return result
    }

    /**
     * Three cases: no cached dashboard requests an alarm status update, an updated cache requests
     * a customer refresh, and otherwise cached tile settings are reused, falling back to a refresh
     * if none are cached.
     */
    private fun loadDashboard(updatedCache: Boolean) {
        if (mAlarmApplication.getResponse(GetDashboardResponse::class.java) == null) {
            view?.showProgress()
            model?.updateAlarmStatus(siteId, alarmStatus.isAlarmActive())
        } else if (updatedCache) {
            view?.showProgress()
            model?.refreshCustomer(siteId)
        } else {
            mAlarmApplication.getResponse(GetDashboardTileSettingsResponse::class.java)?.let {
                processTileSettings(it, responseClasses())
            } ?: run {
                view?.showProgress()
                model?.refreshCustomer(siteId)
            }
        }
    }

    private fun moveExcludedToIncluded(from: Int, to: Int) {
        // The moved tile gets the same icon and callback that removeTile assigns.
        val item = excludedTiles.removeAt(from) as ActionablePresentable
        item.priority = IconResources.adt_icn_remove
        item.behavior = EditDashboardAddTileCallback(this)
        // A size of 1 means only the header remains, so a placeholder keeps the section visibly
        // non-empty.
        if (excludedTiles.size == 1) {
            excludedTiles.add(tileFactory.createEmptyPresentable())
        }
        // Header plus placeholder means the section had no tiles; the placeholder is replaced and
        // the requested position is ignored.
        if (includedTiles.size == 2 && includedTiles[1] is EmptySpanItem) {
            includedTiles.removeAt(1)
            includedTiles.add(item)
        } else {
            includedTiles.add(to, item)
        }
    }

    private fun moveIncludedToExcluded(from: Int, to: Int) {
        val item = includedTiles.removeAt(from) as ActionablePresentable
        item.priority = DrawableResources.adt_icn_add
        item.behavior = EditDashboardRemoveTileCallback(this)
        if (includedTiles.size == 1) {
            includedTiles.add(tileFactory.createEmptyPresentable())
        }
        if (excludedTiles.size == 2 && excludedTiles[1] is EmptySpanItem) {
            excludedTiles.removeAt(1)
            excludedTiles.add(item)
        } else {
            excludedTiles.add(to, item)
        }
    }

    private fun reorderIncluded(from: Int, to: Int) {
        // The item is removed first, so to counts positions in the list without it.
        includedTiles.add(to, includedTiles.removeAt(from))
    }

    private fun reorderExcluded(from: Int, to: Int) {
        excludedTiles.add(to, excludedTiles.removeAt(from))
    }

    /**
     * Keeps the placeholder rule: a list left with only its header gets an empty item appended.
     */
    private fun removeFromList(clickable: ActionablePresentable, list: MutableList<CardSpanItem>) {
        list.remove(clickable)
        if (list.size == 1) {
            list.add(tileFactory.createEmptyPresentable())
        }
    }

    /**
     * If the list holds only header and placeholder, the placeholder is dropped and the tile goes
     * to index 1 whatever position was passed.
     */
    private fun insertTile(clickable: ActionablePresentable, position: Int, list: MutableList<CardSpanItem>) {
        var adjustedPosition = position
        if (list.size == 2 && list[1] is EmptySpanItem) {
            list.removeAt(1)
            adjustedPosition = 1
        }
        list.add(adjustedPosition, clickable)
    }

    /**
     * Rebuilds both backing lists from scratch with their headers before sending the concatenation
     * to the view.
     */
    private fun refreshView(included: List<CardSpanItem>, excluded: List<CardSpanItem>) {
        view?.apply {
            fillList(this@AdtEditDashboardPresenterImpl, includedTiles, included, includeHeader)
            fillList(this@AdtEditDashboardPresenterImpl, excludedTiles, excluded, excludeHeader)
            showTiles(allTiles())
        }
    }

    /**
     * Builds a presentable for every tile, skipping those whose sortOrder is 0, and splits the
     * rest by isSelected while keeping response order.
     */
    private fun processTileSettings(response: GetDashboardTileSettingsResponse, respones: DashboardTilePresenter.DashboardResponses) {
        val included = mutableListOf<CardSpanItem>()
        val excluded = mutableListOf<CardSpanItem>()
        response.tiles.forEach {
            val measurable = tileFactory.createPresentable(it, respones, EditDashboardRemoveTileCallback(this), EditDashboardAddTileCallback(this))
            if (measurable.sortOrder != 0) {
                when (it.isSelected) {
                    true -> included.add(measurable)
                    else -> excluded.add(measurable)
                }
            }
        }
        view?.hideProgress()
        // Marked loaded before refreshView so a later onStart reuses these lists.
        loaded = true
        refreshView(included, excluded)
    }

    companion object {

        /**
         * Clears the list and refills it with the header followed by the children, or by a single
         * placeholder when there are no children.
         */
        private fun fillList(
                impl: AdtEditDashboardPresenterImpl,
                list: MutableList<CardSpanItem>,
                children: List<CardSpanItem>,
                header: CardSpanItem) {
            list.clear()
            list.add(header)
            if (children.isEmpty()) {
                list.add(impl.tileFactory.createEmptyPresentable())
            } else {
                list.addAll(children)
            }
        }
    }

    /**
     * Supplies the alarm list component, passing this presenter to it.
     */
    override fun createComponent(): AlarmListView {
        return AlarmListPresenter(mAlarmApplication, SessionManager2(), this)
    }

    /**
     * Entries after includeHeader are marked selected and entries after excludeHeader unselected;
     * headers and placeholders produce no output.
     */
    private fun buildTiles(response: GetDashboardTileSettingsResponse) : List<DashboardTileItem> {
        val tiles = mutableListOf<DashboardTileItem>()
        var includeFlag = true
        allTiles().forEach {
            when (it) {
                includeHeader -> {
                    includeFlag = true
                }
                excludeHeader -> {
                    includeFlag = false
                }
                is EmptySpanItem -> {
                    // Do nothing
                }
                else -> {
                    buildTile(it, response, includeFlag)?.run { tiles.add(this) }
                }
            }
        }
        return tiles
    }

    /**
     * Matches a response tile whose id equals the presentable's position and copies it with the
     * new selection; tiles with no match are dropped from the save.
     */
    private fun buildTile(tile: CardSpanItem, htResponse: GetDashboardTileSettingsResponse, isIncluded: Boolean) : DashboardTileItem? =
        htResponse.tiles.firstOrNull { it.id == tile.position }?.copy(selected = isIncluded)
}
