/*
 * Backs the full switches screen, where the sectioned mapper groups the list into sections. On
 * every refresh the list is drawn first from the cached response and then again from a fresh
 * fetch. Items whose switchId is -1 are placeholders that stand for the whole list: clicking one
 * sets every item to the pressed state and sends the command for all real switch IDs at once.
 * Clicking a real item updates that item and then recomputes the placeholder's combined state.
 * Clicks edit sectionedSwitchesPresentable in place and then redraw it.
 */
package com.lorvirio.alarmmobile.android.feature.switches.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.switches.ui.view.SwitchView
import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.GetSwitchesListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import kotlinx.coroutines.launch
import app.util4.Logger2 as Logger
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.ambient.data2.SessionManager2 as SessionManager
import app.analytics3.SwitchesAnalytics
import switches3.SwitchItem
import switches2.SwitchesApi
import switches2.SwitchesController
import app.switches.presentation.ButtonsGroup
import app.switches.presentation.SectionedSwitchesPresentable as SectionedSwitches
import app.switches.presentation.SectionedSwitchesMapper
import app.switches.presentation.SwitchItemPresentable
import app.switches.presentation.SwitchPollingMapper
import app.switches.presentation.SwitchState
import app.ui.UiText

/**
 * The presenter for the switch list view / fragment.
 */
class SwitchPresenterImpl/**
 * Constructor.
 * @param application The platform that is being presented on.
 */
(application: AlarmAppContract,
 msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
 requestProcessor: RequestClient = SessionManager(),
 private val allDevicesSectionedMapper: SectionedSwitchesMapper,
 private val pollingSwitchesMapper: SwitchPollingMapper,
 private val switchesAnalyticsLogger: SwitchesAnalytics =
     SwitchesAnalytics(application.context, SwitchesAnalytics.EventLocation.FEATURE_SCREEN)
) : AlarmPresenterImpl<SwitchView, SwitchesApi>(application, msaManager, requestProcessor), SwitchPresenter
{
    // Set only by updateSwitchesView. onSwitchButtonClicked reads it, so a click before the first
    // refresh would throw UninitializedPropertyAccessException.
    private lateinit var sectionedSwitchesPresentable: SectionedSwitches
    // Holds the switches after the polling mapper. It is rebuilt on each view update and passed to
    // the sectioned mapper.
    private var allSwitches: ArrayList<SwitchItem> = ArrayList()

    // region Utility

    private fun getCurrentSwitches(): ArrayList<SwitchItem> {
        // Reads the cached response from host on every call and returns an empty list when nothing
        // is cached.
        return host.getResponse(GetSwitchesListResponse::class.java)?.switchesList ?: ArrayList()
    }

    private fun isPlaceholderItem(item: SwitchItemPresentable): Boolean {
        return item.switchId == -1
    }

    // Sets the first placeholder's group from the real items. No real items, or all of them on,
    // gives EnabledOnGroup; all off gives EnabledOffGroup; any mix gives EnabledIdleGroup, so two
    // on and one off yields idle. A list with no placeholder is left unchanged.
    private fun updateSectionStates(switchesPresentableList: List<SwitchItemPresentable>) {
        switchesPresentableList.firstOrNull { isPlaceholderItem(it) }?.apply {
            val nonPlaceholders = switchesPresentableList.filterNot { item -> isPlaceholderItem(item) }
            buttonsGroup = when {
                nonPlaceholders.isEmpty() || nonPlaceholders.all { it.buttonsGroup == ButtonsGroup.EnabledOnGroup } -> {
                    ButtonsGroup.EnabledOnGroup
                }
                nonPlaceholders.all { it.buttonsGroup == ButtonsGroup.EnabledOffGroup } -> {
                    ButtonsGroup.EnabledOffGroup
                }
                else -> ButtonsGroup.EnabledIdleGroup
            }
        }
    }

    private fun updateSwitchesView(switchesList: ArrayList<SwitchItem>) {
        // The mapped result is copied into a new ArrayList because the field is typed ArrayList.
        allSwitches = switchesList.map { pollingSwitchesMapper.invoke(it) }.let { ArrayList(it) }
        sectionedSwitchesPresentable = allDevicesSectionedMapper.invoke(allSwitches)
        view?.showSectionedSwitches(sectionedSwitchesPresentable)

        // A non-empty list hides progress and an empty one shows content; showProgress then runs
        // in both cases.
        if (switchesList.isNotEmpty()) {
            view?.hideProgress()
        } else {
            view?.showContent()
        }

        view?.showProgress()
    }

    override fun createComponent(): SwitchesApi = SwitchesController(host, mRequestProcessor, this)

    override fun onResume() {
        super.onResume()
        // Each resume logs a polling event.
        switchesAnalyticsLogger.trackPolling()
    }

    override fun onRefresh() {
        super.onRefresh()
        doRefreshCalled()
    }

    override fun onSwitchButtonClicked(clickedItemId: Int, buttonType: SwitchState) {
        view?.showEmptyState()

        // Searches all items, placeholders included, so the match may be a placeholder.
        val presentableSwitchItem = sectionedSwitchesPresentable.switchItems.firstOrNull { it.switchId == clickedItemId }
        if (presentableSwitchItem != null) {
            val switchIds = mutableListOf<Int>()
            presentableSwitchItem.buttonsGroup = if (buttonType == SwitchState.ON) ButtonsGroup.EnabledOnGroup else ButtonsGroup.EnabledOffGroup
            if (isPlaceholderItem(presentableSwitchItem)) {
                // Every item, placeholders too, takes the pressed state, so the whole screen
                // matches before the server replies.
                sectionedSwitchesPresentable.switchItems.forEach { item -> item.buttonsGroup = presentableSwitchItem.buttonsGroup }
                // A placeholder click sends the command to every real switch in the list
                val sectionItems = sectionedSwitchesPresentable.switchItems.filterNot { item -> isPlaceholderItem(item) }
                // One toggle event is logged per real switch. With four real switches, four events
                // are logged and four IDs are sent in one call.
                sectionItems.map { it.switchId }.toMutableList().also { ids ->
                    ids.forEach {
                        switchesAnalyticsLogger.trackToggle(buttonType)
                    }
                    switchIds.addAll(ids)
                }
            } else {
                // The clicked item already holds its new group, so the recompute takes it into
                // account.
                updateSectionStates(sectionedSwitchesPresentable.switchItems)
                switchIds.add(presentableSwitchItem.switchId)
                switchesAnalyticsLogger.trackToggle(buttonType)
            }

            view?.showSectionedSwitches(sectionedSwitchesPresentable)

            // Sends 3 for ON and 2 for OFF, the same values the card presenter sends.
            val startStop = if (buttonType == SwitchState.ON) 3 else 2
            model?.setSwitchesStatus(host.customerId, startStop, switchIds)

            // The message names the clicked item, which for a placeholder is the placeholder's own
            // name.
            view?.showMessage(
                UiText.FormattedResource(
                    if (startStop == 3) StringResources.switch_turn_on_command else StringResources.switch_turn_off_command,
                    presentableSwitchItem.switchName
                )
            )
        } else {
            Logger.logError("Clicked switch (ID:$clickedItemId, button:$buttonType) was not found in list!")
        }
    }

    /**
     * Update the switches view with the cached switches, then fetch the current switches
     */
    override fun doRefreshCalled() {
        // Cached data is drawn at once and redrawn when the fetch returns. If the model is absent
        // or the fetch yields null, the cached view stays.
        updateSwitchesView(getCurrentSwitches())

        presenterScope.launch {
            model?.fetchSwitches(host.customerId, false, false)?.also { GetSwitchesListResponse ->
                updateSwitchesView(GetSwitchesListResponse.switchesList)
            }
        }
    }
}
