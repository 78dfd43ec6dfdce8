/*
 * Presenter contract for the temperature sensors card, adding a change check on sensor data and a
 * command call that carries two flags and saved state.
 */
package com.lorvirio.alarmmobile.android.feature.temperaturesensors.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.temperaturesensors.ui.view.CardTemperatureSensorsView;

import app.mvp.BasePresenter;

import app.schedule.ThermostatRequestHandler;

public interface CardTemperatureSensorsPresenter extends BasePresenter<CardTemperatureSensorsView, ThermostatRequestHandler> {
	boolean hasNewData();

	void sendSensorCommand(boolean enable, boolean run, Bundle savedInstanceState);
}
