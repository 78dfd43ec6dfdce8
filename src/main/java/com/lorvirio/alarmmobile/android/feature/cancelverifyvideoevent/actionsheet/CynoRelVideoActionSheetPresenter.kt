/*
 * Presenter for a one-page action sheet that reports the result of a cancel/verify video request.
 * getActionSheetModels builds a single model whose header item is chosen from the response and
 * whose only button dismisses the sheet. The button list is a field that is rebuilt on each call.
 * The button also needs the view's context, so models should be requested while a view is
 * attached.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.actionsheet

import android.view.View

import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice.CynoRelEscalatedEventsResponse
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView

import app.torvavio.RequestClient

import app.ui.UiText

import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler

import app.resources2.StringResources

import app.res.ColorRes

import app.core2.AlarmAppContract

import app.ambient.data.SystemGroupStore

import app.adapter.delegate.AdapterDelegate

import app.header.HeaderDelegate

import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel

import alarm.verification.AlarmVerifyResponse

/**
 * [AbstractActionSheetPresenter] implementation for the [BaseActionSheetView] that shows the
 * cancel/verify video status and a dismiss [ActionSheetButton].
 */
class CynoRelVideoActionSheetPresenter(applicationInstance: AlarmAppContract, msaManager: SystemGroupStore, requestProcessor: RequestClient, private var response: CynoRelEscalatedEventsResponse) :
    AbstractActionSheetPresenter<LoginCommandHandler>(applicationInstance, msaManager, requestProcessor) {

    /**
     * This list is reused between builds. buildActions clears it first, so repeated calls give one
     * dismiss button rather than a growing list.
     */
    private val actions = arrayListOf<ActionSheetButton>()

    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> {
        return listOf(HeaderDelegate())
    }

    private fun addDismissAction() {
        // With no attached view or context, nothing is added and the sheet has no buttons.
        view?.viewContext?.let { context ->
            actions.add(
                ActionSheetButton(
                    UiText.Resource(StringResources.cancel_verify_video_dismiss),
                    getButtonTextColor(context, ColorRes.gray_80),
                    getButtonBackgroundTint(context, ColorRes.gray_10),
                    true,
                    onClick = { onDismissClicked(this@CynoRelVideoActionSheetPresenter, it) },
                )
            )
        }
    }

    private fun onDismissClicked(presenter: CynoRelVideoActionSheetPresenter, clickedView: View) {
        // The safe call leaves a sheet that is already detached alone.
        presenter.view?.dismiss()
    }

    private fun buildActions(): List<ActionSheetButton> {
        actions.clear()
        addDismissAction()
        return actions
    }

    private fun buildHeaderItems(): List<Any> {
        // A processed action shows the parsed status from the response. Otherwise the header
        // reports ALREADY_RESPONDED.
        return if (response.actionProcessed) {
            listOf(response.parsedStatus)
        } else {
            listOf(AlarmVerifyResponse.ALREADY_RESPONDED)
        }
    }

    override fun getActionSheetModels(): List<ActionSheetModel> {
        return listOf(ActionSheetModel(buildHeaderItems(), buildActions()))
    }

    override fun getCurrentPageFlow(): Pair<Int, Int> = Pair(StringResources.accessibility_cancel_verify_video_action_sheet_title, StringResources.accessibility_cancel_verify_video_dialog_title)

    override fun getInitialPage(): Int {
        return 1
    }

    /**
     * The sheet sends no commands of its own, since its only button just dismisses the view, so a
     * no-op handler serves as the component.
     */
    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()
}
