/*
 * Shows doorbell video in a ViewPager2 whose pages come from a list of (tab key, Bundle) entries.
 * Key 0 is the live doorbell page. Key 1, the saved-clips page, is added only when
 * checkPermission(new AlarmClock()) passes. buildTabs rebuilds that list on each call from
 * createAdapter, getStartPage and getPageIndex, so those three agree on positions only while the
 * permission result stays the same. The factory arguments DEVICE_ID and EXTRA_SHOW_BACK_ARROW are
 * read in onCreate and onCreateView and copied into the shared tabArguments bundle, which
 * DoorbellPagerAdapter hands to each page. Child-fragment lifecycle callbacks are registered in
 * onViewCreated and removed in K.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.permissions.gates.AlarmClock;
import app.permissions.gates.StoriesAccessGate;

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment.ZalnoZaVideoFragmentMvp;

import app.doorbell2.DeviceFilter;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import app.resources2.StringResources;
import analytics.VisitorIdProvider;
import app.ui.DarkThemeState;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a view pager with live video and saved clips for the doorbell.
 *
 */
public class DoorbellTabsFragment extends AlarmTabsFragment implements VisitorIdProvider {
    /**
     * -1 means no specific device. newInstance leaves DEVICE_ID out, so the getInt default in
     * onCreateView keeps it at -1 and the live page is created without a device id.
     */
    private int deviceId = -1;
    /**
     * One Bundle shared by every tab entry; createFragment writes the back-arrow flag into it
     * before each page is built.
     */
    private Bundle tabArguments;
    /**
     * Null until onViewCreated registers callbacks, and null again after K unregisters them.
     */
    private FragmentManager.FragmentLifecycleCallbacks lifecycleCallbacks = null;
    /**
     * Set and cleared only from outside, through setDoorbellFragment and clearDoorbellFragment;
     * refreshDoorbell does nothing while it is null.
     */
    private DoorbellFragment doorbellFragment;

    public static DoorbellTabsFragment newInstanceForDevice(int deviceId, boolean showBackArrow) {
        final Bundle bundle = new Bundle();
        bundle.putInt("DEVICE_ID", deviceId);
        bundle.putBoolean("EXTRA_SHOW_BACK_ARROW", showBackArrow);
        final DoorbellTabsFragment f = new DoorbellTabsFragment();
        f.setArguments(bundle);

        return f;
    }

    public static DoorbellTabsFragment newInstance(boolean showBackArrow) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_SHOW_BACK_ARROW", showBackArrow);
        final DoorbellTabsFragment f = new DoorbellTabsFragment();
        f.setArguments(bundle);

        return f;
    }

    /**
     * Rebuilt from scratch on every call, so the tab count follows the current permission result.
     * When only the live tab remains, the tab bar is hidden and title is set to that page's title
     * as a side effect.
     */
    private List<AbstractMap.SimpleEntry<Integer, Bundle>> buildTabs() {
        List<AbstractMap.SimpleEntry<Integer, Bundle>> tabs = new ArrayList<>();

        // Add Live View
        tabs.add(new AbstractMap.SimpleEntry<>(0, tabArguments));
        // Saved clips is added only when the ZalnoZaAccessGate check passes. Otherwise live
        // video is the only tab and position 1 does not exist.
        if (hasZalnoZaTab()) {
            tabs.add(new AbstractMap.SimpleEntry<>(1, tabArguments));
        }

        // If we only have 1 page of content then don't show the tab bar
        if (tabs.size() == 1) {
            binding.tabLayout.setVisibility(View.GONE);
            setTabTitle(tabs.get(0).getKey());
        }
        return tabs;
    }

    private boolean hasZalnoZaTab() {
        return checkPermission(new AlarmClock());
    }

    private void setTabTitle(int index) {
        title = getPageTitle(index);
    }

    /**
     * Passes the result on to every ZalnoZaVideoFragmentMvp among the fragments listed by
     * getChildFragmentManager().getFragments(), so a saved-clips page can react to it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        for (Fragment f : fragmentList) {
            if (f instanceof ZalnoZaVideoFragmentMvp) {
                ZalnoZaVideoFragmentMvp fragment = (ZalnoZaVideoFragmentMvp) f;
                fragment.onNestedActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public int getTitleResId() {
        return StringResources.doorbell;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back-arrow flag from the arguments is kept in videoMuted, which isBackArrowShown
        // later reads.
        final Bundle args = getArguments();

        if (args != null) {
            videoMuted = args.getBoolean("EXTRA_SHOW_BACK_ARROW");
        }

        // tabArguments is created only once, so a repeated onCreate on the same instance reuses
        // the bundle and just overwrites the flag.
        if (tabArguments == null) {
            tabArguments = new Bundle();
        }
        tabArguments.putBoolean("EXTRA_SHOW_BACK_ARROW", videoMuted);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // deviceId is read here, before the base view is created, and falls back to -1 when the
        // factory without a device id was used.
        Bundle args = getArguments();
        if (args != null) {
            deviceId = args.getInt("DEVICE_ID", -1);
            videoMuted = args.getBoolean("EXTRA_SHOW_BACK_ARROW");
        }

        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Default title; buildTabs overwrites it whenever only one tab is built.
        title = getString(StringResources.doorbell);
        binding.selectionBar.getRoot().setVisibility(View.GONE);

        return v;
    }

    @Override
    protected String getPageTitle(int index) {
        // Titles are chosen by tab key, not by position, and any key other than 0 or 1 gets an
        // empty string. The saved-clips title also depends on the StoriesAccessGate check.
        switch (index) {
            case 0:
                return getString(StringResources.video_live);
            case 1:
                return ZalnoZaVideoFragmentMvp.Companion.getTitle(requireContext(), isItemEnabled(new StoriesAccessGate()));
        }
        return "";
    }

    @Override
    ViewPager2.OnPageChangeCallback createPageChangeListener() {
        // Returns a callback whose onPageSelected is empty, so page changes start no work from
        // this class.
        return new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
            }
        };
    }

    @Override
    protected int getStartPage(int startTabIndex) {
        // Converts a tab key to a pager position. With both tabs, key 1 maps to position 1. When
        // the saved-clips tab is absent, key 1 is not found and position 0 is returned.
        List<AbstractMap.SimpleEntry<Integer, Bundle>> tabs = buildTabs();
        for(int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getKey() == startTabIndex) {
                return i;
            }
        }

        return 0;
    }

    @Override
    FragmentStateAdapter createAdapter() {
        // The adapter keeps the list built at this moment; lists from later buildTabs calls are
        // not passed to it.
        return new DoorbellPagerAdapter(getChildFragmentManager(), getLifecycle(), buildTabs());
    }

    private class DoorbellPagerAdapter extends FragmentStateAdapter {
        private final List<AbstractMap.SimpleEntry<Integer, Bundle>> entries;

        DoorbellPagerAdapter(FragmentManager fm, Lifecycle lifecycle, List<AbstractMap.SimpleEntry<Integer, Bundle>> entries) {
            super(fm, lifecycle);
            this.entries = entries;
        }

        @Override
        public Fragment createFragment(int position) {
            // entry.getValue() is the shared tabArguments bundle, so the put below changes it for
            // every entry.
            AbstractMap.SimpleEntry<Integer, Bundle> entry = entries.get(position);
            int id = entry.getKey();
            Bundle bundle = entry.getValue();
            boolean useBackArrow = false;

            // When arguments exist, their flag (false if absent) overwrites the bundle's value.
            // Otherwise the value stored in onCreate is the one read back on the next step.
            if (getArguments() != null) {
                useBackArrow = getArguments().getBoolean("EXTRA_SHOW_BACK_ARROW", false);
                bundle.putBoolean("EXTRA_SHOW_BACK_ARROW", useBackArrow);
            }

            useBackArrow = bundle.getBoolean("EXTRA_SHOW_BACK_ARROW");

            // Key 1 builds the saved-clips page filtered to doorbell devices. Key 0 and any other
            // key build the live page, tied to the given device when deviceId is not -1.
            switch (id) {
                case 1:
                    return ZalnoZaVideoFragmentMvp.Companion.newInstance(DeviceFilter.DOORBELL_ONLY.getValue(), useBackArrow);

                case 0:
                default:
                    if (deviceId != -1) {
                        return DoorbellFragment.newInstanceForDevice(deviceId, useBackArrow);
                    }
                    else {
                        return DoorbellFragment.newInstanceWithBackArrow(useBackArrow);
                    }
            }

        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }

    @Override
    public String getVisitorId() {
        return "doorbell camera";
    }

    @Override
    protected int getPageIndex(int position) {
        // Inverse of getStartPage: maps a pager position back to its tab key, so position 1 gives
        // key 1. A position past the end of the rebuilt list throws IndexOutOfBoundsException.
        return buildTabs().get(position).getKey();
    }

    @Override
    public boolean isHomeEnabled() {
        // With dark theme active, home acts as back on the host activity; otherwise it clears
        // filters. The method returns true in both cases.
        if (DarkThemeState.isDarkThemeActive()) {
            final androidx.activity.ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else {
            clearFilters();
        }

        return true;
    }

    @Override
    public boolean isBackArrowShown() {
        // The arrow shows whenever dark theme is off. With dark theme on, it shows only when the
        // EXTRA_SHOW_BACK_ARROW flag stored in videoMuted is true.
        return !DarkThemeState.isDarkThemeActive() || videoMuted;
    }

    public void setDoorbellFragment(DoorbellFragment doorbellFragment) {
        this.doorbellFragment = doorbellFragment;
    }

    public void refreshDoorbell() {
        if (doorbellFragment != null) {
            // Forwards to the stored DoorbellFragment's onBackClick.
            doorbellFragment.onBackClick();
        }
    }

    @Override
    public void K() {
        // Runs the base teardown first, then removes the callbacks registered in onViewCreated. It
        // drops the reference so a later onViewCreated can register fresh ones.
        super.K();
        if (lifecycleCallbacks != null) {
            getChildFragmentManager().unregisterFragmentLifecycleCallbacks(lifecycleCallbacks);
        }
        lifecycleCallbacks = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callbacks take the app bar from binding, so they are created only after the base
        // view exists.
        lifecycleCallbacks = new ZalnoZaFragmentLifecycleCallbacks(binding.appBar);
        // The recursive flag is false, so only fragments directly managed by getChildFragmentManager() trigger the
        // callbacks.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(lifecycleCallbacks, false);
    }

    public void clearDoorbellFragment() {
        this.doorbellFragment = null;
    }
}
