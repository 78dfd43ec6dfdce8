/*
 * Hosts a two-tab pager of gallery and uploads child fragments. The pager sits in a container that
 * takes turns with a progress bar and a message text, and showLoading, showRefreshError and
 * showEmptyState each show exactly one of the three. The presenter is built in createPresenter.
 * onStart prompts it with the customer id, and inflateMenu asks it to check permission;
 * showOptionsMenu then reveals the history item on the menu that inflateMenu stored. Tab fragments
 * and tab titles both come from the integer page types that getPageIndices returns, and every tab
 * change is sent to analytics.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvirio.alarmmobile.android.feature.dallelio.presenter.DalleLioPresenter;
import com.lorvirio.alarmmobile.android.feature.dallelio.presenter.DalleLioPresenterImpl;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.ambient.data.SystemGroupStoreDelegate;
import analytics.VisitorIdProvider;
import app.dallelio.DalleLioUtils;
import app.presenter.NotifyListener;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.ambient.data2.SessionManager2;
import app.analytics5.PendoAnalytics;

/**
 * Acts as its own DalleLioView for the presenter and gives analytics a fixed visitor id through
 * getVisitorId.
 */
public class DalleLioFragmentMvp extends AlarmMvpFragment<NotifyListener, DalleLioView, DalleLioPresenter> implements DalleLioView, VisitorIdProvider {

    private LinearLayout container;
    private ProgressBar progressBar;
    private TextView messageText;
    private String menuTitle;
    /**
     * Stored by inflateMenu so that showOptionsMenu and onResume can use it later. It stays null
     * until the menu has been inflated once.
     */
    private Menu menu;

    /**
     * Maps a page type to its tab label. 0 gives the gallery title, 1 the uploads title, and any
     * other value, such as 2, an empty label.
     */
    public static String getTabTitle(int type) {
        switch (type) {
            case 0:
                return DalleLioGalleryFragment.getGalleryTitle();
            case 1:
                return DalleLioUploadsFragment.getUploadsTitle();
            default:
                return "";
        }
    }

    /**
     * Page types in tab order. TabPagerAdapter uses each entry both to pick the fragment and,
     * through getTabTitle, to pick the label, so adding a type here needs matching cases in both
     * places.
     */
    private List<Integer> getPageIndices() {
        List<Integer> pageIndices = new ArrayList<>();

        pageIndices.add(0);
        pageIndices.add(1);

        return pageIndices;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getTitleResId() {
        return StringResources.menu_images;
    }

    /**
     * Hides both the spinner and the tab container, leaving only the no-image-sensors message on
     * screen.
     */
    @Override
    public void showRefreshError() {
        progressBar.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(StringResources.no_image_sensors);
    }

    @Override
    public void showOptionsMenu() {
        // Depends on inflateMenu having already stored the menu in the field.
        setHistoryItemVisible(menu, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Resolved once here so that getTitleString2 returns the same text that getTitleResId
        // points to.
        menuTitle = getString(StringResources.menu_images);

        final View v = inflater.inflate(LayoutIds.image_sensor_fragment_mvp, container, false);

        progressBar = v.findViewById(ViewIds.progress_bar);
        messageText = v.findViewById(ViewIds.message_text);
        this.container = v.findViewById(ViewIds.image_sensor_fragment_container);

        final TabLayout tabLayout = v.findViewById(ViewIds.sliding_tab_layout);
        final ViewPager viewPager = v.findViewById(ViewIds.view_pager);
        // Uses the child fragment manager so the tab fragments belong to this fragment and not to
        // the activity.
        final TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getPageIndices());
        // With two page types this is max(1, 2 - 1) = 1, which keeps the other tab alive while one
        // is shown. The floor of 1 covers a one-page list, where count - 1 would be 0.
        viewPager.setOffscreenPageLimit(Math.max(1, tabPagerAdapter.getCount() - 1));

        viewPager.setAdapter(tabPagerAdapter);

        // Runs after setAdapter so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions follow the order of getPageIndices. Any other position sends no event.
                switch (position) {
                    case 0:
                        PendoAnalytics.trackLocationEvent("Images", "Feature Screen", "Toggle to Gallery View");
                        break;
                    case 1:
                        PendoAnalytics.trackLocationEvent("Images", "Feature Screen", "Toggle to Uploads View");
                        break;
                }
            }

        });

        return v;
    }

    @Override
    public DalleLioPresenter createPresenter() {
        // Each call creates a new store delegate and session manager for the new presenter.
        SystemGroupStoreDelegate systemGroupStoreDelegate = new SystemGroupStoreDelegate();
        SessionManager2 sessionManager2 = new SessionManager2();

        return new DalleLioPresenterImpl(getAppComponent(), systemGroupStoreDelegate, sessionManager2);
    }

    @Override
    public String getVisitorId() {
        return "images";
    }

    @Override
    public String getTitleString2() {
        return menuTitle;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The menu is only rebuilt once inflateMenu has stored one.
        if (menu != null) {
            invalidateOptionsMenu();
        }
    }

    @Override
    public boolean isPanelVisible() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().onCameraSelected(getCustomerId(), false);
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;

        // The menu is stored before the presenter is asked, so a later showOptionsMenu call has a
        // menu to work on.
        getPresenter().checkPermission();
    }

    @Override
    public void showLoading() {
        messageText.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isTouchEnabled() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showEmptyState() {
        progressBar.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isCompactLayout() {
        return true;
    }

    /**
     * Creates pages from the page-type list, not from raw positions, so reordering that list
     * reorders both the fragments and their titles.
     */
    private static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Integer> pageTypes;

        public TabPagerAdapter(FragmentManager fm, List<Integer> pageTypes) {
            super(fm);

            this.pageTypes = pageTypes;
        }

        @Override
        public BaseDalleLioFragment getItem(int position) {
            // Type 1 and any unknown type both produce the uploads page.
            switch (pageTypes.get(position)) {
                case 0:
                    return new DalleLioGalleryFragment();
                case 1:
                default:
                    return new DalleLioUploadsFragment();
            }
        }

        @Override
        public int getCount() {
            return pageTypes.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTabTitle(pageTypes.get(position));
        }

    }

    @Override
    public void stopRefreshing() {
        // Routes the view interface's stopRefreshing to the base fragment's stopRefreshing.
        super.stopRefreshing();
    }

    /**
     * Returns true when DalleLioUtils reports no cameras for the app component.
     */
    public boolean isFeatureDisabled() {
        return !DalleLioUtils.hasCameras(getAppComponent());
    }

    @Override
    public void invalidateOptionsMenu() {
        // Hands the call to the hosting activity, so the whole options menu is rebuilt.
        getActivityHost().invalidateOptionsMenu();
    }

}
