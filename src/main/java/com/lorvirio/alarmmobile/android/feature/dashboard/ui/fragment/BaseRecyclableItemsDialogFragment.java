/*
 * Provides the shared dashboard list dialog: it inflates a layout holding a RecyclerView, wires in
 * a layout manager, an adapter from the subclass and an optional divider, and forwards item lists
 * from the presenter to that adapter. When the arguments carry a positive "limit_max_height" or
 * "limit_min_height", a one-shot global layout listener runs after the first layout pass. It
 * measures the screen, the list and the content root and hands those figures to the presenter.
 * Subclasses customise the dialog through the create and should hooks and through the defaults
 * from buildArguments. They store a follow-up fragment factory under "extra_args" before
 * dismissing.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.BaseRecyclableItemsDialogPresenter;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.BaseRecyclableItemsDialogView;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmMVPDialogFragment;

import app.controller.ViewCallbacks;
import app.dashboard4.DashboardHeightSet;
import app.util3.FragmentFactory;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.util.ScreenUtils;
import app.viewholders.ItemListAdapter;

import java.util.ArrayList;

/**
 * List Fragment that contains dialog list functionality on dashboard.
 */
public abstract class BaseRecyclableItemsDialogFragment<C extends ViewCallbacks, V extends BaseRecyclableItemsDialogView<P, I>, P extends BaseRecyclableItemsDialogPresenter<V, C>, A extends ItemListAdapter, I> extends AlarmMVPDialogFragment<C, V, P> implements BaseRecyclableItemsDialogView<P, I>
{
    @SuppressWarnings("WeakerAccess")
    protected A adapter;
    @SuppressWarnings("WeakerAccess")
    protected RecyclerView recyclerView;
    @SuppressWarnings("WeakerAccess")
    protected View contentView;
    
    @Override
    public View createCustomView(Bundle args)
    {
        // Super must run first because it produces the view hierarchy, and contentView and
        // recyclerView have to be assigned before setupRecyclerView, which reads both.
        final View customView = super.createCustomView(args);
        contentView = customView.getRootView();
        recyclerView = customView.findViewById(getRecyclerViewId());
        setupRecyclerView(args);
        return customView;
    }
    
    protected RecyclerView.ItemDecoration createItemDecoration()
    {
        return new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
    }
    
    protected LinearLayoutManager createLayoutManager()
    {
        return new LinearLayoutManager(getContext());
    }
    
    /**
     * Fires on the first global layout after setupRecyclerView registers it, when measured heights
     * are available, then unregisters itself so later layout passes do not notify the presenter
     * again.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout()
        {
            final int windowHeight = ScreenUtils.getScreenHeight(getActivity());
            final int listHeight = recyclerView.getMeasuredHeight();
            // The content root's measured height is what is passed in the content-top argument of
            // DashboardHeightSet.
            final int contentTopPosition = contentView.getMeasuredHeight();
            
            // A missing key reads as 0, the same value buildArguments stores as the default.
            final int maxHeightLimit = getArguments().getInt("limit_max_height");
            final int minHeightLimit = getArguments().getInt("limit_min_height");
            getPresenter().onScrollPositionChanged(new DashboardHeightSet(windowHeight, contentTopPosition, listHeight, maxHeightLimit, minHeightLimit));
            removeLayoutListenerOf(BaseRecyclableItemsDialogFragment.this);
        }
    };
    
    @SuppressWarnings("WeakerAccess")
    protected void setupRecyclerView(Bundle args)
    {
        recyclerView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        //noinspection unchecked
        recyclerView.setAdapter(adapter);
        
        // Subclasses return false from shouldAddDecoration to drop the vertical divider, as the
        // scenes grid does.
        if (shouldAddDecoration())
        {
            recyclerView.addItemDecoration(createItemDecoration());
        }
        
        // only want to check this if we have a limit set for height
        if (args.getInt("limit_max_height") > 0 || args.getInt("limit_min_height") > 0)
        {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }
    
    protected abstract A createAdapter();
    
    @Override
    public void showItems(ArrayList<I> items)
    {
        // Replaces the adapter's items; the adapter exists only after createCustomView has run
        // setupRecyclerView.
        adapter.setItems(items);
    }
    
    @Override
    public void showItemCount(int windowHeight)
    {
        // Fixes the list's layout height, in pixels, to the value passed in, overriding the height
        // declared in the layout file.
        final ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.height = windowHeight;
        recyclerView.setLayoutParams(params);
    }
    
    public void close()
    {
        this.dismiss();
    }
    
    @Override
    protected View inflateContent(ViewGroup container)
    {
        return getLayoutInflater().inflate(LayoutIds.base_recycler_layout, container, false);
    }
    
    protected int getRecyclerViewId()
    {
        return ViewIds.recycler_view;
    }
    
    protected void setFragmentToLaunch(FragmentFactory fragmentToLaunch, Bundle bundle)
    {
        // Reuses any bundle already stored under "extra_args" so its other entries survive. This
        // requires getArguments() to be non-null, which the newInstance factories ensure by
        // calling setArguments. The nested bundle may be null, as dismissScenes passes.
        Bundle extraBundle = getArguments().getParcelable("extra_args");
        if (extraBundle == null)
        {
            extraBundle = new Bundle();
        }
        extraBundle.putSerializable("ARG_FRAGMENT_TO_LAUNCH", fragmentToLaunch);
        extraBundle.putBundle("ARG_FRAGMENT_BUNDLE", bundle);
        getArguments().putParcelable("extra_args", extraBundle);
    }
    
    protected boolean shouldAddDecoration()
    {
        return true;
    }
    
    @SuppressWarnings("SameParameterValue")
    protected static Bundle newArguments(String tag, int requestCode)
    {
        // Same as buildArguments with no metric location.
        return buildArguments(tag, requestCode, null);
    }
    
    @SuppressWarnings("SameParameterValue")
    static protected Bundle buildArguments(String tag, int requestCode, String metricLocation)
    {
        // Both height limits start at 0, so setupRecyclerView registers no layout listener unless
        // a caller raises one, as the dashboard dialogs do with a max of 70.
        final Bundle args = new Bundle();
        args.putBoolean("cancelable", true);
        args.putBoolean("custom_view", true);
        args.putBoolean("wrap_in_scroll_view", false);
        args.putInt("request_code", requestCode);
        args.putString("tag", tag);
        args.putBoolean("header_glyph", true);
        args.putInt("limit_max_height", 0);
        args.putInt("limit_min_height", 0);
        args.putString("view_metric_location", metricLocation);
        return args;
    }
    
    /**
     * Called from the anonymous listener with the enclosing fragment instance.
     */
    static void removeLayoutListenerOf(BaseRecyclableItemsDialogFragment fragment)
    {
        fragment.removeLayoutListener();
    }
    
    private void removeLayoutListener()
    {
        // Removal needs the same listener instance that was added; it is a final field, so the
        // instance never changes.
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
