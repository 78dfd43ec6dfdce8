/*
 * Presents an incoming intercom call as a one-page action sheet: an image header built from the
 * notification content's image URL and body, followed by accept, buzz-open and decline buttons.
 * Each button and the dismiss action clear the pending-call cache and close the view with a result
 * code: 1 for accept, 2 for buzz open and 0 for decline or dismissal. A DismissCallReceiver made
 * by the dependency provider, with this presenter as its listener, is registered on resume and
 * unregistered on dismissal. When the receiver calls onDismissRequested, the view is closed
 * without a result code.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.actionsheet

import androidx.core.content.ContextCompat

import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView

import app.torvavio.RequestClient as RequestProcessor
import app.intercom4.ContactListServiceImpl as ContactListService
import app.intercom4.ContactListServiceImpl
import app.ui.UiText
import app.resources2.ColorResources
import app.resources2.StringResources
import app.res.ColorRes
import app.providers.NotificationContent
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import incomingcall.IncomingCallCache
import app.intercom.model2.VimdIntercomIncomingCallActionSheetModel as IncomingCallActionSheetModel
import app.accesscontrol.polling.ImageDescriptor
import app.adapter.delegate.AdapterDelegate
import app.imagelist.ImageThumbnailAdapter
import imaging.ImageInfo as ImageDescribable
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import incomingcall2.DismissCallListener
import incomingcall2.DismissCallReceiver

class VimdIntercomIncomingCallActionSheetPresenter(
    applicationInstance: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestProcessor,
    dependencyProvider: NotificationContent
) : AbstractActionSheetPresenter<ContactListService>(
    applicationInstance,
    msaManager,
    requestProcessor
),
    DismissCallListener {
    /**
     * Kept as a property because the lazy receiver factory reads it after construction.
     */
    private val dependencyProvider: NotificationContent = dependencyProvider
    /**
     * Lazy, so a single receiver is created on first use and the same instance is registered in
     * onResume6 and unregistered in onDismissed, as unregisterReceiver needs the registered
     * instance.
     */
    private val callReceiverLazy: Lazy<DismissCallReceiver> = lazy { this.dependencyProvider.createActionHandler(this) }
    /**
     * The header image URL and description are read once, when the presenter is built.
     */
    private val imageUrl = dependencyProvider.imageUrl
    private val description = dependencyProvider.body
    /**
     * Cleared by every button and by the dismiss action before the sheet closes.
     */
    private val pendingNotifications: IncomingCallCache = dependencyProvider.createRetryAction()
    /**
     * Uses result code 0, the same as the decline button, so a caller cannot tell a plain
     * dismissal from a decline by the code alone.
     */
    private fun onDismissClicked(): Unit {
        pendingNotifications.clear()
        (getView() as BaseActionSheetView<ContactListService>?)?.dismissWithResult(
            0,
            false
        )
    }

    /**
     * The three buttons are built once in property initializers, using the constructor's context
     * for their colors, and getButtons reuses them. Each passes true for its flag; accept closes
     * with result 1 and buzz open with result 2.
     */
    private val acceptButton = ActionSheetButton(
        UiText.Resource(StringResources.intercom_notification_accept_call),
        getButtonTextColor(applicationInstance.context, ColorResources.white),
        getButtonBackgroundTint(applicationInstance.context, ColorResources.blue),
        true,
        {
            pendingNotifications.clear()
            (getView() as BaseActionSheetView<ContactListService>?)?.dismissWithResult(
                1,
                false
            )
        }
    )
    private val buzzOpenButton = ActionSheetButton(
        UiText.Resource(StringResources.intercom_notification_buzz_open),
        getButtonTextColor(applicationInstance.context, ColorResources.white),
        getButtonBackgroundTint(applicationInstance.context, ColorResources.action_icon_green),
        true,
        {
            pendingNotifications.clear()
            (getView() as BaseActionSheetView<ContactListService>?)?.dismissWithResult(
                2,
                false
            )
        }
    )
    private val declineButton = ActionSheetButton(
        UiText.Resource(StringResources.intercom_notification_decline_call),
        getButtonTextColor(applicationInstance.context, ColorResources.white),
        getButtonBackgroundTint(applicationInstance.context, ColorRes.button_red),
        true,
        {
            pendingNotifications.clear()
            (getView() as BaseActionSheetView<ContactListService>?)?.dismissWithResult(
                0,
                false
            )
        }
    )

    private fun createHeaderModel(imageUrl: String, imageDescription: String): IncomingCallActionSheetModel {
        return IncomingCallActionSheetModel(
            imageUrl,
            imageDescription
        )
    }

    private fun getCallReceiver(): DismissCallReceiver = callReceiverLazy.value

    private fun getButtons(): List<ActionSheetButton> {
        return listOf(
            acceptButton,
            buzzOpenButton,
            declineButton
        )
    }

    /**
     * Makes the single page: a header model from the descriptor's URL and description, followed by
     * accept, buzz open and decline in that order.
     */
    private fun createPresentableItem(presentable: ImageDescribable): ActionSheetModel {
        return ActionSheetModel(
            listOf(
                createHeaderModel(
                    imageUrl = presentable.imageUrl,
                    imageDescription = presentable.imageDescription
                )
            ), getButtons()
        )
    }

    override fun getCurrentPageFlow(): Pair<Int, Int> {
        return Pair(
            StringResources.incoming_intercom_call_bottom_sheet_dialog,
            StringResources.incoming_intercom_call_dialog
        )
    }

    override fun createComponent(): ContactListService = ContactListServiceImpl(
        mAlarmApplication,
        mRequestProcessor,
        this
    )

    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> {
        return listOf(ImageThumbnailAdapter())
    }

    /**
     * A method reference, so the base runs the same clear-and-dismiss steps as onDismissClicked.
     */
    override fun getDismissAction(): () -> Unit {
        return this::onDismissClicked
    }

    /**
     * Undoes the registration made in onResume6, using the same lazily created receiver.
     */
    override fun onDismissed() {
        super.onDismissed()

        mAlarmApplication.context.unregisterReceiver(getCallReceiver())
    }

    /**
     * Called by the receiver; it dismisses the view without a result code and without clearing the
     * cache.
     */
    override fun onDismissRequested() {
        (getView() as BaseActionSheetView<ContactListService>?)?.dismiss()
    }

    override fun onResume6() {
        super.onResume6()
        // Registered as not exported, so only broadcasts from this app reach it. It runs on every
        // resume and is removed only in onDismissed.
        ContextCompat.registerReceiver(
            mAlarmApplication.context,
            getCallReceiver(),
            getCallReceiver().createIntentFilter(),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun getHeaderView(): UiText {
        return UiText.Resource(StringResources.incoming_call)
    }

    /**
     * Only one page exists, so the sheet starts on it.
     */
    override fun getInitialPage(): Int = 0

    /**
     * Wraps the stored URL and body in an ImageDescriptor, which createPresentableItem reads back
     * into the header model.
     */
    override fun getActionSheetModels(): List<ActionSheetModel> {
        return listOf(
            createPresentableItem(
                presentable = ImageDescriptor(
                    imageUrl,
                    description
                )
            )
        )
    }

    companion object
}
