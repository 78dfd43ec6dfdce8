/*
 * Presenter for the temperature sensors dashboard card that shows sensor list responses from the
 * host and tracks the last one it saw. showWebServiceResult stores a GetRTSListResponse, binds its
 * list through onReady, then restores the view state and shows the card. hasNewData compares the
 * host's current response with the stored one, and onResume6 clears the stored one. Option 26
 * decides whether an ineligible response shows the empty state and where the dashboard timestamp
 * is recorded.
 */
package com.lorvirio.alarmmobile.android.feature.temperaturesensors.presenter;

import android.os.Bundle;

import app.torvavio.RequestClient;

import com.lorvirio.alarmmobile.android.feature.temperaturesensors.ui.view.CardTemperatureSensorsView;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetRTSListResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import app.core2.AlarmAppContract;

import app.dashboard.card.DashboardHostListener;

import app.util2.FeatureFlags;

import app.http.HttpException2;

import dashboard5.DashboardTimer;

import app.security.WebRequest;

import app.webservice.coroutine.ResponseBase;

import app.schedule.ScheduleController;
import app.schedule.ThermostatRequestHandler;

import app.ambient.data.SystemGroupStore;

public class CardTemperatureSensorsPresenterImpl
	extends AlarmPresenterImpl<CardTemperatureSensorsView, ThermostatRequestHandler>
	implements CardTemperatureSensorsPresenter {

	/**
	 * Last sensor response seen; null after onResume6 until a response arrives.
	 */
	private GetRTSListResponse temperatureSensorsResponse;

	public CardTemperatureSensorsPresenterImpl(AlarmAppContract app, SystemGroupStore store, RequestClient client) {
		super(app, store, client);
	}

	@Override
	protected ThermostatRequestHandler createComponent() {
		return new ScheduleController(this.host, this.errorHandler, this);
	}

	@Override
	public <T extends WebRequest<?>> void onRequestError(T webservice, HttpException2 exception) {
		super.onRequestError(webservice, exception);

		DashboardHostListener view = getView();
		if (view == null) {
			return;
		}

		// A failed request hides the card once the base handling has run.
		view.onDashboardHidden();
	}

	@Override
	public boolean hasNewData() {
		GetRTSListResponse response = this.host.getResponse(GetRTSListResponse.class);
		if (response == null) {
			return false;
		}

		// After a resume the field is null, so the first call with any response returns true, and
		// a second call with an equal response returns false.
		if (temperatureSensorsResponse == null) {
			temperatureSensorsResponse = response;
			return true;
		}

		boolean hasChanged = !temperatureSensorsResponse.equals(response);
		temperatureSensorsResponse = response;
		return hasChanged;
	}

	@Override
	public void onResume6() {
		super.onResume6();
		this.temperatureSensorsResponse = null;
	}

	@Override
	public <T extends ResponseBase> void showWebServiceResult(T response, Bundle savedInstanceState) {

		if (response instanceof GetRTSListResponse) {

			boolean isFeatureFlagEnabled = FeatureFlags.isOptionEnabled(26);
			// When the view is null the empty state is skipped and the response is stored as
			// usual.
			if (isFeatureFlagEnabled && !((GetRTSListResponse) response).isEligible()) {

				CardTemperatureSensorsView parameters = getView();
				if (parameters != null) {
					parameters.showEmptyState();
					return;
				}
			}

			this.temperatureSensorsResponse = (GetRTSListResponse) response;

			onReady();

			CardTemperatureSensorsView parameters = getView();
			if (parameters == null || this.temperatureSensorsResponse == null) {
				return;
			}

			parameters.restoreState(savedInstanceState);
			parameters.onDashboardShown();

			// With option 26 on, the timestamp is recorded here instead of in onReady, and only
			// while the presenter is attached.
			if (isFeatureFlagEnabled && isAttached()) {
				DashboardTimer.INSTANCE.recordTimestamp();
			}
		}
	}

	@Override
	public void sendSensorCommand(boolean enable, boolean run, Bundle savedInstanceState) {
		// Does nothing when no model exists.
		if (getModel() != null) {
			getModel().sendThermostatRequest(this.host.getCustomerId(), enable, run, savedInstanceState);
		}
	}

	@Override
	public void onReady() {

		CardTemperatureSensorsView view = getView();

		if (view == null || this.temperatureSensorsResponse == null) {
			return;
		}

		view.setTemperatureSensorsAdapter(this.temperatureSensorsResponse.getRtsList());

		if (!FeatureFlags.isOptionEnabled(26)) {
			DashboardTimer.INSTANCE.recordTimestamp();
		}
	}
}
