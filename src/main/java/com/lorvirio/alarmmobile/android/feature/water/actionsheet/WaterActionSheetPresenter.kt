/*
 * Builds the pages of a water-valve action sheet, one page for each item whose valve is enabled,
 * and turns button taps into valve commands. `createItems` filters the items and records in
 * `validItemIndices` where each page's item sits in the unfiltered list. It hands the enabled
 * items to `WaterMeterValveListMapper` and wraps each presentable in an `ActionSheetModel` that
 * holds a status item and open or close buttons. `getInitialPage` and `putCurrentPageExtra` use
 * the same index list, so they only give sensible results after the models have been built at
 * least once.
 */
package com.lorvirio.alarmmobile.android.feature.water.actionsheet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.model.GenericItem
import app.torvavio.RequestClient
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources
import app.ui.UiText
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.actionsheet.items.GarageInfoItem
import app.util2.ResourceCollections
import app.water.WaterMeterPresentable
import app.water.WaterStatus
import app.water.WaterPermission
import zalnero.ZalneRoActions
import zalnero.ZalneRoController
import water.status.WaterMeterValveListMapper
import water.status.WaterMeterValveListParams
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.water.webservice.response.GetWaterListResponse
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter

class WaterActionSheetPresenter(
        alarmApplication: AlarmAppContract,
        msaManager: SystemGroupStore,
        requestProcessor: RequestClient,
        private val waterMeterValveItems: List<GenericItem>,
        private val currentItemIndex: Int
) :
        AbstractActionSheetPresenter<ZalneRoActions>(alarmApplication, msaManager, requestProcessor) {

    /**
     * Maps a page position to the item's index in the unfiltered list; for items whose valve flags
     * are [off, on, on] it holds [1, 2].
     */
    private val validItemIndices: MutableList<Int> = mutableListOf()

    override fun getCurrentPageFlow(): Pair<Int, Int> {
        return Pair(StringResources.accessibility_water_action_sheet_title, StringResources.accessibility_water_action_dialog_title)
    }

    /**
     * Translates the page position back into the unfiltered index before the base class stores it;
     * a null position stays null.
     */
    override fun putCurrentPageExtra(intent: Intent, currentItem: Int?) {
        //pass through the actual selected item before validItemIndices filtering if applied
        super.putCurrentPageExtra(intent, currentItem?.let { validItemIndices[it] })
    }

    override fun createComponent(): ZalneRoActions {
        val waterController = ZalneRoController(mAlarmApplication, mRequestProcessor, this)
        return waterController
    }

    /**
     * `indexOf` returns -1 when the preselected item has no enabled valve or the models are not
     * built yet; with [1, 2] and `currentItemIndex` 2 the first page shown is 1.
     */
    override fun getInitialPage(): Int {
        return validItemIndices.indexOf(currentItemIndex)
    }

    override fun onExtraDataReceived(extraData: Bundle?) {
        super.onExtraDataReceived(extraData)
        // Rebuilds the pages from the constructor's item list after the base class has handled the
        // extra data.
        view?.setModels(getActionSheetModels())
    }

    override fun <T : ResponseBase?> onResponse(response: T, extraData: Bundle?) {
        super.onResponse(response, extraData)

        // Only a water list response rebuilds the pages, and it uses that response's sources in
        // place of the constructor list.
        if (response is GetWaterListResponse) {
            view?.setModels(createItems(response.sources))
        }
    }

    override fun getActionSheetModels(): List<ActionSheetModel> {
        return createItems(waterMeterValveItems)
    }

    private fun createItems(waterMeterValveItems: List<GenericItem>): List<ActionSheetModel> {
        // Without a view this returns before clearing `validItemIndices`, so the previous page
        // mapping is kept.
        val context = view?.viewContext ?: return emptyList()

        validItemIndices.clear()
        waterMeterValveItems.forEachIndexed { index, generic -> if (generic.isValveEnabled()) validItemIndices.add(index) }

        // Filters with the same predicate as the index loop, so the k-th enabled device matches
        // `validItemIndices[k]`.
        val enabledDevices = waterMeterValveItems.filterTo(ArrayList()) { it.isValveEnabled() }
        // The status is built with no worst-status device and a count of 0; the dashboard card
        // computes both from its sensors.
        val waterStatus = WaterStatus(null, 0, context)
        val deviceInfo = mAlarmApplication.customerId
        val masterDeviceList = mAlarmApplication.repository
        val valve = validate(WaterPermission())

        val resources = ResourceCollections.zoneResources(context)

        val waterMeterList = WaterMeterValveListMapper.toPresentables(WaterMeterValveListParams(enabledDevices, waterStatus, deviceInfo, masterDeviceList, valve, resources))

        return waterMeterList.map { item ->
            ActionSheetModel(
                createStatusItems(item),
                createValveActions(item.valveState, item.valveItem.id, item.deviceDescription))

        }
    }

    private fun createStatusItems(waterStatusPresentable: WaterMeterPresentable): List<Any> {
        return listOf(GarageInfoItem(waterStatusPresentable))
    }

    /**
     * State 3 yields only a close button, state 2 only an open button, and 0 yields close then
     * open; any other state yields no buttons.
     */
    private fun createValveActions(waterMeterValveState: Int, waterMeterValveId: Int, waterMeterValveName: String): List<ActionSheetButton> {
        val context = view?.viewContext ?: return emptyList()

        val actions = ArrayList<ActionSheetButton>()

        // 3: open, 2: closed, 0: both actions are offered
        when (waterMeterValveState) {
            3 -> actions.add(createCloseAction(context, waterMeterValveId, waterMeterValveName))
            2 -> actions.add(createOpenAction(context, waterMeterValveId, waterMeterValveName))
            0 -> {
                actions.add(createCloseAction(context, waterMeterValveId, waterMeterValveName))
                actions.add(createOpenAction(context, waterMeterValveId, waterMeterValveName))
            }
        }

        return actions
    }

    /**
     * Tapping sends desired state 2, the same value `createValveActions` reads as closed.
     */
    private fun createCloseAction(context: Context, waterMeterValveId: Int, waterMeterValveName: String): ActionSheetButton {
        return ActionSheetButton(
            UiText.Resource(StringResources.water_valve_close),
            getButtonTextColor(context, ColorRes.gray_0),
            getButtonBackgroundTint(context, ColorResources.water_valve_closed),
            true, { sendValveCommand(2, waterMeterValveId, waterMeterValveName, StringResources.accessibility_closing) }
        )
    }

    /**
     * Tapping sends desired state 3, matching the open state read by `createValveActions`.
     */
    private fun createOpenAction(context: Context, waterMeterValveId: Int, waterMeterValveName: String): ActionSheetButton {
        return ActionSheetButton(
            UiText.Resource(StringResources.water_valve_open),
            getButtonTextColor(context, ColorRes.gray_0),
            getButtonBackgroundTint(context, ColorResources.water_valve_open),
            true, { sendValveCommand(3, waterMeterValveId, waterMeterValveName, StringResources.accessibility_opening) }
        )
    }

    /**
     * When no model exists the command is skipped, but the toast naming the valve is still shown
     * and the sheet is still confirmed.
     */
    private fun sendValveCommand(desiredValveState: Int, waterMeterValveId: Int, waterMeterValveName: String, announcementResId: Int) {
        getModel()?.setZalneRoState(waterMeterValveId, desiredValveState, true, "Dashboard")

        view?.showToast(announcementResId, waterMeterValveName)
        view?.confirm(true)
    }
}
