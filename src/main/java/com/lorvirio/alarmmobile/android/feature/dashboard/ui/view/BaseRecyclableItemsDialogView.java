package com.lorvirio.alarmmobile.android.feature.dashboard.ui.view;

import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.BaseRecyclableItemsDialogPresenter;

import java.util.ArrayList;

import app.capability.MvpView;

/**
 * Shared contract for a dialog listing items of type I, driven by a presenter of type P.
 */
public interface BaseRecyclableItemsDialogView<P extends BaseRecyclableItemsDialogPresenter, I> extends MvpView<P>
{
    void showItems(ArrayList<I> items);

    void showItemCount(int itemCount);
}
