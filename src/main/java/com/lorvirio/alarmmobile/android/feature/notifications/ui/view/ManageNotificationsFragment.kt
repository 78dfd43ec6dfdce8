/*
 * Shows push notification subscriptions grouped under section headers in a swipe-refreshable list,
 * with an add button and an error area for push settings failures. onCreateView must run before
 * anything else: it binds every lateinit view and builds the subscription adapter. That adapter is
 * wrapped by a SwitchSections adapter and also handed to the PushSettingsHeader binding helper.
 * The presenter drives the screen through the view methods, passing a map from header string
 * resource to items. A swipe calls presenter.refresh(true), and finishing a refresh also tells the
 * presenter to hide loading.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics5.PendoAnalytics
import app.notification.push.NotificationClient
import app.permissions.gates.NotificationsGate
import app.res.StringRes
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds
import app.ambient.data.SystemGroupStoreDelegate
import app.subscriptions.SubscriptionItem
import app.ui.DarkThemeState
import app.ui.controls.SwitchSections
import app.util2.PushNotificationManager
import com.lorvirio.alarmmobile.android.feature.notifications.presenter.ManageNotificationsPresenter
import com.lorvirio.alarmmobile.android.feature.notifications.presenter.ManageNotificationsPresenterImpl
import com.lorvirio.alarmmobile.android.fragment.WebViewAddNotificationFragment
import com.lorvirio.alarmmobile.android.fragment.WebViewEditNotificationFragment
import com.lorvirio.alarmmobile.android.view.BrandedAnimatedFloatingActionButton
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter.NotificationSubscriptionAdapter
import com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter.ManageNotificationSubscriptionItemViewHolder as SubscriptionViewHolder
import notifications2.PushSettingsHeader

/**
 * shouldShowBackArrow defaults to true, and passing false hides the arrow except in dark theme; if
 * Android recreates the fragment through its no-argument constructor, the value resets to true.
 */
class ManageNotificationsFragment(private val shouldShowBackArrow: Boolean = true) :
        AlarmMvpFragment<NotificationClient, ManageNotificationsView, ManageNotificationsPresenter>(),
        ManageNotificationsView {

    private lateinit var swipeRefreshView: SwipeRefreshLayout
    private lateinit var pushSettingsProgressBar: ProgressBar
    private lateinit var pushSettingsErrorText: TextView
    private lateinit var pushSettingsContainer: View
    /**
     * Wraps notificationSubscriptionAdapter and inserts header rows at item positions, so
     * showSubscriptions updates both adapters together.
     */
    private lateinit var simpleSectionedRecyclerViewAdapter: SwitchSections
    private lateinit var addNotificationFab: BrandedAnimatedFloatingActionButton
    private lateinit var notificationSubscriptionAdapter: NotificationSubscriptionAdapter

    companion object {
        /**
         * Section header string resources, exposed through getters; any of them can serve as a key
         * of the map given to showSubscriptions, which turns keys into header text with getString.
         */
        private val activeSectionHeaderRes = StringResources.active_notifications_section_header

        private val incompleteSectionHeaderRes = StringResources.incomplete_notifications_section_header

        private val inactiveSectionHeaderRes = StringResources.inactive_notifications_section_header

        fun getActiveSectionHeaderRes() = activeSectionHeaderRes
        fun getInactiveSectionHeaderRes() = inactiveSectionHeaderRes
        fun getIncompleteSectionHeaderRes() = incompleteSectionHeaderRes
    }

    override fun getTitleResId() = StringResources.menu_push

    override fun getTitleId() = StringResources.push_manage_notifications

    override fun getRefreshLayout(): SwipeRefreshLayout = swipeRefreshView

    override fun isTransitionEnabled(): Boolean = true

    override fun isBackArrowShown(): Boolean {
        // The back arrow is shown when requested, and always in dark theme
        if (shouldShowBackArrow || DarkThemeState.isDarkThemeActive()) {
            return true
        } else {
            return false
        }
    }

    override fun isSwipeRefreshEnabled(): Boolean = true

    override fun isCompactLayout(): Boolean = false

    /**
     * The button stays without a click listener from this class until the presenter calls this.
     */
    override fun showAddButton() {
        addNotificationFab.visibility = View.VISIBLE
        addNotificationFab.setOnClickListener { onAddNotificationClick(it) }
    }

    /**
     * Logs the analytics event before opening the web-based add form.
     */
    private fun onAddNotificationClick(view: View) {
        PendoAnalytics.trackLocationEvent(
            "Push Notifications",
            "Notification Settings",
            "Add Notification"
        )
        openFragment(WebViewAddNotificationFragment.newInstance(), true)
    }

    override fun openEditNotification(editUrl: String) {
        openFragment(
            WebViewEditNotificationFragment.newInstanceForSpecificId(editUrl),
            true
        )
    }

    /**
     * Calls super first but returns its own inflated layout, so the view super returns is
     * discarded. createBindingHelper and showSubscriptions use the adapter built here, so they
     * depend on this method having run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val rootView = inflater.inflate(LayoutIds.manage_notifications_fragment, container, false)

        swipeRefreshView = rootView.findViewById(ViewIds.swipe_refresh_view)
        pushSettingsProgressBar = rootView.findViewById(ViewIds.push_settings_progress_bar)
        pushSettingsErrorText = rootView.findViewById(ViewIds.push_settings_error)
        pushSettingsContainer = rootView.findViewById(ViewIds.push_settings_container)
        addNotificationFab = rootView.findViewById(ViewIds.add_notification_fab)

        // The adapter gets the presenter and a view holder factory; the factory checks the
        // NotificationsGate permission each time it runs, so a holder reflects the permission at
        // the moment it is created.
        notificationSubscriptionAdapter = SystemGroupStoreDelegate().runWithContext {
            NotificationSubscriptionAdapter(presenter)
            {
                parent: ViewGroup, listener: NotificationSubscriptionAdapter.NotificationSubscriptionAdapterListener ->
                val notificationsAllowed = checkPermission(NotificationsGate())
                SubscriptionViewHolder(parent, notificationsAllowed, listener) }
        }

        simpleSectionedRecyclerViewAdapter = SwitchSections(
            LayoutIds.notification_subscription_header,
            ViewIds.notification_subscription_header, notificationSubscriptionAdapter
        )

        rootView.findViewById<RecyclerView>(ViewIds.notification_subscriptions_recycler_view).apply {
            layoutManager = LinearLayoutManager(getContext())
            adapter = simpleSectionedRecyclerViewAdapter
            addItemDecoration(ListDividerDecoration(alarmActivity))
            ViewCompat.setNestedScrollingEnabled(this, false)
        }

        return rootView
    }

    override fun showPushSettingsError() = showPushSettingsError(StringResources.push_settings_error)

    override fun showPlayServicesError() = showPushSettingsError(StringRes.play_services_error_not_available)

    /**
     * Hides the settings container, shows the given error text, then calls finishRefresh so the
     * refresh indicator stops and the presenter hides loading.
     */
    private fun showPushSettingsError(errorText: Int) {
        pushSettingsContainer.visibility = View.GONE
        pushSettingsErrorText.visibility = View.VISIBLE
        pushSettingsErrorText.setText(errorText)
        finishRefresh()
    }

    override fun createPresenter(): ManageNotificationsPresenter = ManageNotificationsPresenterImpl(this.alarmApplication, PushNotificationManager)

    override fun doRefresh() = presenter.refresh(true)

    override fun createBindingHelper() =
            PushSettingsHeader(alarmActivity, alarmApplication.context, notificationSubscriptionAdapter)


    /**
     * Swipe refresh is disabled while the progress bar is visible, so a second refresh cannot
     * start during loading.
     */
    override fun setLoading(show: Boolean) {
        pushSettingsProgressBar.visibility = if (show) View.VISIBLE else View.GONE
        swipeRefreshView.isEnabled = !show
    }

    /**
     * Flattens the map into one list, recording each section's start as the list size before its
     * items are appended. Example: key A with 2 items, then key B with 3, gives sections at 0 and
     * 2 over a 5-item list. Order follows the map's key iteration order. A null map sets both
     * adapters to empty, and a key whose value is null adds a header with no items.
     */
    override fun showSubscriptions(notificationSectionsMap: Map<Int, List<SubscriptionItem>>?) {

        val notificationSubscriptions = mutableListOf<SubscriptionItem>()

        val sections = mutableListOf<SwitchSections.SwitchSection>()

        notificationSectionsMap?.keys?.forEach {
            sections.add(SwitchSections.SwitchSection(notificationSubscriptions.size,
                    getString(it)))
            notificationSubscriptions.addAll(notificationSectionsMap[it] ?: emptyList())
        }

        notificationSubscriptionAdapter.setSubscriptions(notificationSubscriptions)

        simpleSectionedRecyclerViewAdapter.setSections(sections)
    }

    /**
     * Also tells the presenter to hide loading, so every path that ends a refresh, including the
     * error methods, clears loading in both places.
     */
    override fun finishRefresh() {
        super.finishRefresh()

        presenter.hideLoading()
    }
}
