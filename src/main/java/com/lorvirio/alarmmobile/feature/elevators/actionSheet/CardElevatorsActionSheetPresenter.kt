/*
 * Builds one action sheet page per elevator and sends the lock, unlock or buzz open command the
 * user picks. Pages come from the constructor's elevatorItems when extra data arrives, and are
 * rebuilt from a GetElevatorsAndFloorsResponse when one comes in. Each page gets a header item and
 * buttons chosen by the item's model code and the user's permissions. Lock and unlock go through
 * sendOpenCloseRequest and buzz open through sendBuzzOpenRequest; on success both report to the
 * polling manager from dependencyProvider, then call confirm(true) on the view. Both page-building
 * paths need an attached view with a context and otherwise produce an empty list.
 */
package com.lorvirio.alarmmobile.feature.elevators.actionSheet

import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.actionsheet.items.GarageInfoItem
import rallarex.RallaRexClient
import rallarex.RallaRexClientFactory
import app.ambient.data.SystemGroupStore
import android.content.Context
import android.os.Bundle
import app.ui.card.PresentableParams
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.feature.elevators.ui.floors.ElevatorFloorsManagementFragment
import com.lorvirio.alarmmobile.model.accesscontrol.webservice.response.BuzzOpenReaderResponse
import com.lorvirio.alarmmobile.model.accesscontrol.webservice.response.OpenCloseReaderResponse
import com.lorvirio.alarmmobile.model.elevators.businessobject.ElevatorItem
import com.lorvirio.alarmmobile.model.elevators.webservices.response.GetElevatorsAndFloorsResponse
import com.lorvirio.alarmmobile.model.shared.webservice.error.RequestException
import app.controller.SuspendingRequestExecutor
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.webservice.coroutine.CoroutineResponse
import app.webservice.coroutine.ResponseBase
import app.webservice.coroutine.handleResponse
import dashboard3.DashboardTab
import app.elevator.ElevatorCardProvider
import app.elevator.PollingGateItem
import app.permission.check.AccessControlPlusEnabledCheck
import kotlinx.coroutines.launch
import ui.permissions.ControlAnyPermissionCheck
import ui.permissions.DoorsAnyPermissionCheck
import app.elevators.presentable.toPresentables
import elevators.di.CardElevatorsDependencyProvider
import app.torvavio.RequestClient as RequestProcessor
import app.res.ColorRes
import app.elevator.resources.ElevatorStrings
import app.ui.UiText

/**
 * Action sheet presenter for the Elevators card.
 */
internal class CardElevatorsActionSheetPresenter constructor(
        alarmApplication: AlarmAppContract,
        msaManager: SystemGroupStore,
        requestProcessor: RequestProcessor,
        private val elevatorItems: List<ElevatorItem>,
        private val currentItemIndex: Int,
        private val dependencyProvider: CardElevatorsDependencyProvider =  CardElevatorsDependencyProvider(alarmApplication, requestProcessor)
) : AbstractActionSheetPresenter<RallaRexClient>(alarmApplication, msaManager, requestProcessor), ViewCallbacks.ViewDispatcher {

    /**
     * Returns two accessibility string resource ids: the sheet title first and the dialog title
     * second.
     */
    override fun getCurrentPageFlow(): Pair<Int, Int> {
        return Pair(
            ElevatorStrings.accessibility_elevators_action_sheet_title,
            ElevatorStrings.accessibility_elevators_action_dialog_title
        )
    }

    /**
     * Passes this presenter as the dispatcher for results, plus a SuspendingRequestExecutor built
     * from the same application and request processor.
     */
    override fun createComponent(): RallaRexClient {
        return RallaRexClientFactory().create(
                mAlarmApplication,
                mRequestProcessor,
                this,
                SuspendingRequestExecutor(
                        mAlarmApplication,
                        mRequestProcessor
                )
        )
    }

    /**
     * The sheet opens on the page at currentItemIndex, so the index must fall inside the pages
     * built from elevatorItems.
     */
    override fun getInitialPage(): Int {
        return currentItemIndex
    }

    override fun onExtraDataReceived(extraData: Bundle?) {
        super.onExtraDataReceived(extraData)
        // Runs after the base class has handled the extras; with no view attached, nothing is set.
        getView()?.setModels(getActionSheetModels())
    }

    /**
     * openOrClose goes to the request and is also passed on as the desired state for polling.
     * confirm(true) runs even when model is null or the response is not an
     * OpenCloseReaderResponse.
     */
    fun sendOpenCloseRequest(customerId: Int, deviceId: Int, openOrClose: Int) {
        // The work runs in presenterScope; when model is null, no request is sent but the confirm
        // below still runs.
        presenterScope.launch {
            model?.openCloseReader(customerId, deviceId, openOrClose)?.let { response ->
                (response.consumeResponse() as OpenCloseReaderResponse?)?.let {
                    applyReaderResponse(it, customerId, openOrClose)
                }
            }
            getView()?.confirm(true)
        }
    }

    private fun applyReaderResponse(response: OpenCloseReaderResponse, customerId: Int, desiredState: Int) {
        // An empty id list means the polling manager is never called; otherwise the ids are copied
        // into a new ArrayList and tagged with the dashboard location name.
        if (response.ids.isNotEmpty()) {
            dependencyProvider.getUberPollingManager().updateReaders(
                ArrayList(response.ids),
                desiredState,
                customerId,
                DashboardTab.locationName
            )
        }
    }

    /**
     * After the base handling, only a GetElevatorsAndFloorsResponse replaces the pages, using its
     * elevators list; other response types leave the current pages as they are.
     */
    override fun <T: ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
        super.onResponseReceived(response, extraData)
        if (response is GetElevatorsAndFloorsResponse) {
            getView()?.setModels(createPresentables(response.elevators))
        }
    }

    override fun getActionSheetModels(): List<ActionSheetModel> {
        return createPresentables(elevatorItems)
    }

    /**
     * Returns no buttons when the view or its context is missing; otherwise "Manage floors" always
     * comes first, followed by the status-dependent actions.
     */
    private fun createElevatorActions(elevatorPresentable: PollingGateItem): List<ActionSheetButton> {
        getView()?.getViewContext()?.let { context ->
            val actions = mutableListOf<ActionSheetButton>()

            actions.add(ActionSheetButton(
                text = UiText.Resource(ElevatorStrings.elevator_action_sheet_manage_floors),
                textColor = getButtonTextColor(context, ColorRes.gray_80),
                backgroundColor = getButtonBackgroundTint(context, ColorRes.gray_10),
                autoDismiss = true,
                onClick = {
                    getView()?.let {
                        // Opens floor management for this elevator's id and device name, passing
                        // true to showFragment, then dismisses the sheet.
                        it.showFragment(
                            ElevatorFloorsManagementFragment.newInstance(elevatorPresentable.id, elevatorPresentable.data.item.deviceName),
                            true,
                        )
                        it.dismiss()
                    }
                }
            ))

            // The reader status code decides which lock and buzz actions are offered
            when (elevatorPresentable.model) {
                // For example, model 2 with both permissions gives Manage floors, Unlock and Buzz
                // open; model 3 gives Manage floors plus Lock; any code not listed here leaves
                // only Manage floors.
                2, 3523 -> {
                    // The doors permission gates lock and unlock, and the control permission gates
                    // buzz open.
                    if (hasPermission(DoorsAnyPermissionCheck())) {
                        actions.add(createUnlockAction(context, elevatorPresentable))
                    }
                    if (hasPermission(ControlAnyPermissionCheck())) {
                        actions.add(createBuzzOpenAction(context, elevatorPresentable))
                    }
                }
                3 -> {
                    if (hasPermission(DoorsAnyPermissionCheck())) {
                        actions.add(createLockAction(context, elevatorPresentable))
                    }
                }
                // Code 0 offers Lock rather than Unlock, together with Buzz open.
                0 -> {
                    if (hasPermission(DoorsAnyPermissionCheck())) {
                        actions.add(createLockAction(context, elevatorPresentable))
                    }
                    if (hasPermission(ControlAnyPermissionCheck())) {
                        actions.add(createBuzzOpenAction(context, elevatorPresentable))
                    }
                }
            }

            return actions
        }

        return emptyList()
    }

    /**
     * Each page has exactly one header item, which wraps the whole presentable.
     */
    private fun createHeaderItems(elevatorPresentable: PollingGateItem): List<Any> {
        return listOf(
            GarageInfoItem(
                device = elevatorPresentable
            )
        )
    }

    /**
     * The AccessControlPlusEnabledCheck result is used twice, in the card params and in the item
     * provider, so both see the same grouping flag. Each presentable becomes one page pairing its
     * header with its buttons. With no view or context the result is empty.
     */
    private fun createPresentables(elevatorItems: List<ElevatorItem>): List<ActionSheetModel> {
        getView()?.getViewContext()?.let { context ->
            val attachedToGroup = hasPermission(AccessControlPlusEnabledCheck())
            val cardParams = PresentableParams(attachedToGroup, ElevatorCardProvider.provideElevatorCard(context))

            return ElevatorCardProvider.provideItem(
                    mAlarmApplication,
                    attachedToGroup,
                    dependencyProvider.getUberPollingManager()
            )
                    .createPresentableList(elevatorItems.toPresentables(), cardParams).map { elevatorPresentable ->
                        ActionSheetModel(
                                items = createHeaderItems(elevatorPresentable),
                                buttons = createElevatorActions(elevatorPresentable)
                        )
                    }
        }

        return emptyList()
    }

    /**
     * Unlock sends desired state 3 for this device and customer; Lock below sends 2, and the same
     * value is later handed to the polling manager.
     */
    private fun createUnlockAction(context: Context, elevatorPresentable: PollingGateItem): ActionSheetButton {
        return ActionSheetButton(
                text = UiText.Resource(ElevatorStrings.elevator_action_sheet_unlock),
                textColor = getButtonTextColor(context, android.R.color.white),
                backgroundColor = getButtonBackgroundTint(context, ColorRes.adc_accent_green),
                autoDismiss = true,
                onClick = {
                    sendOpenCloseRequest(elevatorPresentable.data.item.customerId, elevatorPresentable.id, 3)
                }
        )
    }

    private fun createLockAction(context: Context, elevatorPresentable: PollingGateItem): ActionSheetButton {
        return ActionSheetButton(
                text = UiText.Resource(ElevatorStrings.elevator_action_sheet_lock),
                textColor = getButtonTextColor(context, android.R.color.white),
                backgroundColor = getButtonBackgroundTint(context, ColorRes.adc_accent_red),
                autoDismiss = true,
                onClick = {
                    sendOpenCloseRequest(elevatorPresentable.data.item.customerId, elevatorPresentable.id, 2)
                }
        )
    }

    /**
     * Buzz open sends no desired state, only the customer and device ids.
     */
    private fun createBuzzOpenAction(context: Context, elevatorPresentable: PollingGateItem): ActionSheetButton {
        return ActionSheetButton(
                text = UiText.Resource(ElevatorStrings.elevator_action_sheet_buzz_open),
                textColor = getButtonTextColor(context, android.R.color.white),
                backgroundColor = getButtonBackgroundTint(context, ColorRes.adc_accent_green),
                autoDismiss = true,
                onClick = {
                    sendBuzzOpenRequest(elevatorPresentable.data.item.customerId, elevatorPresentable.id)
                }
        )
    }

    /**
     * On success, the polling manager is told about the buzz open. Errors are dropped, and
     * confirm(true) runs either way.
     */
    private fun sendBuzzOpenRequest(customerId: Int, deviceId: Int) {
        // Success goes to BuzzOpenResponseHandler and errors go to ErrorIgnoringHandler; a null
        // model skips the request.
        presenterScope.launch {
            model?.openBuzzReader(customerId, deviceId)?.let {
                it.handleResponse(
                    BuzzOpenResponseHandler(this@CardElevatorsActionSheetPresenter, deviceId, customerId),
                    ErrorIgnoringHandler,
                )
            }
            getView()?.confirm(true)
        }
    }

    /**
     * Holds the presenter only to reach its dependency provider.
     */
    private class BuzzOpenResponseHandler(
        private val presenter: CardElevatorsActionSheetPresenter,
        private val deviceId: Int,
        private val customerId: Int,
    ) : CoroutineResponse.SuccessHandler<BuzzOpenReaderResponse> {
        /**
         * Delegates to a plain function, so the same update can also be called outside a
         * coroutine.
         */
        override suspend fun handle(response: BuzzOpenReaderResponse) {
            handleBuzzOpenResponse(response)
        }

        fun handleBuzzOpenResponse(response: BuzzOpenReaderResponse) {
            // The response body is not read; only the device, customer and dashboard location are
            // reported.
            presenter.dependencyProvider.getUberPollingManager().onBuzzOpen(deviceId, customerId, DashboardTab.locationName)
        }
    }

    /**
     * Shows nothing and never calls retry, so a failed buzz open is silent to the user.
     */
    private object ErrorIgnoringHandler : CoroutineResponse.ErrorHandler {
        override suspend fun handle(exception: RequestException, retry: (() -> Unit)?) = Unit
    }
}
