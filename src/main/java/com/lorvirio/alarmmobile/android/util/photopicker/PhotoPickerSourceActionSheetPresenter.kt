package com.lorvirio.alarmmobile.android.util.photopicker

import adapterdelegates.ActionSheetButtonDelegate
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import android.content.Context
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ui.UiText

/**
 * Presenter for the photo source selection action sheet.
 * Provides options for users to choose between camera and gallery as the photo source.
 *
 * @see AbstractActionSheetPresenter for base implementation details
 * @see BaseActionSheetView for the visual representation
 */
class PhotoPickerSourceActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) : AbstractActionSheetPresenter<LoginCommandHandler>(alarmApplication, msaManager, requestProcessor) {
    /**
     * Builds a button that, when tapped, passes resultCode to the attached view; its colours come
     * from the host's context.
     */
    private fun createPickerAction(textResId: Int, resultCode: Int): ActionSheetButton {
        val context: Context = host.context
        return ActionSheetButton(
            UiText.Resource(textResId),
            getButtonBackgroundTint(
                context,
                ColorRes.gray_0
            ),
            getButtonTextColor(
                context,
                ColorResources.branding_accent
            ),
            true,
            {
                // The cast is nullable, so a tap with no view attached does nothing.
                val actionSheetView: BaseActionSheetView<LoginCommandHandler>? =
                    getView() as BaseActionSheetView<LoginCommandHandler>?
                actionSheetView?.finishWithResult(resultCode, false)
            }
        )
    }

    override fun getCurrentPageFlow(): Pair<Int, Int> {
        // a11y feedback about the action sheet opening
        return Pair(
            StringResources.accessibility_open_image_picker,
            StringResources.accessibility_open_image_picker
        )
    }

    /**
     * This sheet only reports the chosen result code, so it has no commands to handle.
     */
    override fun createComponent(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }

    override fun getDefaultItems(): List<ActionSheetButtonDelegate> {
        return listOf(ActionSheetButtonDelegate())
    }

    // There is only a single page so the index of the initial page is 0
    override fun getInitialPage(): Int {
        return 0
    }

    override fun shouldUseCompactLayout(): Boolean {
        return true
    }

    /**
     * There is one page with no header items and two buttons, camera first, then gallery. Whoever
     * reads the result must use the same codes, 4 for camera and 5 for gallery.
     */
    override fun getActionSheetModels(): List<ActionSheetModel> {
        return listOf(
            ActionSheetModel(
                emptyList(),
                listOf(
                    createPickerAction(
                        StringResources.document_storage_camera,
                        4
                    ),
                    createPickerAction(
                        StringResources.is_button_gallery,
                        5
                    )
                )
            )
        )
    }
}
