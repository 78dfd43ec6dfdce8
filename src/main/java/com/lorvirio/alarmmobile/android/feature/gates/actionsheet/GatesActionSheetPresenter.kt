/*
 * Builds one action-sheet page per gate row. Each page has a gate info header and buttons chosen
 * by the gate's status code, and pressing a button sends an open, close or reconnect command or
 * opens troubleshooting. Rows start as the constructor list and are replaced whenever a
 * GetGatesListResponse arrives. getActionSheetModels then filters the rows, turns them into
 * SensorListItem presentables and builds a header and buttons for each one. Button callbacks go
 * through sendGateCommand or sendReconnectCommand, which call the model first and then show a
 * toast and confirm on the view.
 */
package com.lorvirio.alarmmobile.android.feature.gates.actionsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.actionsheet.items.GarageInfoItem
import app.core2.AlarmAppContract
import app.dataitem.DataItemRow
import app.dataitem.toRows
import app.items.FactoryRegistry
import app.permissions.gates.MobileOfflineStatusGate
import app.permissions.gates2.GatesInAppDeniedCheck
import gates2.GatesCallbacks
import gates2.GatesPresenter
import app.ambient.data.SystemGroupStore
import app.ui.card.PresentableParams
import app.dashboard.items.SensorListItem
import app.torvavio.RequestClient
import app.resources2.ColorResources
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase
import kotlin.Pair
import app.ui.UiText
import app.util2.AnalyticsEvents
import app.util2.ResourceCollections
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse
import com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment.TroubleshootWebViewFragment
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter

/**
 * gateItems is a var because onResponse swaps in the rows from each gate list response.
 * currentItemIndex is only handed back by getInitialPage, and onlyDisplayMalfunctionDevices only
 * narrows the rows used by getActionSheetModels.
 */
@StabilityInferred(parameters = 0)
class GatesActionSheetPresenter(
    private val alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private var gateItems: ArrayList<DataItemRow>,
    private val currentItemIndex: Int,
    private val onlyDisplayMalfunctionDevices: Boolean = false
) : AbstractActionSheetPresenter<GatesCallbacks>(
    alarmApplication,
    msaManager,
    requestProcessor
) {

    /**
     * Pair of accessibility string resources for this sheet, with the sheet title first and the
     * dialog title second.
     */
    override fun getCurrentPageFlow(): Pair<Int, Int> {
        return Pair<Int, Int>(StringResources.accessibility_gates_action_sheet_title, StringResources.accessibility_gates_action_dialog_title)
    }

    /**
     * Builds a GatesPresenter from the application's request processor and repository, with this
     * presenter passed in as the third argument.
     */
    override fun createComponent(): GatesCallbacks = GatesPresenter(
        this.mAlarmApplication,
        this.mRequestProcessor,
        this,
        this.mAlarmApplication.repository
    )

    /**
     * The page the sheet opens on is the constructor index, returned unchanged.
     */
    override fun getInitialPage() = currentItemIndex

    override fun onExtraDataReceived(extraData: Bundle?) {
        // The base handling runs before the models are built; without an attached view nothing is
        // shown until a gate list response arrives.
        super.onExtraDataReceived(extraData)

        // Show the initial action sheets
        getView()?.let {
            it.setModels(getActionSheetModels())
        }
    }

    override fun <T : ResponseBase?> onResponse(
        response: T & Any,
        extraData: Bundle?
    ) {
        // Every response goes to the base class first; only a gate list response goes on to
        // rebuild the sheet.
        super.onResponse(response, extraData)

        if (response is GetGatesListResponse) {
            // Replaces all rows, so every page is rebuilt from the fresh list rather than merged
            // with the old one.
            this.gateItems = response.gates.toRows()

            // Show the action sheets
            getView()?.let {
                it.setModels(getActionSheetModels())
            }
        }
    }

    /**
     * Builds one model per presentable returned by the factory, in that order. For example, with
     * three rows of which one is in malfunction and the filter flag set, a single page results.
     */
    override fun getActionSheetModels(): List<ActionSheetModel> {
        // The permission is read once here and feeds both the factory choice and the presentable
        // params.
        val isGateControlAllowed = hasPermission(GatesInAppDeniedCheck())
        // This is null when there is no view or view context, and it is then passed to
        // PresentableParams as null.
        val armingButtonResources = getView()?.getViewContext()?.let {
            ResourceCollections.armingButtonResourcesCached(it)
        }
        val params = PresentableParams(isGateControlAllowed, armingButtonResources)

        // filter builds a new list, so gateItems itself keeps every row for later rebuilds.
        val itemsToWorkOn = if (onlyDisplayMalfunctionDevices) {
            gateItems.filter {
                it.dataItem.isInMalfunction
            }
        } else {
            gateItems
        }

        return FactoryRegistry.getStateFactory(
            alarmApplication,
            isGateControlAllowed
        ).createPresentableList(
            itemsToWorkOn,
            params
        ).map { presentableGate ->
            val headerItems = createHeaderItems(presentableGate)
            val buttons = createButtons(presentableGate)
            ActionSheetModel(
                headerItems,
                buttons
            )
        }
    }

    private fun createHeaderItems(gatePresentable: SensorListItem): List<Any> {
        // Create the gate info item for the header
        return listOf(
            GarageInfoItem(gatePresentable)
        )
    }

    private fun createButtons(gatePresentable: SensorListItem): List<ActionSheetButton> {
        // Without a view context the page gets no buttons at all, only its header.
        val deviceContext = getView()?.getViewContext() ?: return emptyList()
        val buttons = arrayListOf<ActionSheetButton>()

        // Status 0 or 1000001 gives close (when supported) then open. Status 2 gives open only,
        // and status 3 gives close only when supported, otherwise nothing. Status 13 defers to
        // addDeviceButtons, and any other status leaves the list empty.
        when (gatePresentable.getGateStatus()) {
            0, 1000001 -> {
                if (gatePresentable.isCloseSupported()) {
                    buttons.add(createCloseButton(deviceContext, gatePresentable.getId(), gatePresentable.getDeviceDescription()))
                }
                buttons.add(createOpenButton(deviceContext, gatePresentable.getId(), gatePresentable.getDeviceDescription()))
            }
            2 -> {
                buttons.add(createOpenButton(deviceContext, gatePresentable.getId(), gatePresentable.getDeviceDescription()))
            }
            3 -> {
                if (gatePresentable.isCloseSupported()) {
                    buttons.add(createCloseButton(deviceContext, gatePresentable.getId(), gatePresentable.getDeviceDescription()))
                }
            }
            13 -> addDeviceButtons(
                buttons,
                deviceContext,
                gatePresentable
            )
        }

        return buttons
    }

    /**
     * Appends to the list it was given and returns that same list; createButtons ignores the
     * return value and relies on the mutation.
     */
    private fun addDeviceButtons(
        buttonModels: ArrayList<ActionSheetButton>,
        context: Context,
        gatePresentable: SensorListItem
    ): ArrayList<ActionSheetButton> {
        // With the offline-status permission, a reconnect button is added, plus troubleshoot when
        // the flow's error code is 140. Without it, the buttons match status 0: close if
        // supported, then open.
        if (hasPermission(MobileOfflineStatusGate())) {
            buttonModels.add(
                createReconnectButton(context, gatePresentable.getDeviceDescription(), gatePresentable.getId(), gatePresentable.isBadged())
            )

            // A null troubleshooting flow adds nothing beyond the reconnect button.
            gatePresentable.getTroubleshootingFlow()?.let {
                if (it.errorCode == 140) {
                    buttonModels.add(createTroubleshootButton(context, gatePresentable.getId()))
                }
            }
        } else {
            if (gatePresentable.isCloseSupported()) {
                buttonModels.add(createCloseButton(context, gatePresentable.getId(), gatePresentable.getDeviceDescription()))
            }
            buttonModels.add(createOpenButton(context, gatePresentable.getId(), gatePresentable.getDeviceDescription()))
        }
        return buttonModels
    }

    /**
     * White text on the gate_closed tint, always enabled. The click passes the captured id and
     * name, plus the clicked view, to onCloseClicked.
     */
    private fun createCloseButton(context: Context, gateId: Int, deviceName: String): ActionSheetButton {
        return ActionSheetButton(
            UiText.Resource(StringResources.close),
            getButtonTextColor(context, android.R.color.white),
            getButtonBackgroundTint(context, ColorResources.gate_closed),
            true,
            {
                onCloseClicked(
                    gateId,
                    deviceName,
                    it
                )
            }
        )
    }

    /**
     * Same as the close button except for the open_command label, the gate_open tint and the
     * onOpenClicked target.
     */
    private fun createOpenButton(context: Context, gateId: Int, deviceName: String): ActionSheetButton {
        return ActionSheetButton(
            UiText.Resource(StringResources.open_command),
            getButtonTextColor(context, android.R.color.white),
            getButtonBackgroundTint(context, ColorResources.gate_open),
            true,
            {
                onOpenClicked(
                    gateId,
                    deviceName,
                    it
                )
            }
        )
    }

    /**
     * Enabled only when isReconnecting is false and gate control is allowed; the caller passes
     * isBadged() as isReconnecting.
     */
    private fun createReconnectButton(context: Context, deviceName: String, deviceId: Int, isReconnecting: Boolean): ActionSheetButton {
        return ActionSheetButton(
            UiText.Resource(StringResources.reconnect),
            getButtonTextColor(context, android.R.color.white),
            getButtonBackgroundTint(context, ColorResources.action_sheet_reconnection_button_color),
            !isReconnecting && hasPermission(GatesInAppDeniedCheck()),
            {
                onReconnectClicked(
                    deviceName,
                    deviceId,
                    it
                )
            }
        )
    }

    /**
     * Unlike the other buttons, this one uses its own text colour resource instead of white, and
     * it is always enabled.
     */
    private fun createTroubleshootButton(context: Context, deviceId: Int): ActionSheetButton {
        return ActionSheetButton(
            UiText.Resource(StringResources.troubleshoot),
            getButtonTextColor(
                context,
                ColorResources.troubleshoot_device_button_text_color
            ),
            getButtonBackgroundTint(
                context,
                ColorResources.troubleshoot_button_background_tint_color
            ),
            true,
            {
                onTroubleshootClicked(
                    deviceId,
                    it
                )
            }
        )
    }

    /**
     * Sends desired state 3 for this gate; the clicked view is not used.
     */
    private fun onOpenClicked(gateId: Int, deviceName: String, view: View) {
        sendGateCommand(
            3,
            gateId,
            deviceName,
            StringResources.accessibility_opening
        )
    }

    /**
     * Sends desired state 2 for this gate; the clicked view is not used.
     */
    private fun onCloseClicked(gateId: Int, deviceName: String, view: View) {
        sendGateCommand(
            2,
            gateId,
            deviceName,
            StringResources.accessibility_closing
        )
    }

    /**
     * Without a view, nothing happens. Otherwise it tracks event 13, shows the troubleshooting
     * fragment for this gate with code 140 and a back arrow, and then dismisses the sheet.
     */
    private fun onTroubleshootClicked(gateId: Int, view: View) {
        getView()?.let {
            AnalyticsEvents.trackGate(13, it.getViewMetricLocation())
            it.showFragment(TroubleshootWebViewFragment.newInstanceWithBackArrow(gateId, 140, true), true)
            it.dismiss()
        }
    }

    /**
     * The signature takes the name before the id, the reverse of sendGateCommand's order.
     */
    private fun onReconnectClicked(deviceName: String, gateId: Int, view: View) {
        sendReconnectCommand(
            deviceName,
            gateId,
            StringResources.accessibility_reconnecting
        )
    }

    private fun sendGateCommand(desiredState: Int, gateId: Int, deviceName: String, accessibilityCommandConfirmationResource: Int) {
        // Targets a single-gate list under the current customer. The command goes out even if the
        // view is gone, because the model and view steps are independent.
        getModel()?.setGatesState(
            alarmApplication.customerId,
            arrayListOf(gateId),
            desiredState,
            true
        )

        // The toast fills the given accessibility string with the device name before confirm(true)
        // closes out the action.
        getView()?.let {
            it.showToast(accessibilityCommandConfirmationResource, deviceName)
            it.confirm(true)
        }
    }

    private fun sendReconnectCommand(deviceName: String, deviceId: Int, accessibilityCommandConfirmationResource: Int) {
        // Reconnect is sent as a device settings request for this device and customer.
        getModel()?.requestDeviceSettings(deviceId, alarmApplication.customerId)

        getView()?.let {
            it.showToast(accessibilityCommandConfirmationResource, deviceName)
            it.confirm(true)
        }
    }

    companion object
}
