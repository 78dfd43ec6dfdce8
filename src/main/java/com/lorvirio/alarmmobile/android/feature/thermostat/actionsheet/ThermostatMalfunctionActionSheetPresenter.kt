/*
 * Builds the action sheet shown for offline thermostats, with one page per offline thermostat,
 * each page holding a header row and its action buttons. The constructor keeps only the entries
 * that are not online, and those entries become the pages. A thermostat list response replaces
 * that offline list and rebuilds the page models. The reconnect button sends a request for the
 * device and records which offline page it came from, and the troubleshoot button opens a help
 * page. Page positions are kept as indexes into the offline list and are turned back into indexes
 * into the full list when written to an intent.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.actionsheet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.items.ThermostatItemEntry
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.actionsheet.items.GarageInfoItem
import app.torvavio.RequestClient
import app.schedule.ThermostatCommandController
import app.schedule.ThermostatCommandInterface
import app.thermostat3.ThermostatDependencies
import app.ui.UiText
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment.TroubleshootWebViewFragment
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import app.resources2.ColorResources
import app.resources2.StringResources
import thermostats.ThermostatsAnyPermissionCheck as ThermostatPermission

@StabilityInferred(parameters = 0)
class ThermostatMalfunctionActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private var currentItemIdx: Int,
    private val thermostatPresentables: ArrayList<ThermostatItemEntry>
) : AbstractActionSheetPresenter<ThermostatCommandInterface>(
    alarmApplication,
    msaManager,
    requestProcessor
) {
    /**
     * Page order follows the order of the offline entries in the full list, and page indexes used
     * elsewhere in this class refer to this list. It is a var because a list response replaces it.
     */
    private var offlinePresentables = thermostatPresentables.filterTo(
        ArrayList()
    ) { presentable -> !presentable.isOnline() }

    /**
     * Starts as the index passed to the constructor, and becomes the offline-list position of the
     * last thermostat that had reconnect tapped.
     */
    override fun getInitialPage(): Int {
        return currentItemIdx
    }

    override fun getCurrentPageFlow(): Pair<Int, Int> {
        return Pair(
            StringResources.accessibility_thermostat_offline_action_sheet_title,
            StringResources.accessibility_thermostat_offline_dialog_title
        )
    }

    /**
     * Turns a page index in the offline list into the index of the same entry in the full list.
     * For example, with full list [A online, B offline, C offline], the offline list is [B, C], so
     * page 1 is C and the extra is 2. A non-null currentItem must be a valid index into
     * offlinePresentables. When it is null, no extra is written.
     */
    override fun putCurrentPageExtra(intent: Intent, currentItem: Int?) {
        if (currentItem != null) {
            intent.putExtra(
                "EXTRA_ACTION_SHEET_CURRENT_PAGE", thermostatPresentables
                    .indexOf(offlinePresentables[currentItem])
            )
        }
    }

    override fun createComponent(): ThermostatCommandInterface {
        return ThermostatCommandController(mAlarmApplication, mRequestProcessor, this, true)
    }

    override fun getActionSheetModels(): List<ActionSheetModel> {
        return buildPresentableRows(offlinePresentables)
    }

    /**
     * Rebuilds the models and then refreshes the view. The view may be null, and then nothing
     * happens.
     */
    override fun onExtraDataReceived(extraData: Bundle?) {
        super.onExtraDataReceived(extraData)
        (this.view as BaseActionSheetView<*>?)?.setModels(getActionSheetModels())
        (this.view as BaseActionSheetView<*>?)?.refreshView()
    }

    /**
     * Ignores every response type except the thermostat list. It rebuilds the offline entries from
     * the fresh list and pushes new models, but it does not call refreshView here.
     */
    override fun <T : ResponseBase> onResponseReceived(response: T, extraData: Bundle?) {
        super.onResponseReceived(response, extraData)

        if (response !is GetThermostatsListResponse) return

        val offlineBusinessObjects = response.thermostatsList
            .filter { item -> !item.isOnline() }

        // The binder is given the result of validating the thermostat permission, so the entries
        // it builds come from that check.
        offlinePresentables = ThermostatDependencies.provideThermostatBinder(
            mAlarmApplication,
            validate(ThermostatPermission())
        ).buildItems(offlineBusinessObjects)

        (this.view as BaseActionSheetView<*>?)?.setModels(buildPresentableRows(offlinePresentables))
    }

    /**
     * Gives one model per offline entry, in the same order, so model i matches page i.
     */
    private fun buildPresentableRows(
        offlineThermostatPresentables: ArrayList<ThermostatItemEntry>
    ): ArrayList<ActionSheetModel> {
        return offlineThermostatPresentables.mapTo(ArrayList(offlineThermostatPresentables.size)) { thermostatPresentable ->
            ActionSheetModel(
                createHeaderItems(thermostatPresentable),
                buildItemActions(thermostatPresentable)
            )
        }
    }

    private fun createHeaderItems(thermostatItem: ThermostatItemEntry): List<GarageInfoItem> {
        return listOf(GarageInfoItem(thermostatItem))
    }

    /**
     * Returns no buttons when there is no view or no view context yet. Rows built before a view is
     * attached therefore have only their header.
     */
    private fun buildItemActions(
        thermostatPresentable: ThermostatItemEntry
    ): List<Any> {
        val view = this.view as BaseActionSheetView<*>? ?: return emptyList()
        val context = view.viewContext ?: return emptyList()

        return buildList {
            // Reconnect is always the first button on a page.
            add(
                createReconnectButton(
                    context = context,
                    isReconnecting = thermostatPresentable.isPending(),
                    deviceId = thermostatPresentable.getId(),
                    deviceName = thermostatPresentable.data.description
                )
            )

            // The troubleshoot button is added only for status code 12. That same code is passed
            // to the troubleshoot fragment.
            if (thermostatPresentable.data.statusCode == 12) {
                add(
                    createTroubleshootButton(
                        context = context,
                        thermostatId = thermostatPresentable.getId()
                    )
                )
            }
        }
    }

    private fun createTroubleshootButton(
        context: Context,
        thermostatId: Int
    ): ActionSheetButton {
        return ActionSheetButton(
            UiText.Resource(StringResources.troubleshoot),
            getButtonTextColor(context, ColorResources.troubleshoot_device_button_text_color),
            getButtonBackgroundTint(context, ColorResources.troubleshoot_button_background_tint_color),
            true,
            {
                // The view is read when the button is tapped, not when it was built. It shows the
                // fragment before dismissing the sheet.
                val view = this.view as BaseActionSheetView<*>?
                view?.let {
                    it.showFragment(
                        TroubleshootWebViewFragment.newInstanceWithBackArrow(thermostatId, 12, true),
                        true
                    )
                    it.dismiss()
                }
            }
        )
    }

    private fun createReconnectButton(
        context: Context,
        isReconnecting: Boolean,
        deviceId: Int,
        deviceName: String
    ): ActionSheetButton {
        // The button is enabled only when the user has the thermostat permission and the device is
        // not already pending.
        return ActionSheetButton(
            UiText.Resource(StringResources.reconnect),
            getButtonTextColor(context, android.R.color.white),
            getButtonBackgroundTint(context, ColorResources.action_sheet_reconnection_button_color),
            mMsaManager.checkPermission(ThermostatPermission()) && !isReconnecting,
            {
                // If no model is present, no request is sent, but the toast and confirm still run.
                model?.submitMsaRequest(deviceId, 20, mMsaManager)

                // Stores the device's position in the current offline list so the same page can be
                // found again. If the device is no longer offline, the index falls back to 0, the
                // first page.
                currentItemIdx = offlinePresentables.indexOfFirst { offlineItem ->
                    offlineItem.getId() == deviceId
                }
                if (currentItemIdx == -1) {
                    currentItemIdx = 0
                }

                (this.view as BaseActionSheetView<*>?)?.let { view ->
                    view.showToast(
                        StringResources.accessibility_reconnecting,
                        deviceName
                    )
                    // Shows a reconnecting toast with the device name, then confirms with true.
                    view.confirm(true)
                }
            }
        )
    }
}
