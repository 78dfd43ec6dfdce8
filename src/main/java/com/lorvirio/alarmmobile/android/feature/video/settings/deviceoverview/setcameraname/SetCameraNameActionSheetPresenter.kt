/*
 * Presents an action sheet for renaming a camera, with a SetCameraNameItem editor seeded with the
 * current name above a single Save button. The item's callbacks keep cameraName and saveEnabled in
 * step: an edit stores the new text and enables Save, the last callback disables it, and the
 * middle one submits while Save is enabled. Both submit paths pass cameraName to the
 * CameraNameChangeListener and then dismiss the view. Toggling saveEnabled replaces the view's
 * buttons with a freshly built list, because each ActionSheetButton keeps the enabled flag it was
 * created with.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.setcameraname

import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import adapterdelegates.ActionSheetButtonDelegate
import app.actionsheet.ActionSheetColors
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.ui.UiText
import branding.BrandingDelegate
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import videosettings.cameraname.CameraNameChangeListener
import videosettings.cameraname.SetCameraNameDelegate
import videosettings.cameraname.SetCameraNameItem

class SetCameraNameActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val listener: CameraNameChangeListener,
    private val currentCameraName: String,
) : AbstractActionSheetPresenter<LoginCommandHandler>(alarmApplication, msaManager, requestProcessor) {

    /**
     * Starts false, so the sheet opens with an inactive Save button until the first edit callback
     * arrives.
     */
    private var saveEnabled = false
    /**
     * Starts as the current name until the first edit callback; both submit paths send this value.
     */
    private var cameraName = currentCameraName

    /**
     * The enabled flag is fixed once the button is built, but onClick reads cameraName only when
     * clicked, so later edits are still sent even though no rebuild happens while Save stays
     * enabled.
     */
    private fun createSaveButton(isEnabled: Boolean): ActionSheetButton {
        val context = alarmApplication.context
        return ActionSheetButton(
            UiText.Resource(StringResources.save),
            getButtonTextColor(context, ActionSheetColors.action_sheet_button_primary_text),
            getButtonBackgroundTint(context, BrandingDelegate().getToolbarColor(context)),
            isEnabled,
            onClick = {
                listener.onCameraNameChanged(cameraName)
                getView()?.dismiss()
            }
        )
    }

    private fun buildActionSheetButtons() = listOf(createSaveButton(saveEnabled))

    // Rebuilds the buttons only when the enabled state actually changes
    private fun setSaveEnabled(value: Boolean) {
        if (saveEnabled != value) {
            saveEnabled = value
            getView()?.setButtons(buildActionSheetButtons())
        }
    }

    override fun getCurrentPageFlow() = Pair(
        StringResources.video_settings_device_overview_set_camera_name_action_sheet_title,
        StringResources.video_settings_device_overview_set_camera_name_action_dialog)

    override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    override fun getDefaultItems() = listOf(SetCameraNameDelegate(), ActionSheetButtonDelegate())

    override fun getInitialPage() = 0

    /**
     * buildActionSheetButtons is evaluated when the models are built, using whatever saveEnabled
     * holds at that moment, which is false before any edit.
     */
    override fun getActionSheetModels() = listOf(ActionSheetModel(
        listOf(SetCameraNameItem(currentCameraName, { newCameraName ->
            cameraName = newCameraName
            // Every edit enables Save, even when the text matches currentCameraName. The final
            // callback sets it back to false, and that also blocks the item's own submit path
            // below.
            setSaveEnabled(true)
        },
            {
                // Submits straight from the item only while Save is enabled, then hides the
                // sheet like the Save button.
                if (saveEnabled) {
                    listener.onCameraNameChanged(cameraName)
                    getView()?.dismiss()
                }
            },
            { setSaveEnabled(false) }
        )),
        buildActionSheetButtons()))

    override fun getHeaderView() =
        UiText.Resource(StringResources.device_name)
}
