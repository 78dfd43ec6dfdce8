/*
 * Turns the cached elevators-and-floors response into presentable items, groups them into pages of
 * six and tells the card view whether to show one elevator, a full pager or a pager with targeted
 * refreshes. The stored response is reloaded on start and after each web-service result, then
 * onUiUpdateRequested maps it and picks the view call. Extras carrying polled device ids lead to
 * applyPollingUpdate, which re-maps only those items from the stored response and leaves the rest
 * as they were. Taps pass a status and permission gate before the action sheet opens.
 */
package com.lorvirio.alarmmobile.feature.elevators.presenter

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import rallarex.RallaRexClient
import rallarex.RallaRexClientFactory
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import branding2.BrandedPermissionsChecker
import app.controller.SuspendingRequestExecutor
import app.core2.AlarmAppContract
import app.alnotix.ElevatorItemMapper
import app.alnotix.ElevatorsResponseMapper
import app.elevators.presentable.ElevatorItemPresentable
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.feature.elevators.ui.dashboardCard.CardElevatorsView
import com.lorvirio.alarmmobile.model.elevators.businessobject.ElevatorItem
import com.lorvirio.alarmmobile.model.elevators.webservices.response.GetElevatorsAndFloorsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import ui.permissions.ControlAnyPermissionCheck
import ui.permissions.DoorsAllPermissionCheck
import ui.permissions.DoorsAnyPermissionCheck

/**
 * Comments: Elevator Card Presenter
 */
@StabilityInferred(parameters = 0)
class CardElevatorsPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val mapper: ElevatorsResponseMapper,
    private val itemMapper: ElevatorItemMapper
) : AlarmPresenterImpl<CardElevatorsView, RallaRexClient>(
    application,
    msaManager,
    requestProcessor
), CardElevatorsPresenter {
    /**
     * Data Model Format ....
     */
    private var elevatorsResponse: GetElevatorsAndFloorsResponse? = null

    /**
     * Presentable Format
     */
    private var pages: List<ElevatorItemPresentable> = emptyList()

    /**
     * Builds the client through its factory, handing it this presenter and a suspending executor
     * that shares the same application and request processor.
     */
    override fun createComponent(): RallaRexClient {
        val rallaRexClientFactory = RallaRexClientFactory()
        return rallaRexClientFactory.create(
            mAlarmApplication,
            mRequestProcessor,
            this,
            SuspendingRequestExecutor(mAlarmApplication, mRequestProcessor)
        )
    }

    /**
     * Opens the action sheet only when both the status gate and the branded permission check pass.
     * The index is taken from the cached response's full elevator list, not from within a page. A
     * missing response, a null list or an unknown device id all end without any view call.
     */
    override fun onElevatorClicked(deviceId: Int, status: Int) {
        val allowed = shouldRefreshForStatus(status)
        if (!allowed) return
        if (!validate(BrandedPermissionsChecker())) return
        val elevatorsResponse: GetElevatorsAndFloorsResponse =
            mAlarmApplication.getResponse(GetElevatorsAndFloorsResponse::class.java) ?: return
        val elevators: List<ElevatorItem> = elevatorsResponse.elevators ?: return
        val index: Int = elevators.indexOfFirst { it.deviceId == deviceId }
        if (index == -1) return
        view?.showElevatorActionSheet(index, elevators)
    }

    /**
     * Only four status values can pass, and each needs a control permission: 3523 and 2 also need
     * any door permission, while 0 and 3 need all door permissions. Any other status returns false
     * without checking permissions.
     */
    fun shouldRefreshForStatus(status: Int): Boolean {
        // status codes for which the elevator controls may be opened
        return when (status) {
            3523,
            2 -> {
                validate(ControlAnyPermissionCheck()) && validate(DoorsAnyPermissionCheck())
            }

            0,
            3 -> {
                validate(ControlAnyPermissionCheck()) && validate(DoorsAllPermissionCheck())
            }

            else -> false
        }
    }

    /**
     * The stored copy is replaced whenever a cached response exists, and a null cache keeps the
     * old copy. Example: with A stored, a cached A returns false, and a cached B returns true and
     * stores B.
     */
    override fun refreshResponse(): Boolean {
        // takes the cached response and reports whether it differs from the one held here
        val response = mAlarmApplication.getResponse(GetElevatorsAndFloorsResponse::class.java)
        if (response == null) return false
        val existing = elevatorsResponse
        return if (existing == null) {
            elevatorsResponse = response
            true
        } else {
            val isChanged = existing == response
            elevatorsResponse = response
            isChanged.not()
        }
    }

    /**
     * Keeps the page order and swaps each item whose id is listed for a fresh mapping. Regrouping
     * by six means a single item overall gives the single view; with 7 items, the first group
     * holds 6 and the pager gets the ids.
     */
    private fun applyPollingUpdate(pollingElevatorIds: ArrayList<Int>) {
        //mapping the 'ordinary elevator' to display 'pending elevator icon'
        val updatedPages: MutableList<ElevatorItemPresentable> =
            ArrayList(pages.size)
        for (elevator in pages) {
            if (pollingElevatorIds.contains(elevator.deviceId)) {
                val updatedElevator = findElevator(elevator.deviceId)
                if (updatedElevator != null) {
                    updatedPages.add(updatedElevator)
                } else {
                    updatedPages.add(elevator) //device id not found (keeps the old data)
                }
            } else {
                updatedPages.add(elevator)
            }
        }
        pages = updatedPages
        val elevatorPages = pages.chunked(6)
        elevatorPages.firstOrNull()?.let {
            if (it.size == 1) {
                view?.showSingleElevator(elevator = it.first())
            } else {
                view?.showPollingPages(elevatorPages, pollingElevatorIds.toList())
            }
        }
    }

    /**
     * The stored response is reloaded from the application cache before redrawing, so the redraw
     * uses the latest cached data.
     */
    override fun <T : ResponseBase> showWebServiceResult(response: T?, extraData: Bundle?) {
        super.showWebServiceResult(response, extraData)
        elevatorsResponse = mAlarmApplication.getResponse(GetElevatorsAndFloorsResponse::class.java)
        onUiUpdateRequested()
    }

    /**
     * Same reload and redraw on start; with no cached response the redraw does nothing.
     */
    override fun onStart() {
        super.onStart()
        elevatorsResponse = mAlarmApplication.getResponse(GetElevatorsAndFloorsResponse::class.java)
        onUiUpdateRequested()
    }

    /**
     * Only an elevators result that carries completed ids replaces the stored response; without
     * that extra nothing is stored or redrawn.
     */
    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {
        super.showResultWithState(response, extraData)
        if (response is GetElevatorsAndFloorsResponse) {
            val completedIds = extraData?.getIntegerArrayList("COMPLETED_IDS")
            completedIds?.let {
                elevatorsResponse = response
                onUiUpdateRequested(uberPollingCompletedIds = it)
            }
        }
    }

    /**
     * Re-maps the items whose polling just started; a missing or empty id list is ignored.
     */
    override fun showFragmentWithState(extraData: Bundle?) {
        super.showFragmentWithState(extraData)
        extraData?.let {
            val pollingStartedIds = it.getIntegerArrayList("ELEVATOR_POLLING_STARTED_IDS")
            if (!pollingStartedIds.isNullOrEmpty()) {
                applyPollingUpdate(pollingElevatorIds = pollingStartedIds)
            }
        }
    }

    /**
     * Progress extras list elevators whose status changed, re-mapped the same way; a missing or
     * empty list is ignored.
     */
    override fun <T : ResponseBase> showWebServiceProgress(response: T?, extraData: Bundle?) {
        super.showWebServiceProgress(response, extraData)
        extraData?.let {
            val updatedIds = it.getIntegerArrayList("UPDATED_ELEVATOR_STATUSES")
            if (!updatedIds.isNullOrEmpty()) {
                applyPollingUpdate(pollingElevatorIds = updatedIds)
            }
        }
    }

    /**
     * Maps the whole stored response and decides from the first page of six: one item shows the
     * single view, completed ids a targeted pager refresh, anything else a full pager update. A
     * null response or zero elevators draws nothing.
     */
    override fun onUiUpdateRequested(uberPollingCompletedIds: List<Int>?) {
        elevatorsResponse?.let { response ->
            pages = mapper.invoke(response)
            val elevatorPages = pages.chunked(6)
            elevatorPages.firstOrNull()?.let {
                if (it.size == 1) {
                    view?.showSingleElevator(elevator = it.first())
                } else if (uberPollingCompletedIds != null) {
                    view?.showPollingPages(elevatorPages, uberPollingCompletedIds)
                } else {
                    view?.showElevatorPages(elevatorPages)
                }
            }
        }
    }

    /**
     * Returns null when there is no stored response, no elevator list or no matching device id, so
     * the caller keeps the old item.
     */
    private fun findElevator(deviceId: Int): ElevatorItemPresentable? {
        val response = elevatorsResponse ?: return null
        val item = response.elevators?.find { it.deviceId == deviceId } ?: return null
        return itemMapper.invoke(item)
    }
}
