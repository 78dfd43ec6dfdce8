/*
 * Presents a swipeable action sheet for the cars that support an arming state. Each such car gets
 * one page with an arm or disarm button that sends an override command for that car. buildItems
 * filters the car list, maps the remaining cars to view models and records in selectableIndices
 * which original positions survived the filter. getInitialPage and putCurrentPageExtra use that
 * record to convert between list positions and sheet pages, so they depend on getActionSheetModels
 * having run buildItems first.
 */
package com.lorvirio.alarmmobile.android.feature.cars.actionsheet

import android.content.Context
import android.content.Intent
import app.ambient.data.SystemGroupStore
import app.car.AlarmState
import app.cars.CarItemViewModel
import app.cars2.CarItemMapper
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.resources2.ColorResources
import app.resources2.StringResources
import app.ui.UiText
import app.util2.ResourceCollections
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import carcontrol.CustomerDeviceOverrideActions
import carcontrol.OverrideDeviceController
import app.adapter.delegate.AdapterDelegate
import app.call.alert.CallEvent
import cardelegates.CarArmingDelegate

class CarArmingOverrideActionSheetPresenter(
    private val alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val carItems: ArrayList<CarItem>,
    private val currentItemIndex: Int,
) : AbstractActionSheetPresenter<CustomerDeviceOverrideActions>(alarmApplication, msaManager, requestProcessor) {
    /**
     * Original carItems positions of the cars shown on the sheet, in page order; for cars [A
     * without arming, B with, C with] it holds [1, 2], so page 0 is B and page 1 is C. Only
     * buildItems fills it.
     */
    private val selectableIndices: MutableList<Int> = ArrayList()

    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> {
        return super.getDefaultItems() + listOf(CarArmingDelegate())
    }

    private fun buildItems(carItems: ArrayList<CarItem>): List<ActionSheetModel> {
        // Cleared first so a rebuild does not append positions left over from an earlier build.
        selectableIndices.clear()
        carItems.forEachIndexed { index, carItem ->
            if (carItem.supportsArmingState) {
                selectableIndices.add(index)
            }
        }

        // Uses the same predicate and order as the loop above, so the i-th armable car sits at
        // carItems[selectableIndices[i]].
        val armableCars = carItems.filter { it.supportsArmingState }

        val carArmingOverridePresentables = CarItemMapper.mapCars(
            armableCars,
            alarmApplication.customerId,
            IconProvider.iconSet(CallEvent()),
            ResourceCollections.statusResources(view?.viewContext),
        )

        // Each page holds the single car view model as its content and the buttons for that car's
        // current state.
        return carArmingOverridePresentables.map { device ->
            ActionSheetModel(
                wrapItem(device),
                createActions(device.vehicleType, device.id, device.displayName.toString()),
            )
        }
    }

    private fun wrapItem(carArmingOverridePresentable: CarItemViewModel): List<Any> {
        return listOf(carArmingOverridePresentable)
    }

    override fun getCurrentPageFlow(): Pair<Int, Int> {
        return Pair(StringResources.accessibility_car_arming_action_sheet_title, StringResources.accessibility_car_arming_action_dialog_title)
    }

    override fun putCurrentPageExtra(intent: Intent, currentItem: Int?) {
        // Maps the sheet page back to the car's position in carItems before storing it; with
        // selectableIndices [1, 2], page 1 is stored as 2. A null page stays null.
        val pageIndex = currentItem?.let { selectableIndices[it] }
        super.putCurrentPageExtra(intent, pageIndex)
    }

    override fun createComponent(): CustomerDeviceOverrideActions = OverrideDeviceController(mAlarmApplication, mRequestProcessor, this)

    /**
     * Converts the starting car position to its page; indexOf yields -1 when the car at
     * currentItemIndex does not support arming state.
     */
    override fun getInitialPage(): Int = selectableIndices.indexOf(currentItemIndex)

    override fun getActionSheetModels(): List<ActionSheetModel> = buildItems(carItems)

    private fun createActions(carArmingState: AlarmState, deviceId: Int, deviceName: String): List<ActionSheetButton> {
        // Without an attached view there is no Context for the colors, so the page gets no
        // buttons.
        val context = view?.viewContext ?: return emptyList()
        return mutableListOf<ActionSheetButton>().apply {
            // An armed car offers only disarm and a disarmed car only arm; any other state adds no
            // button.
            when (carArmingState) {
                AlarmState.ARMED -> add(createDisarmButton(context, deviceId, StringResources.accessibility_disarming_car, deviceName))
                AlarmState.DISARMED -> add(createArmButton(context, deviceId, StringResources.accessibility_arming_car, deviceName))
            }
        }
    }

    private fun createArmButton(context: Context, deviceId: Int, commandConfirmationResource: Int, deviceName: String): ActionSheetButton {
        return ActionSheetButton(
            UiText.Resource(StringResources.car_arm_button),
            getButtonTextColor(context, android.R.color.white),
            getButtonBackgroundTint(context, ColorResources.car_armed_state),
            true,
            {
                // Sends the ARMED value as the override for this device under the current
                // customer, then announces the confirmation with the car name and closes the
                // sheet; a step is skipped when its model or view is null.
                model?.setOverrideState(alarmApplication.customerId, deviceId, AlarmState.ARMED.value)
                view?.apply {
                    announceCommandConfirmation(commandConfirmationResource, deviceName)
                    dismiss()
                }
            },
        )
    }

    private fun createDisarmButton(context: Context, deviceId: Int, commandConfirmationResource: Int, deviceName: String): ActionSheetButton {
        return ActionSheetButton(
            UiText.Resource(StringResources.car_disarm_button),
            getButtonTextColor(context, android.R.color.white),
            getButtonBackgroundTint(context, ColorResources.car_disarmed_state),
            true,
            {
                // Same flow as the arm button, with the DISARMED value.
                model?.setOverrideState(alarmApplication.customerId, deviceId, AlarmState.DISARMED.value)
                view?.apply {
                    announceCommandConfirmation(commandConfirmationResource, deviceName)
                    dismiss()
                }
            },
        )
    }
}
