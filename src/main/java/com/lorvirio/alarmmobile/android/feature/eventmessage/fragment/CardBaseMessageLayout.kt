/*
 * Base layout for a dashboard card that shows one message. On refresh it asks the subclass for the
 * current message ID, treats -1 as "no message", and calls markViewed only when a message is
 * present. bindContent must run before bindMessageItem, because it creates the binding that
 * bindMessageItem writes to. Title and body are set at once, while the image bytes are decoded on
 * a background executor and applied on the main thread. A failed decode or a successful dismiss
 * clears the ID and notifies the fragment host.
 */
package com.lorvirio.alarmmobile.android.feature.eventmessage.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.util2.ExecutorProvider
import app.dashboard.card.DashboardCard
import dashboard5.DashboardCard as DashboardHost
import app.ui.binding2.CardMessageBinding
import model.Record
import app.util4.Logger2
import app.resources2.LayoutIds

@StabilityInferred(parameters = 0)
abstract class CardBaseMessageLayout<D : DashboardCard>(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardHost,
    alarmApplication: AlarmAppContract,
    dashboardCard: D
) : AlarmCardLayout<D>(activity, dashboardHost, alarmApplication, dashboardCard) {
    /**
     * Set only in bindContent; touching it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardMessageLayoutBinding: CardMessageBinding

    override fun bindContent(content: View) {
        cardMessageLayoutBinding = CardMessageBinding.bind(content).apply {
            cardMessageDismiss.setOnClickListener {
                showDismissDialog()
            }
            root.setOnClickListener {
                openDetails()
            }
        }
    }

    /**
     * -1 means no message is shown. Only this class writes it, and subclasses read it when
     * building their requests.
     */
    protected var messageId = 0
        private set

    /**
     * Marks the user as having viewed this card.
     */
    protected abstract fun markViewed()

    /**
     * Opens the event message details.
     */
    protected abstract fun openDetails()

    /**
     * Shows the dismiss dialog.
     */
    protected abstract fun showDismissDialog()

    /**
     * Retrieves the updated Message ID.
     *
     * @return Message ID.
     */
    protected abstract fun getUpdatedMessageId(): Int

    /**
     * Open so that subclasses can also reset their own cached copy of the ID after calling this.
     */
    protected open fun clearMessageId() {
        messageId = -1
    }

    override fun refreshContent() {
        // The subclass's ID is taken as is unless it is below -1. For example, -5 becomes -1 and
        // markViewed is skipped, while 0 and 42 are kept and trigger markViewed.
        messageId = getUpdatedMessageId()

        // Hide message card if the message ID is invalid
        if (getUpdatedMessageId() < -1) {
            messageId = -1
        }

        if (messageId != -1) {
            markViewed()
        }
    }

    protected fun bindMessageItem(messageItem: Record) {
        cardMessageLayoutBinding.cardMessageTitle.text = messageItem.tittle
        cardMessageLayoutBinding.cardMessageBody.text = messageItem.name

        // Decoding runs off the main thread; the layout is passed along so that a failed decode
        // can clear this card's ID.
        ExecutorProvider.backgroundExecutor.execute {
            decodeMessageImage(messageItem, cardMessageLayoutBinding, this)
        }
    }

    override fun getContentLayoutResource(): Int = LayoutIds.card_message_layout

    /**
     * A false result leaves the ID and the card unchanged.
     */
    protected fun handleDismissResult(dismissSuccess: Boolean) {
        if (dismissSuccess) {
            clearMessageId()
            notifyFragmentHost()
        }
    }

    private fun decodeMessageImage(
        messageItem: Record,
        binding: CardMessageBinding,
        layout: CardBaseMessageLayout<*>
    ) {
        // decodeByteArray returns null when the bytes are not a decodable image, and that null
        // selects the hide path in applyMessageBitmap.
        val bitmap = BitmapFactory.decodeByteArray(messageItem.respFieldName, 0, messageItem.respFieldName.size)

        // View changes and host notification must happen on the main thread, so the result is
        // posted back there.
        ExecutorProvider.mainThreadExecutor.execute {
            applyMessageBitmap(bitmap, binding, layout)
        }
    }

    private fun applyMessageBitmap(
        bitmap: Bitmap?,
        binding: CardMessageBinding,
        layout: CardBaseMessageLayout<*>
    ) {
        if (bitmap == null) {
            Logger2.logError("Message bitmap was invalid, hiding Message card")
            layout.clearMessageId()
            layout.notifyFragmentHost()
        } else {
            (binding.cardMessageImage.drawable as? BitmapDrawable)?.bitmap?.recycle()
            binding.cardMessageImage.setImageBitmap(bitmap)
        }
    }

    override fun usesLayoutHost(): Boolean = false

    override fun hasMainHeader(): Boolean = false

    companion object
}
