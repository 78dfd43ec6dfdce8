/*
 * Base for screens that show child fragments in a ViewPager2 with a linked TabLayout. Subclasses
 * supply the adapter, the page change callback, tab titles, the mapping from tab to page and the
 * start page. onCreateView inflates the binding, onViewCreated wires the adapter, tab mediator and
 * callback and then jumps to the start page, and onDestroyView undoes these steps in reverse and
 * drops the binding. Permission results are passed on to every child AlarmFragment.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding2.VideoFragmentNewLayoutBinding;

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public abstract class AlarmTabsFragment extends AlarmFragment {

    protected String title;
    protected int startPage;

    private ViewPager2.OnPageChangeCallback pageChangeListener;

    public VideoFragmentNewLayoutBinding binding;

    private TabLayoutMediator tabMediator;

    protected boolean videoMuted = false;

    private void dispatchPermissionResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // Non-AlarmFragment children are skipped.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (f != null && (f instanceof AlarmFragment)) {
                AlarmFragment af = (AlarmFragment) f;
                af.onPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        dispatchPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean isScrollable() {
        return false;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // The mediator is detached first so the TabLayout stops listening to the pager before the
        // adapter is removed.
        if (tabMediator != null) {
            tabMediator.detach();
            tabMediator = null;
        }

        // detach listener
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        pageChangeListener = null;
        // Removing the adapter lets ViewPager2 release its page fragments before the binding is
        // dropped.
        binding.viewPager.setAdapter(null);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the start page on each creation; onViewCreated passes it through getStartPage.
        startPage = 0;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = VideoFragmentNewLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public AlarmFragment getFragmentAt(int pos) {

        List<Fragment> fragments = getChildFragmentManager().getFragments();

        // pos indexes the child fragment manager's current list, not the adapter; out of range
        // returns null, and the cast fails if the child is not an AlarmFragment.
        if (pos >= 0 && pos < fragments.size()) {
            return (AlarmFragment) fragments.get(pos);
        }

        return null;
    }

    public void setVideoMuted(boolean muted) {
        this.videoMuted = muted;

        // Get adaptor
        RecyclerView.Adapter adapter = this.binding.viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Get fragment at specific position
            AlarmFragment fragment = getFragmentAt(i);
            // Only video pages react, and each one gets the muted value as its back-arrow setting.
            if (fragment instanceof BaseVideoFragmentMvp) {
                ((BaseVideoFragmentMvp) fragment).setShowBackArrow(muted);
            }
        }
    }

    @Override
    public String getTitleString2() {
        return title;
    }

    @Override
    public boolean isPanelVisible() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView.Adapter adapter = createAdapter();

        // Keeps all other pages alive, for example 2 offscreen pages for 3 items; the floor of 1
        // matters because ViewPager2 rejects a limit of 0, which one item would otherwise give.
        this.binding.viewPager.setOffscreenPageLimit(Math.max(1, adapter.getItemCount() - 1));

        this.binding.viewPager.setAdapter(adapter);
        this.tabMediator =
                new TabLayoutMediator(
                        this.binding.tabLayout,
                        this.binding.viewPager,
                        (tab, position) -> AlarmTabsFragment.this.configureTab(tab, position));
        this.tabMediator.attach();

        pageChangeListener = createPageChangeListener();

        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);

        // Jumps without animation so the first page shown is the start page rather than a scroll
        // from page 0.
        binding.viewPager.setCurrentItem(getStartPage(startPage), false);
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        // Tab positions are mapped to page indexes before the title is looked up, so the tab order
        // can differ from the page order.
        int pagePos = getPageIndex(position);
        String title = getPageTitle(pagePos);
        tab.setText(title);
    }

    abstract ViewPager2.OnPageChangeCallback createPageChangeListener();

    @Override
    public boolean isTouchEnabled() {
        return false;
    }

    abstract FragmentStateAdapter createAdapter();

    protected abstract String getPageTitle(int position);

    protected abstract int getStartPage(int pos);

    protected abstract int getPageIndex(int pos);
}
