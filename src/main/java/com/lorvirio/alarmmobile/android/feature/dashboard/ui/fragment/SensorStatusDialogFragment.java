/*
 * Lists the security sensors on the dashboard in the shared recyclable-items dialog, with one
 * inflated row per sensor. The presenter supplies the items and also decides whether the dialog
 * header is clickable and whether its glyph is shown. newInstance sets a maximum height limit of
 * 70, so the base class measures the laid-out list once and reports the figures to the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.SensorStatusDialogPresenter;
import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.SensorsStatusesDialogPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.BaseRecyclableItemsDialogView;

import app.controller.LoginCommandHandler;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.viewholders.ItemClickListener;
import app.viewholders.ItemListAdapter;
import app.viewholders.SensorViewHolder;
import app.dashboard.items.SensorDashboardItem;
import app.ambient.data.SystemGroupStoreDelegate;
import app.ambient.data2.SessionManager2;

/**
 * List Fragment that contains the security sensor list functionality on the Dashboard.
 */
public class SensorStatusDialogFragment
        extends BaseRecyclableItemsDialogFragment<LoginCommandHandler, BaseRecyclableItemsDialogView<SensorStatusDialogPresenter, SensorDashboardItem>, SensorStatusDialogPresenter, SensorStatusDialogFragment.SensorStatusAdapter, SensorDashboardItem>
        implements ItemClickListener<SensorDashboardItem>
{
    
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * arguments come only from newInstance.
     */
    public SensorStatusDialogFragment()
    {
    
    }
    
    public static SensorStatusDialogFragment newInstance(String tag, int requestCode, String metricPath)
    {
        final Bundle args = buildArguments(tag, requestCode, metricPath);
        args.putInt("limit_max_height", 70);
        SensorStatusDialogFragment fragment = new SensorStatusDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public SensorStatusDialogPresenter createPresenter()
    {
        // Builds the presenter with new store and session helper instances.
        return (new SensorsStatusesDialogPresenterImpl(getAlarmApplication(), new SystemGroupStoreDelegate(), new SessionManager2()));
    }
    
    @Override
    protected SensorStatusAdapter createAdapter()
    {
        return new SensorStatusAdapter(this);
    }
    
    @Override
    public void onItemClicked(SensorDashboardItem item)
    {
    
    }
    
    @Override
    protected int getTitleResId()
    {
        return StringResources.security_sensors;
    }
    
    @Override
    protected boolean isHeaderClickable() {
        // Both header checks are delegated to the presenter rather than returning fixed values.
        return getPresenter().shouldShowSecurityAlarm();
    }
    
    @Override
    protected boolean isHeaderGlyphVisible() {
        return getPresenter().shouldShowSecuritySystem();
    }
    
    /**
     * This is an inner class so it can use the enclosing fragment's getContext() when inflating rows.
     */
    public class SensorStatusAdapter extends ItemListAdapter<SensorDashboardItem, SensorViewHolder, ItemClickListener<SensorDashboardItem>>
    {
        public SensorStatusAdapter(ItemClickListener<SensorDashboardItem> listener)
        {
            super(listener);
        }
        
        @Override
        public SensorViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Inflates against the parent for its layout params without attaching, since
            // RecyclerView attaches the row itself.
            final View view = LayoutInflater.from(getContext()).inflate(LayoutIds.sensors_row, parent, false);
            return new SensorViewHolder(view, true);
        }
    }
}
