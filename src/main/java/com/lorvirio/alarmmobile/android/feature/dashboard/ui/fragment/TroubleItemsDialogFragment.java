/*
 * Lists dashboard trouble items in the shared recyclable-items dialog and sends row clicks to the
 * presenter. The presenter-facing showTroubleCount and showTroubleEmpty each store a fragment
 * factory plus bundle through launchFragment, which then dismisses with result code 4. The
 * factories are static nested classes, so the Serializable stored in the arguments holds no
 * reference to this fragment. newInstance turns the header glyph off and sets the height limit to
 * 70.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.TroubleItemsDialogPresenter;
import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.TroubleItemsDialogPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.TroubleItemsDialogView;
import com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment.TroubleshootWebViewFragment;
import com.lorvirio.alarmmobile.feature.galrenex.ui.view.GalreNexMapFragment;

import app.controller.LoginCommandHandler;
import app.ambient.data.SystemGroupStoreDelegate;
import app.ambient.data2.SessionManager2;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.util3.FragmentFactory;
import app.viewholders.ItemClickListener;
import app.viewholders.ItemListAdapter;
import app.viewholders.TroubleViewHolder;
import app.dashboard.items.ThermostatStatusView;

public class TroubleItemsDialogFragment extends BaseRecyclableItemsDialogFragment<LoginCommandHandler, TroubleItemsDialogView, TroubleItemsDialogPresenter, TroubleItemsDialogFragment.TroubleItemsAdapter, ThermostatStatusView> implements TroubleItemsDialogView, ItemClickListener<ThermostatStatusView>
{
    
    public TroubleItemsDialogFragment()
    {
    
    }
    
    public static TroubleItemsDialogFragment newInstance(String tag, int requestCode, String metricPath) {
        final Bundle args = buildArguments(tag, requestCode, metricPath);
        // Overrides the true default from buildArguments.
        args.putBoolean("header_glyph", false);
        args.putInt("limit_max_height", 70);
        TroubleItemsDialogFragment fragment = new TroubleItemsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public TroubleItemsDialogPresenter createPresenter() {
        return new TroubleItemsDialogPresenterImpl(getAlarmApplication(), new SystemGroupStoreDelegate(), new SessionManager2());
    }
    
    public void launchFragment(FragmentFactory fragment, Bundle bundle) {
        // Stores the factory first, so it is already in the arguments when sendResultAndDismiss
        // sends the result.
        setFragmentToLaunch(fragment, bundle);
        sendResultAndDismiss(4);
    }
    
    @Override
    protected TroubleItemsAdapter createAdapter()
    {
        return new TroubleItemsAdapter(this);
    }
    
    @Override
    public void onItemClicked(ThermostatStatusView item) {
        getPresenter().onTroubleItemClicked(item);
    }
    
    @Override
    protected void dismissOnAction() {
        // Uses result code 3, unlike the launch paths, and stores no new fragment to launch.
        sendResultAndDismiss(3);
    }
    
    @Override
    protected int getTitleResId()
    {
        return StringResources.card_issues_title;
    }
    
    @Override
    public void showTroubleCount(int deviceId, int deviceType) {
        final Bundle bundle = new Bundle();
        // These keys are exactly the ones TroubleshootWebViewFactory reads back; deviceType is
        // stored under TROUBLE_TYPE.
        bundle.putInt("DEVICE_ID", deviceId);
        bundle.putInt("TROUBLE_TYPE", deviceType);
        launchFragment(new TroubleshootWebViewFactory(), bundle);
    }
    
    @Override
    public void showTroubleEmpty() {
        // The bundle is null here. GalreNexMapFactory ignores its argument.
        launchFragment(new GalreNexMapFactory(), null);
    }
    
    public static class TroubleshootWebViewFactory extends FragmentFactory
    {
        @Override
        public Fragment createFragment(Bundle bundle)
        {
            // Needs a non-null bundle; a missing key reads as 0.
            return TroubleshootWebViewFragment.newInstanceWithBackArrow(bundle.getInt("DEVICE_ID"), bundle.getInt("TROUBLE_TYPE"), true);
        }
    }
    
    public static class GalreNexMapFactory extends FragmentFactory
    {
        @Override
        public Fragment createFragment(Bundle bundle)
        {
            return new GalreNexMapFragment();
        }
    }
    
    /**
     * This is an inner class so it can use the enclosing fragment's getContext() when inflating rows.
     */
    public class TroubleItemsAdapter extends ItemListAdapter<ThermostatStatusView, TroubleViewHolder, ItemClickListener<ThermostatStatusView>>
    {
        public TroubleItemsAdapter(ItemClickListener<ThermostatStatusView> listener)
        {
            super(listener);
        }
    
        @Override
        public TroubleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Inflated without attaching to the parent; RecyclerView adds the row when it binds
            // it.
            final View view = LayoutInflater.from(getContext()).inflate(LayoutIds.trouble_item_row, parent, false);
            return new TroubleViewHolder(view);
        }
    }
}
