/*
 * Declares the view contract for the thermostat screen, adding to the presenter-bound base device
 * view a single call that redraws it from a thermostat presentable.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.view;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.ThermostatPresentable;
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatPresenter;
import com.lorvirio.alarmmobile.android.view.BaseDeviceView;

public interface ThermostatView extends BaseDeviceView<ThermostatPresenter>
{
	void updateThermostatView(ThermostatPresentable thermostatPresentable);
}
