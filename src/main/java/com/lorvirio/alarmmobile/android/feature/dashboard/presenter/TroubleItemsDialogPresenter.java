/*
 * Contract for the trouble-items dialog presenter, adding a click callback for one
 * ThermostatStatusView row to the shared dialog contract.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.presenter;

import app.controller.LoginCommandHandler;
import app.dashboard.items.ThermostatStatusView;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.TroubleItemsDialogView;

public interface TroubleItemsDialogPresenter extends BaseRecyclableItemsDialogPresenter<TroubleItemsDialogView, LoginCommandHandler> {
    void onTroubleItemClicked(ThermostatStatusView item);
}
