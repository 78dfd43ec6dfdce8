/*
 * Supplies the action sheet for a single scene (action set): a header and an item delegate, one
 * page of cards, and a run button. Tapping run sets the result flag, shows a toast and confirms
 * the sheet. putCurrentPageExtra then writes that flag, the scene id and the scene type into the
 * "extra_args" bundle of the result intent. Any response received closes the sheet.
 */
package com.lorvirio.alarmmobile.android.feature.scenes.actionsheet

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import actionsheetstyle.R as ActionSheetR
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import app.core2.AlarmAppContract
import app.dashboard.items.ActionSetDashboardItem
import app.adapter.delegate.AdapterDelegate
import presence2.GlobalPresenceCheck
import app.torvavio.RequestClient
import resources.R
import app.dashboard2.SceneRunnerPresenter
import app.dashboard2.SceneRunnerView
import scenesheet.ActionSheetHeaderDelegate
import scenesheet.ActionSheetItemDelegate
import app.ambient.data.SystemGroupStore
import app.ui.UiText
import app.webservice.coroutine.ResponseBase

class ScenesActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val actionSet: ActionSet
) : AbstractActionSheetPresenter<SceneRunnerView>(alarmApplication, msaManager, requestProcessor) {

    /**
     * Set only by runScene. It is copied into the result extras so the receiver can tell whether
     * the scene was run.
     */
    private var actionSetResultSent: Boolean = false

    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> {
        // True only when a cached GetActionSetsResponse exists and is valid. A missing response
        // counts as false.
        val presenceConfigSuccess = host.getResponse(GetActionSetsResponse::class.java)?.isValid() == true
        val showPresence = validator.checkPermission(GlobalPresenceCheck())

        return listOf(
            ActionSheetHeaderDelegate(),
            ActionSheetItemDelegate(presenceConfigSuccess, showPresence)
        )
    }

    override fun getInitialPage(): Int {
        return 0
    }

    override fun getCurrentPageFlow(): Pair<Int?, Int?> {
        // Both values are accessibility title string resources, one for the sheet and one for the
        // dialog.
        return Pair(R.string.accessibility_action_set_action_sheet_title, R.string.accessibility_action_set_action_dialog_title)
    }

    override fun putCurrentPageExtra(intent: Intent, currentItem: Int?) {
        super.putCurrentPageExtra(intent, currentItem)
        // Keeps any extras the superclass already stored under "extra_args" and adds the scene
        // fields to them. A new Bundle is used when none exist.
        val previousExtras = intent.getBundleExtra("extra_args") ?: Bundle()

        previousExtras.putBoolean("ACTION_SET_RESULT_SENT", actionSetResultSent)
        previousExtras.putLong("SCENE_ID", actionSet.actionSetId)
        previousExtras.putInt("ACTION_SET_TYPE", actionSet.type)

        // Putting the bundle back is needed because a newly created Bundle is not yet part of the
        // intent.
        intent.putExtra("extra_args", previousExtras)
    }

    override fun createComponent(): SceneRunnerView = SceneRunnerPresenter(host, errorHandler, this)

    override fun getActionSheetModels(): List<ActionSheetModel> {
        val showPresence = validator.checkPermission(GlobalPresenceCheck())
        // The single page holds two cards: a dashboard item built from the action set with a null
        // second argument, and the action set itself.
        val cards = listOf(ActionSetDashboardItem(actionSet, null, showPresence), actionSet)
        val actionSheet = ActionSheetModel(cards, buildActions(actionSet.name))
        return listOf(actionSheet)
    }

    private fun buildActions(name: String): List<ActionSheetButton> {
        // With no view or no view context there are no buttons, since the button colors are
        // resolved from that context.
        getView()?.let { view ->
            view.viewContext?.let { viewContext ->
                // Without base actions the run button is only offered when the presence check allows it
                if (actionSet.allActions.isEmpty() && !validate(GlobalPresenceCheck())) {
                    return emptyList()
                }

                // The listener captures the scene name so the toast can show it.
                val onClickListener = { _: View -> runScene(name) }
                return listOf(ActionSheetButton(UiText.Resource(R.string.accessibility_run_scene), getButtonTextColor(viewContext, ActionSheetR.color.action_sheet_button_primary_text), getButtonBackgroundTint(viewContext, R.color.action_sheet_button_scene_background), true, onClickListener))
            }
        }

        return emptyList()
    }

    override fun onExtraDataReceived(extraData: Bundle?) {
        super.onExtraDataReceived(extraData)
        // Rebuilds the models after extras arrive, so the button list reflects the current view
        // and the current presence check.
        getView()?.setModels(getActionSheetModels())
    }

    override fun <T : ResponseBase> onResponseReceived(response: T, extraData: Bundle) {
        // Every response closes the sheet, whatever its type.
        getView()?.dismiss()
    }

    private fun runScene(name: String) {
        // Set before confirming, so a later putCurrentPageExtra call reports the scene as run.
        actionSetResultSent = true
        getView()?.let {
            it.showToast(R.string.accessibility_running_scene, name)
            it.confirm(true)
        }
    }
}
