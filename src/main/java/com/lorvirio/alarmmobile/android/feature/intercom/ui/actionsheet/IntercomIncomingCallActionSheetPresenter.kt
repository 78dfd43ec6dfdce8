/*
 * Shows an incoming intercom call as an action sheet with one card: an image item built from
 * `imageUrl` and `body` through an `IntercomPresentable`, followed by three buttons. Accept and
 * buzz-open close the sheet through `dismissWithResult` with codes 1 and 2, while decline closes
 * it with no result code. The base presenter reads the title, view, decorations, card sections and
 * layout overrides below to build the sheet.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.ui.actionsheet

import android.content.res.ColorStateList
import android.graphics.Color
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView
import app.ambient.data.SystemGroupStore as MsaManager
import dr.IntercomActionSheetContract
import dr.IntercomActionSheetView
import f8.ColorResources
import f8.StringResources
import hj.Presentable
import app.scheduling.DefaultProvider
import m9.ActionSheetCard
import m9.ActionSheetItem
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import or.IntercomDecoration
import p8.ItemDecoration
import qr.ImageItem
import rr.IntercomPresentable

/**
 * Incoming call presenter
 */
public class IntercomIncomingCallActionSheetPresenter(
    applicationInstance: AlarmApplication,
    msaManager: MsaManager,
    private val body: String,
    private val imageUrl: String
) :
    AbstractActionSheetPresenter<IntercomActionSheetContract>(applicationInstance, msaManager) {

    /**
     * White label on blue. `getView()` is cast to a nullable view, so a click while no view is
     * attached does nothing. Otherwise the sheet closes with result code 1.
     */
    private val acceptButton = ActionSheetItem(
        applicationInstance.context.getString(StringResources.intercom_notification_accept_call),
        ColorStateList.valueOf(Color.WHITE),
        createColorStateList(applicationInstance.context, ColorResources.blue),
        true
    ) {
        (getView() as BaseActionSheetView<IntercomActionSheetContract>?)?.dismissWithResult(
            1,
            false
        )
    }

    /**
     * Same pattern as accept, on green, closing with result code 2 so the caller can tell the two
     * choices apart.
     */
    private val buzzOpenButton = ActionSheetItem(
        applicationInstance.context.getString(StringResources.intercom_notification_buzz_open),
        ColorStateList.valueOf(Color.WHITE),
        createColorStateList(applicationInstance.context, ColorResources.action_icon_green),
        true
    ) {
        (getView() as BaseActionSheetView<IntercomActionSheetContract>?)?.dismissWithResult(
            2,
            false
        )
    }

    /**
     * Red button that calls plain `dismiss()`, so no result code reaches the caller.
     */
    private val declineButton = ActionSheetItem(
        applicationInstance.context.getString(StringResources.intercom_notification_decline_call),
        ColorStateList.valueOf(Color.WHITE),
        createColorStateList(applicationInstance.context, ColorResources.button_red),
        true
    ) {
        (getView() as BaseActionSheetView<IntercomActionSheetContract>?)?.dismiss()
    }

    override fun getTitleResId() = StringResources.incoming_call

    override fun getHeaderTitleResId() = 0

    /**
     * The view gets the shared application, a new `DefaultProvider` and this presenter as its
     * contract.
     */
    override fun createActionSheetView(): IntercomActionSheetContract =
        IntercomActionSheetView(mAlarmApplication, DefaultProvider(), this)

    override fun getItemDecorations(): List<ItemDecoration<out Any, *>> {
        return listOf(IntercomDecoration())
    }

    override fun getCardSections(): List<ActionSheetCard> {
        // Exactly one card section, built from the constructor's image URL and body text.
        return listOf(createCardSection(IntercomPresentable(imageUrl, body)))
    }

    /**
     * The first id is the bottom-sheet layout and the second is the dialog layout.
     */
    override fun getLayoutResIds(): Pair<Int, Int> {
        return Pair(
            StringResources.incoming_intercom_call_bottom_sheet_dialog,
            StringResources.incoming_intercom_call_dialog
        )
    }

    /**
     * The card holds a single image item taken from the presentable's image URL and description,
     * then the action items.
     */
    private fun createCardSection(presentable: Presentable): ActionSheetCard {

        return ActionSheetCard(
            listOf(createImageItem(presentable.imageUrl, presentable.imageDescription)),
            createActionItems()
        )
    }

    private fun createImageItem(imageUrl: String, imageDescription: String): ImageItem {
        return ImageItem(imageUrl, imageDescription)
    }

    /**
     * The order here, accept, buzz-open, decline, sets the button order. The same three field
     * instances are reused on every call.
     */
    private fun createActionItems(): List<ActionSheetItem> {
        return listOf(acceptButton, buzzOpenButton, declineButton)
    }
}
