/*
 * Shows a single-choice sheet for picking a thermostat schedule. It works like the mode sheet,
 * with rows drawn by ThermostatSettingRowAdapter, the selection reset to selectedIndex on every
 * resume, and an Apply button that confirms. It adds a Manage Schedules button that opens the
 * schedules screen for thermostatId. The buttons are rebuilt into one shared list each time they
 * are requested.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.actionsheet

import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStore
import app.ui.UiText
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.adapter.delegate.AdapterDelegate
import adapterdelegates.ActionSheetButtonDelegate
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.schedule.ThermostatCommandController
import app.schedule.ThermostatCommandInterface
import branding.Branding
import branding.BrandingDelegate
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment.ThermostatSchedulesFragment
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.SingleSelectionActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView
import commonresources.CommonColorResources
import app.resources2.ColorResources
import app.resources2.StringResources

/**
 * thermostatId has no default and comes after the defaulted selectedIndex. Callers that skip
 * selectedIndex must pass thermostatId by name.
 */
@StabilityInferred(parameters = 0)
class ThermostatProgrammingSettingActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private var items: List<ThermostatActionSheetSettingRowItemModel>,
    private val selectedIndex: Int = 0,
    private val thermostatId: Int,
    private val brandingManager: Branding = BrandingDelegate(),
) : SingleSelectionActionSheetPresenter<
    ThermostatActionSheetSettingRowItemModel,
        ThermostatSettingRowAdapter.ThermostatSettingViewHolder,
        ThermostatCommandInterface,
        >(
    alarmApplication,
    msaManager,
    requestProcessor,
) {

    override fun getCurrentPageFlow(): Pair<Int, Int> {
        return Pair(
            StringResources.accessibility_thermostat_schedule_action_sheet_title,
            StringResources.accessibility_thermostat_schedule_dialog_title
        )
    }

    /**
     * This one list is reused by every call to buildButtons. A list returned earlier is the same
     * object and is cleared and refilled on the next call.
     */
    private val buttons = arrayListOf<ActionSheetButton>()

    override fun getActionButtons(): List<ActionSheetButton> {
        return buildButtons()
    }

    /**
     * Clears the list first so repeated calls do not pile up duplicates. Manage Schedules is added
     * before Apply, so it comes first. Each add returns early without a view or context, which
     * leaves the list empty.
     */
    private fun buildButtons(): List<ActionSheetButton> {
        buttons.clear()
        addManageSchedulesButton()
        addApplyButton()
        return buttons
    }

    private fun addApplyButton() {
        val view = this.view as BaseActionSheetView<*>? ?: return
        val context = view.viewContext ?: return
        buttons.add(
            ActionSheetButton(
                UiText.Resource(StringResources.thermostat_setting_action_sheet_apply_button_text),
                getButtonTextColor(context, CommonColorResources.action_sheet_button_primary_text),
                getButtonTintFromToolbarColor(
                    context,
                    brandingManager.getPrimaryColor(context)
                ),
                true,
                {
                    // Reads this.view at tap time. The sheet closes with confirm(false), the same
                    // as the mode sheet's Apply.
                    val view = this.view as BaseActionSheetView<*>?
                    view?.let {
                        it.confirm(false)
                    }
                }
            )
        )
    }

    /**
     * The button has accent-blue text on a transparent background, which sets it apart from the
     * filled Apply button.
     */
    private fun addManageSchedulesButton() {
        val view = this.view as BaseActionSheetView<*>? ?: return
        val context = view.viewContext ?: return
        buttons.add(
            ActionSheetButton(
                UiText.Resource(StringResources.thermostat_manage_schedules_button_text),
                getButtonTextColor(context, ColorResources.adc_accent_blue),
                getButtonBackgroundTint(context, ColorResources.transparent),
                true,
                {
                    // Opens the schedules fragment for this sheet's thermostatId and then
                    // dismisses the sheet. It does nothing if the view is gone by the time of the
                    // tap.
                    val view = this.view as BaseActionSheetView<*>?
                    view?.let {
                        it.showFragment(
                            ThermostatSchedulesFragment.Companion.newInstance(thermostatId),
                            true
                        )
                        it.dismiss()
                    }
                }
            )
        )
    }

    override fun getSelectionMode(): ActionSheetModel.SelectionMode = ActionSheetModel.SelectionMode.Single

    override fun getItems(): List<ThermostatActionSheetSettingRowItemModel> {
        return items
    }

    override fun getHeaderView(): UiText {
        return UiText.Resource(
            StringResources.schedule
        )
    }

    /**
     * The selection goes back to the constructor's selectedIndex on every resume, not just the
     * first.
     */
    override fun onResume6() {
        super.onResume6()
        setSelectedItem(selectedIndex)
    }

    override fun createComponent(): ThermostatCommandInterface {
        return ThermostatCommandController(
            mAlarmApplication,
            mRequestProcessor,
            this,
            true,
        )
    }

    override fun getItemDelegate(): ThermostatSettingRowAdapter = ThermostatSettingRowAdapter()

    /**
     * The button delegate is needed so the two ActionSheetButton entries can be drawn next to the
     * setting rows.
     */
    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> {
        return super.getDefaultItems()
            .plus(
                ActionSheetButtonDelegate()
            )
    }
}
