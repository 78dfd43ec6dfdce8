/*
 * Presenter for one thermostat, found by deviceId, that builds its display entry from the host's
 * cached thermostat list and runs the energy event opt-out flow. pendingCommand carries state
 * across calls: triggerSetpointOptOut sets it, handleSubmitResult dismisses the view only while it
 * is null, and confirmOptOut or cancelOptOut clear it. Each banner and opt-out action is first
 * recorded as an analytics event.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.presenter;

import app.analytics5.PendoAnalytics;

import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatView;
import com.lorvirio.alarmmobile.android.presenter.BaseDevicePresenterImpl;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyCommand;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;

import app.core2.AlarmAppContract;

import app.device2.ThermostatStateItem;

import app.items.FactoryRegistry;

import app.dashboard.items.ThermostatItemEntry;

import app.util4.Logger2;

import app.thermostat.request.SetThermostatModeRequest;

import app.request.RequestAndState;

import app.schedule.ThermostatCommandController;
import app.schedule.ThermostatCommandInterface;

import app.ambient.data.SystemGroupStoreDelegate;

import thermostat.AlertEvent;

import thermostats.ThermostatsAnyPermissionCheck;

public class ThermostatPresenterImpl
	extends BaseDevicePresenterImpl<ThermostatView, ThermostatCommandInterface, ThermostatItemEntry>
	implements ThermostatPresenter {

	/**
	 * Opt-out command waiting to be confirmed or cancelled; null when no opt-out is in progress.
	 */
	private ThermostatEventTransparencyCommand pendingCommand;
	/**
	 * Passed to the command controller built in createComponent.
	 */
	private final String source;

	public ThermostatPresenterImpl(AlarmAppContract app, int deviceId, String source) {
		super(app, new SystemGroupStoreDelegate(), deviceId);
		this.source = source;
	}

	@Override
	protected ThermostatCommandInterface createComponent() {
		return new ThermostatCommandController(this.host, this.errorHandler, this, true, source);
	}

	protected ThermostatItemEntry loadDeviceData() {
		// Builds a new entry from the current host response on each call.
		return getDialogItem();
	}

	@Override
	public void onBannerPressed(ThermostatEventTransparencyItem item) {
		trackEvent("Banner_Pressed");

		if (getView() != null) {
			getView().showTransparencyItem(item);
		}
	}

	@Override
	protected void refreshView() {
		if (getView() != null) {
			ThermostatItemEntry item = getDialogItem();

			// A null item, for example after the thermostat is deleted, leaves the view as it was.
			if (item != null) {
				getView().bindThermostatItem(item);
			}
		}
	}

	protected ThermostatItemEntry getDialogItem() {
		GetThermostatsListResponse response = this.host.getResponse(GetThermostatsListResponse.class);
		if (response != null) {
			// The device id is the lookup key, so a missing entry means this thermostat is not in
			// the response.
			ThermostatItem item = (ThermostatItem) response.getThermostatsById().get(this.deviceId);
			if (item != null) {
				// The factory receives the result of validating a permission check before it
				// creates the entry.
				return FactoryRegistry.getThermostatFactory(this.host, validate(new ThermostatsAnyPermissionCheck())).createItem(item);
			} else {
				Logger2.logDebug("Returning null from getDialogItem(). Thermostat was likely deleted.");
				return null;
			}
		}
		Logger2.logDebug("Thermostats - getDialogItem returned null either from a null response, or empty list of devices in the response.");
		return null;
	}

	@Override
	public void triggerSetpointOptOut(ThermostatEventTransparencyCommand command) {
		trackEvent("Trigger_Setpoint_Opt_Out");

		this.pendingCommand = command;
		if (getView() != null) {
			getView().showTransparencySaved(command);
		}
	}

	@Override
	public void handleSubmitResult(RequestAndState<SetThermostatModeRequest, ThermostatStateItem> requestStatePair) {
		// Submits only when the pair, its request and its state are all present, tagged with the
		// Feature Screen source.
		if (requestStatePair != null && requestStatePair.getLeft() != null && requestStatePair.getRight() != null) {
			getModel().submitThermostatModeRequest(requestStatePair.getLeft(), requestStatePair.getRight(), deviceId, "Feature Screen");
		}

		// Dismiss right away unless an opt-out command is pending.
		if ((pendingCommand == null) && getView() != null) {
			getView().dismiss();
		}
	}

	@Override
	public ThermostatItemEntry getDialogItem2() {
		return getDialogItem();
	}

	@Override
	public void onEventStateChanged(AlertEvent eventType, ThermostatEventTransparencyItem transparencyItem) {
		if (getView() != null) {

			// Card alert types are checked first, so a type found in both a card set and the
			// energy pair shows loading; all other types are ignored.
			if (isEventShownInCards(eventType)) {
				getView().showLoading();
			} else if (eventType == AlertEvent.ENERGY_EVENT_ACTIVE || eventType == AlertEvent.ENERGY_EVENT_SCHEDULED) {
				getView().showTransparencyItem(transparencyItem);
			}
		}
	}

	private boolean isEventShownInCards(AlertEvent eventType) {
		return CardThermostatsPresenterImpl.Companion.getSevereAlertTypes().contains(eventType) ||
				CardThermostatsPresenterImpl.Companion.getHeatingCoolingAlertTypes().contains(eventType) ||
				CardThermostatsPresenterImpl.Companion.getShoulderSeasonAlertTypes().contains(eventType);
	}

	@Override
	public void confirmOptOut() {
		trackEvent("Confirm_Opt_Out");

		if (getView() != null) {
			getView().hideLoading();
			// pendingCommand is handed to the view before it is cleared below; clearing it first
			// would pass the view null.
			getView().showTransparencyError(pendingCommand);
		}

		this.pendingCommand = null;
	}

	@Override
	public void cancelOptOut() {
		trackEvent("Cancel_Opt_Out");

		// Cleared before the view check, so the opt-out ends even when there is no view.
		this.pendingCommand = null;
		if (getView() != null) {
			getView().hideLoading();
		}
	}

	private static void trackEvent(String event) {
		// Every event goes under the same category and the Dashboard location.
		PendoAnalytics.trackLocationEvent("Thermostat_Event_Transparency", "Dashboard", event);
	}
}
