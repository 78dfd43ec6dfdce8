/*
 * Binds a video screen layout: a CoordinatorLayout root with an app bar, a tab layout, a
 * ViewPager2 and an included selection bar held as its own nested binding. bind resolves four IDs
 * in order, hands the selection bar's view to ViewModeSelectorBinding.bind, and throws naming the
 * first missing ID. inflate applies the parent's layout params, attaches on request and then
 * binds.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.android.view.BrandedTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/** View binding for the video_fragment_new_layout layout. */
public final class VideoFragmentNewLayoutBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final AppBarLayout appBar;

    /**
     * This is a nested binding rather than a raw view. Its inner views are reached through this
     * object, not as fields of this class.
     */
    public final ViewModeSelectorBinding selectionBar;

    public final BrandedTabLayout tabLayout;

    public final ViewPager2 viewPager;

    private VideoFragmentNewLayoutBinding(CoordinatorLayout root, AppBarLayout appBar,
            ViewModeSelectorBinding selectionBar, BrandedTabLayout tabLayout,
            ViewPager2 viewPager) {
        this.root = root;
        this.appBar = appBar;
        this.selectionBar = selectionBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    public static VideoFragmentNewLayoutBinding bind(View view) {
        int id;

        id = ViewIds.app_bar_layout;
        AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = ViewIds.mvtu_layout_selection_bar;
            View selectionBarView = ViewBindings.findChildViewById(view, id);
            if (selectionBarView != null) {
                // The found view is handed to ViewModeSelectorBinding.bind, and anything that call
                // throws propagates from here before the tab layout and pager are looked up.
                ViewModeSelectorBinding selectionBar = ViewModeSelectorBinding.bind(selectionBarView);
                id = ViewIds.sliding_tab_layout;
                BrandedTabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                if (tabLayout != null) {
                    id = ViewIds.view_pager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
                    if (viewPager != null) {
                        return new VideoFragmentNewLayoutBinding((CoordinatorLayout) view, appBar, selectionBar, tabLayout, viewPager);
                    }
                }
            }
        }
        // Reached only after a null lookup. id then names the app bar, selection bar, tab layout
        // or pager, whichever failed first.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static VideoFragmentNewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false the returned root is unattached, and the caller is responsible
        // for adding it to a hierarchy.
        View root = inflater.inflate(LayoutIds.video_fragment_new_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
