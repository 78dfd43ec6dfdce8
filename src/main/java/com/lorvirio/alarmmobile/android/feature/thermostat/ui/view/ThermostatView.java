/*
 * Declares what the thermostat screen offers its ThermostatPresenter: binding a thermostat entry,
 * showing or hiding loading, dismissing, and showing a transparency item or the error or saved
 * result of a transparency command.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.view;

import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatPresenter;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyCommand;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem;

import app.capability.MvpView;

import app.dashboard.items.ThermostatItemEntry;

public interface ThermostatView extends MvpView<ThermostatPresenter> {
    void bindThermostatItem(ThermostatItemEntry thermostatItemEntry);
    void dismiss();
    void hideLoading();
    void showLoading();
    void showTransparencyItem(ThermostatEventTransparencyItem onEventTransparencyItem);
    void showTransparencyError(ThermostatEventTransparencyCommand eventTransparencyCommand);
    void showTransparencySaved(ThermostatEventTransparencyCommand eventTransparencyCommand);
}
