/*
 * Presents the thermostat fan setting as a single-selection action sheet. The
 * SingleSelectionActionSheetPresenter base reads the header, items, row delegate, accessibility
 * strings and action buttons from the overrides here. On resume it selects selectedIndex.
 * createComponent builds a ThermostatCommandController, passing this presenter to it. The Apply
 * button's handler dismisses the view.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.actionsheet

import android.view.View
import app.actionsheet.ActionSheetColors
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.adapter.delegate.AdapterDelegate
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.resources2.R
import app.schedule.ThermostatCommandController
import app.schedule.ThermostatCommandInterface
import app.ui.UiText
import adapterdelegates.ActionSheetButtonDelegate
import branding.Branding
import branding.BrandingDelegate
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.SingleSelectionActionSheetPresenter

class ThermostatFanSettingActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    items: List<ThermostatActionSheetSettingRowItemModel>,
    private val selectedIndex: Int = 0,
    private val brandingManager: Branding = BrandingDelegate()
) : SingleSelectionActionSheetPresenter<ThermostatActionSheetSettingRowItemModel, ThermostatSettingRowAdapter.ThermostatSettingViewHolder, ThermostatCommandInterface>(
    alarmApplication,
    msaManager,
    requestProcessor
) {

    /**
     * Starts as the constructor's list, and getItems returns that same list.
     */
    private var settingItems: List<ThermostatActionSheetSettingRowItemModel> = items

    override fun getSelectionMode(): ActionSheetModel.SelectionMode = ActionSheetModel.SelectionMode.Single

    override fun getHeaderView(): UiText = UiText.Resource(R.string.fan)

    override fun getItems(): List<ThermostatActionSheetSettingRowItemModel> = settingItems

    override fun getItemDelegate(): ThermostatSettingRowAdapter = ThermostatSettingRowAdapter()

    /**
     * Adds ActionSheetButtonDelegate to the base delegates so that button entries can render
     * alongside the setting rows.
     */
    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> = super.getDefaultItems() + ActionSheetButtonDelegate()

    /**
     * The first string is the action sheet title and the second the dialog title, both
     * accessibility resources.
     */
    override fun getCurrentPageFlow(): Pair<Int, Int> = Pair(
            R.string.accessibility_thermostat_fan_action_sheet_title,
            R.string.accessibility_thermostat_fan_dialog_title
        )

    override fun onResume6() {
        super.onResume6()
        // Called after the base resume so the selection is applied once the base class has
        // finished resuming.
        setSelectedItem(selectedIndex)
    }

    override fun createComponent(): ThermostatCommandInterface {
        return ThermostatCommandController(
            mAlarmApplication,
            mRequestProcessor,
            this,
            true
        )
    }

    /**
     * The getter builds a new list on every access. When there is no view or view context, the
     * list is empty, so no Apply button is offered.
     */
    private val applyActionButtons: MutableList<ActionSheetButton>
        get() = mutableListOf<ActionSheetButton>().apply {
            val viewContext = view?.viewContext
            if (viewContext != null) {
                add(
                    ActionSheetButton(
                        UiText.Resource(R.string.thermostat_setting_action_sheet_apply_button_text),
                        getButtonTextColor(viewContext, ActionSheetColors.action_sheet_button_primary_text),
                        getButtonBackgroundTint(viewContext, brandingManager.getToolbarColor(viewContext)),
                        true
                    ) { clickedView ->
                        onApplyClicked(clickedView)
                    }
                )
            }
        }

    override fun getActionButtons(): List<ActionSheetButton> = applyActionButtons


    private fun onApplyClicked(clickedView: View) {
        view?.apply {
            dismiss()
        }
    }
}
