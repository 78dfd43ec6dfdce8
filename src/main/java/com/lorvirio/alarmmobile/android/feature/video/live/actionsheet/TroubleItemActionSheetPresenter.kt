/*
 * Presents an action sheet that shows one trouble item above two buttons, Dismiss and Go to
 * settings. getActionSheetModels builds the only page from the item and both buttons, and the
 * delegates from getDefaultItems render those entries. Either button dismisses the current view.
 * Go to settings first sends an analytics event and sets goToSettingsClicked. putCurrentPageExtra
 * writes the device id and that flag into the intent it is given, so the flag reads true only if
 * the extras are written after the tap.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.actionsheet

import android.content.Intent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import adapterdelegates.ActionSheetButtonDelegate
import app.actionsheet.ActionSheetColors
import app.adapter.delegate.AdapterDelegate
import app.ambient.data.SystemGroupStore
import app.analytics4.ScreenRegistry
import app.analytics4.StateOfChargeGoToSettings
import app.analytics4.VideoSection
import app.analytics5.PendoAnalytics
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.res.StringRes
import app.resources2.StringResources
import app.ui.UiText
import branding.Branding
import branding.BrandingDelegate
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import trouble.sheet.TroubleItemActionSheetAdapter
import trouble.sheet.TroubleItemActionSheetItem

@StabilityInferred(parameters = 0)
class TroubleItemActionSheetPresenter @JvmOverloads constructor(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val troubleItem: TroubleItemActionSheetItem,
    private val brandingManager: Branding = BrandingDelegate(),
    private var deviceId: Int = -1
) : AbstractActionSheetPresenter<LoginCommandHandler>(
    alarmApplication,
    msaManager,
    requestProcessor
) {

    /**
     * Starts false and only onGoToSettingsClick changes it, to true. Nothing in this class sets it
     * back, so once it is true it stays true for the life of the presenter.
     */
    private var goToSettingsClicked: Boolean = false

    /**
     * One delegate handles the trouble item entry and the other handles the button entries that
     * getActionSheetModels puts into the same model.
     */
    public override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> {
        return listOf(
            TroubleItemActionSheetAdapter(),
            ActionSheetButtonDelegate()
        )
    }

    /**
     * The first value is the accessibility title of the sheet and the second is the accessibility
     * description of the item.
     */
    public override fun getCurrentPageFlow(): Pair<Int?, Int?> {
        return Pair<Int?, Int?>(
            StringResources.accessibility_trouble_item_action_sheet_title,
            StringResources.accessibility_trouble_item_info_dialog
        )
    }

    /**
     * getActionSheetModels returns a single model, so index 0 is the only page there is.
     */
    public override fun getInitialPage(): Int {
        return 0
    }

    /**
     * super runs first so the base extras are in place, then DEVICE_ID and GO_TO_SETTINGS_CLICKED
     * are added. DEVICE_ID is -1 when the constructor got no deviceId.
     */
    public override fun putCurrentPageExtra(intent: Intent, currentItem: Int?) {
        super.putCurrentPageExtra(intent, currentItem)
        intent.putExtra("DEVICE_ID", this.deviceId)
        intent.putExtra("GO_TO_SETTINGS_CLICKED", goToSettingsClicked)
    }

    /**
     * The sheet sends no commands, so a handler that does nothing is enough.
     */
    protected override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    /**
     * The buttons come in this order, dismiss first and then go to settings.
     */
    public override fun getActionSheetModels(): List<ActionSheetModel> {
        return listOf(
            ActionSheetModel(
                listOf(this.troubleItem),
                listOf(createDismissButton(), createGoToSettingsButton())
            )
        )
    }

    /**
     * Uses the primary button text colour, with a background tint taken from the branding toolbar
     * colour for the current host context.
     */
    private fun createDismissButton(): ActionSheetButton {
        val context = host.context
        val textColor = getButtonTextColor(
            context,
            ActionSheetColors.base_action_sheet_base_button_primary_text
        )
        val backgroundColor = getButtonBackgroundTint(
            context,
            brandingManager.getToolbarColor(context)
        )

        return ActionSheetButton(
            UiText.Resource(StringRes.generic_dialog_dismiss),
            textColor,
            backgroundColor,
            true,
            { it: View -> onDismissClick(it) }
        )
    }

    /**
     * When no view is attached, getView returns null and the tap does nothing.
     */
    private fun onDismissClick(it: View) {
        val view = getView()
        if (view != null) {
            (view as BaseActionSheetView<LoginCommandHandler>).dismiss()
        }
    }

    /**
     * Uses the secondary text and background colours, which keeps it visually apart from the
     * branded dismiss button.
     */
    private fun createGoToSettingsButton(): ActionSheetButton {
        val context = host.context
        val textColor = getButtonTextColor(
            context,
            ActionSheetColors.action_sheet_button_secondary_text
        )
        val backgroundColor = getButtonBackgroundTint(
            context,
            ActionSheetColors.action_sheet_button_secondary_background
        )

        return ActionSheetButton(
            UiText.Resource(StringResources.action_sheet_go_to_settings),
            textColor,
            backgroundColor,
            true,
            { it: View -> onGoToSettingsClick(it) }
        )
    }

    /**
     * The event is tagged with the video section, the screen that ScreenRegistry reports as
     * current, and the go-to-settings event name.
     */
    private fun onGoToSettingsClick(it: View) {
        PendoAnalytics.trackFeatureLocationEvent(
            VideoSection,
            ScreenRegistry.getCurrentScreen(),
            StateOfChargeGoToSettings.eventName
        )
        // Set before the dismiss below, so any extras written after that point already carry true.
        goToSettingsClicked = true

        val view = getView()
        if (view != null) {
            (view as BaseActionSheetView<LoginCommandHandler>).dismiss()
        }
    }

    companion object
}
