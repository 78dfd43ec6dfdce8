/*
 * Presenter contract for a single thermostat device screen, covering mode submission, the dialog
 * item, alert event changes and an opt-out flow for energy event transparency banners.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.presenter;

import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatView;
import com.lorvirio.alarmmobile.android.presenter.BaseDevicePresenter;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyCommand;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem;

import app.device2.ThermostatStateItem;

import app.dashboard.items.ThermostatItemEntry;

import app.thermostat.request.SetThermostatModeRequest;

import app.request.RequestAndState;

import app.schedule.ThermostatCommandInterface;

import thermostat.AlertEvent;

public interface ThermostatPresenter extends
	BaseDevicePresenter<ThermostatView, ThermostatCommandInterface> {

	void cancelOptOut();

	void onBannerPressed(ThermostatEventTransparencyItem item);

	/**
	 * Starts an opt-out with the given command; confirmOptOut or cancelOptOut ends it.
	 */
	void triggerSetpointOptOut(ThermostatEventTransparencyCommand command);

	void handleSubmitResult(RequestAndState<SetThermostatModeRequest, ThermostatStateItem> requestStatePair);

	/**
	 * Returns the item for this device, or null when none can be built.
	 */
	ThermostatItemEntry getDialogItem2();

	void onEventStateChanged(AlertEvent eventType, ThermostatEventTransparencyItem transparencyItem);

	void confirmOptOut();
}
