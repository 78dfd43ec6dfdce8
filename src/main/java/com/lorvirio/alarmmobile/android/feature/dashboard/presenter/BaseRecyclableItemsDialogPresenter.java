/*
 * Shared contract for the dashboard's list dialogs: a BasePresenter over a
 * BaseRecyclableItemsDialogView that also receives scroll updates as a DashboardHeightSet.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.presenter;

import app.controller.ViewCallbacks;
import app.dashboard4.DashboardHeightSet;
import app.mvp.BasePresenter;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.BaseRecyclableItemsDialogView;

public interface BaseRecyclableItemsDialogPresenter<V extends BaseRecyclableItemsDialogView, C extends ViewCallbacks>
        extends BasePresenter<V, C> {

    void onScrollPositionChanged(DashboardHeightSet spec);

}
