/*
 * Drives a bottom action sheet for arming options, choosing its content from the ArmingMode it is
 * built with. getActionSheetModels supplies the first content: a message for CLIP_LIMIT_REACHED, a
 * resume option plus close for ONLY_ALLOW_ARMING, and a loading row in the two disarming modes. In
 * those disarming modes onResume launches a fetch of possible disarm times through the component's
 * client. The result replaces the models with one option per duration, then resume and turn-off as
 * the mode allows, then a close item. Options with a handler finish the view with a numeric result
 * id built from the companion constants.
 */
package com.lorvirio.alarmmobile.android.feature.cyvolin.actionsheet

import app.adapter.delegate.AdapterDelegate
import app.core2.AlarmAppContract
import arming.ui.ArmingItemDelegate
import arming.ui.ArmingMode
import arming.ui.TextItemDelegate
import armingclient.CyvoLinComponent
import com.lorvirio.alarmmobile.android.feature.cyvolin.view.CyvoLinView
import app.camera.arming.CyvoLinBottomSheetItem
import app.camera.arming.CyvoLinDuration
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.GetPossibleDisarmTimesResponse
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import armingutil.DateTimeHelper
import kotlinx.coroutines.launch
import app.torvavio.RequestClient
import app.resources2.StringResources
import sheet.ActionSheetMessageItem
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.ambient.data.SystemGroupStore
import app.ui.UiText
import util.Logger
import kotlin.time.Duration.Companion.minutes

class CyvoLinActionSheetPresenter(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val actionSheetState: ArmingMode,
    dateTimeHelper: DateTimeHelper = DateTimeHelper(application.context)
) : AbstractActionSheetPresenter<CyvoLinComponent>(
    application,
    msaManager,
    requestProcessor
) {
    /**
     * Injected so time formatting can be swapped; the default builds one from the application
     * context.
     */
    private val dateTimeHelper = dateTimeHelper

    override fun getInitialPage() = 0

    override fun getCurrentPageFlow(): Pair<Int, Int> {
        return Pair(
            StringResources.accessibility_camera_arming_action_sheet_title,
            StringResources.accessibility_camera_arming_dialog_title
        )
    }

    override fun createComponent(): CyvoLinComponent {
        return CyvoLinComponent(
            mAlarmApplication,
            mRequestProcessor,
            this
        )
    }

    /**
     * The clip-limit state renders text rows; all other states use arming rows.
     */
    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> {
        return when (actionSheetState) {
            ArmingMode.CLIP_LIMIT_REACHED -> listOf(TextItemDelegate())
            else -> listOf(ArmingItemDelegate())
        }
    }

    override fun onResume() {
        super.onResume()
        if (isDisarmingAllowed()) {
            fetchPossibleDisarmTimes()
        }
    }

    override fun getActionSheetModels(): List<ActionSheetModel> {
        val items = when (actionSheetState) {
            ArmingMode.CLIP_LIMIT_REACHED -> {
                listOf(
                    ActionSheetMessageItem(
                        StringResources.camera_arming_clip_limit_reached_message
                    )
                )
            }
            ArmingMode.ONLY_ALLOW_ARMING -> listOf(
                CyvoLinBottomSheetItem(
                    disarmDuration = CyvoLinDuration.RESUME,
                    disarmUntil = "",
                    onClick = { dismissWithResume() }
                ),
                closeActionItem
            )
            else -> listOf(CyvoLinBottomSheetItem(null, "", isLoadingItem = true))
        }
        return listOf(ActionSheetModel(items))
    }

    override fun getHeaderView(): UiText {
        return when (actionSheetState) {
            ArmingMode.CLIP_LIMIT_REACHED -> UiText.Resource(
                StringResources.camera_arming_clip_limit_title
            )
            else -> UiText.Resource(StringResources.camera_arming_dashboard_card_title)
        }
    }

    private fun dismissWithResume() {
        view?.finishWithResult(DISARM_ACTION_ID_RESUME, isDelayed = false)
    }

    private fun dismissWithTurnOff() {
        view?.finishWithResult(DISARM_ACTION_ID_TURN_OFF, isDelayed = false)
    }

    /**
     * If scope, client or the response is null, nothing is shown and the loading row from
     * getActionSheetModels stays on screen. This runs on every onResume, so returning to the sheet
     * fetches again.
     */
    private fun fetchPossibleDisarmTimes() {
        scope?.launch {
            val armingClient = client ?: return@launch
            armingClient.getPossibleDisarmTimes()?.let {
                showDisarmTimeOptions(it)
            }
        }
    }

    /**
     * duration is null when fromValue returned null for a server value; the sheet is then
     * dismissed without a result and an error is logged. Otherwise the result id is the offset
     * plus the minutes: for example, a valueInMin of 30 yields 19230.
     */
    private fun onDisarmDurationSelected(duration: CyvoLinDuration?) {
        if (duration == null) {
            Logger.logError("Invalid duration received for disarming command, dismissing bottom sheet.")
            view?.dismiss()
        } else {
            view?.finishWithResult(duration.valueInMin + DISARM_ACTION_ID_TIME_SELECTED, isDelayed = false)
        }
    }

    private fun isDisarmingAllowed() = actionSheetState == ArmingMode.ALLOW_ARMING_AND_DISARMING || actionSheetState == ArmingMode.ONLY_ALLOW_DISARMING

    private fun showDisarmTimeOptions(response: GetPossibleDisarmTimesResponse) {
        view?.setModels(listOf(ActionSheetModel(buildDisarmTimeOptions(response.disarmTimes))))
    }

    /**
     * The when has no else, so each of the four modes is handled. The two modes without disarming
     * log an error and end up with only the close item. Server durations keep their order and come
     * before resume and turn-off.
     */
    private fun buildDisarmTimeOptions(disarmTimes: List<Int>): List<CyvoLinBottomSheetItem> {
        val options: MutableList<CyvoLinBottomSheetItem> = when (actionSheetState) {
            ArmingMode.CLIP_LIMIT_REACHED, ArmingMode.ONLY_ALLOW_ARMING -> {
                Logger.logError("Attempted on building the disarmed times list for an invalid action sheet state")
                mutableListOf()
            }
            ArmingMode.ONLY_ALLOW_DISARMING -> {
                val itemList = mapDisarmDurations(disarmTimes)
                itemList.add(CyvoLinBottomSheetItem(CyvoLinDuration.TURN_OFF, "", onClick = { dismissWithTurnOff() }))
                itemList
            }
            ArmingMode.ALLOW_ARMING_AND_DISARMING -> {
                val itemList = mapDisarmDurations(disarmTimes)
                itemList.add(CyvoLinBottomSheetItem(CyvoLinDuration.RESUME, "", onClick = { dismissWithResume() }))
                itemList.add(CyvoLinBottomSheetItem(CyvoLinDuration.TURN_OFF, "", onClick = { dismissWithTurnOff() }))
                itemList
            }
        }
        options.add(closeActionItem)
        return options
    }

    /**
     * Each option captures its own duration for the click handler and shows the clock time at
     * which it would end.
     */
    private fun mapDisarmDurations(disarmTimes: List<Int>): MutableList<CyvoLinBottomSheetItem> {
        return disarmTimes.map {
            val duration = CyvoLinDuration.fromValue(it)
            CyvoLinBottomSheetItem(
                disarmDuration = duration,
                disarmUntil = formatDisarmTime(it),
                onClick = { onDisarmDurationSelected(duration) }
            )
        }.toMutableList()
    }

    /**
     * Adds the duration to the current wall clock time: 60 minutes adds 3,600,000 ms, so the label
     * shows an hour from now in whatever form formatTimestamp produces.
     */
    private fun formatDisarmTime(disarmDuration: Int): String {
        val time = System.currentTimeMillis() + disarmDuration.minutes.inWholeMilliseconds
        return dateTimeHelper.formatTimestamp(time)
    }

    companion object {
        // Action ids handed to the action sheet view for the selected option
        private const val DISARM_ACTION_ID_RESUME = 19100
        private const val DISARM_ACTION_ID_TURN_OFF = 19200
        private const val DISARM_ACTION_ID_TIME_SELECTED = 19200

        /**
         * One shared instance with no click handler, appended as the last row of option lists.
         */
        private val closeActionItem = CyvoLinBottomSheetItem(null, "")
    }
}
