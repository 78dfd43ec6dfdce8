/*
 * Drives a dashboard screen as the view half of a presenter pair. It inflates a coordinator layout
 * with a swipe-refresh area, an arming container, sensor and trouble rows, and optional video and
 * SWA cards. Below them sits a bottom-sheet drawer that holds a two-column list of tiles. The
 * presenter announces which layouts it expects through showPanelStatus. The fragment then attaches
 * one-shot layout listeners that report each measured height back, and the presenter answers
 * through showPanelDetails with peek, drawer and scroll heights. Dialog, activity and permission
 * results are sent by request or result code to the presenter or to the embedded cards.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics5.PendoAnalytics;
import app.animation.resize.ViewFader;
import app.ambient.data.MenuType;
import arming.ArmingState;
import app.ui2.MailboxKeyHolder;
import app.ui.card.CardItem;
import app.ui.card.CardSpanItem;
import cards.CardInstaller;
import app.util3.DataConsumer;
import app.util3.FragmentFactory;
import compat.ContextColors;
import app.dashboard4.DashboardLayoutParams;
import app.dashboard4.IntentReceiver;
import talrezo.BusinessHourEventItem;
import app.ui.binding2.DeviceItemBinding;
import doorlocks.DoorLocksDialog;
import app.permissions.gates.SWAPermissionCheck;
import app.ambient.data.SystemGroupStore;
import app.callbacks.Flushable;
import app.dashboard.items.ActionSetSummary;
import app.dashboard.items.ActionSetsEntry;
import app.dashboard.items.ArmingDashboardItem;
import app.dashboard.items.BaaRuleCardItem;
import app.dashboard.items.CountedItem;
import app.dashboard.items.MultipleAlarmsEntry;
import app.dashboard.items.PlaceholderItem;
import app.dashboard.items.ThermostatItemEntry;
import app.dashboard.items.WeatherEntry;
import app.util4.Logger2;
import app.dashboard2.DashboardView;
import app.request.RequestAndState;
import app.scenes.ui.PresentableView;
import app.resources2.DimenRes;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.screen2.ScreenId;
import security.display.SecurityViewUtils;
import app.ambient.data.SystemGroupStoreDelegate;
import app.ambient.data2.SessionManager2;
import alarm.state.ApplicationAlarmStatus;
import launcher.shortcuts.ShortcutUtils;
import app.shortcuts.ShortcutStoreImpl;
import app.systemswitch.SystemSwitchResultHandler;
import app.alarmview.AlarmView;
import app.ui.AccessibilityKt;
import app.ui.DarkThemeState;
import app.ui.TextBlinkUtils;
import app.ui.ViewUtils;
import app.util2.AppFlagsProvider;
import app.util2.BundleUtils;
import app.util2.SupportChannelKt;

import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier;
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelAlarm;
import com.lorvirio.alarmmobile.android.feature.dashboard.AdtArmingContainerCenterYBehavior;
import com.lorvirio.alarmmobile.android.feature.dashboard.AdtArmingContainerSetHeightBehavior;
import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.AdtDashboardPresenter;
import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.AdtDashboardPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.AdtAlarmView;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.AdtDashboardView;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.LockableBottomSheetBehavior;
import com.lorvirio.alarmmobile.android.feature.editdashboard.ui.AdtEditDashboardFragment;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.LauncherShortcut;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.SecurityShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.security.fragment.AdtSecurityFragment;
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.presenter.CardSWAPresenter;
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.view.CardSWALayout;
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.view.SWACardDescriptor;
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment.ThermostatEventTransparencyDetailsFragment;
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.AdtThermostatTemperatureView;
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.view.VideoSettingsDeviceOverviewFragment;
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.android.fragment.DoorbellDashboardCard;
import com.lorvirio.alarmmobile.android.fragment.DoorbellSettingsFragment;
import com.lorvirio.alarmmobile.android.fragment.LiveVideoDashboardCard;
import com.lorvirio.alarmmobile.android.fragment.VideoFragmentMvp;
import com.lorvirio.alarmmobile.android.menu.view.DynamicSystemMenuBottomSheet;
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsConfig;
import com.lorvirio.alarmmobile.android.view.PageChangeListener;
import com.lorvirio.alarmmobile.android.view.PagingDevicePresentableView;
import com.lorvirio.alarmmobile.android.view.PagingPresenter;
import com.lorvirio.alarmmobile.android.view.PagingWeatherPresentableView;
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the page change listener handed to the device paging
 * presenter in showCards. As the intent receiver, it launches the intents it receives through the
 * two result launchers declared below.
 */
public class AdtDashboardFragment extends AlarmMvpFragment<DashboardView, AdtDashboardView, AdtDashboardPresenter> implements AdtDashboardView, PageChangeListener<CardItem>, IntentReceiver {

    /**
     * Root of the inflated layout. onViewDestroyed sets it to null, which is why the drawer
     * listener and removeDrawerLayoutListener test it before use.
     */
    private CoordinatorLayout coordinatorLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private AdtAlarmView alarmView;
    private FrameLayout armingContainer;
    /**
     * Holds the slide started by animateArmingContainerIn, so that applyArmingState can cancel it
     * when it switches to the set-height behavior.
     */
    private ViewPropertyAnimator armingAnimator;
    private LinearLayout sensorsTroublesLayout;
    private LinearLayout activeSensorsLayout;
    private LinearLayout troubleConditionsLayout;

    /**
     * Created on the first showDeviceList call that finds the list without an adapter, and reused
     * by later calls and by showVideo.
     */
    private DashboardAdapter adapter;
    private FrameLayout deviceDrawerLayout;
    /**
     * Obtained from the drawer's layout params and set to null in onViewDestroyed, so every later
     * use checks it for null first.
     */
    private LockableBottomSheetBehavior bottomSheetBehavior;
    /**
     * Built the first time centre-Y mode is requested and reused afterwards; applyArmingState
     * swaps it and the set-height behavior onto the swipe-refresh layout params.
     */
    private AdtArmingContainerCenterYBehavior armingCenterYBehavior;
    private AdtArmingContainerSetHeightBehavior armingSetHeightBehavior;
    /**
     * The drawer and swipe-refresh layout params are captured once in onCreateView, mutated in
     * place and then reassigned to their views so the new heights take effect.
     */
    private CoordinatorLayout.LayoutParams deviceDrawerLayoutParams;
    private CoordinatorLayout.LayoutParams swipeRefreshLayoutParams;
    private PagingDevicePresentableView devicePagingView;
    /**
     * Reused while it still drives devicePagingView; replaced when isDifferentView reports a
     * different view.
     */
    private PagingPresenter devicePagingPresenter;
    private View drawerHandle;
    private ImageView drawerHandleImage;
    /**
     * Read from the fragment arguments before the presenter is created and stored back in onPause,
     * so it carries the readiness flag into a recreated fragment.
     */
    private boolean requestMade;

    /**
     * Stays null unless the permission checks in onCreate pass, and every card lookup then returns
     * null without touching the container.
     */
    private LiveVideoDashboardCard videoFragment;
    private SWACardDescriptor swaFragment;
    private FrameLayout videoContainer;
    private FrameLayout swaContainer;

    private GridLayoutManager gridLayoutManager;
    /**
     * Label of the click action that the drawer handle's accessibility delegate advertises;
     * showOfflineBanner sets it to the "show" text and showNoNetwork to the "hide" text.
     */
    private String drawerAccessibilityLabel;
    /**
     * Non-null only while drawer touch is enabled; setDrawerTouchEnabled(false) sets it to null
     * and detaches the touch listeners that read it.
     */
    private GestureDetectorCompat gestureDetector;

    /**
     * Zero means not yet measured. It is filled by ItemHeightMeasurer or by the business-hour
     * tile, and resetHeights puts it back to zero.
     */
    private int deviceTileHeight;
    /**
     * Zero means the weather tile still has to be measured; only weatherPreDrawListener fills it,
     * and only while it is zero.
     */
    private int weatherTileHeight;
    /**
     * Set from the constructor of each WeatherTileViewHolder, so it always points at the paging
     * view of the most recently created weather tile.
     */
    private PagingWeatherPresentableView weatherPresentableView;

    /**
     * Maps view types to tile holders and measures tile height after each bind.
     */
    private class DashboardAdapter extends app.dashboard.adapter.DashboardAdapter<TileViewHolder> {
        private final ItemHeightMeasurer heightMeasurer = new ItemHeightMeasurer();

        @Override
        public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View types 2, 3, 4, 5, 8 and 9 have dedicated holders; any other type gets the plain
            // device tile. Types 3 and default inflate the same layout but differ in how the badge
            // ring animates.
            switch (viewType) {
                case 2:
                    return new ThermostatTileViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(LayoutIds.thermostat_presentable_tile_view, parent, false));
                case 3:
                    return new DeviceRingTileViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(LayoutIds.device_presentable_tile_view, parent, false));
                case 4:
                    return new WeatherTileViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.weather_layout,
                            parent, false));
                case 5:
                    return new EditRowViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(LayoutIds.adt_edit_dashboard_row_layout, parent, false));
                case 8:
                    return new BusinessHourViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(LayoutIds.business_hour_tile_view, parent, false));
                case 9:
                    return new TextTileViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(LayoutIds.text_presentable_tile_view, parent, false));
                default:
                    return new DevicePresentableViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(LayoutIds.device_presentable_tile_view, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(TileViewHolder holder, int position) {
            // The height is measured after the base bind, so it reflects the bound title and
            // status. The width passed is the list's current width, which is zero before the
            // list's first layout.
            super.onBindViewHolder(holder, position);
            heightMeasurer.measureItem(holder, recyclerView.getWidth());
        }
    }

    /**
     * Result handlers
     */
    private final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActivityLauncherResult);

    /**
     * Both launchers are registered as field initializers, which satisfies the Activity Result
     * rule that registration happens before the fragment is created. onIntentUpdated uses the
     * first and onNewIntent uses the second.
     */
    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSettingsLauncherResult);

    /**
     * Accessibility listener
     */
    private final AccessibilityManager.AccessibilityStateChangeListener accessibilityListener = this::onAccessibilityStateChanged;

    /**
     * View listeners
     */
    private final ViewTreeObserver.OnGlobalLayoutListener drawerLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Fires on every layout pass until the coordinator has a positive height. That height
            // is reported once, and the listener removes itself. The null check covers a layout
            // pass arriving after onViewDestroyed.
            if (coordinatorLayout != null && coordinatorLayout.getHeight() > 0) {
                // The full coordinator height goes to the presenter as the first geometry value;
                // this listener is attached whenever showPanelStatus expects any layout at all.
                getPresenter().onRetry(coordinatorLayout.getHeight());
                removeDrawerLayoutListener();
            }
        }
    };

    /**
     * Waits for the arming container to get a positive height, reports it to the presenter, then
     * moves screen-reader focus onto it. Removing itself afterwards keeps the focus move from
     * repeating on later layouts.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener armingLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (armingContainer.getHeight() > 0) {
                // Unlike the drawer listener this one has no null check, so it relies on
                // armingContainer, videoContainer and the view tree still being present when it
                // fires.
                getPresenter().onItemRemoved(armingContainer.getHeight());
                // Move accessibility focus from the video card to the arming container
                videoContainer.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
                armingContainer.requestFocus();
                armingContainer.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                armingContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                removeArmingLayoutListener();
            }
        }
    };

    /**
     * Reports the sensor and trouble row height once it is positive, then removes itself so later
     * layouts do not send it again.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener sensorsLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (sensorsTroublesLayout.getHeight() > 0) {
                getPresenter().onPositionChanged(sensorsTroublesLayout.getHeight());
                removeSensorsLayoutListener();
            }
        }
    };

    /**
     * Returning false from onPreDraw cancels that frame. Frames are therefore skipped until the
     * weather tile is measured, the fragment is ready, and the list has a height and an adapter.
     */
    private final ViewTreeObserver.OnPreDrawListener weatherPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (weatherTileHeight == 0 && weatherPresentableView.getMeasuredHeight() > 0 && AdtDashboardFragment.this.isReady() && recyclerView.getHeight() > 0 && recyclerView.getAdapter() != null) {
                // Counts the tile margin on both sides. For example, a measured height of 200 with
                // a margin of 8 gives 200 + 2 × 8 = 216.
                weatherTileHeight = sumWithMargins(weatherPresentableView.getMeasuredHeight()
                        , getHostResources().getDimensionPixelSize(DimenRes.weather_presentable_tile_margin));
                removeWeatherPreDrawListener();
                // Sends the geometry only after weatherTileHeight is set, so the presenter
                // receives a non-zero weather height together with the current device tile height.
                reportDrawerGeometry();
                return true;
            }
            return false;
        }
    };

    /**
     * Waits for the list to be laid out with an adapter and for the drawer handle to have a
     * height, then sends the drawer geometry with whatever tile heights are stored at that moment.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener activeSensorsListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isReady() && recyclerView.getHeight() > 0 && recyclerView.getAdapter() != null && drawerHandle.getHeight() > 0) {
                removeActiveSensorsListener();
                reportDrawerGeometry();
            }
        }
    };

    /**
     * Reports the video card height plus the push-to-talk button height, which is read from
     * resources. For example, 540 + 48 gives 588 for selectTab.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener videoLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (videoContainer != null && videoContainer.getHeight() > 0) {
                Resources r = videoContainer.getContext().getResources();
                int buttonHeight = r.getDimensionPixelSize(DimenRes.video_ptt_button_height);
                // Resources are read from the container's own context, so this does not depend on
                // the fragment's host resources.
                getPresenter().selectTab(videoContainer.getHeight() + buttonHeight);
                removeVideoLayoutListener();
            }
        }
    };

    /**
     * Passes the SWA container's first positive height to the presenter, then removes itself.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener swaLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (swaContainer != null && swaContainer.getHeight() > 0) {
                getPresenter().setExpanded(swaContainer.getHeight());
                removeSwaLayoutListener();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // createPresenter passes this flag into the presenter, so it has to be read before the
        // presenter exists. onPause writes it back into the same arguments with the value
        // of isReady().
        requestMade = getFragmentArguments().getBoolean("EXTRA_REQUEST_MADE", false);
        super.onCreate(savedInstanceState);
        // The doorbell card is built only for its data source check: the video container receives
        // the live video card when either card's source passes.
        LiveVideoDashboardCard videoCard = new LiveVideoDashboardCard();
        DoorbellDashboardCard doorbellCard = new DoorbellDashboardCard();
        SystemGroupStore featureAvailability = new SystemGroupStoreDelegate();
        if (featureAvailability.checkPermission(videoCard.getDataSource())
                || featureAvailability.checkPermission(doorbellCard.getDataSource())) {
            videoFragment = videoCard;
        }
        // The SWA card exists only when its own permission check passes; otherwise swaFragment
        // stays null and its container stays empty.
        if (featureAvailability.checkPermission(new SWAPermissionCheck())) {
            swaFragment = new SWACardDescriptor();
        }
    }

    @Override
    public AdtDashboardPresenter createPresenter() {
        return new AdtDashboardPresenterImpl(getAlarmApplication(), new SystemGroupStoreDelegate(), new SessionManager2(),
                requestMade, BundleUtils.getIntOrDefault(getFragmentArguments(), "ACTIVITY_TO_LAUNCH", -1),
                ApplicationAlarmStatus.INSTANCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getAlarmActivity().showMainViews();
        CoordinatorLayout layout = (CoordinatorLayout) inflater.inflate(LayoutIds.adt_dashboard_fragment, container, false);
        coordinatorLayout = layout;
        swipeRefreshLayout = (SwipeRefreshLayout) layout.findViewById(ViewIds.dashboard_swipe_refresh_layout);
        recyclerView = (RecyclerView) layout.findViewById(ViewIds.recycler_view);
        // Two spans per row. showDeviceList sets the span lookup, which lets each item take one or
        // both columns.
        gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        devicePagingView = (PagingDevicePresentableView) layout.findViewById(ViewIds.partition_paging_device_view);
        alarmView = (AdtAlarmView) layout.findViewById(ViewIds.adt_alarm_view);
        armingContainer = (FrameLayout) layout.findViewById(ViewIds.arming_container);
        sensorsTroublesLayout = (LinearLayout) layout.findViewById(ViewIds.security_sensors_troubles_layout);
        activeSensorsLayout = (LinearLayout) layout.findViewById(ViewIds.security_active_sensors);
        troubleConditionsLayout = (LinearLayout) layout.findViewById(ViewIds.security_trouble_conditions);
        drawerHandle = layout.findViewById(ViewIds.drawer_handle);
        drawerHandleImage = (ImageView) layout.findViewById(ViewIds.drawer_handle_image);
        swaContainer = (FrameLayout) layout.findViewById(ViewIds.swa_container);
        // A card is installed into its container only if onCreate created it, so the container
        // lookups later find nothing for a card that failed its permission check.
        if (swaFragment != null) {
            CardInstaller.install(swaFragment, swaContainer, (MainActivity) getActivity(), getAlarmApplication(),
                    (MainActivity) getActivity(), new SystemGroupStoreDelegate());
        }
        videoContainer = (FrameLayout) layout.findViewById(ViewIds.video_container);
        if (videoFragment != null) {
            CardInstaller.install(videoFragment, videoContainer, (MainActivity) getActivity(), getAlarmApplication(),
                    (MainActivity) getActivity(), new SystemGroupStoreDelegate());
        }
        deviceDrawerLayout = (FrameLayout) layout.findViewById(ViewIds.device_drawer_layout);
        // Cached so that applyDrawerState can change the height and onViewDestroyed can detach the
        // behavior.
        deviceDrawerLayoutParams = (CoordinatorLayout.LayoutParams) deviceDrawerLayout.getLayoutParams();
        bottomSheetBehavior = (LockableBottomSheetBehavior) BottomSheetBehavior.from(deviceDrawerLayout);
        // The first action label follows the sheet's starting state: "hide" when it starts
        // expanded, "show" otherwise.
        drawerAccessibilityLabel = bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                ? getHostResources().getString(StringResources.accessibility_hide_your_connected_devices)
                : getHostResources().getString(StringResources.accessibility_show_your_connected_devices);
        swipeRefreshLayoutParams = (CoordinatorLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
        alarmView.setOnClickListener(this::onAlarmViewClick);
        activeSensorsLayout.setOnClickListener(this::onActiveSensorsClick);
        troubleConditionsLayout.setOnClickListener(this::onTroubleConditionsClick);
        drawerHandle.setOnClickListener(this::onDrawerHandleClick);
        // Arming details passed through the session bundle are consumed once. The bundle is
        // cleared before the presenter observes them, so a rebuilt view does not handle them
        // again.
        Bundle results = getSessionBundle();
        if (results != null) {
            MailboxKeyHolder<Integer> armingDetails = super.getSerializableArg(results, "ADT_ARMING_DETAILS_TO_ADT_DASHBOARD");
            if (armingDetails != null) {
                clearSessionBundle();
                getPresenter().observeCount(armingDetails);
                armingContainer.setVisibility(View.VISIBLE);
            }
        }
        // Gives the drawer handle a button role and a click action whose label follows
        // drawerAccessibilityLabel, which the expand and collapse methods update.
        ViewCompat.setAccessibilityDelegate(drawerHandle, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK,
                        drawerAccessibilityLabel));
                info.setRoleDescription(getHostResources().getString(StringResources.accessibility_button));
            }

            @Override
            public void sendAccessibilityEvent(View view, int eventType) {
                // The description is rewritten just before the focus event goes out, so the screen
                // reader reads "expand" for a collapsed sheet and "close" in every other state.
                if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                        drawerHandle.setContentDescription(getHostResources()
                                .getString(StringResources.accessibility_expand_device_drawer));
                    } else {
                        drawerHandle.setContentDescription(getHostResources()
                                .getString(StringResources.accessibility_close_device_drawer));
                    }
                    super.sendAccessibilityEvent(view, eventType);
                    return;
                }
                super.sendAccessibilityEvent(view, eventType);
            }

            @Override
            public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent event) {
                // Drops events whose only change is the content description, so rewriting the
                // description on focus does not produce an extra announcement.
                if (event.getContentChangeTypes() != AccessibilityEvent.CONTENT_CHANGE_TYPE_CONTENT_DESCRIPTION) {
                    super.sendAccessibilityEventUnchecked(view, event);
                }
            }
        });
        ((AccessibilityManager) layout.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE))
                .addAccessibilityStateChangeListener(accessibilityListener);
        // The toolbar is updated only while the fragment is attached to an activity.
        if (getActivity() != null) {
            updateToolbar(true);
        }
        return layout;
    }

    /**
     * Undoes what onCreateView set up: it removes the accessibility listener, empties the root and
     * card containers, and detaches the sheet behavior from the drawer params.
     */
    @Override
    public void onViewDestroyed() {
        ((AccessibilityManager) requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE))
                .removeAccessibilityStateChangeListener(accessibilityListener);
        if (coordinatorLayout != null) {
            // Emptying the containers detaches the installed card views, which also makes
            // findVideoCard and findSwaCard unable to find them afterwards.
            coordinatorLayout.removeAllViews();
        }
        coordinatorLayout = null;
        if (videoContainer != null) {
            videoContainer.removeAllViews();
        }
        videoContainer = null;
        if (swaContainer != null) {
            swaContainer.removeAllViews();
        }
        swaContainer = null;
        bottomSheetBehavior = null;
        if (deviceDrawerLayoutParams != null) {
            deviceDrawerLayoutParams.setBehavior(null);
        }
        // Resets the shared security background state changed by setProgressVisible and
        // showCommandDialog.
        SecurityViewUtils.resetBackgrounds();
        super.onViewDestroyed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Launcher shortcut details are handled on each resume; handleShortcutDetails removes them
        // from the arguments, so each shortcut is handled once.
        handleShortcutDetails();
    }

    @Override
    public void onPause() {
        // The listeners are removed so none fires while paused. Heights are reset so the next
        // layout measures the tiles again.
        removeAllLayoutListeners();
        resetHeights();
        // Stores the current readiness under the key onCreate reads, so a recreated fragment
        // starts its presenter with that flag.
        getFragmentArguments().putBoolean("EXTRA_REQUEST_MADE", isReady());
        super.onPause();
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);
        // The presenter gets every activity result and may send it back through
        // onActivityResultReceived to the video card.
        getPresenter().onActivityResultReceived(requestCode, resultCode, data);
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Intent data) {
        super.onDialogResult(requestCode, resultCode, data);
        // The result intent is used without a null check. Only the 4/5 case checks the extras
        // bundle, while cases 1, 3 and 10 read from it directly when their result code matches.
        Bundle extras = data.getBundleExtra("extra_args");
        // Handled results return early; everything else falls through to the warning log
        switch (requestCode) {
            // Request code 17 belongs to the system menu opened in showDialogs.
            case 17:
                new SystemSwitchResultHandler(resultCode, data, this, this, getHostResources())
                        .handleResult(uiCallback, resultCallback, hostCallback, customCallback, (Flushable) requireContext());
                break;
            // Request code 400 goes to the video card and returns without the warning log; 1002,
            // 1003 and 1007 go to the same card but break to the log.
            case 400:
                forwardVideoDialogResult(requestCode, resultCode, data);
                return;
            case 1002:
            case 1003:
            case 1007:
                forwardVideoDialogResult(requestCode, resultCode, data);
                break;
            // Request code 1 is the tile options dialog from showCarDetails. Result 4 carries the
            // device id in "extra_args".
            case 1:
                if (resultCode == 4) {
                    int deviceId = extras.getInt("EXTRA_DEVICE_ID");
                    getPresenter().onCardClicked(deviceId);
                    return;
                }
                break;
            // Request code 2 comes from showSceneList. A result of 4 is handed to the presenter,
            // so the value it receives is always 4.
            case 2:
                if (resultCode == 4) {
                    getPresenter().onTabSelected(resultCode);
                    return;
                }
                break;
            // Request code 3 with result 4 carries a device id and a thermostat event item in the
            // extras; the item is null if the key is missing.
            case 3:
                if (resultCode == 4) {
                    int deviceId = extras.getInt("EXTRA_DEVICE_ID");
                    ThermostatEventTransparencyItem item = (ThermostatEventTransparencyItem) extras.getParcelable("EXTRA_EVENT_TRANSPARENCY_ITEM");
                    getPresenter().onThermostatEventClicked(item, deviceId);
                }
                break;
            // Request code 5 comes from showDeviceStatus. Result 1 binds this view to the
            // presenter again, and result 4 builds and opens the fragment described by a
            // serialized factory and its argument bundle.
            case 4:
            case 5:
                if (resultCode == 1) {
                    getPresenter().bindView(this);
                    return;
                }
                if (resultCode == 4) {
                    if (extras != null) {
                        openFragment((AlarmFragment) ((FragmentFactory) extras.getSerializable("ARG_FRAGMENT_TO_LAUNCH"))
                                .createFragment(extras.getBundle("ARG_FRAGMENT_BUNDLE")), true);
                    }
                    return;
                }
                break;
            // Request code 6 comes from the non-interactive account dialog in showRetry, and its
            // result code goes straight to the presenter.
            case 6:
                getPresenter().onItemDismissed(resultCode);
                break;
            // Request code 10 with result 4 passes a device id, a rule index (0 when absent) and a
            // rule group identifier to the presenter.
            case 10:
                if (resultCode == 4) {
                    int deviceId = extras.getInt("EXTRA_DEVICE_ID");
                    getPresenter().onCardGroupClicked(deviceId, extras.getInt("selectedRuleIndex"),
                            (BaaCardGroupIdentifier) extras.getParcelable("selectedRuleIdentifier"));
                }
                break;
            // Request codes 11 to 14 are accepted and dropped without logging.
            case 11:
            case 12:
            case 13:
            case 14:
                return;
            // SWA dialog codes go to the SWA card presenter first and then to the video card, and
            // each step logs if its card cannot be found.
            case 1990:
            case 1991:
            case 1992:
                forwardSwaDialogAction(requestCode, resultCode);
                forwardVideoDialogResult(requestCode, resultCode, data);
                return;
            default:
                break;
        }
        Logger2.logWarning(String.format("Unexepected resultCode=%d, requestCode=%d", Integer.valueOf(resultCode), Integer.valueOf(requestCode)));
    }

    @Override
    public void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        // Activity results can only be handled by the installed video card; without it the result
        // is logged and dropped.
        AlarmCardLayout cardView = findVideoCard();
        if (cardView == null) {
            Logger2.logError("cardVideoFragment not found while attempting to forward activity result.");
            return;
        }
        cardView.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public List<String> createItemList() {
        return getPresenter().getDisplayedTitles();
    }

    @Override
    public void showNoItems() {
        // With nothing to show, the screen goes straight to the edit dashboard so items can be
        // picked.
        openFragment(new AdtEditDashboardFragment(), true);
    }

    @Override
    public void showSyncing() {

        // Stops the drawer from applying system window insets as padding.
        deviceDrawerLayout.setFitsSystemWindows(false);
    }

    @Override
    public void dismiss() {

        // Refreshes the drawer state through the base class.
        updateDrawerState();
    }

    @Override
    public boolean isMultiSelectEnabled() {

        return getPresenter().hasPendingChanges();
    }

    public boolean hasPendingChanges() {

        return false;
    }

    @Override
    public void onIntentUpdated(Intent intent) {

        // A result code of 2 from this launch opens the video screen; see
        // onActivityLauncherResult.
        activityLauncher.launch(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {

        // Result codes 8, 9 and 10 from this launch open device settings screens; see
        // onSettingsLauncherResult.
        settingsLauncher.launch(intent);
    }

    @Override
    public void showWelcome() {

        // The welcome state stops waiting for list geometry, hides the list and disables the
        // drawer gestures, which also sets the drawer to GONE.
        removeActiveSensorsListener();
        recyclerView.setVisibility(View.GONE);
        setDrawerTouchEnabled(false);
    }

    @Override
    public void showRange(RequestAndState<Integer, Integer> selections) {
        // A system animator duration scale of 0 means animations are off. The drawer is then only
        // made visible, without the translation.
        if (Settings.Global.getFloat(requireContext().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) != 0.0f) {
            // The handle is made unclickable and the sheet locked for the length of the slide;
            // both are restored in the end callback.
            drawerHandle.setClickable(false);
            if (bottomSheetBehavior != null) {
                // Kept in a local so the end callback unlocks the same behavior instance even if
                // the field has been nulled by onViewDestroyed by then.
                LockableBottomSheetBehavior behavior = bottomSheetBehavior;
                behavior.setLocked(true);
                // The pair supplies the start and end translation of the drawer.
                ViewPropertyAnimator animator = TextBlinkUtils.animateTranslation(deviceDrawerLayout, selections.getLeft(), selections.getRight());
                animator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        drawerHandle.setClickable(true);
                        behavior.setLocked(false);
                        animator.setListener(null);
                    }
                });
                animator.start();
            }
        } else {
            deviceDrawerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDeviceList(ArrayList<AlarmView> items) {
        // The adapter is created only the first time. Later calls replace its items and span
        // lookup but keep the same adapter instance.
        if (recyclerView.getAdapter() == null) {
            adapter = new DashboardAdapter();
            recyclerView.setAdapter(adapter);
        }
        if (adapter != null) {
            adapter.setItems(items);
            // The lookup is replaced on each call, so spans always come from the latest list
            // passed in.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions outside the list get one column. For example, with 3 items
                    // position 3 returns 1, and an item whose getSpan is 2 fills the row.
                    if (items != null && items.size() != 0 && position < items.size()) {
                        return items.get(position).getSpan();
                    }
                    return 1;
                }
            });
        }
        // Turns the drawer gestures on again, which also makes the drawer visible if showWelcome
        // hid it.
        setDrawerTouchEnabled(true);
    }

    @Override
    public void showSceneList() {

        // Uses request code 2, which onDialogResult handles.
        showDialog(SensorStatusDialogFragment.newInstance(getClass().getCanonicalName(),
                2, "Dashboard"));
    }

    @Override
    public void showDeviceStatus() {

        // Uses request code 5, which onDialogResult handles.
        showDialog(TroubleItemsDialogFragment.newInstance(getClass().getCanonicalName(),
                5, "Dashboard"));
    }

    @Override
    public void showCameraList() {

        // Shows the invalid shortcut message.
        showResource(StringResources.shortcuts_arm_invalid_message);
    }


    @Override
    public void showLoadError() {

        // Slides the video container in across its current width.
        TextBlinkUtils.animateViewIn(videoContainer, videoContainer.getWidth());
    }

    @Override
    public void showThermostatList() {

        // Opens the support web view for the support channel type.
        openFragment(EmberWebViewFragment
                .newInstance(SupportChannelKt.getSupportType(), StringResources.menu_support, true), true);
    }

    @Override
    public void showAlarmDialog() {

        pageCallback.openDrawer();
    }

    @Override
    public void showAlarmList() {

        // INVISIBLE hides the handle image but keeps its space in the layout.
        drawerHandleImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showOfflineBanner() {
        // Collapses the drawer. The "hidden" announcement is made only if the sheet was expanded.
        // The label switches to "show", and the list scrolls to its first item.
        if (bottomSheetBehavior != null) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {

                drawerHandle.announceForAccessibility(getHostResources().getString(StringResources.accessibility_connected_device_hidden));
            }
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        drawerAccessibilityLabel = getHostResources().getString(StringResources.accessibility_show_your_connected_devices);
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void showDoorLocks() {

        new DoorLocksDialog().show(getActivity());
    }

    @Override
    public void showDialogs() {

        showDialog(DynamicSystemMenuBottomSheet.Companion.newInstance(this, 17));
    }

    @Override
    public void showNoNetwork() {
        // Mirror of showOfflineBanner: it expands the drawer, announces only when the sheet was
        // collapsed, and switches the label to "hide".
        if (bottomSheetBehavior != null) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {

                drawerHandle.announceForAccessibility(getHostResources().getString(StringResources.accessibility_connected_device_displayed));
            }
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        drawerAccessibilityLabel = getHostResources().getString(StringResources.accessibility_hide_your_connected_devices);
    }

    @Override
    public void showTroubleDetails(CountedItem status) {

        // Fills the active-sensors row from the counted item, whose row id is used as the icon
        // resource.
        activeSensorsLayout.setVisibility(View.VISIBLE);
        ((ImageView) activeSensorsLayout.findViewById(ViewIds.status_icon)).setImageResource(status.getRowId());
        ((AlarmTextView) activeSensorsLayout.findViewById(ViewIds.status_text)).setText(status.getTitle());
        String accessTxt;
        // A count of exactly 1 uses the singular text; any other count, including 0, uses the
        // formatted plural text.
        if (status.getCount() == 1) {
            accessTxt = getStringResource(StringResources.security_details_single_active_sensor);
        } else {
            accessTxt = getFormattedString(StringResources.multiple_active_sensors, status.getCount());
        }
        AlarmTextView statusText = activeSensorsLayout.findViewById(ViewIds.status_text);
        AccessibilityKt.setAccessibilityDescriptions(statusText, accessTxt, getStringResource(StringResources.accessibility_display_active_sensors));
    }

    @Override
    public void showLights() {

        activeSensorsLayout.setVisibility(View.GONE);
    }

    @Override
    public void showTroubleList() {

        // The card is refreshed before its container is shown, so it does not appear with old
        // content.
        refreshSwaCard();
        swaContainer.setVisibility(View.VISIBLE);
    }

    private void refreshSwaCard() {
        AlarmCardLayout cardView = findSwaCard();

        if (cardView != null) {

            cardView.doRefresh();
        }
    }

    /**
     * Finds the installed SWA card by the tag that matches its card name. It returns null when the
     * card was never created, and logs an error when it was created but cannot be found.
     */
    private AlarmCardLayout findSwaCard() {

        if (swaFragment == null) {

            return null;
        }
        AlarmCardLayout cardView = (AlarmCardLayout) swaContainer.findViewWithTag(swaFragment.getCardName());
        if (cardView == null) {

            Logger2.logError("CardSWAFragment not found");
        }
        return cardView;
    }

    @Override
    public void showSecurityShortcut(SecurityShortcutDetails security) {
        // Marks the security shortcut invalid in the shortcut store.
        ShortcutUtils.markShortcutInvalid(getActivityHost(), security, new ShortcutStoreImpl(getActivityHost()));
    }

    @Override
    public void showTitleRes(int titleRes) {
        // The system-switch callback may be absent, in which case the title is ignored. The bundle
        // records that the switch came from the action bar menu.
        if (uiCallback != null) {
            uiCallback.onCustomerSelected2(titleRes, BundleUtils.createSerializableBundle("KEY_SWITCHING_SYSTEM_FROM", MenuType.ACTION_BAR_MENU));
        }
    }

    @Override
    public void showHome() {

        // The card is refreshed before its container is shown, so it does not appear with old
        // content.
        refreshVideoCard();
        videoContainer.setVisibility(View.VISIBLE);
    }

    private void refreshVideoCard() {

        AlarmCardLayout cardView = findVideoCard();

        if (cardView == null) {

            return;
        }

        cardView.doRefresh();
    }

    /**
     * Finds the installed video card by its card-name tag. It returns null when the card was never
     * created or cannot be found, and logs only in the second case.
     */
    private AlarmCardLayout findVideoCard() {

        if (videoFragment == null) {

            return null;
        }

        AlarmCardLayout cardView = (AlarmCardLayout) videoContainer.findViewWithTag(videoFragment.getCardName());
        if (cardView == null) {

            Logger2.logError("CardVideoFragment not found");

            return null;
        }

        return cardView;
    }

    @Override
    public void showMessageRes(int messageRes) {
        // Slides the arming container back to translation 0, and opens the security screen when
        // that slide ends. The drawer, sensors, video and SWA views animate out at the same time.
        animateArmingContainerOut(messageRes);
        hideDeviceDrawer();
        hideSensorsLayout();
        hideVideoContainer();
        hideSwaContainer();
    }

    @Override
    public void showVideo() {
        // Rebinds every tile. Tile click wiring depends on whether accessibility is on, so a full
        // rebind picks up a change in that state.
        if (adapter != null) {

            adapter.notifyDataSetChanged();
        }
    }

    private void hideSwaContainer() {

        // The four hide helpers all animate out through the activity context, so they rely on the
        // fragment still being attached.
        TextBlinkUtils.animateViewOut(getActivity(), swaContainer);
    }

    private void hideVideoContainer() {

        TextBlinkUtils.animateViewOut(getActivity(), videoContainer);
    }

    private void hideSensorsLayout() {

        TextBlinkUtils.animateViewOut(getActivity(), sensorsTroublesLayout);
    }

    private void hideDeviceDrawer() {

        TextBlinkUtils.animateDrawerOut(getActivity(), deviceDrawerLayout);
    }

    @Override
    public void showPanelDetails(DashboardLayoutParams params) {
        // The drawer is sized first, then the arming behavior is chosen, which also sets the
        // scroll area height.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        applyDrawerState(params);
        applyArmingState(params);
    }

    private void applyDrawerState(DashboardLayoutParams params) {
        // The peek height is skipped after onViewDestroyed, but the drawer height is still written
        // to the cached params.
        if (bottomSheetBehavior != null) bottomSheetBehavior.setPeekHeight(params.mPeekHeight);

        deviceDrawerLayoutParams.height = params.mDrawerHeight;

        deviceDrawerLayout.setLayoutParams(deviceDrawerLayoutParams);

        // A drawer height of 0 makes the drawer INVISIBLE instead of GONE, so it keeps its place
        // in the coordinator.
        deviceDrawerLayout.setVisibility(params.mDrawerHeight > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void applyArmingState(DashboardLayoutParams params) {
        // Centre-Y mode attaches the centering behavior to the swipe-refresh area. The other mode
        // cancels any arming slide still running and attaches the set-height behavior.
        if (params.isCenterYBehaviorEnabled()) {
            if (armingCenterYBehavior == null) {
                armingCenterYBehavior = new AdtArmingContainerCenterYBehavior(requireContext(), null, new AppFlagsProvider().isDebug());
            }
            swipeRefreshLayoutParams.setBehavior(armingCenterYBehavior);
        } else {

            if (armingAnimator != null) {

                armingAnimator.cancel();
                armingAnimator = null;
            }

            // The handle height is read only when this behavior is first built; later calls reuse
            // the instance whatever mHandleHeight they carry.
            if (armingSetHeightBehavior == null) {
                armingSetHeightBehavior = new AdtArmingContainerSetHeightBehavior(requireContext(),
                        null,
                        params.mHandleHeight,
                        new AppFlagsProvider().isDebug());
            }
            swipeRefreshLayoutParams.setBehavior(armingSetHeightBehavior);
        }
        applyLayoutParams(params);
    }

    private void applyLayoutParams(DashboardLayoutParams params) {
        int swipeRefreshLayoutHeight = params.mScrollViewHeight;
        View rootView = getView();

        // In set-height mode with no SWA card, the arming container is pinned to the top and the
        // sensor rows placed directly below it. For example, an arming height of 300 puts the
        // sensors at y = 300.
        if (!params.isCenterYBehaviorEnabled() && params.mSWAHeight == 0 && rootView != null) {
            rootView.findViewById(ViewIds.arming_container).setY(0);
            rootView.findViewById(ViewIds.security_sensors_troubles_layout).setY(params.mArmingHeight);
        }

        // The scroll area height comes directly from mScrollViewHeight.
        swipeRefreshLayoutParams.height = swipeRefreshLayoutHeight;
        swipeRefreshLayout.setLayoutParams(swipeRefreshLayoutParams);
    }

    @Override
    public void showCommandDialog(ArrayList<ActionSetSummary> scenes, MultipleAlarmsEntry alarms, boolean isError, final CynoRelAlarm alarm) {
        // An error state switches the background with an animation before the alarm view gets the
        // new alarms and scenes.
        SecurityViewUtils.applyBackgroundAnimated(coordinatorLayout, isError);

        alarmView.setAlarms(alarms, scenes);
    }

    @Override
    public void showLoading() {
        removeSwaLayoutListener();
        swaContainer.setVisibility(View.GONE);
    }

    @Override
    public void showTroubleItem(CountedItem ready) {
        // Same pattern as showTroubleDetails, for the trouble-conditions row: singular text for
        // exactly 1, formatted plural text otherwise.
        troubleConditionsLayout.setVisibility(View.VISIBLE);
        ((ImageView) troubleConditionsLayout.findViewById(ViewIds.status_icon)).setImageResource(ready.getRowId());
        ((AlarmTextView) troubleConditionsLayout.findViewById(ViewIds.status_text)).setText(ready.getTitle());
        String accessTxt;
        if (ready.getCount() == 1) {
            accessTxt = getStringResource(StringResources.accessibility_issue);
        } else {
            accessTxt = getFormattedString(StringResources.accessibility_issues, ready.getCount());
        }
        AlarmTextView statusText = troubleConditionsLayout.findViewById(ViewIds.status_text);
        AccessibilityKt.setAccessibilityDescriptions(statusText, accessTxt, getStringResource(StringResources.accessibility_issue_list_display));
    }

    @Override
    public void showCount(int count) {

        // The count is used as a pixel translation: the sensor rows jump to it, and the arming
        // container animates to the same value.
        moveSensorsLayout(count);

        animateArmingContainerIn(count);
    }

    @Override
    public void showEmptyState() {

        troubleConditionsLayout.setVisibility(View.GONE);
    }

    @Override
    public void showRefreshing() {

        // Slides the SWA container in across its current width.
        TextBlinkUtils.animateViewIn(swaContainer, swaContainer.getWidth());
    }

    @Override
    public void showRetry() {

        // Hides the sensor rows and shows a dialog that cannot be cancelled, under request code 6;
        // its result reaches the presenter through onDialogResult.
        sensorsTroublesLayout.setVisibility(View.GONE);

        showDialog(((AlarmDialogFragmentNew.AlarmDialogFragmentBuilder) new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 6)
                .setMessage(StringResources.non_interactive_account)
                .setPositiveButton(StringResources.menu_contact_support)
                .setNegativeButton(StringResources.menu_logout)
                .setCancelable(false))
                .build());
    }

    @Override
    public void showSecurityPanel() {
        // Swaps the arming controls for the non-arming panel and shows only the control text.
        // showCards swaps them back.
        armingContainer.findViewById(ViewIds.real_arming_container).setVisibility(View.GONE);
        LinearLayout nonArmingContainer = (LinearLayout) armingContainer.findViewById(ViewIds.non_arming_container);
        nonArmingContainer.setVisibility(View.VISIBLE);
        TextView controlText = (TextView) nonArmingContainer.findViewById(ViewIds.adt_control_text);
        TextView greetingText = (TextView) nonArmingContainer.findViewById(ViewIds.adt_greeting_text);
        controlText.setVisibility(View.VISIBLE);
        greetingText.setVisibility(View.GONE);
    }

    @Override
    public void showWeather(ArmingState armingCommandType) {

        // Shows the message for the arming command that was sent.
        showResource(armingCommandMessageRes(armingCommandType));
    }

    @Override
    public void showPanelStatus(DashboardLayoutParams params) {
        // Each expected-layout flag decides whether the matching one-shot listener is attached or
        // removed; the drawer listener is attached when any flag is set.
        boolean armingExpected = params.isArmingExpected();
        boolean statusExpected = params.isStatusExpected();
        boolean listExpected = params.isListExpected();
        boolean videoExpected = params.isVideoExpected();
        boolean swaExpected = params.isSwaExpected();

        Logger2.logInfo("setExpectingLayouts - " + params.toString());

        if (armingExpected || statusExpected || listExpected || videoExpected || swaExpected) {
            attachDrawerLayoutListener();
        } else {
            removeDrawerLayoutListener();
        }

        if (swaExpected) {
            attachSwaLayoutListener();
        } else {
            removeSwaLayoutListener();
        }

        if (armingExpected) {
            attachArmingLayoutListener();
        } else {
            removeArmingLayoutListener();
        }

        if (statusExpected) {
            attachSensorsLayoutListener();
        } else {
            removeSensorsLayoutListener();
        }

        if (listExpected) {
            attachActiveSensorsListener();
        } else {
            removeActiveSensorsListener();
        }

        if (videoExpected) {
            attachVideoLayoutListener();
        } else {
            removeVideoLayoutListener();
        }

        // Heights are reset after the listeners are rearmed, so the tile heights are measured
        // again on the coming layout.
        resetHeights();
    }

    @Override
    public void hideVideo() {

        // The listener is removed before the container is hidden, so a pending video height is
        // never reported for a hidden card.
        removeVideoLayoutListener();
        videoContainer.setVisibility(View.GONE);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // The alarm view is cleared whatever the flag, which only selects the background.
        SecurityViewUtils.applyBackground(coordinatorLayout, visible);
        alarmView.clear();
    }

    @Override
    public void setBusy(boolean refreshing) {

        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void setRefreshEnabled(boolean accessible) {
        // When the flag is false the list and all its tiles are hidden from accessibility
        // services; when it is true they are exposed again.
        if (accessible) {
            recyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            return;
        }
        recyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    @Override
    public void onCancel2() {
        // Drawer state is refreshed only when the fragment reports it is ready.
        if (isReady()) {
            updateDrawerState();
        }
    }

    @Override
    public void showCarDetails(CardSpanItem item) {
        // Stops parent views from taking the current touch stream before the tile options dialog
        // opens under request code 1.
        recyclerView.requestDisallowInterceptTouchEvent(true);
        showDialog(item.createDialog(1, "Dashboard"));
    }

    @Override
    public void showThermostatEvent(ThermostatEventTransparencyItem item) {

        openFragment(ThermostatEventTransparencyDetailsFragment.newInstance(item), true);
    }

    @Override
    public void showDeviceDetails(AlarmView alarmView) {

        openFragment(alarmView.getAlarmFragment(), true);
    }

    @Override
    public void onItemSelected(CardItem item) {

        getPresenter().onDataUpdated(item);
    }

    @Override
    public void onItemSelected(int position, boolean userInitiated, boolean swiped) {
        // The analytics event is sent only for a page change that was both started by the user and
        // done by swiping; the presenter receives every change.
        if (userInitiated && swiped) {
            PendoAnalytics.trackLocationEvent("Multi_System_Access", "Dashboard", "Switch_Systems_Swipe");
        }
        getPresenter().removeItem(position);
    }

    @Override
    public void onPageChanged(int systemId) {

        // The system id goes to the same presenter method as a selected page position.
        getPresenter().removeItem(systemId);
    }

    @Override
    public boolean isPanelReady() {

        // True for every sheet state except collapsed, including dragging and settling. Always
        // false after onViewDestroyed.
        return bottomSheetBehavior != null && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {

        return swipeRefreshLayout;
    }

    @Override
    public void setSensorsVisible(boolean enabled) {
    }

    @Override
    public void showCards(ArrayList<CardItem> itemList, int position) {
        // Reuses the paging presenter while it drives the same paging view; a new one is built
        // otherwise, with this fragment as its page listener.
        if (devicePagingPresenter != null && !devicePagingPresenter.isDifferentView(devicePagingView)) {
            devicePagingPresenter.setItems(itemList, position);
        } else {
            devicePagingPresenter = new PagingPresenter<>(devicePagingView, itemList, position, this);
        }

        // Showing cards restores the arming controls that showSecurityPanel hides.
        armingContainer.findViewById(ViewIds.real_arming_container).setVisibility(View.VISIBLE);
        armingContainer.findViewById(ViewIds.non_arming_container).setVisibility(View.GONE);
    }

    @Override
    public int getHeaderLayoutId() {
        // The header layout id is the presenter's selected position.
        return getPresenter().getSelectedPosition();
    }

    @Override
    public int getTitleId() {
        return StringResources.adt_dashboard;
    }

    /**
     * Utils
     */

    private int armingCommandMessageRes(ArmingState type) {
        // ARM_STAY and ARM_NIGHT share one message. Any other state throws, so showWeather must
        // only receive these four states.
        switch (type) {
            case DISARM:
                return StringResources.arming_dialog_command_sent_disarm;
            case ARM_STAY:
            case ARM_NIGHT:
                return StringResources.arming_dialog_command_sent_arm_stay;
            case ARM_AWAY:
                return StringResources.arming_dialog_command_sent_arm_away;
            default:
                throw new IllegalArgumentException("Unexpected armingCommandType=" + type.getValue());
        }
    }


    private void animateArmingContainerIn(int count) {

        // Centering is switched off while the container slides, so the behavior does not
        // reposition it in the middle of the slide, and switched back on when the slide ends.
        if (armingCenterYBehavior != null) {
            armingCenterYBehavior.setCenterEnabled(false);
        }

        armingContainer.setVisibility(View.VISIBLE);

        // Translates to count pixels over 300 ms; the animator is kept so applyArmingState can
        // cancel it.
        armingAnimator = armingContainer.animate().translationY(count).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                if (armingCenterYBehavior != null) {

                    armingCenterYBehavior.setCenterEnabled(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void moveSensorsLayout(int count) {

        // The sensor rows jump straight to the new translation and then slide in across their
        // width.
        sensorsTroublesLayout.setTranslationY(count);
        TextBlinkUtils.animateViewIn(sensorsTroublesLayout, sensorsTroublesLayout.getWidth());
    }

    private void animateArmingContainerOut(final int messageRes) {

        // animate() returns the view's single property animator, so this listener replaces the one
        // set by animateArmingContainerIn for this 300 ms slide back to 0.
        armingContainer.animate().translationY(0).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                openFragment(AdtSecurityFragment.newInstance(messageRes), true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Enabling builds a new gesture detector and puts the same touch listener on the swipe-refresh
     * area and on its inner scroll view. Disabling removes both and sets the drawer to GONE.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setDrawerTouchEnabled(boolean enabled) {
        deviceDrawerLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (enabled) {
            gestureDetector = new GestureDetectorCompat(getActivity(), new DashboardGestureListener());
            View.OnTouchListener touchListener = (v, event) -> onDrawerTouch(v, event);
            swipeRefreshLayout.setOnTouchListener(touchListener);
            swipeRefreshLayout.findViewById(ViewIds.arming_video_scrollview).setOnTouchListener(touchListener);
        } else {
            gestureDetector = null;
            swipeRefreshLayout.setOnTouchListener(null);
            swipeRefreshLayout.findViewById(ViewIds.arming_video_scrollview).setOnTouchListener(null);
        }
    }

    private class DashboardGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true on down is what lets the detector keep receiving the events it needs to
         * confirm a single tap.
         */
        @Override
        public boolean onDown(MotionEvent e) {

            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // A confirmed tap inside the swipe-refresh area is passed to the presenter as the
            // expanded state, the same call the handle click makes with the live state.
            if (TextBlinkUtils.isPointInside(swipeRefreshLayout, (int) event.getX(), (int) event.getY())) {

                getPresenter().onItemLongPressed(BottomSheetBehavior.STATE_EXPANDED);
                return true;
            }
            return false;
        }
    }

    private boolean onDrawerTouch(View view, MotionEvent event) {

        // Attached only while gestureDetector is set, since setDrawerTouchEnabled(false) detaches
        // this listener together with the detector.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean isNotTouchExploring() {

        // Requires both the base class check and presenter edit mode.
        return super.isNotTouchExploring() && getPresenter().isEditMode();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Sends the result to the same path used by onPermissionsResult, which forwards it to the
        // video card.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go only to the installed video card; when it is missing they are
        // dropped without a log.
        AlarmCardLayout cardView = findVideoCard();
        if (cardView == null) {
            return;
        }
        cardView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void onActivityLauncherResult(ActivityResult activityResult) {

        // Result code 2 opens the video screen with its play-selection option, themed by the
        // current dark-theme state.
        if (activityResult.getResultCode() == 2) {
            openFragment(VideoFragmentMvp.newInstanceWithPlaySelection(DarkThemeState.isDarkThemeActive(), true), true);
        }
    }

    private void onSettingsLauncherResult(ActivityResult activityResult) {
        Intent data = activityResult.getData();
        if (data != null) {
            int resultCode = activityResult.getResultCode();
            // Codes 8 and 10 both need a DEVICE_ID extra, so the -1 default is never used. 8 opens
            // the video configuration web view, and 10 opens the device overview screen.
            if (resultCode == 8 && data.hasExtra("DEVICE_ID")) {
                int deviceId = data.getIntExtra("DEVICE_ID", -1);
                openFragment(EmberWebViewFragment.newInstance(ScreenId.EMBER_VIDEO_CONFIGURATION_SETTINGS,
                        String.valueOf(deviceId),
                        StringResources.video_settings_device_overview_settings_video_title,
                        "",
                        getTitleId(),
                        true,
                        false,
                        true), true);
            } else if (resultCode == 10 && data.hasExtra("DEVICE_ID")) {
                int deviceId = data.getIntExtra("DEVICE_ID", -1);
                openFragment(VideoSettingsDeviceOverviewFragment.Companion.createForDevice(deviceId), true);
            } else if (resultCode == 9) {

                // Code 9 opens doorbell settings only when the result carries a config.
                DoorbellSettingsConfig settingsConfig = (DoorbellSettingsConfig) data.getParcelableExtra("DOORBELL_SETTINGS_CONFIG");
                if (settingsConfig != null) {
                    openFragment(DoorbellSettingsFragment.newInstance(settingsConfig), true);
                }
            }
        }
    }

    private void onAccessibilityStateChanged(boolean isEnabled) {

        // The accessibility state decides how tile long-clicks are wired, so every tile is rebound
        // when it changes.
        showVideo();
    }

    private void onAlarmViewClick(View v) {

        getPresenter().refresh();
    }

    private void onActiveSensorsClick(View v) {

        getPresenter().clearSelection();
    }

    private void onTroubleConditionsClick(View v) {

        getPresenter().onResumeScreen();
    }

    private void onDrawerHandleClick(View v) {
        if (bottomSheetBehavior != null) {

            // Passes the live sheet state so the presenter can decide whether to expand or
            // collapse.
            getPresenter().onItemLongPressed(bottomSheetBehavior.getState());
        }
    }

    private void forwardSwaDialogAction(int requestCode, int resultCode) {

        // The SWA card is cast to its concrete layout to reach its presenter's activity result
        // method.
        CardSWALayout cardView = (CardSWALayout) findSwaCard();

        if (cardView != null && cardView.getPresenter() != null) {
            ((CardSWAPresenter) cardView.getPresenter()).onActivityResult(requestCode, resultCode);
        } else {
            Logger2.logError("CardSWALayout presenter not found while attempting to forward SWA dialog action");
        }
    }

    private void forwardVideoDialogResult(int requestCode, int resultCode, Intent data) {

        AlarmCardLayout cardView = findVideoCard();

        if (cardView == null) {

            Logger2.logError("cardVideoFragment not found while attempting to forward video dialog closing action");
            return;
        }

        cardView.onDialogFinished(requestCode, resultCode, data);
    }

    private void handleShortcutDetails() {
        Bundle args = getFragmentArguments();
        if (args != null) {
            // The arguments entry is removed even when it is not a launcher shortcut, so each
            // value is read once.
            Parcelable parcelable = args.getParcelable("SHORTCUT_DETAILS");
            if (parcelable instanceof LauncherShortcut) {
                LauncherShortcut launcherShortcut = (LauncherShortcut) parcelable;
                getPresenter().onShortcutSelected(launcherShortcut);
            }
            args.remove("SHORTCUT_DETAILS");
        }
    }

    @Override
    public boolean isSearchEnabled() {
        return true;
    }

    public boolean canShowChevron() {

        return true;
    }

    public boolean showsSystemSwitcher() {
        return true;
    }

    @Override
    public boolean isHomeEnabled() {
        return true;
    }

    @Override
    public boolean isSwipeRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isBackArrowShown() {
        return false;
    }

    /**
     * Called on pause so that no height report reaches the presenter while the fragment is paused.
     */
    private void removeAllLayoutListeners() {

        removeDrawerLayoutListener();
        removeArmingLayoutListener();
        removeSensorsLayoutListener();
        removeWeatherPreDrawListener();
        removeActiveSensorsListener();
        removeVideoLayoutListener();
        removeSwaLayoutListener();
    }

    private void removeDrawerLayoutListener() {
        if (coordinatorLayout != null) {
            // Removing a listener that is not registered does nothing, so all the remove helpers
            // can be called freely.
            coordinatorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(drawerLayoutListener);
        }
    }

    /**
     * The sensors, arming and active-sensors helpers have no null check and assume their views
     * still exist.
     */
    private void removeArmingLayoutListener() {

        armingContainer.getViewTreeObserver().removeOnGlobalLayoutListener(armingLayoutListener);
    }

    private void removeSensorsLayoutListener() {

        sensorsTroublesLayout.getViewTreeObserver().removeOnGlobalLayoutListener(sensorsLayoutListener);
    }

    private void removeWeatherPreDrawListener() {
        if (weatherPresentableView != null) {
            weatherPresentableView.getViewTreeObserver().removeOnPreDrawListener(weatherPreDrawListener);
        }
    }

    private void removeVideoLayoutListener() {
        if (videoContainer != null) {
            videoContainer.getViewTreeObserver().removeOnGlobalLayoutListener(videoLayoutListener);
        }
    }

    private void removeSwaLayoutListener() {
        if (swaContainer != null) {
            swaContainer.getViewTreeObserver().removeOnGlobalLayoutListener(swaLayoutListener);
        }
    }

    private void removeActiveSensorsListener() {

        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(activeSensorsListener);
    }

    /**
     * Zero marks both tile heights as not measured, which makes ItemHeightMeasurer and the weather
     * listener measure again.
     */
    private void resetHeights() {

        deviceTileHeight = 0;
        weatherTileHeight = 0;
    }

    private void reattachWeatherPreDrawListener() {

        // Removing first means the pre-draw listener is never registered twice on the same
        // observer.
        removeWeatherPreDrawListener();
        if (weatherPresentableView != null) {
            weatherPresentableView.getViewTreeObserver().addOnPreDrawListener(weatherPreDrawListener);
        }
    }

    private void attachArmingLayoutListener() {

        // Each attach helper removes, requests a layout so that a pass is sure to come, and then
        // adds the listener, leaving at most one copy registered.
        removeArmingLayoutListener();
        armingContainer.requestLayout();
        armingContainer.getViewTreeObserver().addOnGlobalLayoutListener(armingLayoutListener);
    }

    private void attachDrawerLayoutListener() {

        removeDrawerLayoutListener();
        if (coordinatorLayout != null) {

            coordinatorLayout.requestLayout();
            coordinatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(drawerLayoutListener);
        }
    }

    private void attachSwaLayoutListener() {

        if (swaContainer != null) {
            removeSwaLayoutListener();
            swaContainer.requestLayout();
            swaContainer.getViewTreeObserver().addOnGlobalLayoutListener(swaLayoutListener);
        }
    }

    private void attachSensorsLayoutListener() {

        removeSensorsLayoutListener();
        sensorsTroublesLayout.requestLayout();
        sensorsTroublesLayout.getViewTreeObserver().addOnGlobalLayoutListener(sensorsLayoutListener);
    }

    private void attachVideoLayoutListener() {
        if (videoContainer != null) {
            removeVideoLayoutListener();

            videoContainer.requestLayout();
            videoContainer.getViewTreeObserver().addOnGlobalLayoutListener(videoLayoutListener);
        }
    }

    public void attachActiveSensorsListener() {

        removeActiveSensorsListener();
        recyclerView.requestLayout();
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(activeSensorsListener);
    }

    private void reportDrawerGeometry() {
        // The handle offset is the handle image height plus the drawer padding, and the bottom
        // space is the padding alone. For example, 24 + 16 gives an offset of 40 and a bottom
        // space of 16.
        final int drawerHandleHeight = getHostResources().getDimensionPixelOffset(DimenRes.drawer_handle_image_height);
        final int drawerHandleOffset =
                drawerHandleHeight + getHostResources().getDimensionPixelSize(DimenRes.dashboard_drawer_padding);
        final int bottomSpaceHeight = getHostResources().getDimensionPixelSize(DimenRes.dashboard_drawer_padding);

        getPresenter().onLayoutChanged(recyclerView.getHeight(), deviceTileHeight, weatherTileHeight,
                drawerHandleOffset, bottomSpaceHeight);
    }

    /**
     * Base tile holder that wires the item's primary action to click and its secondary action to
     * long click on the view named by getClickableViewId.
     */
    public abstract static class TileViewHolder<T extends CardSpanItem> extends RecyclerView.ViewHolder
            implements PresentableView<T> {

        public TileViewHolder(View itemView) {
            super(itemView);
        }

        protected void bindClickListeners(final T presentable) {

            // Nothing is wired when the tile is not clickable, so listeners left from an earlier
            // bind stay until onRecycle clears them.
            if (isClickable()) {

                final DataConsumer<T> primaryAction = presentable.getPrimaryAction();

                if (primaryAction != null) {

                    itemView.findViewById(getClickableViewId()).setOnClickListener(v -> primaryAction.accept(presentable));
                }

                final DataConsumer<T> secondaryAction = presentable.getSecondaryAction();

                if (secondaryAction != null) {
                    AccessibilityManager accessibilityManager =
                            (AccessibilityManager) itemView.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
                    // When accessibility is on and both actions are the same object, long click is
                    // turned off instead, so the single action is not offered twice.
                    if (!accessibilityManager.isEnabled() || secondaryAction != primaryAction) {
                        itemView.findViewById(getClickableViewId())
                                .setOnLongClickListener(v -> {
                                    secondaryAction.accept(presentable);

                                    return true;
                                });
                    } else {
                        itemView.findViewById(getClickableViewId()).setLongClickable(false);
                    }
                }
            }
        }

        @Override
        public void bindPresentable(T presentable) {

            bindClickListeners(presentable);
        }

        public abstract int getClickableViewId();

        public abstract boolean isClickable();

        /**
         * Called with the list width before measuring; subclasses may measure or prepare here.
         */
        public void onPrepareLayout(int listWidth) {
        }

        public void onRecycle() {
        }
    }

    /**
     * Tile showing an icon, a name and a status, with a fading ring when the item is badged.
     */
    public static class DevicePresentableViewHolder<P extends CardItem & CardSpanItem> extends TileViewHolder<P> {
        protected ImageView iconView;
        protected TextView nameText;
        protected TextView statusText;
        protected P device;
        protected ViewFader ringAnimation;

        public DevicePresentableViewHolder(View itemView) {
            super(itemView);

            bindViews(itemView);
        }

        @Override
        public int getClickableViewId() {
            return ViewIds.tile_clickable_layout;
        }

        @Override
        public boolean isClickable() {

            // Reads the bound item, so it only works after bindPresentable has set device.
            return device.isEnabled();
        }

        @Override
        public void onRecycle() {
            clearIcon();
            clearListeners();
        }

        protected void clearListeners() {

            View clickableView = itemView.findViewById(getClickableViewId());
            clickableView.setOnClickListener(null);
            clickableView.setOnLongClickListener(null);
        }

        protected void clearIcon() {

            // Resource id 0 clears the image.
            iconView.setImageResource(0);
        }

        private void bindAccessibility(P presentable) {
            final String text = itemView.getContext().getString(StringResources.accessibility_view_device_options,
                    device.getTitle());
            // When both actions are the same object they are exposed as a click action; otherwise
            // the options text is attached to the long-click action.
            int accessibilityType = presentable.getPrimaryAction() == presentable.getSecondaryAction()  ?
                    AccessibilityNodeInfo.ACTION_CLICK : AccessibilityNodeInfo.ACTION_LONG_CLICK;
            AccessibilityKt.addAccessibilityAction(itemView.findViewById(getClickableViewId()), text, accessibilityType);
        }

        @Override
        public void bindPresentable(P presentable) {
            // The item is stored before anything else, since every bind step and isClickable read
            // it.
            device = presentable;

            bindIcon();
            bindName();
            bindStatus();
            updateRing();

            bindClickListeners(presentable);

            bindAccessibility(presentable);
        }

        protected View getIconView() {
            return iconView;
        }

        protected void updateRing() {

            if (device.isBadged()) {

                showRing();
            } else {

                hideRing();
            }
        }

        protected void bindViews(View itemView) {

            iconView = (ImageView) itemView.findViewById(ViewIds.device_icon);
            nameText = (TextView) itemView.findViewById(ViewIds.device_name);
            statusText = (TextView) itemView.findViewById(ViewIds.device_status);
        }

        protected void bindName() {

            nameText.setText(device.getTitle());
        }

        protected void bindStatus() {

            statusText.setText(device.getDescription());
        }

        protected void bindIcon() {

            iconView.setImageResource(device.getPriority2());
        }

        public void hideRing() {
            if (ringAnimation != null) {

                ringAnimation.stopAnimations(true);
                ringAnimation = null;
            }
        }

        public void showRing() {
            // Stops the running fader before starting a new one, so two faders never run at once.
            if (ringAnimation != null) {

                ringAnimation.stopAnimations(true);
            }
            ringAnimation = new ViewFader(getIconView(), statusText);
            ringAnimation.startAnimations();
        }
    }

    /**
     * Thermostat tile that draws temperatures and a mode ring in place of the icon.
     */
    public static class ThermostatTileViewHolder extends DevicePresentableViewHolder<ThermostatItemEntry> {
        /**
         * These fields have no initializers, so the values bindViews assigns during the super
         * constructor are kept; adding an initializer would reset them to null after that call.
         */
        AdtThermostatTemperatureView temperatureView;
        FrameLayout temperatureBackground;
        ImageView modeRing;

        public ThermostatTileViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected View getIconView() {
            // The badge ring fades the temperature background instead of the plain icon.
            return temperatureBackground;
        }

        @Override
        protected void bindViews(View itemView) {

            temperatureBackground = (FrameLayout) itemView.findViewById(ViewIds.temperature_background);
            temperatureView = (AdtThermostatTemperatureView) itemView.findViewById(ViewIds.adt_thermostat_temp_view);
            modeRing = (ImageView) itemView.findViewById(ViewIds.thermostat_mode_ring);
            super.bindViews(itemView);
        }

        /**
         * The icon area is drawn by the temperature view and mode ring, so there is no image to
         * clear.
         */
        @Override
        protected void clearIcon() {
            // no-op
        }

        @Override
        protected void bindIcon() {
            temperatureView.setTemperatures(device.getCurrentSetpointLabel(),
                    device.getAutoLabel());

            Drawable thermostatRingIcon = ContextColors.getDrawable(itemView.getContext(),
                    device.getModeIconValue());
            modeRing.setBackground(thermostatRingIcon);
        }
    }

    /**
     * Badged tiles play a single timed ring; hideRing does nothing and showRing does not stop an
     * earlier fader.
     */
    public static class DeviceRingTileViewHolder extends DevicePresentableViewHolder<ActionSetsEntry> {
        public DeviceRingTileViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showRing() {
            ringAnimation = new ViewFader(getIconView(), statusText);
            // The fader runs for a fixed duration of 1f.
            ringAnimation.startForDuration(1f);
        }

        @Override
        public void hideRing() {
            //ignore
        }
    }

    /**
     * Measures only the first tile bound after a reset. Its height plus two tile margins becomes
     * deviceTileHeight. For example, 120 + 2 × 8 = 136.
     */
    private class ItemHeightMeasurer {
        public void measureItem(TileViewHolder itemHolder, int itemWidth) {
            // Runs before the zero check, so a business-hour tile that sets deviceTileHeight here
            // makes the generic measurement below skip.
            itemHolder.onPrepareLayout(itemWidth);
            if (deviceTileHeight == 0) {

                // The width is an upper bound and the height is left unconstrained, so the result
                // is the tile's natural height at that width.
                itemHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                deviceTileHeight = sumWithMargins(itemHolder.itemView.getMeasuredHeight()
                        , getHostResources().getDimensionPixelSize(DimenRes.device_presentable_tile_margin));
            }
        }
    }

    private int sumWithMargins(int viewHeight, int margins) {

        // The margin is counted once above and once below the view.
        return viewHeight + (margins * 2);
    }

    /**
     * Weather tile that pages between current and forecast summaries and publishes its paging view
     * to the outer weatherPresentableView field.
     */
    private class WeatherTileViewHolder extends TileViewHolder<WeatherEntry> {
        private PagingPresenter<PagingWeatherPresentableView, WeatherEntry> weatherPresenter;

        public WeatherTileViewHolder(View itemView) {
            super(itemView);

            bindWeatherView(itemView);
        }

        @Override
        public int getClickableViewId() {
            // Returns 0 because isClickable is false, so bindClickListeners never looks this id
            // up.
            return 0;
        }

        @Override
        public boolean isClickable() {
            return false;
        }

        @Override
        public void bindPresentable(WeatherEntry presentable) {

            super.bindPresentable(presentable);
            // Two copies of the same entry are marked as current and forecast summary, giving the
            // pager two pages that start at index 0.
            List<WeatherEntry> list = new ArrayList<>();
            WeatherEntry current = new WeatherEntry(presentable);
            current.setListener(WeatherEntry.WeatherSummaryType.CURRENT_SUMMARY);
            WeatherEntry forecast = new WeatherEntry(presentable);
            forecast.setListener(WeatherEntry.WeatherSummaryType.FORECAST_SUMMARY);
            list.add(current);
            list.add(forecast);
            // The pager presenter is reused while it drives the current weather view and rebuilt
            // otherwise, with no page listener.
            if (weatherPresenter != null && !weatherPresenter.isDifferentView(weatherPresentableView)) {
                weatherPresenter.setItems(list, 0);
            } else {
                weatherPresenter = new PagingPresenter<>(weatherPresentableView, new ArrayList<>(list), 0, null);
            }
        }

        private void bindWeatherView(View itemView) {
            weatherPresentableView = (PagingWeatherPresentableView) itemView.findViewById(ViewIds.weather_paging_view);
        }

        @Override
        public void onPrepareLayout(int listWidth) {
            // While the weather height is still zero, the fragment presenter's view is unbound and
            // the pre-draw listener rearmed, so the weather height is measured on the next frame.
            if (weatherTileHeight == 0) {

                getPresenter().unbindView();
                reattachWeatherPreDrawListener();
            }
        }

        @Override
        public void onRecycle() {
        }
    }

    private class EditRowViewHolder extends TileViewHolder<PlaceholderItem> {
        private PlaceholderItem editItem;

        public EditRowViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public int getClickableViewId() {
            return ViewIds.adt_edit_home_screen_tile;
        }

        @Override
        public boolean isClickable() {

            // Reads the item stored by bindPresentable, so the item must be stored first.
            return editItem.isEnabled();
        }

        @Override
        public void bindPresentable(PlaceholderItem presentable) {

            editItem = presentable;
            // The enabled state is applied before the base bind, which checks the same flag before
            // wiring the click.
            bindEnabled();
            super.bindPresentable(presentable);

            String accessibilityRes = getStringResource(StringResources.edit);

            AccessibilityKt.setActionDescription(itemView, accessibilityRes);
        }

        private void bindEnabled() {

            ViewUtils.setViewEnabled(itemView.findViewById(getClickableViewId()), isClickable());
        }

        @Override
        public void onRecycle() {
        }
    }

    /**
     * Business-hour tile that shows the latest event and sets deviceTileHeight from its own
     * full-width measurement.
     */
    private class BusinessHourViewHolder extends TileViewHolder<BusinessHourEventItem> {

        private final TextView titleText;
        private final TextView timeText;
        private final ImageView statusIcon;
        private final CardView cardView;

        public BusinessHourViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(ViewIds.card_business_hour_event_text);
            timeText = (TextView) itemView.findViewById(ViewIds.card_business_hour_time_stamp);
            statusIcon = (ImageView) itemView.findViewById(ViewIds.card_business_hour_status_glyph_medium);
            cardView = (CardView) itemView.findViewById(ViewIds.card_adt_business_hour_root);
            // The action description is set once in the constructor; the content description is
            // updated on each bind.
            AccessibilityKt.setActionDescription(cardView,
                    getHostResources().getString(
                            StringResources.view_additional_recent_business_events));
        }

        @Override
        public int getClickableViewId() {
            return ViewIds.card_adt_business_hour_root;
        }

        @Override
        public boolean isClickable() {
            return true;
        }

        @Override
        public void bindPresentable(BusinessHourEventItem presentable) {
            super.bindPresentable(presentable);
            titleText.setText(presentable.getTitle());
            timeText.setText(presentable.getTime());
            statusIcon.setImageResource(presentable.getGlyph());
            // The content description is built from the texts just set, so it matches what the
            // card shows.
            String accessibility = getHostResources().getString(StringResources.latest_business_event,
                    titleText.getText(),
                    timeText.getText());
            cardView.setContentDescription(accessibility);
        }

        @Override
        public void onPrepareLayout(int listWidth) {
            // Measures at exactly the list width and overwrites deviceTileHeight on every call,
            // adding each margin once. For example, 180 + 8 + 12 = 200.
            itemView.measure(View.MeasureSpec.makeMeasureSpec(listWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            deviceTileHeight = itemView.getMeasuredHeight() +
                    getHostResources().getDimensionPixelSize(DimenRes.business_hour_presentable_tile_margin) +
                    getHostResources().getDimensionPixelSize(DimenRes.business_hour_presentable_tile_contents_margin);
        }
    }

    /**
     * Device tile whose icon bind also fills a second text line from the item.
     */
    public static class TextTileViewHolder extends DevicePresentableViewHolder<BaaRuleCardItem> {
        private DeviceItemBinding textBinding;

        public TextTileViewHolder(View view) {
            super(view);
        }

        @Override
        protected void bindViews(View view) {
            super.bindViews(view);
            // The binding is created inside the super constructor's bindViews call, and, as with
            // the thermostat tile, the field has no initializer that would clear it.
            textBinding = DeviceItemBinding.bind(view);
        }

        @Override
        protected void bindIcon() {
            super.bindIcon();
            textBinding.textView2.setText(device.getQueueWaitText(itemView.getContext()));
            // The item's count value is used as the text color.
            textBinding.textView2.setTextColor(device.getCount());
        }

    }

}
