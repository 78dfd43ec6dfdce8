/*
 * A notification-settings screen that acts as the passive view of an MVP pair: it wires up a push
 * toggle, an expandable section animated by SlideUpDownAnimationHelper and a subscription list,
 * and passes every click, touch, animation event, dialog result and permission result to the
 * presenter. The presenter then calls the CytaFenView methods below to set visibility, toggle
 * state, list contents and errors. The binding, adapter, animation helper and viewProperties are
 * all created in onViewCreated before super.onViewCreated runs, so later calls can rely on them.
 * Whether the expandable section was open is kept across recreation through the saved-instance
 * Bundle.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.ui.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.animation.Animation
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.CytaFenFragmentBinding
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.notifications.NotificationSettingsViewProperties
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscriptionAdapterItem
import com.lorvirio.alarmmobile.android.feature.notifications.client.DeviceNotificationSettingsClient
import com.lorvirio.alarmmobile.android.feature.notifications.presenter.CytaFenPresenter
import com.lorvirio.alarmmobile.android.feature.notifications.presenter.CytaFenPresenterImpl
import com.lorvirio.alarmmobile.android.feature.notifications.presenter.NotificationPermissionPresenter
import com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter.DeviceNotificationSubscriptionItemViewHolder
import com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter.NotificationSubscriptionAdapter
import app.notifications3.NotificationChannels
import com.lorvirio.alarmmobile.android.feature.notifications.util.NotificationPermissionHelper
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.android.fragment.PushSoundSettingsFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.lorvirio.alarmmobile.android.permission.AddNotificationPermissionsChecker
import app.notifications3.launchNotificationChannelSettings
import com.lorvirio.alarmmobile.android.util.SlideUpDownAnimationHelper
import com.lorvirio.alarmmobile.android.util.setTalkBackActionDescription
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration as ListDividerDecorator

/**
 * Screen for device push settings. It renders what CytaFenPresenter decides and
 * forwards user input back to it.
 */
class CytaFenFragment : AlarmMvpFragment<DeviceNotificationSettingsClient, CytaFenView, CytaFenPresenter>(R.layout.device_notifications_fragment), CytaFenView {

    /**
     * Bound lazily from the fragment's view, so it is only usable while a view exists;
     * onSaveInstanceState checks view for null before reading it for this reason.
     */
    private val cytaFenFragmentBinding: CytaFenFragmentBinding by viewBinding(CytaFenFragmentBinding::bind)

    /**
     * Assigned in onViewCreated; the list methods below (set, update, remove, notify) would throw
     * UninitializedPropertyAccessException if the presenter called them before that.
     */
    private lateinit var notificationSubscriptionAdapter: NotificationSubscriptionAdapter
    /**
     * Slides enabledPushWrapper open or closed and is tied to viewLifecycleOwner; the same
     * instance is shared with viewProperties, so animations started from either side act on one
     * helper.
     */
    private lateinit var enabledPushAnimationHelper: SlideUpDownAnimationHelper

    /**
     * Returned as-is by createBindingHelper, so that method must not be reached before
     * onViewCreated assigns it.
     */
    private lateinit var viewProperties: NotificationSettingsViewProperties

    /**
     * The presenter gets the application object rather than the fragment; it talks back to this
     * screen only through the CytaFenView interface.
     */
    override fun createPresenter(): CytaFenPresenter {
        return CytaFenPresenterImpl(alarmApplication)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built first because both viewProperties and the two animation listeners below need this
        // instance.
        enabledPushAnimationHelper = SlideUpDownAnimationHelper(
            cytaFenFragmentBinding.enabledPushWrapper,
            viewLifecycleOwner
        )

        cytaFenFragmentBinding.pushSoundSettings
            .setTalkBackActionDescription(getString(R.string.notification_accessibility_sounds_action_description))

        // The adapter is whatever the block passed to execWithPermissionsManager returns. The
        // view-holder factory lambda runs checkPermission each time it is invoked rather than once
        // here, so each holder gets the permission state current at its creation.
        notificationSubscriptionAdapter = MultiSystemAccessManager().execWithPermissionsManager { NotificationSubscriptionAdapter(presenter) { parent, onItemClickListener ->
            val hasPushPermissions = checkPermission(AddNotificationPermissionsChecker())
            DeviceNotificationSubscriptionItemViewHolder(parent, parent.context, hasPushPermissions, onItemClickListener)
        } }

        cytaFenFragmentBinding.notificationSubscriptionsRecyclerView.apply{
            layoutManager = LinearLayoutManager(context)
            adapter = notificationSubscriptionAdapter
            addItemDecoration(ListDividerDecorator(alarmActivity))
            // Turning off nested scrolling lets the list move with the surrounding scrollable
            // layout instead of scrolling on its own.
            ViewCompat.setNestedScrollingEnabled(this, false)
        }

        // Groups the activity, context, adapter, toggle switch and animation helper into the
        // object handed out by createBindingHelper.
        viewProperties = NotificationSettingsViewProperties(alarmActivity, alarmApplication.context, notificationSubscriptionAdapter, cytaFenFragmentBinding.pushToggleSwitch, enabledPushAnimationHelper)

        // Open and close animations report the same start and end events; a null animation is
        // reported with duration 0L.
        enabledPushAnimationHelper.setOpenAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                presenter.onNotificationAnimationStart(animation?.duration ?: 0L)
            }

            // Repeats are ignored; only start and end reach the presenter.
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                presenter.onNotificationAnimationEnd(animation?.duration ?: 0L)
            }
        })

        enabledPushAnimationHelper.setCloseAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                presenter.onNotificationAnimationStart(animation?.duration ?: 0L)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                presenter.onNotificationAnimationEnd(animation?.duration ?: 0L)
            }
        })

        // Both this button and the cog menu item in initOptionsMenu lead to the same presenter
        // call.
        cytaFenFragmentBinding.manageNotifications.setOnClickListener { presenter.manageAllNotificationsClicked() }

        // If the screen is being recreated due to a rotate, check the visibility of the expandable
        // content and prevent the animations from running.
        if (savedInstanceState != null){
            // A missing key reads as false. If the section was open before recreation but is not
            // visible now, running the animation with duration 0f shows it at once instead of
            // sliding it in again.
            if (savedInstanceState.getBoolean(EXTRA_ENABLED_PUSH_CONTAINER_VISIBLE, false)){
                if (cytaFenFragmentBinding.enabledPushWrapper.visibility != View.VISIBLE){
                    performEnabledNotificationsAnimations(0f)
                }
            }
        }

        // Called last, after every field above has been assigned.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save the visibility of the expandable content.
        if (view != null) {
            // Records only whether the wrapper is VISIBLE; onViewCreated reads it back under the
            // same key.
            outState.putBoolean(EXTRA_ENABLED_PUSH_CONTAINER_VISIBLE, cytaFenFragmentBinding.enabledPushWrapper.visibility == View.VISIBLE)
        }
    }

    /**
     * Swipe-to-refresh and doRefresh both request a page refresh with the same true argument.
     */
    override fun onRefresh() {
        presenter.refreshPage(true)
    }

    override fun isSwipeRefreshEnabled(): Boolean {
        return true
    }

    public override fun doRefresh() {
        presenter.refreshPage(true)
    }

    override fun getTitleId(): Int {
        return R.string.menu_push
    }

    override fun hasTitle(): Boolean {
        return true
    }

    /**
     * Points the base class at this layout's SwipeRefreshLayout; enableDisablePullToRefresh and
     * showProgressBar toggle the same view.
     */
    override fun getRefreshLayout(): SwipeRefreshLayout? {
        return cytaFenFragmentBinding.swipeRefreshView
    }

    override fun showHistory(): Boolean {
        return false
    }

    override fun supportsBackArrow(): Boolean {
        return true
    }

    override fun initOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The same string resource is used for both text arguments, and the click runs the same
        // presenter call as the manageNotifications button.
        initializeMenuGlyphButton(
            menu,
            1,
            R.string.manage_notifications,
            R.string.manage_notifications,
            R.drawable.icn_cog
        ) {
            presenter.manageAllNotificationsClicked()
        }
    }

    override fun clearRefreshing() {
        // The base class clears its refresh state first, then the presenter is told.
        super.clearRefreshing()

        presenter.onClearRefreshing()
    }

    override fun onDialogFinished(dialogId: Int, resultCode: Int, data: Intent?) {
        // Reads the notification back from the bundle stored under EXTRA_ARGS, the one given as
        // extraArgs in showPauseNotificationDialog. Any missing intent, bundle or entry turns into
        // null, which goes to the presenter unchanged.
        presenter.onDialogFinished(dialogId, resultCode,
            data?.getBundleExtra(EXTRA_ARGS)?.getParcelable(EXTRA_NOTIFICATION
            )
        )
    }

    override fun createBindingHelper(): NotificationSettingsViewProperties {
        return viewProperties
    }

    override fun launchSoundSettings() {
        startNewFragment(PushSoundSettingsFragment(), true)
    }

    override fun launchOverrideDndSettings() {
        // Opens the system settings page for the channel that NotificationChannels.getChannelId
        // returns for these arguments.
        launchNotificationChannelSettings(NotificationChannels.getChannelId(1, context), requireContext())
    }


    /**
     * A duration of 0f, as used on restore and in finishExpandCollapseAnimation, skips the visible
     * slide.
     */
    override fun performEnabledNotificationsAnimations(animationDuration: Float) {
        enabledPushAnimationHelper.performAnimation(animationDuration)
    }

    override fun setNotificationSubscriptionList(notificationSubscriptionList: List<NotificationSubscriptionAdapterItem>) {
        // Replaces the whole list and then redraws every row, so no per-item change animations run
        // here.
        notificationSubscriptionAdapter.setNotificationSubscriptionList(notificationSubscriptionList)
        notificationSubscriptionAdapter.notifyDataSetChanged()

    }

    override fun updateNotificationInAdapter(subscription: NotificationSubscription) {
        notificationSubscriptionAdapter.updateNotificationInAdapter(subscription)
    }

    override fun notifyNotificationSubscriptionDataSetChanged() {
        notificationSubscriptionAdapter.notifyDataSetChanged()
    }

    override fun showPlayServicesOutdatedError() {
        // Show error: Play services are required
        showError(R.string.play_services_error_not_available)
    }

    override fun checkPushToggle() {
        // Setting isChecked fires the OnCheckedChangeListener from setPushSettingsToggleListeners
        // when the state actually changes, so the presenter also hears about changes made from
        // code. The TalkBack text then gives the new state and the action a tap would take.
        cytaFenFragmentBinding.pushToggleSwitch.isChecked = true

        cytaFenFragmentBinding.pushNotificationsToggleContainer.setTalkBackActionDescription(getString(R.string.notification_accessibility_enabled), getString(R.string.notification_accessibility_disable))

    }

    override fun uncheckPushToggle() {
        // Same as checkPushToggle with the state reversed: turning it off also goes through the
        // checked-change listener, and TalkBack announces disabled with an enable action.
        cytaFenFragmentBinding.pushToggleSwitch.isChecked = false

        cytaFenFragmentBinding.pushNotificationsToggleContainer.setTalkBackActionDescription(getString(R.string.notification_accessibility_disabled), getString(R.string.notification_accessibility_enable))

    }

    override fun setSoundSettingsClickListener() {
        cytaFenFragmentBinding.pushSoundSettings.setOnClickListener {
            presenter.soundSettingsClicked()
        }
    }

    override fun setOverrideDndClickListener() {
        cytaFenFragmentBinding.overrideDndSettings.setOnClickListener {
            presenter.overrideDndSettingsClicked()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setPushSettingsToggleListeners() {
        // Returning false leaves the touch unconsumed, so the switch still flips normally. The
        // presenter learns of the touch before the checked-change callback that the flip causes.
        cytaFenFragmentBinding.pushToggleSwitch.setOnTouchListener { _, _ ->
            presenter.pushSettingsToggleTouched()
            false
        }

        // Runs for user taps and for changes made from code (checkPushToggle, uncheckPushToggle,
        // togglePushSettingsToggle) alike.
        cytaFenFragmentBinding.pushToggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.pushSettingsToggleCheckedChanged(isChecked)
        }

        // A tap on the surrounding row goes to the presenter instead of flipping the switch
        // directly.
        cytaFenFragmentBinding.pushNotificationsToggleContainer.setOnClickListener{
            presenter.pushSettingsToggleContainerClicked()
        }
    }

    override fun togglePushSettingsToggle() {
        // Flipping the switch here also goes through the checked-change listener.
        cytaFenFragmentBinding.pushToggleSwitch.toggle()
    }

    override fun enableDisablePushSettingsToggle(enable: Boolean) {
        // The switch and its container are always enabled or disabled together, so neither path
        // can be used while the other is locked.
        cytaFenFragmentBinding.pushToggleSwitch.isEnabled = enable
        cytaFenFragmentBinding.pushNotificationsToggleContainer.isEnabled = enable
    }

    override fun showPushEnabledToast() {
        showToastFromBackground(R.string.push_turned_on_message)
    }

    override fun showPushDisabledToast() {
        showToastFromBackground(R.string.push_turned_off_message)
    }

    override fun showPauseNotificationDialog(notification: NotificationSubscription) {
        // The notification travels inside the dialog's extra arguments; onDialogFinished reads it
        // back with DIALOG_CONFIRM_PAUSE_NOTIFICATION_ID as the dialog id.
        val bundle = Bundle()
        bundle.putParcelable(EXTRA_NOTIFICATION, notification)

        showFragmentDialog(AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, DIALOG_CONFIRM_PAUSE_NOTIFICATION_ID)
            .message(R.string.push_dialog_one_recipient_required_pause)
            .positiveButton(R.string.push_dialog_pause_notification)
            .negativeButton(R.string.push_dialog_cancel)
            .extraArgs(bundle)
            .build())
    }

    override fun showNotificationPausedToast() {
        showToastFromBackground(R.string.notification_paused_toast)
    }

    override fun launchManageNotificationsFragment() {
        startNewFragment(ManageNotificationsFragment(), true)
    }

    override fun showSystemNotificationsDisabledDialog() {
        showFragmentDialog(NotificationPermissionHelper.getSystemNotificationsDisabledDialog(this))
    }

    override fun launchSystemNotificationSettings() {
        startActivity(NotificationPermissionHelper.getSystemNotificationSettingsIntent(context))
    }

    override fun removeNotificationFromAdapter(id: Long) {
        notificationSubscriptionAdapter.removeNotificationFromAdapter(id)
    }

    override fun finishExpandCollapseAnimation() {
        // Cancels any running slide, then snaps the section to its end position with 0f and
        // re-enables the toggle in case it was locked during the animation.
        enabledPushAnimationHelper.cancelAndResetLastAnimation()

        enabledPushAnimationHelper.performAnimation(0f)
        enableDisablePushSettingsToggle(true)
    }

    override fun enableDisablePullToRefresh(enable: Boolean) {
        cytaFenFragmentBinding.swipeRefreshView.isEnabled = enable
    }

    override fun showNotificationPermissionRequestDialog() {
        // Uses REQUEST_CODE_NOTIF_PERMISSION so onRequestPermissionsResult can tell this request
        // apart from others.
        requestPermissions(REQUEST_CODE_NOTIF_PERMISSION, NotificationPermissionHelper.getRequiredPermissions())
    }

    override fun shouldShowRequestNotificationPermissionRationale(): Boolean {
        return NotificationPermissionHelper.shouldShowRequestNotificationPermissionRationale(alarmActivity)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for this request go to the helper with the presenter cast to
        // NotificationPermissionPresenter; the presenter must implement that interface, or the
        // cast throws. Every other request code goes to the base class.
        if (requestCode == REQUEST_CODE_NOTIF_PERMISSION) {
            NotificationPermissionHelper.onRequestNotificationPermissionResult(
                permissions,
                grantResults,
                presenter as NotificationPermissionPresenter
            )
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun setOverrideDndHeaderVisibility(isVisible: Boolean) {
        cytaFenFragmentBinding.overrideDndHeader.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setPushSettingsContainerVisibility(isVisible: Boolean) {
        cytaFenFragmentBinding.pushSettingsContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setPushSettingsErrorTextVisibility(isVisible: Boolean) {
        cytaFenFragmentBinding.pushSettingsError.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setPushSettingsToggleVisibility(isVisible: Boolean) {
        cytaFenFragmentBinding.pushNotificationsToggleContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setSoundSettingsVisibility(isVisible: Boolean) {
        cytaFenFragmentBinding.pushSoundSettings.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showProgressBar(isVisible: Boolean) {
        // While the progress bar shows, pull-to-refresh is turned off. For example,
        // showProgressBar(true) shows the bar and disables swiping.
        cytaFenFragmentBinding.pushSettingsProgressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        cytaFenFragmentBinding.swipeRefreshView.isEnabled = !isVisible
    }

    override fun enableDisableSoundSettings(enable: Boolean) {
        cytaFenFragmentBinding.pushSoundSettings.isEnabled = enable
    }

    override fun setOverrideDndStatusTextEnabled() {
        cytaFenFragmentBinding.overrideDndStatus.setText(R.string.enabled)
    }

    override fun setOverrideDndStatusTextDisabled() {
        cytaFenFragmentBinding.overrideDndStatus.setText(R.string.disabled)
    }

    override fun hideOverrideDndStatusText() {
        // INVISIBLE, not GONE, so the status text keeps its space and the row layout does not
        // shift.
        cytaFenFragmentBinding.overrideDndStatus.visibility = View.INVISIBLE
    }

    override fun showNoConnectionError() {
        // Show error: Not currently connected to the Internet
        showError(R.string.push_settings_error)

    }

    override fun handleArguments() {
        // With no arguments, or no stored value, the presenter receives false.
        presenter.onHandleArguments(arguments?.getBoolean(EXTRA_DESIRED_STATE) ?: false)
    }

    override fun clearArguments() {
        // Empties the bundle so any later handleArguments call sees the false default.
        arguments?.clear()
    }

    private fun showError(strResId: Int) {
        // Replaces the settings content with the error text and ends any refresh in progress;
        // every error path (Play services, no connection) goes through here.
        cytaFenFragmentBinding.pushSettingsContainer.visibility = View.GONE
        cytaFenFragmentBinding.pushSettingsError.visibility = View.VISIBLE
        cytaFenFragmentBinding.pushSettingsError.setText(strResId)

        clearRefreshing()
    }

    companion object{
        private const val EXTRA_DESIRED_STATE = "EXTRA_DESIRED_STATE"
        private const val EXTRA_SHOW_BACK_ARROW = "EXTRA_SHOW_BACK_ARROW"
        /**
         * Key for the expandable section's visibility in the saved-instance Bundle.
         */
        private const val EXTRA_ENABLED_PUSH_CONTAINER_VISIBLE = "is_enabled_push_container_visible"
        private const val EXTRA_NOTIFICATION = "EXTRA_NOTIFICATION"
        private const val EXTRA_ARGS = "extra_args"
        /**
         * Only this request code is routed to NotificationPermissionHelper in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_NOTIF_PERMISSION = 1200
        /**
         * Public so code outside this class can recognise the pause-confirmation dialog's result
         * by its id.
         */
        const val DIALOG_CONFIRM_PAUSE_NOTIFICATION_ID = 1

        @JvmStatic
        fun newInstance(desiredState: Boolean = false, showBackArrow: Boolean = false) : CytaFenFragment {
            val fragment = CytaFenFragment()
            fragment.arguments = bundleOf(
                EXTRA_DESIRED_STATE to desiredState,
                EXTRA_SHOW_BACK_ARROW to showBackArrow
            )

            return fragment
        }
    }
}
