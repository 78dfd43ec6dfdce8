/*
 * Abstract MVP fragment that shows community watch items in a vertical list. In onViewCreated it
 * finds the recycler view, gives it a new linear layout manager and installs the adapter supplied
 * by the subclass. The presenter then pushes items through setListItems into that adapter. The
 * fragment also acts as the item click listener, with a default that does nothing, and clears the
 * refresh state when progress is dismissed.
 */
package com.lorvirio.alarmmobile.android.feature.communitywatch.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.communitywatch.presentable.CommunityWatchBasePresentable;
import com.lorvirio.alarmmobile.android.feature.communitywatch.ui.view.CommunityWatchBaseView;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.adapter.BaseRecyclableItemViewHolder;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.adapter.BaseRecyclableItemsAdapter;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.adapter.OnRecyclerViewClickListener;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;
import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenter;

import java.util.ArrayList;

public abstract class CommunityWatchBaseRecyclerFragment<C extends AlarmClient, V extends CommunityWatchBaseView<P, I>, P extends AlarmPresenter<V, C>, I extends CommunityWatchBasePresentable, A extends BaseRecyclableItemsAdapter<I, ? extends BaseRecyclableItemViewHolder, OnRecyclerViewClickListener<I>>>
        extends AlarmMvpFragment<C, V, P>
        implements CommunityWatchBaseView<P, I>, OnRecyclerViewClickListener<I>
{

    /**
     * Null until onViewCreated runs; calling setListItems before that throws a
     * NullPointerException.
     */
    protected A adapter;

    private LinearLayoutManager getLinearLayoutManager()
    {
        // A fresh manager on each call, since a layout manager can be attached to only one
        // RecyclerView; LinearLayoutManager defaults to vertical orientation.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void setListItems(ArrayList<I> listItems)
    {
        adapter.setItems(listItems);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The fragment's layout must contain a RecyclerView with the recycler_view id, or the
        // setLayoutManager call below fails on null.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(getRecyclerViewLayoutId());
        recyclerView.setLayoutManager(getLinearLayoutManager());

        // A new adapter replaces the field each time the view is recreated, so items must be
        // pushed again after recreation.
        adapter = getRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void dismissProgressIndicator()
    {
        // Dismissing progress here means ending the refresh state through clearRefreshing.
        clearRefreshing();
    }

    @Override
    public boolean showHistory()
    {
        // Fixed flags for the base screen: no history, but a title is shown.
        return false;
    }

    @Override
    public boolean hasTitle()
    {
        return true;
    }

    @Override
    public void onItemClicked(I item)
    {
        // Override if your View needs to respond to item clicks.
    }

    protected abstract A getRecyclerViewAdapter();

    private int getRecyclerViewLayoutId()
    {
        return R.id.recycler_view;
    }
}
