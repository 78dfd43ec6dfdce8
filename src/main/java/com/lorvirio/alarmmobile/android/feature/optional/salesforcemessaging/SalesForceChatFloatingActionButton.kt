/*
 * Floating chat button that shows itself only while chat is online and overlays a notification
 * badge on itself. It observes the lifecycle of its context when that context is a LifecycleOwner.
 * onResume and onPause then start and stop the badge listener built in init, while onCreate and
 * onResume schedule showing the views, and onDestroy ends the conversation when the activity
 * finishes. Every visibility change is posted to the view's message queue instead of being applied
 * directly. Tapping the button clears the badge notification and opens the conversation UI, while
 * checkBusinessHoursAndInvokeChat either opens chat at once or first creates a conversation on an
 * IO thread and then shows either the chat or the business hours dialog.
 */
package com.lorvirio.alarmmobile.android.feature.optional.salesforcemessaging

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lorvirio.alarmmobile.android.view.ViewBinder
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.ui.binding2.SalesForceLivechatButtonBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.liveChat.LiveChatFabBadgeFeature
import app.liveChat.LiveChatFabFeature
import app.doorbell.call2.MessagingApiUseCase
import app.salesforce.BadgeView
import app.salesforce.BadgeNotificationListener as ChatLifecycleHandler
import app.salesforce.SalesForceLocalBroadcastHandler as LocalBroadcastPushSource
import app.salesforce.NotificationPreferences
import app.salesforce.Refreshable

class SalesForceChatFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BadgeView, ViewBinder, DefaultLifecycleObserver, Refreshable {
    private val binding: SalesForceLivechatButtonBinding
    private val businessHoursProvider: NotificationPreferences
    private val chatLifecycleHandler: ChatLifecycleHandler

    private var pendingShow = false

    init {
        // Inflates the layout and attaches it to this view as a child.
        binding = SalesForceLivechatButtonBinding.inflate(LayoutInflater.from(context), this, true)
        businessHoursProvider = NotificationPreferences(context)
        chatLifecycleHandler =
            ChatLifecycleHandler(this, LocalBroadcastPushSource(context), businessHoursProvider)
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
        // Passes this view as the ViewBinder whose onBind repositions the badge.
        binding.chatButton.setupFabMoveEventListener(this)
    }

    /**
     * Schedules the views to be shown, which takes effect only if chat is online, and shows the
     * badge when a notification was received or the badge feature is on.
     */
    override fun onCreate(owner: LifecycleOwner) {
        showChatIfPending()
        super.onCreate(owner)
        bindClickListener()
        scheduleShowChatViews()
        if (isBusinessHoursActive()) showBadge()
    }

    private fun showChatIfPending() {
        if (pendingShow) {
            scheduleShowChatViews()
        }
    }

    /**
     * Only a finishing activity ends the conversation; a destroy caused by a configuration change
     * leaves the conversation running.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        val activity = context as? Activity
        if (activity != null && activity.isFinishing) {
            MessagingApiUseCase.endConversation()
            hideChatViews()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Listening is paired with the resumed state: onResume starts it, and both onPause and
        // refresh stop it.
        chatLifecycleHandler.stopListening()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        chatLifecycleHandler.startListening()
        scheduleShowChatViews()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onBind(view: View) {
        // Places the badge at x plus width/1.4 and y plus height/120. For example, a 56-pixel-wide
        // view at x 100 puts the badge at x 140. A duration of 0 makes the move immediate.
        binding.notificationBadgeView.animate()?.x(view.x + (view.width / 1.4f))
            ?.y(view.y + (view.height / 120f))?.setDuration(0)?.start()
    }

    override fun showBadge() {
        // View.post runs the change on the UI thread, so the badge can be toggled from any thread.
        post { showChatIcon(this) }
    }

    override fun hideBadge() {
        post { hideChatIcon(this) }
    }

    override fun refresh() {
        // onResume later restarts listening and tries to show the views again.
        chatLifecycleHandler.stopListening()
        hideBadge()
        hideChatViews()
    }

    private fun bindClickListener() {
        binding.chatButton.setOnClickListener {
            onFabClicked(this, it)
        }
    }

    private fun isBusinessHoursActive(): Boolean {
        return businessHoursProvider.isNotificationReceived || LiveChatFabBadgeFeature.isEnabled()
    }

    private fun isChatOnline(): Boolean {
        return MessagingApiUseCase.isAgentActive() || LiveChatFabFeature.isEnabled()
    }

    fun checkBusinessHoursAndInvokeChat(
        customerId: Int,
        loginName: String,
        isChatActive: Boolean
    ) {
        if (isChatActive) {
            launchChat()
        } else {
            // Nothing runs unless the view is attached under a lifecycle owner, and the coroutine
            // is cancelled along with that owner's lifecycle.
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
                MessagingApiUseCase.createConversation(customerId, loginName)
                MessagingApiUseCase.registerListener(this@SalesForceChatFloatingActionButton)
                MessagingApiUseCase.isBusinessHours()
                    .let {
                        // Switches to the main thread for UI work. The context must be a
                        // BaseAlarmFragmentActivity, or the cast throws ClassCastException. The
                        // progress indicator is turned off in both branches.
                        withContext(Dispatchers.Main) {
                            if (it)
                                launchChat()
                            else BusinessHoursFragment.newInstance(MessagingApiUseCase.businessHoursWindow)
                                .show((this@SalesForceChatFloatingActionButton.context as BaseAlarmFragmentActivity).supportFragmentManager, "BusinessHoursFragment")
                            (this@SalesForceChatFloatingActionButton.context as BaseAlarmFragmentActivity).showProgressIndicator(false)
                        }
                    }
            }
        }
    }

    private fun launchChat() {
        MessagingApiUseCase.showConversationUi(context)
    }

    private fun hideChatViews() {
        post { hideChatViewsNow(this) }
    }

    private fun scheduleShowChatViews() {
        post { showChatViewsNow(this) }
    }

    companion object {

        private const val goneVisibility = View.GONE

        /**
         * Hides only the badge and leaves the button as it is.
         */
        private fun hideChatIcon(salesForceChatFloatingActionButton: SalesForceChatFloatingActionButton) {
            salesForceChatFloatingActionButton.binding.notificationBadgeView.setVisibility(
                goneVisibility
            )
        }

        /**
         * Hides the container and the button but leaves the badge's visibility unchanged.
         */
        private fun hideChatViewsNow(salesForceChatFloatingActionButton: SalesForceChatFloatingActionButton) {
            salesForceChatFloatingActionButton.binding.layout.setVisibility(goneVisibility)
            salesForceChatFloatingActionButton.binding.chatButton.setVisibility(goneVisibility)
        }

        private fun showChatIcon(salesForceChatFloatingActionButton: SalesForceChatFloatingActionButton) {
            // Check for the visibility status of FAB to decide the Notification badge visibility
            if (salesForceChatFloatingActionButton.binding.chatButton.getVisibility() == View.VISIBLE || LiveChatFabBadgeFeature.isEnabled()) salesForceChatFloatingActionButton.binding.notificationBadgeView.setVisibility(
                View.VISIBLE
            )
        }

        private fun showChatViewsNow(salesForceChatFloatingActionButton: SalesForceChatFloatingActionButton) {
            // Does nothing while chat is offline, so views hidden earlier stay hidden.
            if (salesForceChatFloatingActionButton.isChatOnline()) {
                salesForceChatFloatingActionButton.binding.layout.setVisibility(View.VISIBLE)
                salesForceChatFloatingActionButton.binding.chatButton.setVisibility(View.VISIBLE)
            }
        }

        private fun onFabClicked(
            salesForceChatFloatingActionButton: SalesForceChatFloatingActionButton,
            it: View
        ) {
            // Clears the pending notification before the chat is opened.
            salesForceChatFloatingActionButton.chatLifecycleHandler.onNotificationCleared()
            salesForceChatFloatingActionButton.launchChat()
        }
    }
}
