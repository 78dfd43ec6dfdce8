/*
 * Presents camera arming rules grouped into armed, disarmed and disabled sections, and lets the
 * user select rules in each group and arm or disarm them. One state flow, collected on the view
 * scope once the view exists, drives all UI work: FetchingData loads rules, Polling locks the
 * lists while a request runs, UiUpdateAvailable and UiUpdated rebuild the view from the split
 * lists. Each arm or disarm request ends in onRuleResponse, which either re-fetches the rules or
 * restores the previous view with an error, so the rule lists are only replaced after a fetch.
 */
package com.lorvirio.alarmmobile.android.feature.cyvolin.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import arming.ui.ArmingMode
import com.lorvirio.alarmmobile.android.feature.cyvolin.view.CyvoLinView
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.GetRulesArmingStateResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.CyvoLinModel
import model.CyvoLinModelImpl
import app.ambient.data.SystemGroupStore
import app.session.CyvoLinPreferences
import app.torvavio.RequestClient
import rulechecks.canArm
import app.camera.arming2.armedRules as filterArmed
import app.camera.arming2.disabledOrOverQuotaRules as filterDisabled
import app.camera.arming2.disarmedRules as filterDisarmed
import app.camera.arming2.namesOfSelected
import app.camera.arming2.toArmingItems
import app.camera.arming.ArmingRule
import app.camera.arming.ArmingState as ArmingRuleStatus
import arming2.ArmingState
import arming2.buildState
import app.webservice.coroutine.ResponseBase

internal class CyvoLinPresenterImpl(
    alarmApplication: AlarmAppContract,
    multiSystemAccessManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val cyvoLinPreferenceAdapter: CyvoLinPreferences = CyvoLinPreferences(alarmApplication.context)
) : AlarmPresenterImpl<CyvoLinView, CyvoLinModel>(
    alarmApplication,
    multiSystemAccessManager,
    requestProcessor
), CyvoLinPresenter {
    /**
     * Starts as null so onStart can tell a first start from a return. Because a state flow skips a
     * value equal to the current one, setting the same object state twice runs its handler only
     * once.
     */
    private val uiState: MutableStateFlow<ArmingPresenterState?> = MutableStateFlow(null)

    /**
     * The three section lists are never mutated in place; every change assigns a new list built by
     * map or a filter.
     */
    private var armedRules: List<ArmingRule> = mutableListOf()
    private var disarmedRules: List<ArmingRule> = mutableListOf()
    private var disabledRules: List<ArmingRule> = mutableListOf()

    /**
     * True when any fetched rule is over quota; it shows the clip limit notice and is passed to
     * every section update.
     */
    private var hasExceptionRule: Boolean = false

    private val hasAnyRules: Boolean
        get() {
            return armedRules.isNotEmpty() || disarmedRules.isNotEmpty() || disabledRules.isNotEmpty()
        }

    override fun createComponent(): CyvoLinModelImpl {
        return CyvoLinModelImpl(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * Each section's toggle selects all its rules if any is unselected, otherwise clears them all,
     * then redraws only that section.
     */
    override fun armCameras(state: ArmingState) {
        when (state) {
            ArmingState.ARMED -> {
                armedRules = armedRules.withInteractionEnabled()

                renderRules(armedRules, ArmingState.ARMED)
            }
            ArmingState.DISARMED -> {
                disarmedRules = disarmedRules.withInteractionEnabled()

                renderRules(disarmedRules, ArmingState.DISARMED)
            }
            ArmingState.DISABLED -> {
                disabledRules = disabledRules.withInteractionEnabled()

                renderRules(disabledRules, ArmingState.DISABLED)
            }
        }
    }

    /**
     * Armed rules can only be disarmed. Disarmed rules offer arming as well only when canArm
     * allows it. Disabled rules skip the sheet and go straight to an arm request for the selected
     * names.
     */
    override fun onRuleButtonClicked(state: ArmingState) {
        when (state) {
            ArmingState.ARMED -> {
                this.view?.showActionSheet(ArmingMode.ONLY_ALLOW_DISARMING, 19242)
            }
            ArmingState.DISARMED -> {
                this.view?.showActionSheet(
                    if (canArm(disarmedRules))
                        ArmingMode.ALLOW_ARMING_AND_DISARMING
                    else
                        ArmingMode.ONLY_ALLOW_DISARMING,
                    19243
                )
            }
            ArmingState.DISABLED -> {
                uiState.update { ArmingPresenterState.Polling }

                // The names are read before launching, so selection changes made while the request
                // runs do not alter it.
                val names = disabledRules.namesOfSelected()
                presenterScope.launch {
                    component?.armRules(names)?.let { response ->
                        onRuleResponse(response)
                    }
                }
            }
        }
    }

    /**
     * Only DISARMED reads the disarmed list; every other state, ARMED included, resumes the
     * selected disabled rules.
     */
    override fun resumeRules(state: ArmingState) {
        uiState.update { ArmingPresenterState.Polling }

        val names = if (state == ArmingState.DISARMED)
            disarmedRules.namesOfSelected()
        else
            disabledRules.namesOfSelected()
        presenterScope.launch {
            component?.armRules(names)?.let { response ->
                onRuleResponse(response)
            }
        }
    }

    /**
     * Selection is matched by rule id, and only the section named by state is redrawn.
     */
    override fun toggleRule(state: ArmingState, selectedRule: ArmingRule, isChecked: Boolean) {
        when (state) {
            ArmingState.ARMED -> {
                armedRules = armedRules.updateRuleSelection(selectedRule, isChecked)

                renderRules(armedRules, ArmingState.ARMED)
            }
            ArmingState.DISARMED -> {
                disarmedRules = disarmedRules.updateRuleSelection(selectedRule, isChecked)

                renderRules(disarmedRules, ArmingState.DISARMED)
            }
            ArmingState.DISABLED -> {
                disabledRules = disabledRules.updateRuleSelection(selectedRule, isChecked)

                renderRules(disabledRules, ArmingState.DISABLED)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // A value of UiUpdated means rules are already held, so the view is redrawn directly
        // rather than re-fetched; setting UiUpdated again would not emit.
        if (uiState.value == null) {
            uiState.update { ArmingPresenterState.FetchingData }
        } else if (uiState.value == ArmingPresenterState.UiUpdated) {
            refreshView()
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()

        // Collection is tied to the view scope, so no state is handled once that scope is
        // cancelled.
        this.viewScope?.launch {
            observeStateEvents(this)
        }
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T?, extraData: Bundle?) {
        super.showWebServiceResult(response, extraData)

        // Only this response type feeds the state flow; others are left to the base class.
        if (response is GetRulesArmingStateResponse) {
            uiState.update { ArmingPresenterState.UiUpdateAvailable(response) }
        }
    }

    override fun disarmRules(state: ArmingState, minutes: Int) {
        uiState.update { ArmingPresenterState.Polling }

        // Any state other than ARMED takes the selected disarmed rules.
        val names = if (state == ArmingState.ARMED) armedRules.namesOfSelected() else disarmedRules.namesOfSelected()
        presenterScope.launch {
            component?.disarmRules(minutes, names)?.let { response ->
                onRuleResponse(response)
            }
        }
    }

    override fun onReady() {
        super.onReady()

        // If the state is already FetchingData this sets nothing new, so no second fetch starts.
        uiState.update { ArmingPresenterState.FetchingData }
    }

    /**
     * Marks the feature info as dismissed for later refreshView calls and removes it from the view
     * now.
     */
    override fun refresh() {
        cyvoLinPreferenceAdapter.setFeatureInfoDismissed(true)
        view?.removeFeatureInfo()
    }

    private fun refreshView() {
        view?.let {
            it.showContent()
            it.hidePulseAnimation()
        }

        if (!cyvoLinPreferenceAdapter.isFeatureInfoDismissed) {
            view?.showFeatureInfo()
        }

        // With no rules in any section, only the no-rules notice is shown and the clip limit
        // notice and section rendering are skipped.
        if (!hasAnyRules) {
            view?.showNoRulesInfo()
            return
        }

        if (hasExceptionRule) {
            view?.showClipLimitInfo()
        }

        renderRules(armedRules, ArmingState.ARMED)
        renderRules(disarmedRules, ArmingState.DISARMED)
        renderRules(disabledRules, ArmingState.DISABLED)
    }

    /**
     * Used while polling: every section is drawn with interaction disabled so selections cannot
     * change mid-request.
     */
    private fun renderAllRules() {
        renderRules(armedRules, ArmingState.ARMED, false)
        renderRules(disarmedRules, ArmingState.DISARMED, false)
        renderRules(disabledRules, ArmingState.DISABLED, false)
    }

    private fun fetchData() {
        presenterScope.launch {
            component?.getArmingState()?.let { response ->
                onArmingStateFetched(response)
            }
        }
    }

    /**
     * Splits one response into the three sections. For example, items [armed A, over-quota B] give
     * armedRules [A], hasExceptionRule true and B in the disabled list.
     */
    private fun onArmingStateFetched(response: GetRulesArmingStateResponse) {
        val items = response.toArmingItems()
        hasExceptionRule = items.any {
            it.state is ArmingRuleStatus.OverQuota
        }
        armedRules = items.filterArmed()
        disarmedRules = items.filterDisarmed()
        disabledRules = items.filterDisabled()
        uiState.update { ArmingPresenterState.UiUpdated }
    }

    /**
     * When didSeamlesslyLogin is false the lists are left as they were, the view is redrawn
     * through UiUpdated and an error is shown; otherwise the rules are fetched again.
     */
    private fun onRuleResponse(response: BaseMwsResponse) {
        if (!response.didSeamlesslyLogin) {
            uiState.update { ArmingPresenterState.UiUpdated }
            view?.showError()
        } else {
            fetchData()
        }
    }

    /**
     * Polling stops the pulse animation and locks the lists; UiUpdated draws the current lists;
     * null, the initial value, does nothing.
     */
    private fun handleEvent(event: ArmingPresenterState?) {
        when (event) {
            ArmingPresenterState.FetchingData -> {
                view?.showLoading()
                fetchData()
            }
            ArmingPresenterState.Polling -> {
                this.view?.stopPulseAnimation()
                renderAllRules()
            }
            is ArmingPresenterState.UiUpdateAvailable -> {
                onArmingStateFetched(event.response)
            }
            ArmingPresenterState.UiUpdated -> {
                refreshView()
            }
            null -> {}
        }
    }

    private fun observeStateEvents(viewScope: CoroutineScope) {
        uiState.onEach {
            handleEvent(it)
        }.launchIn(viewScope)
    }

    // Selects every rule, or clears them all when every rule is already selected
    private fun List<ArmingRule>.withInteractionEnabled(): List<ArmingRule> {
        // For example, [selected, unselected] becomes both selected, while [selected, selected]
        // becomes both cleared; an empty list stays empty.
        return if (any { !it.isSelected }) {
            map {
                it.copy(isSelected = true)
            }
        } else {
            map {
                it.copy(isSelected = false)
            }
        }
    }

    private fun renderRules(
        rules: List<ArmingRule>,
        ruleState: ArmingState,
        isUserInteractionEnabled: Boolean = true
    ) {
        // A null state from buildState removes that section. If the view is null, let yields null
        // and the run branch runs, but its view call is then a no-op.
        rules.buildState(ruleState, isUserInteractionEnabled)?.let { state ->
            this.view?.updateRule(state, ruleState, hasExceptionRule)
        } ?: run {
            this.view?.removeRuleItem(ruleState)
        }
    }

    /**
     * Every rule sharing the selected rule's id takes the new flag; when no id matches, the list
     * is returned unchanged.
     */
    private fun List<ArmingRule>.updateRuleSelection(selectedRule: ArmingRule, isSelected: Boolean) = map {
        if (it.id == selectedRule.id) {
            it.copy(isSelected = isSelected)
        } else {
            it
        }
    }
}
