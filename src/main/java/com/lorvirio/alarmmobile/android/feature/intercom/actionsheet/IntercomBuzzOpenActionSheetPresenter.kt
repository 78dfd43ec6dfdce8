/*
 * Builds a paged action sheet with one page per intercom reader, each showing reader info and a
 * buzz-open button that is enabled only for openable statuses. Reader items pass through a list
 * creator chosen by whether the video intercom directory permission is granted, and this step is
 * redone on every rebuild. Pages are rebuilt and sent to the view when extra data or a response
 * arrives. A click sends a buzz-open request for that reader through the IntercomRequestService
 * component and then confirms the sheet.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.actionsheet

import android.os.Bundle
import android.view.View

import com.lorvirio.alarmmobile.android.feature.accesscontrol.IntercomReaderItem
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView

import app.torvavio.RequestClient as RequestProcessor
import app.ui.UiText
import app.resources2.ColorResources
import app.resources2.StringResources
import app.res.ColorRes
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.actionsheet.items.GarageInfoItem
import app.accesscontrol.polling.AdtReaderPollingRequest as ReaderPresentableItem
import app.permissions4.VideoIntercomDirectoryChecker
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.intercom4.IntercomRequestService
import app.intercom4.IntercomRequestServiceImpl
import app.webservice.coroutine.ResponseBase
import intercom.IntercomReaderListCreators

class IntercomBuzzOpenActionSheetPresenter(
    applicationInstance: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestProcessor,
    private val intercomReaderItems: List<IntercomReaderItem>,
    private val initialItemPosition: Int
) : AbstractActionSheetPresenter<IntercomRequestService>(
    applicationInstance,
    msaManager,
    requestProcessor
) {
    /**
     * Anonymous implementation with no body, so it uses only the interface's default members.
     */
    private val presentableFactory: IntercomReaderListCreators = object : IntercomReaderListCreators {}

    // Only readers in status 2 or 0 can be buzzed open
    private fun isDeviceOpenable(deviceStatus: Int): Boolean {
        return deviceStatus == 2 || deviceStatus == 0
    }

    /**
     * Runs on every call, so the directory permission is checked again each time the models are
     * built; its result selects the list creator.
     */
    private fun buildPresentableItems(): List<ReaderPresentableItem> {
        val intercomReaderList = presentableFactory.getVimdIntercomReaderListCreator(mAlarmApplication, hasPermission(VideoIntercomDirectoryChecker()))

        return intercomReaderList.createPresentableList(intercomReaderItems)
    }

    /**
     * Returns a click handler bound to one device id. It sends buzzOpen for that single id through
     * the component if one exists, then confirms on the view if it is a BaseActionSheetView.
     */
    private fun onBuzzOpenClicked(deviceId: Int): (View) -> Unit = { _: View ->
        getComponent()?.buzzOpen(listOf(deviceId))
        (getView() as BaseActionSheetView<IntercomRequestService>?)?.confirm(true)
    }

    /**
     * One openable check drives the text color, the background tint and the boolean flag. Status 2
     * gives white text on green with true; status 1 gives gray_20 text on gray_40 with false.
     */
    private fun createBuzzOpenItem(deviceId: Int, deviceStatus: Int): ActionSheetButton {
        val context = mAlarmApplication.context
        return ActionSheetButton(
            UiText.Resource(StringResources.reader_buzz_open),
            getButtonTextColor(context, if (isDeviceOpenable(deviceStatus)) ColorResources.white else ColorRes.gray_20),
            getButtonBackgroundTint(context, if (isDeviceOpenable(deviceStatus)) ColorResources.green else ColorRes.gray_40),
            isDeviceOpenable(deviceStatus),
            onBuzzOpenClicked(deviceId)
        )
    }

    override fun getCurrentPageFlow(): Pair<Int, Int> {
        return Pair(
            StringResources.intercom_buzz_open_bottom_sheet_dialog,
            StringResources.intercom_buzz_open_dialog
        )
    }

    override fun createComponent(): IntercomRequestService = IntercomRequestServiceImpl(
        mAlarmApplication,
        mRequestProcessor,
        this
    )

    override fun getHeaderView(): UiText {
        return UiText.Resource(StringResources.reader_buzz_open)
    }

    /**
     * The page index comes straight from the constructor and is not checked against the number of
     * readers here.
     */
    override fun getInitialPage(): Int = initialItemPosition

    /**
     * This callback and onResponseReceived both rebuild every page and push the pages to the view,
     * so the sheet shows the reader list as of the latest extra data or response.
     */
    override fun onExtraDataReceived(extraData: Bundle?) {
        super.onExtraDataReceived(extraData)

        (getView() as BaseActionSheetView<IntercomRequestService>?)?.setModels(getActionSheetModels())
    }

    override fun <T : ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
        super.onResponseReceived(response, extraData)

        (getView() as BaseActionSheetView<IntercomRequestService>?)?.setModels(getActionSheetModels())
    }

    /**
     * One page per presentable reader, each with a GarageInfoItem header and one button; the
     * item's model field is used as its device status. An empty reader list gives no pages.
     */
    override fun getActionSheetModels(): List<ActionSheetModel> {
        val presentableItems = buildPresentableItems()

        // Can be multiple buzz open buttons in the action sheet
        return presentableItems.map {
            ActionSheetModel(
                listOf(
                    GarageInfoItem(it)
                ),
                listOf(
                    createBuzzOpenItem(deviceId = it.id, deviceStatus = it.model)
                )
            )
        }
    }
}
