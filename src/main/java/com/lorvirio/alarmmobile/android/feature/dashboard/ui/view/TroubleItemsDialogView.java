/*
 * Specializes the item dialog contract for trouble items shown as ThermostatStatusView, adding an
 * empty state and a count that also carries offsetDays.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.view;

import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.TroubleItemsDialogPresenter;

import app.dashboard.items.ThermostatStatusView;

public interface TroubleItemsDialogView extends BaseRecyclableItemsDialogView<TroubleItemsDialogPresenter, ThermostatStatusView>
{
    void showTroubleEmpty();

    void showTroubleCount(int itemCount, int offsetDays);
}
