/*
 * Presents the single-page action sheet shown for an offline device. getActionSheetModels builds
 * one model that pairs a header (offline icon, red accent, title and body) with a context-action
 * list holding one reconnect button, which is included only while the host has a context. Commands
 * go to a no-op handler, and pressing reconnect only dismisses the sheet. The page-flow pair
 * supplies one accessibility string for the sheet and one for the dialog.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.actionsheet

import android.content.Context
import android.view.View

import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.adapter.delegate.AdapterDelegate
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.deviceoffline.DeviceRalriBexActionSheetAdapterDelegate
import app.ralribex.DeviceRalriBexActionSheetModel
import app.torvavio.RequestClient
import app.res.ColorRes
import app.res.DrawableRes
import app.res.StringRes
import app.resources2.ColorResources
import app.resources2.StringResources
import app.ambient.data2.SessionManager2 as SessionManager
import app.ui.UiText

import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView

internal class DeviceRalriBexActionSheetPresenter(
    applicationInstance: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager()
) : AbstractActionSheetPresenter<LoginCommandHandler>(applicationInstance, msaManager, requestProcessor) {
    /**
     * The base class is typed on LoginCommandHandler, so a NoOpCommandHandler fills that slot.
     */
    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> = listOf(
        DeviceRalriBexActionSheetAdapterDelegate()
    )

    /**
     * Zero is the index of the only model that getActionSheetModels returns.
     */
    override fun getInitialPage(): Int = 0

    override fun getActionSheetModels(): List<ActionSheetModel> {
        val headerActions = buildHeaderActions()
        val contextActions = buildContextActions()
        val currentModel = ActionSheetModel(headerActions, contextActions)
        return listOf(currentModel)
    }

    override fun getHeaderView(): UiText {
        // The header text is an empty string resource; the offline title and body come from the
        // header model instead.
        return UiText.Resource(StringRes.empty_string)
    }

    private fun buildHeaderActions(): List<Any> = listOf(createOfflineHeader())

    // The reconnect button needs a context; without one no actions are shown.
    private fun buildContextActions(): List<Any> {
        return host?.context?.let { context ->
            listOf(createReconnectSheet(context))
        } ?: emptyList()
    }

    private fun createOfflineHeader() = DeviceRalriBexActionSheetModel(
        DrawableRes.icn_circle_x,
        ColorRes.adc_accent_red,
        StringResources.video_settings_device_overview_device_offline_action_sheet_title,
        StringResources.video_settings_device_overview_device_offline_action_sheet_body
    )

    /**
     * Both the text color and the background tint are resolved against the given context, which is
     * why the button cannot be built without one.
     */
    private fun createReconnectSheet(context: Context): ActionSheetButton {
        return ActionSheetButton(
            UiText.Resource(StringResources.video_settings_device_overview_reconnect_device_button_text),
            getButtonTextColor(context, ColorResources.white),
            getButtonBackgroundTint(
                context,
                ColorResources.branding_action_button
            ),
            true,
            ::onReconnectClicked
        )
    }

    /**
     * The view is cast to a nullable BaseActionSheetView so that dismiss is skipped when no view
     * is attached; the clicked View itself is not read.
     */
    private fun onReconnectClicked(it: View) {
        (view as BaseActionSheetView<LoginCommandHandler>?)?.dismiss()
    }

    override fun getCurrentPageFlow(): Pair<Int, Int> =
        StringResources.accessibility_video_settings_device_overview_device_offline_action_sheet to
            StringResources.accessibility_video_settings_device_overview_device_offline_action_dialog

    private companion object
}
