/*
 * Wraps an OpenCloseRecyclerView in a vertical LinearLayout and links it to a DeviceListAdapter.
 * Each constructor inflates the layout into this view and finds the recycler. setAdapter then
 * attaches the adapter and sets up the layout manager and dividers, and it must come before
 * notifyDataChanged. getView returns this view itself, so callers can add it to a parent directly.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.ui.controls.DeviceListAdapter;
import adapters.AdapterBinder;
import com.lorvirio.alarmmobile.commonui.view.DeviceViewListener;

public class MultiDeviceView extends LinearLayout implements DeviceViewListener, AdapterBinder<DeviceListAdapter> {

    ///////////////////////////////////////////////////////////////////////////
    // Private members
    ///////////////////////////////////////////////////////////////////////////
    private OpenCloseRecyclerView recyclerView;
    /**
     * Null until setAdapter runs; notifyDataChanged depends on it.
     */
    private DeviceListAdapter adapter;

    ///////////////////////////////////////////////////////////////////////////
    // Private methods
    ///////////////////////////////////////////////////////////////////////////
    private void setupRecycler() {
        // A vertical linear layout manager with a divider decoration between rows.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
    }

    private void setupLayout() {
        // Fills the parent's width and wraps its content height; this replaces any layout params
        // given through the constructor.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public Methods
    ///////////////////////////////////////////////////////////////////////////
    public void inflateView(final Context context) {

        // Passing this as the root attaches the inflated layout as a child, so findViewById
        // searches the newly added views.
        final View view = View.inflate(context, LayoutIds.open_close_recycler_view_layout, this);
        recyclerView = (OpenCloseRecyclerView) view.findViewById(ViewIds.open_close_recycler_view);
        setupLayout();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Overrides
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void loadImages() {}

    @Override
    public void notifyDataChanged() {
        // Redraws every row; throws a NullPointerException if setAdapter has not been called.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindImages() {}

    @Override
    public void setAdapter(final DeviceListAdapter adapter) {
        // RecyclerView only allows stable ids to be set before the adapter has observers, so this
        // comes before setAdapter.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        this.adapter = adapter;

        // Runs after the adapter is attached, and each call adds a divider decoration.
        setupRecycler();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////////////////////
    public MultiDeviceView(Context context) {
        super(context);
        inflateView(context);
    }

    public MultiDeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public MultiDeviceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }
}
