/*
 * Presents a screen of scheduled arming rules: it loads them through a repository, shows them
 * either as an editable list or as a fixed pair of wake-up and goodnight rules, and sends enable,
 * disable and delete requests. doRefreshCalled starts a coroutine whose success handler passes the
 * rules response to onRulesResponse. That method stores the response in lastRulesResponse and
 * drives the view from it. Toggles and deletes first update the view from lastRulesResponse, then
 * a refresh or a patched response redraws it. A limit of 50 enabled rules decides whether rules
 * can be added or enabled.
 */
package com.lorvirio.alarmmobile.android.feature.security.raldeto.presenter

import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.security.raldeto.businessobjects.RaldeToRuleItem
import com.lorvirio.alarmmobile.android.feature.security.raldeto.view.RaldeToView
import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.DeleteRaldeToRuleResponse
import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.GetRaldeToRulesResponse
import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.UpdateRaldeToRuleStateByIdResponse
import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.UpdateRaldeToRuleStateResponse
import com.lorvirio.alarmmobile.model.shared.webservice.error.RequestException
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import iconmapping.IconKind
import kotlinx.coroutines.launch
import app.util4.Logger2
import alarm.icons.NotificationIcon
import app.torvavio.RequestClient
import palette.TextColorPalette
import app.ambient.data2.SessionManager2
import feature.raldeto.ScheduledArmingPermissionCheck
import feature.raldeto.RaldeToScheduledFeature
import feature.raldeto.RaldeToSensorBasedPermissionCheck
import app.raldeto.RaldeToRuleApi
import app.raldeto.RaldeToRuleRepository
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.webservice.coroutine.CoroutineResponse

/**
 * The store and request client default to fresh instances and go only to the base presenter;
 * ruleTextColors supplies the rule title colors used in bindRuleItem.
 */
@StabilityInferred(parameters = 0)
class RaldeToPresenterImpl(
    application: AlarmAppContract,
    private val ruleTextColors: TextColorPalette,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) :
    AlarmPresenterImpl<RaldeToView, RaldeToRuleApi>(application, msaManager, requestProcessor),
    RaldeToPresenter {

    /**
     * Last rules response shown, or null before the first load. The add-menu state, the
     * enabled-rule count and the immediate list updates all read it, so null means zero enabled
     * rules.
     */
    private var lastRulesResponse: GetRaldeToRulesResponse? = null

    // For handling response and side effects

    private fun onRulesResponse(response: GetRaldeToRulesResponse?) {
        // Stored before the view is touched, so isMaxRulesReached below counts this response's
        // rules; a null response also clears it.
        lastRulesResponse = response
        response?.let { rulesResponse ->
            view?.apply {
                // Exactly one layout is visible, chosen by supportsMultipleSchedules: the list
                // when it is true, the legacy pair when it is false.
                setLegacyRulesVisible(!rulesResponse.supportsMultipleSchedules)
                setRulesListVisible(rulesResponse.supportsMultipleSchedules)
                hideLoading()
                onRefreshComplete()
                setAddMenuItemVisible(rulesResponse.supportsMultipleSchedules)
            }

            if (rulesResponse.supportsMultipleSchedules) {
                view?.apply {
                    // Add stays disabled once 50 or more rules are enabled, so a full list cannot
                    // grow from the menu.
                    setAddMenuItemEnabled(!isMaxRulesReached())
                    showRules(rulesResponse.raldeToRules, rulesResponse.description, isReadOnly, isMaxRulesReached())
                }
            } else {
                // Legacy layout: the view has only a wake-up slot and a goodnight slot.
                view?.setHeaderText(rulesResponse.description)

                // Show a rule item for each smart arming rule, starting with wake up rule, ending with goodnight
                rulesResponse.raldeToRules
                    .sortedWith(RuleItemComparator())
                    .forEach {
                        // isDisarm picks the slot, so every non-disarm rule lands in the goodnight
                        // views. If two rules share a slot, the later one in sorted order
                        // overwrites the earlier.
                        bindRuleItem(it, it.isDisarm)
                    }

                // Only the legacy layout enables or disables controls here; the list layout gets
                // isReadOnly through showRules instead.
                updateReadOnlyState(isReadOnly)
            }
        }
    }

    /**
     * Fills one legacy slot: a default rule shows its plain views and no switch, and any other
     * rule shows a switch set from isEnabled. Each shown part also depends on a permission check.
     */
    private fun bindRuleItem(raldeToRuleItem: RaldeToRuleItem, isWakeUpRule: Boolean) {
        val titleTextColor = if (raldeToRuleItem.isDefaultRule) {
            ruleTextColors.defaultColor()
        } else {
            ruleTextColors.regularColor()
        }

        if (isWakeUpRule) {
            view?.apply {
                setWakeUpViewsVisible(raldeToRuleItem.isDefaultRule)
                setWakeUpSwitchVisible(!raldeToRuleItem.isDefaultRule)
                setWakeUpRuleChecked(raldeToRuleItem.isEnabled)
                showWakeUpRule(
                    title = raldeToRuleItem.header,
                    scheduledDescription = raldeToRuleItem.ruleDescription,
                    scheduledIconRes = toDisplayColor(raldeToRuleItem.ruleDescriptionIcon),
                    shouldShow = validate(ScheduledArmingPermissionCheck())
                )
                // With a blank sensor description the sensor views are not updated at all, so they
                // keep whatever they showed before.
                if (raldeToRuleItem.ruleSensorActivityDescription.isNotBlank()) {
                    showWakeUpSensorInfo(
                        sensorDescription = raldeToRuleItem.ruleSensorActivityDescription,
                        sensorIconRes = toDisplayColor(raldeToRuleItem.ruleSensorIcon),
                        shouldShow = validate(RaldeToSensorBasedPermissionCheck())
                    )
                }
            }
        } else {
            view?.apply {
                setGoodnightViewsVisible(raldeToRuleItem.isDefaultRule)
                setGoodnightSwitchVisible(!raldeToRuleItem.isDefaultRule)
                setGoodnightRuleChecked(raldeToRuleItem.isEnabled)
                showGoodnightRule(
                    title = raldeToRuleItem.header,
                    scheduledDescription = raldeToRuleItem.ruleDescription,
                    scheduledIconRes = toDisplayColor(raldeToRuleItem.ruleDescriptionIcon),
                    shouldShow = validate(ScheduledArmingPermissionCheck())
                )
                if (raldeToRuleItem.ruleSensorActivityDescription.isNotBlank()) {
                    showGoodnightSensorInfo(
                        sensorDescription = raldeToRuleItem.ruleSensorActivityDescription,
                        sensorIconRes = toDisplayColor(raldeToRuleItem.ruleSensorIcon),
                        shouldShow = validate(RaldeToSensorBasedPermissionCheck())
                    )
                }
            }
        }

        // Title color goes last, after the slot's content: the default color for a default rule,
        // the regular color otherwise.
        view?.setRuleTextColor(isWakeUpRule, titleTextColor)
    }

    /**
     * Puts disarm rules first. Comparing b to a reverses Boolean order (false < true). For
     * a.isDisarm = true and b.isDisarm = false, false.compareTo(true) is -1, so a sorts first.
     * Equal rules keep their order because sortedWith is stable.
     */
    private class RuleItemComparator : Comparator<RaldeToRuleItem> {
        override fun compare(a: RaldeToRuleItem, b: RaldeToRuleItem): Int {
            return b.isDisarm.compareTo(a.isDisarm)
        }
    }

    /**
     * Maps the raw int to a NotificationIcon, then to the IconKind value the view takes as an icon
     * resource.
     */
    private fun toDisplayColor(colorValue: Int): Int {
        val icon = NotificationIcon.fromValue(colorValue)
        return IconKind.fromNotificationIcon(icon)
    }

    private fun onDeleteResponse(response: DeleteRaldeToRuleResponse) {
        // When didSeamlesslyLogin is true, nothing happens: no refresh and no message.
        if (!response.didSeamlesslyLogin) {
            doRefreshCalled()
            showErrorMessage(response)
        }
    }

    /**
     * Used by both legacy switches; always reloads the rules and shows any message in the
     * response.
     */
    private fun onToggleResponse(response: UpdateRaldeToRuleStateResponse) {
        doRefreshCalled()
        showErrorMessage(response)
    }

    private fun onToggleByIdResponse(response: UpdateRaldeToRuleStateByIdResponse) {
        val newRuleItem = response.raldeToRuleItem
        // Any message shows first, whether or not the rule list can be patched.
        showErrorMessage(response)

        // Without an updated item the cache cannot be patched, so the rules are fetched again.
        if (newRuleItem == null) {
            // This should never happen.  Fall back to doRefreshCalled as it gets the refreshed rule list from source of truth via GET
            Logger2.logError("Encountered null raldeToRuleItem in UpdateRaldeToRuleStateByIdResponse. Refreshing rules list.")
            doRefreshCalled()
        } else {
            // Patches the response held by mApplication, not lastRulesResponse. If mApplication
            // holds no response, nothing is redrawn and the view keeps its immediate toggle state.
            val lastResponse: GetRaldeToRulesResponse? = mApplication.getResponse(GetRaldeToRulesResponse::class.java)
            if (lastResponse != null) {
                val rules: MutableList<RaldeToRuleItem> = lastResponse.raldeToRules.toMutableList()
                // Matches on formerRuleId because the returned item's ruleId may differ from the
                // one that was toggled; indexOfFirst gives -1 when no rule matches.
                val ruleIndexInResponse = rules.indexOfFirst { it.ruleId == response.formerRuleId }
                when (ruleIndexInResponse) {
                    -1 -> {
                        // This should never happen.
                        Logger2.logError("Unable to find UpdateRaldeToRuleStateByIdResponse.formerRuleId in the cached response. Refreshing UI with existing cached response to reset the toggle to correct state.")
                        // Redrawing from the unchanged response resets the switch to the state the
                        // cache records.
                        onRulesResponse(lastResponse)
                    }

                    else -> {
                        // Swaps in the returned item at the same position and writes the list back
                        // into the response. onRulesResponse then makes this patched response the
                        // new lastRulesResponse.
                        rules[ruleIndexInResponse] = newRuleItem
                        lastResponse.raldeToRules = rules
                        // Update UI with the modified last response.
                        onRulesResponse(lastResponse)
                    }
                }
            }
        }
    }

    /**
     * The message is the response's urlToken; a null or empty one shows nothing.
     */
    private fun showErrorMessage(response: BaseMwsResponse) {
        val message = response.urlToken
        if (!message.isNullOrEmpty()) {
            view?.displayMessage(message)
        }
    }

    /**
     * Each success handler keeps a reference to the presenter and passes the typed response to the
     * matching on…Response method.
     */
    private class DeleteResponseHandler(
        private val presenter: RaldeToPresenterImpl,
    ) : CoroutineResponse.SuccessHandler<DeleteRaldeToRuleResponse> {
        override suspend fun handle(response: DeleteRaldeToRuleResponse) {
            presenter.onDeleteResponse(response)
        }
    }

    /**
     * Each error handler only logs the exception message and runs retry when one is given; the
     * user sees no message.
     */
    private object DeleteErrorHandler : CoroutineResponse.ErrorHandler {
        override suspend fun handle(exception: RequestException, retry: (() -> Unit)?) {
            Logger2.logDebug(exception.message)
            retry?.invoke()
        }
    }

    private class RulesResponseHandler(
        private val presenter: RaldeToPresenterImpl,
    ) : CoroutineResponse.SuccessHandler<GetRaldeToRulesResponse> {
        override suspend fun handle(response: GetRaldeToRulesResponse) {
            presenter.onRulesResponse(response)
        }
    }

    /**
     * Rules-load failures leave the screen as it was, including any loading indicator shown in
     * onStart.
     */
    private object RulesErrorHandler : CoroutineResponse.ErrorHandler {
        override suspend fun handle(exception: RequestException, retry: (() -> Unit)?) {
            Logger2.logDebug(exception.message)
            retry?.invoke()
        }
    }


    /**
     * Handles the by-id toggle sent from the list layout.
     */
    private class ToggleChangedResponseHandler(
        private val presenter: RaldeToPresenterImpl,
    ) : CoroutineResponse.SuccessHandler<UpdateRaldeToRuleStateByIdResponse> {
        override suspend fun handle(response: UpdateRaldeToRuleStateByIdResponse) {
            presenter.onToggleByIdResponse(response)
        }
    }

    /**
     * Failed list toggles are not reverted here; the switch keeps its new state.
     */
    private object ToggleChangedErrorHandler : CoroutineResponse.ErrorHandler {
        override suspend fun handle(exception: RequestException, retry: (() -> Unit)?) {
            Logger2.logDebug(exception.message)
            retry?.invoke()
        }
    }

    /**
     * The wake-up and goodnight handlers are separate classes but both call onToggleResponse.
     */
    private class WakeUpToggleResponseHandler(
        private val presenter: RaldeToPresenterImpl,
    ) : CoroutineResponse.SuccessHandler<UpdateRaldeToRuleStateResponse> {
        override suspend fun handle(response: UpdateRaldeToRuleStateResponse) {
            presenter.onToggleResponse(response)
        }
    }

    /**
     * Same log-and-retry handling as the other error handlers.
     */
    private object WakeUpToggleErrorHandler : CoroutineResponse.ErrorHandler {
        override suspend fun handle(exception: RequestException, retry: (() -> Unit)?) {
            Logger2.logDebug(exception.message)
            retry?.invoke()
        }
    }

    private class GoodnightToggleResponseHandler(
        private val presenter: RaldeToPresenterImpl,
    ) : CoroutineResponse.SuccessHandler<UpdateRaldeToRuleStateResponse> {
        override suspend fun handle(response: UpdateRaldeToRuleStateResponse) {
            presenter.onToggleResponse(response)
        }
    }

    /**
     * Same log-and-retry handling as the other error handlers.
     */
    private object GoodnightToggleErrorHandler : CoroutineResponse.ErrorHandler {
        override suspend fun handle(exception: RequestException, retry: (() -> Unit)?) {
            Logger2.logDebug(exception.message)
            retry?.invoke()
        }
    }

    // For driving view

    override fun doRefreshCalled() {
        // If model is null, no request is made and the view does not change.
        presenterScope.launch {
            model?.getRules(mApplication.customerId)?.handle(
                RulesResponseHandler(this@RaldeToPresenterImpl),
                RulesErrorHandler
            )
        }
    }

    /**
     * The presenter is passed to the repository along with the app and the request client.
     */
    override fun createComponent(): RaldeToRuleApi =
        RaldeToRuleRepository(mApplication, mRequestProcessor, this)

    override fun onStart() {
        super.onStart()

        // Any cached response is drawn first so the screen is not blank while the new request
        // runs.
        mApplication.getResponse(GetRaldeToRulesResponse::class.java)?.let {
            onRulesResponse(it)
        }

        // Loading shows only when nothing was cached; onRulesResponse hides it again.
        if (!mApplication.hasResponse(GetRaldeToRulesResponse::class.java)) {
            view?.showLoading()
        }
        // Always reloads the rules, even when a cached response was just drawn.
        doRefreshCalled()
    }

    override fun onViewReady() {
        // In the legacy layout, updateReadOnlyState re-enables the controls after data loads.
        view?.disableRuleControls()  // Disable initially - will be enabled after data loads if permissions allow
    }

    override fun onMenuPrepared() {
        view?.let { v ->
            val shouldShowAdd = lastRulesResponse?.supportsMultipleSchedules == true
            v.setAddMenuItemVisible(shouldShowAdd)
        }
    }

    override fun onAddRuleClicked() {
        // Block if at max rules
        if (isMaxRulesReached()) {
            view?.showRuleLimitReached()
            return
        }

        if (!isReadOnly) {
            // Adding opens the same editor as editing, with 0 as the rule id.
            view?.openEmberRuleEdit(0)
        }
    }

    override fun onEditRule(item: RaldeToRuleItem) {
        view?.openEmberRuleEdit(ruleId = item.ruleId)
    }

    override fun onConfigureRule(item: RaldeToRuleItem) {
        // Enabled rules can still be configured at the limit; only disabled rules are blocked.
        if (isRuleLocked(item)) {
            view?.showRuleLimitReached()
            return
        }
        view?.openEmberRuleEdit(ruleId = item.ruleId)
    }

    override fun onRuleToggled(item: RaldeToRuleItem, isEnabled: Boolean, rulePosition: Int) {
        if (isRuleLocked(item)) {
            // Revert the UI state
            view?.showRuleLimitReached()
            // Redraws the item at rulePosition with its unchanged state, which undoes the switch
            // the user just moved.
            view?.notifyRuleChanged(rulePosition, item)
            return
        }

        // Show the rule's new state right away
        lastRulesResponse?.let { response ->
            val updatedRules = response.raldeToRules.map { rule ->
                if (rule.ruleId == item.ruleId) {
                    // This builds a new list and leaves lastRulesResponse unchanged. With 49 rules
                    // enabled, turning one on draws 50 on screen, yet isMaxRulesReached still
                    // counts 49 until the response arrives.
                    rule.copy(isEnabled = isEnabled)
                } else {
                    rule
                }
            }
            view?.showRules(updatedRules, response.description, isReadOnly, isMaxRulesReached())
        }

        presenterScope.launch {
            // The reply is handled by onToggleByIdResponse, which patches and redraws the list.
            model?.updateRuleStateById(mApplication.customerId, item.ruleId, isEnabled)?.handle(
                ToggleChangedResponseHandler(this@RaldeToPresenterImpl),
                ToggleChangedErrorHandler
            )
        }
    }

    override fun onDeleteRule(item: RaldeToRuleItem) {
        view?.showDeleteRuleDialog(item)
    }

    override fun onRuleDeleteConfirmed(ruleId: Int) {
        presenterScope.launch {
            // Starts the request before the list is redrawn; it takes effect only after this
            // method returns.
            model?.deleteRule(mApplication.customerId, ruleId)?.handle(
                DeleteResponseHandler(this@RaldeToPresenterImpl), DeleteErrorHandler
            )
        }

        // Show the list without the deleted rule
        val currentResponse = lastRulesResponse
        currentResponse?.let {
            val updatedRules = it.raldeToRules.toMutableList()
            // Removes every rule with this id. lastRulesResponse keeps the deleted rule, so it
            // still counts toward the limit until a refresh.
            updatedRules.removeIf { rule -> rule.ruleId == ruleId }
            view?.showRules(updatedRules, it.description, isReadOnly, isMaxRulesReached())
        }
    }

    override fun onGoodnightRuleSelected() {
        view?.openArmEditScreen()
    }

    override fun onWakeUpRuleSelected() {
        view?.openDisarmEditScreen()
    }

    override fun onGoodnightSwitchToggled(isChecked: Boolean) {
        presenterScope.launch {
            // false here and true in onWakeUpSwitchToggled tell updateRuleState which of the two
            // legacy rules to change.
            model?.updateRuleState(mApplication.customerId, false, isChecked)?.handle(
                GoodnightToggleResponseHandler(this@RaldeToPresenterImpl),
                GoodnightToggleErrorHandler
            )
        }
    }

    override fun onWakeUpSwitchToggled(isChecked: Boolean) {
        presenterScope.launch {
            // The reply reloads the whole list through onToggleResponse.
            model?.updateRuleState(mApplication.customerId, true, isChecked)?.handle(
                WakeUpToggleResponseHandler(this@RaldeToPresenterImpl),
                WakeUpToggleErrorHandler
            )
        }
    }

    /**
     * The feature check runs again each time this is read, so a change in permission takes effect
     * at the next read.
     */
    private val isReadOnly: Boolean
        get() = !validate(RaldeToScheduledFeature())

    /**
     * The parameter hides the isReadOnly property; only the given value is used.
     */
    private fun updateReadOnlyState(isReadOnly: Boolean) {
        view?.let {
            if (isReadOnly) {
                it.disableRuleControls()
            } else {
                it.bindClickListeners()
            }
        }
    }

    // Count rules marked isEnabled=true
    private fun countEnabledRules(): Int =
        lastRulesResponse?.raldeToRules?.count { it.isEnabled } ?: 0

    /**
     * The check uses >=, so exactly 50 enabled rules already counts as full.
     */
    private fun isMaxRulesReached(): Boolean =
        countEnabledRules() >= MAX_ENABLED_RULES

    /**
     * Locked means the rule is disabled while the limit is reached, so enabling it would go over
     * the limit.
     */
    private fun isRuleLocked(item: RaldeToRuleItem): Boolean =
        !item.isEnabled && isMaxRulesReached()

    companion object {
        // Limit on enabled rules; disabled rules do not count toward it.
        private const val MAX_ENABLED_RULES = 50
    }
}
