/*
 * Shows the push-notification screen: an on/off switch, a sound-settings entry and a sectioned
 * list of notification subscriptions the user can turn on or off. Loading starts in onStart or a
 * pull-to-refresh, which disable the controls and ask the push manager for settings.
 * doHandleUpdate then gets responses for the request types accepted by isUpdateRelevant. It
 * rebuilds or patches the list, syncs the switch with the manager's settings and re-enables the
 * controls. A subscribe tap made while push is off is parked in mPendingSubscription behind a
 * turn-on dialog and sent by a later settings response that reports push on. mToggleSwitchTouched
 * tells user taps on the switch apart from setChecked calls made by the code.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import app.ui.controls.SwitchSections;
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription;
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscriptionAdapterItem;
import com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter.NotificationSubscriptionAdapter;
import notification.request.SubscribeToNotificationsRequest;
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.SubscribeToNotificationsResponse;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.permission.AddNotificationPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.FCMPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.ManageNotificationsPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import app.util3.CollectionKt;
import com.lorvirio.alarmmobile.android.util.PushNotificationManager;
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import teldezo.request.BaseSessionRequest;
import app.webservice.request.GetPushNotificationSettingsRequest;
import app.webservice.request.UberPausePushNotificationsRequest;
import notification.request.UberSubscribeToPushNotificationsRequest;
import app.webservice.request.UberUpdatePushDeviceTokenRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.tuple.ImmutableTriple;

public class PushSettingsFragment extends AlarmFragment implements NotificationSubscriptionAdapter.NotificationSubscriptionAdapterListener {
    /**
     * Bundle key written by newInstance and read by handleArguments; both use this constant, so
     * they always agree on the exact string.
     */
    private static final String EXTRA_DESIRED_STATE = "EXTRA_DESIRED_STATE ";

    private Switch mPushSettingsToggle;
    private View mPushSettingsToggleContainer;
    private View mPushSettingsContainer;
    private TextView mPushSettingsErrorText;
    private ProgressBar mPushSettingsProgressBar;
    private SwipeRefreshLayout mSwipeRefreshView;
    /**
     * Set by the switch's touch listener and cleared only when a settings response arrives. It
     * lets the checked-change listener ignore setChecked calls from refreshPushView and
     * handleArguments, and makes that next response show the on/off toast instead of applying the
     * launch argument.
     */
    private boolean mToggleSwitchTouched;
    private View mSoundSettings;
    private NotificationSubscriptionAdapter mNotificationSubscriptionAdapter;
    /**
     * Wraps the subscription adapter and adds header rows at the positions given to setSections;
     * this wrapper, not the inner adapter, is attached to the RecyclerView.
     */
    private SwitchSections mSimpleSectionedRecyclerViewAdapter;
    private RecyclerView mNotificationSubscriptionsRecyclerView;

    /**
     * Holds a subscribe attempt made while push was off; it is cleared when the dialog is
     * cancelled or right after doHandleUpdate sends it.
     */
    private PendingSubscription mPendingSubscription;

    /**
     * Pairs the subscription the user tapped with the direction they asked for, kept until push is
     * confirmed on.
     */
    public static class PendingSubscription {
        private NotificationSubscription notificationSubscription;
        private boolean subscribing;

        public PendingSubscription(NotificationSubscription notificationSubscription, boolean subscribing) {
            this.notificationSubscription = notificationSubscription;
            this.subscribing = subscribing;
        }

        public NotificationSubscription getNotification() {
            return this.notificationSubscription;
        }

        public boolean isSubscribing() {
            return this.subscribing;
        }
    }

    /**
     * When toggleOnLaunch is true, handleArguments turns push on after the first settings response
     * that did not follow a user tap on the switch.
     */
    public static PushSettingsFragment newInstance(boolean toggleOnLaunch) {
        PushSettingsFragment fragment = new PushSettingsFragment();
        Bundle args = new Bundle();
        args.putBoolean(PushSettingsFragment.EXTRA_DESIRED_STATE, toggleOnLaunch);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View fragmentView = inflater.inflate(R.layout.push_settings_fragment, container, false);

        mSwipeRefreshView = fragmentView.findViewById(R.id.swipe_refresh_view);
        mPushSettingsProgressBar = fragmentView.findViewById(R.id.push_settings_progress_bar);
        mPushSettingsErrorText = fragmentView.findViewById(R.id.push_settings_error);
        mPushSettingsContainer = fragmentView.findViewById(R.id.push_settings_container);

        mPushSettingsToggleContainer = fragmentView.findViewById(R.id.push_notifications_toggle_container);
        mPushSettingsToggle = fragmentView.findViewById(R.id.push_toggle_switch);
        mSoundSettings = fragmentView.findViewById(R.id.push_sound_settings);

        // Both permission results are read once here and passed to the adapter as plain booleans,
        // so a permission change only shows after the view is recreated.
        ManageNotificationsPermissionsChecker checker = new ManageNotificationsPermissionsChecker();

        mNotificationSubscriptionAdapter = new NotificationSubscriptionAdapter(this,
                checker.hasSufficientPermissions(getSelectedPermissionsManager()),
                checker.hasSufficientEditPermissions(getSelectedPermissionsManager()),
                false);

        // The section list starts out unset here and is supplied by refreshNotificationsList once
        // a settings response carries notifications.
        mSimpleSectionedRecyclerViewAdapter = new SwitchSections(
                R.layout.notification_subscription_header,
                R.id.notification_subscription_header,
                mNotificationSubscriptionAdapter);

        mNotificationSubscriptionsRecyclerView = fragmentView.findViewById(R.id.notification_subscriptions_recycler_view);

        mNotificationSubscriptionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mNotificationSubscriptionsRecyclerView.setAdapter(mSimpleSectionedRecyclerViewAdapter);
        mNotificationSubscriptionsRecyclerView.addItemDecoration(new ListDividerDecoration(getAlarmActivity()));

        // Let the enclosing layout handle scrolling instead of the list itself.
        ViewCompat.setNestedScrollingEnabled(mNotificationSubscriptionsRecyclerView, false);

        // Without current Play Services the switch and sound-settings listeners are never attached
        // and the error text replaces the settings container.
        if (BaseVersionUtils.playServicesUpToDate(getContext())) {
            initPushSettingsUI();
        } else {
            showError(R.string.play_services_error_not_available);
        }

        return fragmentView;
    }

    @Override
    public boolean subscribeToNotification(boolean shouldSubscribe, NotificationSubscription notification) {
        // Asking for the state the subscription already has sends nothing.
        if (shouldSubscribe == notification.isSubscribed()) {
            return true;
        } else if (shouldSubscribe && !isPushTurnedOn()) {
            // Store which sub they tried to go to and then prompt them to turn push on instead.
            mPendingSubscription = new PendingSubscription(notification, shouldSubscribe);
            showTurnOnPushDialog();
            return false;
        } else {
            sendSubscribeRequest(notification, shouldSubscribe);
            return true;
        }
    }

    @Override
    public void showEditNotificationsPage(String editUrl) {
        // A null or empty URL is only logged and no page is opened.
        if (!BaseStringUtils.isNullOrEmpty(editUrl)) {
            startNewFragment(WebViewEditNotificationFragment.newInstanceForSpecificId(editUrl), true);
        } else {
            BaseLogger.e("EditUrl received is invalid.");
        }
    }

    /**
     * Three outcomes: view and change allowed makes the switch and sound settings live, view-only
     * disables the switch, and no view access hides both rows. refreshPushView at the end shows
     * the manager's current settings before any network response.
     */
    private void initPushSettingsUI() {
        if (getPushManager().canViewDeviceNotificationSettings()) {
            mSoundSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startNewFragment(new PushSoundSettingsFragment(), true);
                }
            });

            if (getPushManager().canChangeDeviceNotificationSettings()) {
                mPushSettingsToggle.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false lets the switch handle the touch as usual; the flag only
                        // marks that the next check change came from the user.
                        mToggleSwitchTouched = true;
                        return false;
                    }
                });

                mPushSettingsToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The controls stay disabled until the next settings response re-enables
                        // them through handleGetPushNotificationSettingsResponse.
                        if (mToggleSwitchTouched) {
                            togglePushControls(false);
                            getPushManager().togglePushNotifications(isChecked, true, null, null);
                        }
                    }
                });
            } else {
                mPushSettingsToggle.setEnabled(false);
            }
        } else {
            mPushSettingsToggleContainer.setVisibility(View.GONE);
            mSoundSettings.setVisibility(View.GONE);
        }

        refreshPushView();
    }

    /**
     * Ends with clearRefreshing so both the swipe spinner and the progress bar stop when an error
     * replaces the page.
     */
    private void showError(int errorResource) {
        mPushSettingsContainer.setVisibility(View.GONE);
        mPushSettingsErrorText.setVisibility(View.VISIBLE);
        mPushSettingsErrorText.setText(errorResource);
        clearRefreshing();
    }

    @Override
    public void onDialogFinished(int requestCode, int result, Intent data) {
        // Request code 1 is the one given to the dialog builder in showTurnOnPushDialog.
        if (requestCode == 1) {
            if (result == 1) { // Turn on
                // mPendingSubscription is kept on this path, so doHandleUpdate can send it once a
                // response shows push on. If the manager cannot change settings, nothing is
                // requested and the pending subscription waits.
                togglePushControls(false);

                if (getPushManager().canChangeDeviceNotificationSettings()) {
                    getPushManager().togglePushNotifications(true, true, null, null);
                }
            } else { // Cancel
                // Rebinding all rows sends the tapped row back to its stored subscription state,
                // since the change was refused by returning false.
                mPendingSubscription = null;
                mNotificationSubscriptionAdapter.notifyDataSetChanged(); // Make sure that the checkbox reflects the at rest value
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start fetches settings without the refresh flag, so the progress bar shows while
        // the list is still empty.
        refreshPage(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /******************* AlarmFragment Override Methods and Interfaces *******************/
    @Override
    public PermissionsChecker getPermissionsChecker() {
        PermissionsChecker permissionsChecker = new FCMPermissionsChecker();
        return permissionsChecker;
    }

    @Override
    protected void initOptionsMenu(Menu menu, MenuInflater inflater) {
        // The add button needs both the add permission and current Play Services. Both are checked
        // each time the menu is built.
        boolean showAddMenu = (new AddNotificationPermissionsChecker())
                .hasSufficientPermissions(getSelectedPermissionsManager())
                && BaseVersionUtils.playServicesUpToDate(getContext());
        if (showAddMenu) {
            initializeMenuGlyphButton(menu,
                    1,
                    R.string.add_notification,
                    R.string.add_notification,
                    R.drawable.icn_add,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startNewFragment(WebViewAddNotificationFragment.Companion.newInstance(), true);
                        }
                    });
        }
    }

    @Override
    public int getTitleResource() {
        return R.string.menu_push;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public boolean showBackArrow() {
        return true;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public void doRefresh() {
        refreshPage(true);
    }

    @Override
    public SwipeRefreshLayout getRefreshableView() {
        return mSwipeRefreshView;
    }

    @Override
    public void clearRefreshing() {
        super.clearRefreshing();
        // Hiding the progress bar here means every path that ends loading stops both indicators.
        // That covers errors and list refreshes.
        showProgressBar(false);
    }

    /**
     * The progress bar and swipe refresh never show together: while the bar is visible, swipe
     * refresh is disabled, so a pull can't start a second load.
     */
    private void showProgressBar(boolean shouldShow) {
        mPushSettingsProgressBar.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        mSwipeRefreshView.setEnabled(!shouldShow);
    }

    /*******************  End of AlarmFragment Override Methods and Interfaces ********************/

    @Override
    public <T extends BaseSessionRequest> void handleNoConnection(T request) {
        super.handleNoConnection(request);
        // A missing connection replaces the whole page with the push settings error.
        showError(R.string.push_settings_error);
    }

    /**
     * Uses the same rule as refreshPushView. When the left flag is set, the switch's visible state
     * decides. Otherwise push counts as on only when subscribed with no pause bits. Example:
     * (false, true, true) gives false, (false, true, false) gives true.
     */
    private boolean isPushTurnedOn() {
        ImmutableTriple<Boolean, Boolean, Boolean> statusTriple = getPushManager().getPushNotificationSettings();

        boolean settingsChecked = statusTriple.getLeft();
        boolean isSubscribed = statusTriple.getMiddle();
        boolean arePauseBitsSet = statusTriple.getRight();

        if (settingsChecked) {
            return mPushSettingsToggle.isChecked();
        } else {
            return isSubscribed && !arePauseBitsSet;
        }
    }

    private void showTurnOnPushDialog() {
        AlarmDialogFragmentNew alarmDialogFragment = new AlarmDialogFragmentNew
                .AlarmDialogFragmentBuilder(this, 1)
                .message(R.string.push_dialog_subscribe_turn_on)
                .positiveButton(R.string.push_dialog_turn_on)
                .negativeButton(R.string.push_dialog_cancel)
                .build();

        showFragmentDialog(alarmDialogFragment);
    }

    /**
     * Controls are disabled first and re-enabled in doHandleUpdate. With customer id -1 no request
     * is sent, so they stay disabled. The progress bar is shown only for a first load with an
     * empty list; a pull-to-refresh already has its own spinner.
     */
    private void refreshPage(boolean isRefresh) {
        togglePushControls(false);

        if (getSelectedCustomerId() != -1) {
            if (!isRefresh && mNotificationSubscriptionAdapter.getItemCount() == 0) {
                showProgressBar(true);
            }

            getPushManager().sendGetPushNotificationsSettingsRequest(true);

        } else {
            BaseLogger.e("invalid customer id: (-1)");
        }
    }

    /**
     * Syncs the switch and container with the manager's settings triple. With the left flag false,
     * the switch ends up checked exactly when subscribed and not paused, and the container is
     * shown. With it true, the container is hidden.
     */
    private void refreshPushView() {
        ImmutableTriple<Boolean, Boolean, Boolean> statusTriple = getPushManager().getPushNotificationSettings();

        boolean settingsChecked = statusTriple.getLeft();
        boolean isSubscribed = statusTriple.getMiddle();
        boolean arePauseBitsSet = statusTriple.getRight();

        // Example: (false, true, false) checks the switch; (false, false, anything) or (false,
        // true, true) unchecks it.
        if (!settingsChecked) {
            if (isSubscribed) {
                if (arePauseBitsSet) {
                    if (mPushSettingsToggle.isChecked()) {
                        mPushSettingsToggle.setChecked(false);
                    }
                } else {
                    if (!mPushSettingsToggle.isChecked()) {
                        mPushSettingsToggle.setChecked(true);
                    }
                }
            } else {
                if (mPushSettingsToggle.isChecked()) {
                    mPushSettingsToggle.setChecked(false);
                }
            }

            mPushSettingsContainer.setVisibility(View.VISIBLE);
            mPushSettingsErrorText.setVisibility(View.GONE);
            // Also re-enables swipe refresh, which showProgressBar(true) in refreshPage may have
            // disabled.
            showProgressBar(false);
        } else {
            mPushSettingsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Controls are enabled only when enable is true and the manager allows changes. When settings
     * can't be viewed, the rows are hidden and left untouched.
     */
    private void togglePushControls(boolean enable) {
        if (getPushManager().canViewDeviceNotificationSettings()) {
            boolean enableControl = getPushManager().canChangeDeviceNotificationSettings() && enable;

            mPushSettingsToggle.setEnabled(enableControl);
            mSoundSettings.setEnabled(enableControl);
        }
    }

    @Override
    public boolean isUpdateRelevant(String requestClass) {
        // Matches by canonical class name against exactly these five request types.
        return requestClass.equals(GetPushNotificationSettingsRequest.class.getCanonicalName()) ||
                requestClass.equals(UberPausePushNotificationsRequest.class.getCanonicalName()) ||
                requestClass.equals(UberSubscribeToPushNotificationsRequest.class.getCanonicalName()) ||
                requestClass.equals(UberUpdatePushDeviceTokenRequest.class.getCanonicalName()) ||
                requestClass.equals(SubscribeToNotificationsRequest.class.getCanonicalName());
    }

    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle extras) {
        if (response instanceof GetPushNotificationSettingsResponse) {
            GetPushNotificationSettingsResponse pushNotificationSettingsResponse =
                    (GetPushNotificationSettingsResponse) response;

            // The manager handles the response before the getPushNotificationSettings reads in
            // refreshPushView and isPushTurnedOn below.
            getPushManager().handleGetPushSettingsResponse(pushNotificationSettingsResponse);

            refreshNotificationsList(pushNotificationSettingsResponse.getUpdatedNotifications(), pushNotificationSettingsResponse.isNotificationsUpdated());

            refreshPushView();
            // Responses that follow a user tap show the on/off toast and re-enable controls. Other
            // responses re-enable controls and apply the launch argument.
            if (mToggleSwitchTouched) {
                // Reset, so that later settings responses don't show the toggle result toast.
                mToggleSwitchTouched = false;
                handleGetPushNotificationSettingsResponse(pushNotificationSettingsResponse);
            } else {
                togglePushControls(true);
                handleArguments();
            }

            // The parked request is sent only when the newly read settings report push on.
            // Otherwise it stays for a later response or a dialog cancel.
            if (isPushTurnedOn() && mPendingSubscription != null) {
                sendSubscribeRequest(mPendingSubscription.getNotification(), mPendingSubscription.isSubscribing());
                mPendingSubscription = null;
            }
        } else if (response instanceof SubscribeToNotificationsResponse) {
            SubscribeToNotificationsResponse subscribeResponse = (SubscribeToNotificationsResponse) response;

            // Subscribe responses patch the changed rows in place and leave the sections as they
            // are.
            updateNotificationsList(subscribeResponse.getUpdatedNotifications(), subscribeResponse.isNotificationsUpdated());

            // A failed subscription shows a toast only if it carries a message. A failure without
            // one is silent.
            if (!subscribeResponse.isSubscriptionSucceeded() && !BaseStringUtils.isNullOrEmpty(response.getErrorMessage())) {
                showToastFromBackground(response.getErrorMessage());
            }
        }
    }

    /**
     * Does nothing when the list is null or the response says nothing was updated.
     */
    private void updateNotificationsList(List<NotificationSubscription> updatedNotifications, boolean wereNotificationsUpdated) {
        if (updatedNotifications != null && wereNotificationsUpdated) {
            for (NotificationSubscription notification : updatedNotifications) {
                mNotificationSubscriptionAdapter.updateNotificationInAdapter(notification);
            }
        }
    }

    /**
     * Rebuilds the whole list: ACTIVE and SUGGESTED rows first, then INCOMPLETE, then INACTIVE.
     * Each non-empty group gets a header at the item count reached before it. Example: 2 active, 0
     * incomplete, 3 inactive gives headers at 0 and 2 over 5 items. Rows with any other state are
     * logged and left out.
     */
    private void refreshNotificationsList(List<NotificationSubscription> updatedNotifications, boolean wereNotificationsUpdated) {
        if (updatedNotifications != null && wereNotificationsUpdated) {

            List<NotificationSubscriptionAdapterItem> activeNotifications = new ArrayList<>();
            List<NotificationSubscriptionAdapterItem> incompleteNotifications = new ArrayList<>();
            List<NotificationSubscriptionAdapterItem> inactiveNotifications = new ArrayList<>();

            for (NotificationSubscription notification : updatedNotifications) {
                NotificationSubscriptionAdapterItem item = new NotificationSubscriptionAdapterItem(notification);
                item.setChecked(notification.isSubscribed());

                switch (notification.getNotificationState()) {
                    case ACTIVE:
                    case SUGGESTED:
                        activeNotifications.add(item);
                        break;
                    case INACTIVE:
                        inactiveNotifications.add(item);
                        break;
                    case INCOMPLETE:
                        incompleteNotifications.add(item);
                        break;
                    default:
                        BaseLogger.e(String.format(Locale.US, "Notification: %d, %s, has unknown state, not showing.", notification.getNotificationId(), notification.getName()));
                }
            }

            List<NotificationSubscriptionAdapterItem> notificationItems = new ArrayList<>();
            List<SwitchSections.SwitchSection> sections = new ArrayList<>();

            if (!CollectionKt.isNullOrEmpty(activeNotifications)) {
                sections.add(new SwitchSections.SwitchSection(notificationItems.size(),
                        getResources().getString(R.string.active_notifications_section_header)));

                notificationItems.addAll(activeNotifications);
            }

            if (!CollectionKt.isNullOrEmpty(incompleteNotifications)) {
                sections.add(new SwitchSections.SwitchSection(notificationItems.size(),
                        getResources().getString(R.string.incomplete_notifications_section_header)));

                notificationItems.addAll(incompleteNotifications);
            }

            if (!CollectionKt.isNullOrEmpty(inactiveNotifications)) {
                sections.add(new SwitchSections.SwitchSection(notificationItems.size(),
                        getResources().getString(R.string.inactive_notifications_section_header)));

                notificationItems.addAll(inactiveNotifications);
            }

            mNotificationSubscriptionAdapter.setNotificationSubscriptionList(notificationItems);
            mSimpleSectionedRecyclerViewAdapter.setSections(sections);

        } // Invalid response. No need to continue since there is no data to update

        // Runs even when the response carried no list, so the loading indicators always stop.
        clearRefreshing();
    }

    private void handleGetPushNotificationSettingsResponse(GetPushNotificationSettingsResponse response) {
        // Push reads as on only when subscribed and the pause bits equal 0; any nonzero pause
        // value reports off.
        if (response.getSubscribedToPushNotifications() &&
                response.getNotificationsPausedBits() == 0) {
            //ON
            showToastFromBackground(R.string.push_turned_on_message);
        } else {
            //OFF
            showToastFromBackground(R.string.push_turned_off_message);
        }
        // This is the re-enable for the togglePushControls(false) made when the user flipped the
        // switch.
        togglePushControls(true);
    }

    /**
     * A true argument is applied once: clearing the arguments stops later responses from turning
     * push on again. A false argument does nothing and never turns push off.
     */
    private void handleArguments() {
        Bundle args = getArguments();

        if (args != null) {
            boolean desiredState = args.getBoolean(PushSettingsFragment.EXTRA_DESIRED_STATE);

            if (desiredState) {
                // This path only runs while mToggleSwitchTouched is false, so the listener ignores
                // this setChecked and the push request is made explicitly on the next line.
                mPushSettingsToggle.setChecked(true);
                getPushManager().togglePushNotifications(true, true, null, null);

                args.clear();
            }
        }
    }

    private PushNotificationManager getPushManager() {
        return getApplicationInstance().getPushManager();
    }

    /**
     * Builds a request with one entry in either the subscribed or the unsubscribed list, for the
     * selected customer. doHandleUpdate handles the SubscribeToNotificationsResponse type.
     */
    public void sendSubscribeRequest(NotificationSubscription notification, boolean shouldSubscribe) {
        List<NotificationSubscription> subscribedNotifications = new ArrayList<>();
        List<NotificationSubscription> unsubscribedNotifications = new ArrayList<>();
        if (shouldSubscribe) {
            subscribedNotifications.add(notification);
        } else {
            unsubscribedNotifications.add(notification);
        }
        SubscribeToNotificationsRequest request = new SubscribeToNotificationsRequest(getSelectedCustomerId(), subscribedNotifications, unsubscribedNotifications);
        request.setListener(new BaseModelRequestListener<>(request, getAlarmApplication()));
        dispatchRequest(request);
    }
}
