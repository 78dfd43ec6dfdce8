package com.lorvirio.alarmmobile.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.permissions.VideoTabAccessChecker;
import app.analytics5.PendoAnalytics;
import app.camera.settings.CameraSettingsManagerHolder;
import app.camera.ui.DraleRoFragmentFactory;
import app.doorbell2.DeviceFilter;
import app.permissions.gates.LiveVideoFeatureGate;
import app.permissions.gates.AlarmClock;
import app.permissions.gates.StoriesAccessGate;
import app.permissions.gates.VideoSettingsRedesignGate;
import launcher.shortcuts.ShortcutUtils;
import app.googlesignin.LocalCameraSettingsObserver;
import permissions6.PermissionsManager;
import app.resources2.StringResources;
import app.screens.ScreenKeyBuilder;
import app.shortcuts.ShortcutStoreImpl;
import app.ambient.data.SystemGroupStoreDelegate;
import analytics.VisitorIdProvider;
import app.ui.DarkThemeState;
import app.util2.BundleUtils;

import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.LauncherShortcut;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.LiveMultipleCamerasFragment;
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.fragment.MVTULiveMultipleCamerasFragment;
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment.ZalnoZaVideoFragmentMvp;
import com.lorvirio.alarmmobile.android.feature.video.settings.main.view.VideoSettingsFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

/**
 * Video screen with a live tab and a saved clips tab.
 */

public class VideoFragmentMvp extends AlarmTabsFragment implements VisitorIdProvider {
    /**
     * Built once and then reused. The key is the tab id (0 live, 1 saved clips). Every value is
     * the same fragmentArgs bundle.
     */
    private List<AbstractMap.SimpleEntry<Integer, Bundle>> tabEntries;
    private FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = null;
    private LocalCameraSettingsObserver lifecycleObserver;
    private Bundle fragmentArgs;

    private List<AbstractMap.SimpleEntry<Integer, Bundle>> getTabEntries() {
        return new SystemGroupStoreDelegate().runWithContext(permissionsManager -> buildTabs(permissionsManager));
    }

    private boolean shouldShowLiveTab(PermissionsManager systemGroup) {
        return new LiveVideoFeatureGate().check(systemGroup);
    }

    private boolean shouldShowZalnoZaTab(PermissionsManager systemGroup) {
        return new AlarmClock().check(systemGroup);
    }

    /**
     * Only the first call decides the tabs and runs the side effects: the shortcut hand-off,
     * hiding the strip and setting the title. Later permission changes are not picked up by this
     * instance.
     */
    private List buildTabs(PermissionsManager systemGroup) {
        if (this.tabEntries != null) {
            return this.tabEntries;
        }

        this.tabEntries = new ArrayList<>();
        List<AbstractMap.SimpleEntry<Integer, Bundle>> tabEntries = this.tabEntries;

        if (this.shouldShowLiveTab(systemGroup)) {
            // Live is added first, so when present it is always position 0.
            tabEntries.add(new AbstractMap.SimpleEntry<>(0, this.fragmentArgs));
        } else if (this.getArguments() != null) {
            // Live video isn't available, so the launcher shortcut that opened this screen is handed to the shortcut helper.
            LauncherShortcut shortcut = this.getArguments().getParcelable("SHORTCUT_DETAILS");

            ShortcutUtils.markShortcutInvalid(this.getActivityHost(), shortcut, new ShortcutStoreImpl(this.getActivityHost()));
        }

        if (this.shouldShowZalnoZaTab(systemGroup)) {
            tabEntries.add(new AbstractMap.SimpleEntry<>(1, this.fragmentArgs));
        }

        // With one tab the strip is hidden and the title becomes that tab's name. For example,
        // saved clips alone gives the saved clips title.
        if (tabEntries.size() == 1) {
            this.binding.tabLayout.setVisibility(View.GONE);

            this.updateTitle(tabEntries.get(0).getKey());
        }

        return tabEntries;
    }

    private void showNewBaaRuleSettings() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_LAUNCH_VIDEO_RULES_NEW_BAA_RULE", true);

        // The redesign gate picks between the new and the old settings screen; both receive the
        // same launch flag.
        this.openFragment(checkPermission(new VideoSettingsRedesignGate())
                ? VideoSettingsFragment.newInstanceWithArgs(bundle)
                : VideoSettingsOldFragment.newInstanceWithArguments(bundle), true);
    }

    private void showVideoRulesSettings() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_LAUNCH_VIDEO_RULES", true);

        this.openFragment(checkPermission(new VideoSettingsRedesignGate())
                ? VideoSettingsFragment.newInstanceWithArgs(bundle)
                : VideoSettingsOldFragment.newInstanceWithArguments(bundle), true);
    }

    public static VideoFragmentMvp newInstanceFromArgs(Bundle args) {
        VideoFragmentMvp videoFragment = new VideoFragmentMvp();

        videoFragment.setArguments(args);

        return videoFragment;
    }

    /**
     * The flag is stored under EXTRA_SHOW_BACK_ARROW and read back into videoMuted in onCreate.
     */
    public static VideoFragmentMvp newInstance(boolean muteRedirect) {
        VideoFragmentMvp fragment = new VideoFragmentMvp();

        Bundle args = new Bundle();
        args.putBoolean("EXTRA_SHOW_BACK_ARROW", muteRedirect);

        fragment.setArguments(args);

        return fragment;
    }

    public static VideoFragmentMvp newInstanceWithPlaySelection(boolean muteRedirect, boolean selectedLive) {
        VideoFragmentMvp fragment = new VideoFragmentMvp();

        Bundle args = new Bundle();

        args.putBoolean("EXTRA_SHOW_BACK_ARROW", muteRedirect);
        args.putBoolean("PLAY_SELECTED_RECORDING_CAMERA_IN_LIVE", selectedLive);

        fragment.setArguments(args);

        return fragment;
    }

    public static VideoFragmentMvp newZalnoZaInstance() {
        VideoFragmentMvp fragment = new VideoFragmentMvp();

        Bundle args = new Bundle();
        // Tab id 1 becomes startPage in onCreate and is mapped to a position by getStartPage.
        args.putInt("TAB_TO_LAUNCH", 1);

        fragment.setArguments(args);
        return fragment;
    }

    private static class TabPagerAdapter extends FragmentStateAdapter {
        private final List<AbstractMap.SimpleEntry<Integer, Bundle>> tabEntries;
        private final Bundle fragmentArgs;

        /**
         * createAdapter passes the host's getArguments() here, not its fragmentArgs field; tab
         * values hold the latter.
         */
        public TabPagerAdapter(Fragment fragment, List<AbstractMap.SimpleEntry<Integer, Bundle>> tabEntries, Bundle fragmentArgs) {
            super(fragment);

            this.tabEntries = tabEntries;
            this.fragmentArgs = fragmentArgs;
        }

        @Override
        public Fragment createFragment(int position) {
            AbstractMap.SimpleEntry<Integer, Bundle> tab = tabEntries.get(position);
            int tabId = tab.getKey();
            Bundle tabArgs = tab.getValue();

            // Copies the back-arrow flag into the tab bundle, defaulting to false; the bundle is
            // shared, so every tab sees the write. Skipped when the host had no arguments.
            if (fragmentArgs != null) {
                tabArgs.putBoolean("EXTRA_SHOW_BACK_ARROW",
                        fragmentArgs.getBoolean("EXTRA_SHOW_BACK_ARROW", false));
            }

            BaseVideoFragmentMvp fragment;

            // Tab 0 and any unknown id fall to the live fragment. The access checker picks the
            // MVTU variant, matching the header rule in onPageSelected.
            switch (tabId) {
                default:
                    SystemGroupStoreDelegate systemGroupStoreDelegate = new SystemGroupStoreDelegate();

                    fragment = systemGroupStoreDelegate.checkPermission(new VideoTabAccessChecker())
                            ? MVTULiveMultipleCamerasFragment.Companion.newInstance(fragmentArgs)
                            : LiveMultipleCamerasFragment.newInstance(fragmentArgs);

                    break;

                case 1:
                    fragment = ZalnoZaVideoFragmentMvp.Companion.newInstance(
                            DeviceFilter.ALL_DEVICES.getValue(),
                            tabArgs.getBoolean("EXTRA_SHOW_BACK_ARROW", false));
                    break;
            }

            if (position == 0) {
                // The first tab is the one shown initially.
                fragment.markVisible();
            }

            return fragment;
        }

        @Override
        public int getItemCount() {
            return tabEntries.size();
        }
    }

    private void showDeviceOverview(int deviceId) {
        Bundle bundle = BundleUtils.createIntBundle("EXTRA_DEVICE_ID", deviceId);
        bundle.putBoolean("EXTRA_LAUNCH_VIDEO_DEVICE_OVERVIEW", true);
        openFragment(VideoSettingsFragment.newInstanceWithArgs(bundle), true);
    }

    private void updateTitle(int layout) {
        this.title = this.getPageTitle(layout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded to every listed child that is an AlarmFragment; others are
        // skipped.
        List<Fragment> fragments = this.getChildFragmentManager().getFragments();

        for (Fragment fragment : fragments) {
            if (fragment instanceof AlarmFragment) {
                AlarmFragment alarmFragment = (AlarmFragment) fragment;

                alarmFragment.onNestedActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes the registration made in onViewCreated, so repeated view creation never stacks
        // callbacks or observers.
        this.getChildFragmentManager().unregisterFragmentLifecycleCallbacks(this.fragmentCallbacks);
        this.fragmentCallbacks = null;

        this.getActivityHost().getLifecycle().removeObserver(lifecycleObserver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = this.getArguments();

        // Without arguments startPage keeps its existing value; a missing TAB_TO_LAUNCH reads as 0
        // (live).
        if (args != null) {
            this.startPage = args.getInt("TAB_TO_LAUNCH");
            this.fragmentArgs = args.getBundle("VIDEO_FRAGMENT_ARGS");
            this.videoMuted = args.getBoolean("EXTRA_SHOW_BACK_ARROW");
        }

        if (this.fragmentArgs == null) {
            this.fragmentArgs = new Bundle();
        }

        // Always written, so tabs read the flag even when no VIDEO_FRAGMENT_ARGS were passed.
        fragmentArgs.putBoolean("EXTRA_SHOW_BACK_ARROW", this.videoMuted);

        if (savedInstanceState != null) {
            // Saved state wins over TAB_TO_LAUNCH. It holds a tab id, not a pager position.
            this.startPage = savedInstanceState.getInt("EXTRA_CURRENT_TAB_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        this.title = this.getString(StringResources.menu_video);

        return view;
    }

    @Override
    public void onActivityResultReceived(ActivityResult result) {
        Intent data = result.getData();

        // Only recovery results are handled; either a -1 device id or a missing MAC address drops
        // the result.
        if (data != null && data.getBooleanExtra("LAUNCH_BLE_DEVICE_RECOVERY", false)) {
            int deviceId = data.getIntExtra("DEVICE_ID", -1);
            String macAddress = data.getStringExtra("MAC_ADDRESS");

            if (deviceId == -1 || macAddress == null) {
                return;
            }

            ScreenKeyBuilder screenKeyBuilder = new ScreenKeyBuilder(this.getAppComponent().getCustomerId());

            this.openFragment(DraleRoFragmentFactory.INSTANCE.createFragment(
                    this.getAppComponent().getCustomerId(),
                    macAddress,
                    screenKeyBuilder.videoKey(),
                    deviceId
            ), true);
        }
    }

    @Override
    public int getTitleResId() {
        return StringResources.menu_video;
    }

    /**
     * Receives a tab id, as buildTabs passes the entry key.
     */
    @Override
    protected String getPageTitle(int position) {
        switch (position) {
            case 0:
                return this.getString(StringResources.video_live);
            case 1:
                return ZalnoZaVideoFragmentMvp.Companion.getTitle(
                        this.requireContext(),
                        this.isItemEnabled(new StoriesAccessGate()));
            default:
                return "";
        }
    }

    @Override
    ViewPager2.OnPageChangeCallback createPageChangeListener() {
        return new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Stores the tab id, not the position, so onSaveInstanceState and getStartPage
                // stay in id terms.
                startPage = getPageIndex(position);

                switch (startPage) {
                    case 1:
                        binding.liveHeader.getRoot().setVisibility(View.GONE);
                        PendoAnalytics.trackLocationEvent(
                                "Video",
                                "Feature Screen",
                                "Toggle to Saved Video View");
                        break;

                    case 0:
                        SystemGroupStoreDelegate systemGroupStoreDelegate = new SystemGroupStoreDelegate();
                        // The header shows only when the access checker passes, the same check
                        // that selects the MVTU live fragment.
                        if (!systemGroupStoreDelegate.checkPermission(new VideoTabAccessChecker())) {
                            binding.liveHeader.getRoot().setVisibility(View.GONE);
                        } else {
                            binding.liveHeader.getRoot().setVisibility(View.VISIBLE);
                        }

                        PendoAnalytics.trackLocationEvent("Video", "Feature Screen", "View Live Video");
                        break;
                }
            }
        };
    }

    /**
     * Maps a tab id to a pager position; an unknown id falls back to 0. For example, id 1 with
     * only the live tab present gives position 0.
     */
    @Override
    protected int getStartPage(int layout) {
        List<AbstractMap.SimpleEntry<Integer, Bundle>> tabEntries = getTabEntries();

        for (int i = 0; i < tabEntries.size(); i++) {
            if (tabEntries.get(i).getKey() == layout) {
                return i;
            }
        }

        return 0;
    }

    @Override
    FragmentStateAdapter createAdapter() {
        return new TabPagerAdapter(this, getTabEntries(), this.getArguments());
    }

    @Override
    public String getVisitorId() {
        return "video";
    }

    @Override
    protected int getPageIndex(int position) {
        return getTabEntries().get(position).getKey();
    }

    @Override
    public void onResumeInternal() {
        // A missing current page is skipped rather than forwarded.
        AlarmFragment fragment = this.getFragmentAt(binding.viewPager.getCurrentItem());

        if (fragment != null) {
            fragment.onResumeInternal();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("EXTRA_CURRENT_TAB_ID", this.startPage);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each launch flag is read through BundleUtils.consume*. Several may be set, and they open
        // in this order: rules, new rule, device overview.
        Bundle bundle = getArguments();

        if(BundleUtils.consumeBoolean(bundle, "EXTRA_LAUNCH_VIDEO_RULES")) {
            showVideoRulesSettings();
        }

        if(BundleUtils.consumeBoolean(bundle, "EXTRA_LAUNCH_VIDEO_RULES_NEW_BAA_RULE")) {
            showNewBaaRuleSettings();
        }

        if(BundleUtils.consumeBoolean(bundle, "EXTRA_LAUNCH_VIDEO_DEVICE_OVERVIEW")) {
            int deviceId = BundleUtils.consumeInt(bundle, "EXTRA_DEVICE_ID", -1);
            // -1 is the missing-id default, so the overview opens only with a real id.
            if(deviceId != -1) {
                showDeviceOverview(deviceId);
            }
        }
    }

    @Override
    public boolean isHomeEnabled() {
        // Dark theme hands the press to the host activity, if any; otherwise filters are cleared.
        // Always reports true.
        if (DarkThemeState.isDarkThemeActive()) {
            ComponentActivity activity = getActivityHost();

            if (activity != null) {
                activity.onBackPressed();
            }
        } else {
            this.clearFilters();
        }

        return true;
    }

    @Override
    public boolean isPanelVisible() {
        AlarmFragment fragment = this.getFragmentAt(binding.viewPager.getCurrentItem());

        if (fragment != null) {
            return fragment.isPanelVisible();
        }

        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh observer and fresh callbacks per view; onDestroyView removes both.
        this.lifecycleObserver = new LocalCameraSettingsObserver(CameraSettingsManagerHolder.getSettingsManager());

        this.fragmentCallbacks = new ZalnoZaFragmentLifecycleCallbacks(this.binding.appBar);

        // false limits the callbacks to directly managed fragments, not their children.
        this.getChildFragmentManager().registerFragmentLifecycleCallbacks(this.fragmentCallbacks, false);

        this.getActivityHost().getLifecycle().addObserver(this.lifecycleObserver);
    }

    @Override
    public boolean isBackArrowShown() {
        // Hidden only under dark theme, and videoMuted still forces it on.
        return !DarkThemeState.isDarkThemeActive() || videoMuted;
    }
}
