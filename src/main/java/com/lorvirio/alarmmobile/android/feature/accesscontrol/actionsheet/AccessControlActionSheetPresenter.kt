package com.lorvirio.alarmmobile.android.feature.accesscontrol.actionsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import app.accesscontrol.dashboard.AccessControlClient
import app.accesscontrol.dashboard.DashboardAccessControlFactory
import app.controller.ViewCallbacks as RequestController
import app.controller.SuspendingRequestExecutor
import app.dashboard.items.ReaderDashboardItem
import accesscontrol2.ActionSheetDependencyProvider
import app.items.FactoryRegistry
import kotlinx.coroutines.launch
import ui.permissions.ControlAnyPermissionCheck
import ui.permissions.DoorsAnyPermissionCheck
import app.ui.card.PresentableParams
import app.resources2.ColorResources
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.actionsheet.items.GarageInfoItem
import dashboard3.DashboardTab
import app.ui.UiText
import dialogs.DialogFactory
import app.util2.ResourceCollections

class AccessControlActionSheetPresenter(
    private val alarmApplication: AlarmAppContract,
    private val actionSheetDependencyProvider: ActionSheetDependencyProvider,
    private val readerItems: ArrayList<ReaderItem?>,
    private val currentItemIndex: Int,
    private val listenerTag: String
) : AbstractActionSheetPresenter<AccessControlClient>(
    alarmApplication,
    actionSheetDependencyProvider.msaManager,
    actionSheetDependencyProvider.requestProcessor
), RequestController.ViewDispatcher {


    /**
     * Accessibility titles of the action sheet and of its dialog.
     */
    override fun getCurrentPageFlow(): Pair<Int, Int> =
        Pair(
            StringResources.accessibility_access_control_action_sheet_title,
            StringResources.accessibility_access_control_action_dialog_title
        )

    /**
     * Creates presentables based on the state of the [ArrayList] of [ReaderItem]s passed in.
     *
     * @param readerItems the list of [ReaderItem]s to convert to [ActionSheetModel]s.
     * @return the list of [ActionSheetModel]s, based on the [ReaderItem]s passed in.
     */
    private fun createPresentables(readerItems: ArrayList<ReaderItem?>): List<ActionSheetModel> {

        // This permission result feeds both the presentable params and the reader source lookup,
        // so both see the same value.
        val cardRegistry = hasPermission(
            ControlAnyPermissionCheck()
        )


        val presentableParams = PresentableParams(
            cardRegistry,
            null,
            null,
            null,
            ResourceCollections.cameraStatusResources(
                view?.viewContext
            ),
            false,
            null,
            false
        )

        val readerSourceProvider = FactoryRegistry.getReaderFactory(
            alarmApplication,
            cardRegistry
        )

        val readerDashboardItemList =
            readerSourceProvider.createPresentableList(readerItems, presentableParams)



        return readerDashboardItemList.map {
            // Builds one model per item returned by createPresentableList, in that order. The
            // header shows the item, and the buttons follow its status, id and description.
            return@map ActionSheetModel(
                items = createHeaderItems(it),
                buttons = createActionsForState(
                    it.model,
                    it.id,
                    it.title
                )
            )
        }
    }

    /**
     * Creates the header item to display in the action sheet.
     *
     * @param partitionPresentable the ReaderDashboardItem that contains the information needed to create the header item.
     * @return the list of items to display in the action sheet header.
     */
    private fun createHeaderItems(partitionPresentable: ReaderDashboardItem): List<Any> {
        return listOf(
            GarageInfoItem(partitionPresentable)
        )
    }



    /**
     * Creates the list of action sheet buttons based on the current reader state.
     *
     * @param readerState the reader state.
     * @param readerId the reader id.
     * @param deviceName the reader name.
     * @return the list of action sheet buttons based on the current reader state.
     */
    private fun createActionsForState(readerState: Int, readerId: Int, deviceName: String): List<ActionSheetButton> {
        // With no view or no view context there is nothing to style buttons with, so an empty
        // button list is returned.
        view?.viewContext?.let { viewContext ->

            val buttons = mutableListOf<ActionSheetButton>()
            // Any reader state not listed here produces a sheet with no buttons. Each button is
            // added only when its permission check passes.
            when (readerState) {
                0 -> {
                    if (validate(DoorsAnyPermissionCheck())) {
                        buttons.add(createLockAction(viewContext, readerId, deviceName))
                    }
                    if (validate(ControlAnyPermissionCheck())) {
                        buttons.add(createBuzzOpenAction(viewContext, readerId, deviceName))
                    }
                }
                // States 2 and 3523 show the same buttons: buzz open first, then unlock.
                2,
                3523 -> {
                    if (validate(ControlAnyPermissionCheck())) {
                        buttons.add(createBuzzOpenAction(viewContext, readerId, deviceName))
                    }

                    if (validate(DoorsAnyPermissionCheck())) {
                        buttons.add(createUnlockAction(viewContext, readerId, deviceName))
                    }
                }
                3 -> {
                    if (validate(DoorsAnyPermissionCheck())) {
                        buttons.add(createLockAction(viewContext, readerId, deviceName))
                    }
                }
                // The doors permission is checked once and reused, so lock and unlock appear or
                // disappear together. Button order is lock, buzz open, unlock.
                1000001 -> {
                    val hasDoorsPermission = validate(DoorsAnyPermissionCheck())
                    if (hasDoorsPermission) {
                        buttons.add(createLockAction(viewContext, readerId, deviceName))
                    }

                    if (validate(ControlAnyPermissionCheck())) {
                        buttons.add(createBuzzOpenAction(viewContext, readerId, deviceName))
                    }

                    if (hasDoorsPermission) {
                        buttons.add(createUnlockAction(viewContext, readerId, deviceName))
                    }
                }



            }

            return buttons;
        }

        return listOf()
    }

    private fun createUnlockAction(context: Context, readerId: Int, deviceName: String) = ActionSheetButton(
        text = UiText.Resource(StringResources.reader_unlock),
        textColor = getButtonTextColor(context,android.R.color.white),
        backgroundColor = getButtonBackgroundTint(context,ColorResources.reader_unlocked),
        enabled = true,
        onClick = { onUnlockClicked(readerId, deviceName, it) }
    )

    /**
     * Sends command 3, which is the unlock value in sendOpenCloseRequest.
     */
    private fun onUnlockClicked(readerId: Int, deviceName: String, view: View) {
        sendOpenCloseRequest(
            3,
            readerId,
            deviceName,
            StringResources.accessibility_unlocking
        )
    }

    private fun createBuzzOpenAction(context: Context, readerId: Int, deviceName: String) = ActionSheetButton(
        text = UiText.Resource(StringResources.reader_buzz_open),
        textColor = getButtonTextColor(context, android.R.color.white),
        backgroundColor = getButtonBackgroundTint(context, ColorResources.reader_unlocked),
        enabled = true,
        onClick = { onBuzzOpenClicked(readerId, deviceName, it) }
    )
    private fun onBuzzOpenClicked(readerId: Int, deviceName: String, view: View) {
        sendBuzzRequest(readerId, deviceName, StringResources.accessibility_opening)
    }

    private fun createLockAction(context: Context, readerId: Int, deviceName: String) = ActionSheetButton(
        text = UiText.Resource(StringResources.reader_lock),
        textColor = getButtonTextColor(context, android.R.color.white),
        backgroundColor = getButtonBackgroundTint(context, ColorResources.reader_locked),
        enabled = true,
        onClick = { onLockClicked(readerId, deviceName, it) }
    )

    /**
     * Sends command 2, which is the lock value in sendOpenCloseRequest.
     */
    private fun onLockClicked(readerId: Int, deviceName: String, view: View) {
        sendOpenCloseRequest(
            2,
            readerId,
            deviceName,
            StringResources.accessibility_locking
        )
    }

    /**
     * Creates the component to be given to this presenter.
     *
     * @return the [AccessControlClient], ready to be
     * used by the presenter.
     */
    override fun createComponent(): AccessControlClient {
        // This presenter is passed in as the request callbacks, so responses come back through
        // onResponse.
        return DashboardAccessControlFactory().create(
            mAlarmApplication,
            mRequestProcessor,
            this,
            SuspendingRequestExecutor(mAlarmApplication, mRequestProcessor)
        )
    }

    /**
     * The starting page is the index given by the caller and is not range-checked here.
     */
    override fun getInitialPage(): Int = currentItemIndex

    /**
     * This is recomputed on every read, so each access builds new models from readerItems.
     */
    override fun getActionSheetModels(): List<ActionSheetModel> = createPresentables(readerItems)

    /**
     * Sends a buzz request to open a reader.
     *
     * @param readerId the reader to buzz open
     * @param deviceName the name of the reader to buzz open.
     * @param accessibilityCommandConfirmationResource the string resource representing the text to display during an open/close command.
     */
    fun sendBuzzRequest(readerId: Int, deviceName: String, accessibilityCommandConfirmationResource: Int) {
        // The waiting message is set before the coroutine starts, so it shows while the request is
        // still in flight.
        view?.showToast(accessibilityCommandConfirmationResource, deviceName)

        presenterScope.launch {
            model?.let { model ->
                val result = model.openBuzzReader(alarmApplication.customerId, readerId)

                result?.consumeResponse()?.let {
                    // Without a seamless login, the urlToken is shown as an error and the
                    // buzz-open handler is skipped.
                    if (!it.didSeamlesslyLogin) {
                        showErrorMessage(it.urlToken)
                    }
                    else {
                        actionSheetDependencyProvider.alarmUberPollingManager
                            .identifyShade(
                                readerId,
                                alarmApplication.customerId,
                                DashboardTab.locationName
                            )

                    }
                    // The command is marked complete only when a response arrives, whichever
                    // branch ran. A null model or a null result leaves it unset.
                    view?.confirm(true)

                }
            }
        }
    }


    /**
     * Sends an open/close request to either lock or unlock a specific reader provided in [readerId].
     *
     * @param command the open/close request command. (3 to unlock, 2 to lock.)
     * @param readerId the reader to lock or unlock
     * @param deviceName the name of the reader to lock or unlock.
     * @param accessibilityCommandConfirmationResource the string resource representing the text to display during an open/close command.
     */
    fun sendOpenCloseRequest(
        command: Int,
        readerId: Int,
        deviceName: String,
        accessibilityCommandConfirmationResource: Int
    ) {
        // The waiting message is set before the coroutine starts, so it shows while the request is
        // still in flight.
        view?.showToast(accessibilityCommandConfirmationResource, deviceName)

        presenterScope.launch {
            model?.let { model ->
                    val result = model.openCloseReader(alarmApplication.customerId, readerId, command)

                result?.consumeResponse()?.let {
                    // Unlike buzz open, the error here does not stop the ids below from being
                    // handed to the command handler.
                    if (!it.didSeamlesslyLogin) {
                        showErrorMessage(it.urlToken)
                    }

                    // Ids in the response are passed on together with the command
                    if (it.ids.isNotEmpty()) {
                        actionSheetDependencyProvider.alarmUberPollingManager
                            .setShadesPositionList(
                                ArrayList(it.ids),
                                command,
                                alarmApplication.customerId,
                                DashboardTab.locationName
                            )
                    }

                    // The command is marked complete only when a response arrives, even when login
                    // was not seamless.
                    view?.confirm(true)

                }
            }
        }
    }


    fun showErrorMessage(message: String?) {
        // A dialog appears only when there is a listener tag and the message is non-null and not
        // blank. Otherwise the error is dropped without notice.
        if (!listenerTag.isBlank() && message != null) {
            val messageToUse = if (!message.isBlank()) message else null
            messageToUse?.let {
                view?.showDialog(DialogFactory.createErrorDialog(listenerTag, -1, it))
            }
        }
    }


    /**
     * Shows the action sheet models once the view is ready.
     *
     * @param extraData extra data for reinitialization, if we are resuming from
     * a saved state.
     */
    override fun onExtraDataReceived(extraData: Bundle?) {
        super.onExtraDataReceived(extraData)
        // The base class runs its own view-ready handling first. The models are then built from
        // the reader list this presenter was constructed with.
        view?.setModels(getActionSheetModels())
    }

    /**
     * Processes responses received from a request made by the presenter.
     * A [GetReadersListResponse] refreshes the action sheet models.
     *
     * @param response the response that needs to be processed.
     * @param extraData a bundle that can be made up in whatever way is most appropriate for the component.
     * @param <T> the type of response.
     */
    override fun <T : ResponseBase?> onResponse(response: T, extraData: Bundle?) {
        super.onResponse(response, extraData)

        (response as? GetReadersListResponse)?.apply {
            // Any GetReadersListResponse rebuilds all models and replaces them on the view.
            view?.setModels(createPresentables(readerItems))
        }
    }
}
