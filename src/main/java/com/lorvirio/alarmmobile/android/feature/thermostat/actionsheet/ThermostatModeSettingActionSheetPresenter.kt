/*
 * Shows a single-choice sheet for picking a thermostat mode, using the rows passed in. Each row is
 * drawn by ThermostatSettingRowAdapter, and the buttons are drawn by an extra button delegate. On
 * each resume the selection is set back to selectedIndex. The one Apply button confirms the sheet.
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
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.SingleSelectionActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView
import commonresources.CommonColorResources
import app.resources2.StringResources

/**
 * The items are shown as given. Passing a selectedIndex outside the list depends on how
 * setSelectedItem handles it.
 */
@StabilityInferred(parameters = 0)
class ThermostatModeSettingActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private var items: List<ThermostatActionSheetSettingRowItemModel>,
    private val selectedIndex: Int = 0,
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
            StringResources.accessibility_thermostat_mode_action_sheet_title,
            StringResources.accessibility_thermostat_mode_dialog_title
        )
    }

    override fun getActionButtons(): List<ActionSheetButton> = buildActionButtons()

    override fun getSelectionMode(): ActionSheetModel.SelectionMode = ActionSheetModel.SelectionMode.Single

    override fun getItems(): List<ThermostatActionSheetSettingRowItemModel> {
        return items
    }

    override fun getHeaderView(): UiText {
        return UiText.Resource(
            StringResources.mode
        )
    }

    /**
     * Calls super first and then re-selects selectedIndex. Any change the user made before the
     * sheet resumes again is replaced by the starting index.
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
     * Adds the button delegate to the default delegates. Without it, the ActionSheetButton entries
     * from getActionButtons would have no delegate to draw them.
     */
    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> {
        return super.getDefaultItems()
            .plus(
                ActionSheetButtonDelegate()
            )
    }

    /**
     * Returns an empty list when there is no view or no view context, so no Apply button appears
     * before the view is attached. The button's tint comes from the branding primary colour
     * through the toolbar-colour helper.
     */
    private fun buildActionButtons(): List<ActionSheetButton> {
        val view = this.view as BaseActionSheetView<*>? ?: return emptyList()
        val context = view.viewContext ?: return emptyList()
        return buildList {
            add(
                ActionSheetButton(
                    UiText.Resource(StringResources.thermostat_setting_action_sheet_apply_button_text),
                    getButtonTextColor(context, CommonColorResources.action_sheet_button_primary_text),
                    getButtonTintFromToolbarColor(context, brandingManager.getPrimaryColor(context)),
                    true,
                    {
                        // This uses the view captured when the button was built, not this.view at
                        // the time of the tap. Confirming with false closes the sheet with the
                        // current selection.
                        val sheetView = view as BaseActionSheetView<*>?
                        sheetView?.let {
                            it.confirm(false)
                        }
                    }
                )
            )
        }
    }
}
