/*
 * View contract for the temperature sensors card that also listens for dashboard shown and hidden
 * events; the presenter uses it to bind the sensor list, show an empty state or restore saved
 * state.
 */
package com.lorvirio.alarmmobile.android.feature.temperaturesensors.ui.view;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.temperaturesensors.presenter.CardTemperatureSensorsPresenter;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;

import app.dashboard.card.DashboardHostListener;

import java.util.List;

import app.capability.MvpView;

public interface CardTemperatureSensorsView
		extends MvpView<CardTemperatureSensorsPresenter>, DashboardHostListener {

	void setTemperatureSensorsAdapter(List<RemoteTemperatureSensorItem> mByDevice);

	void showEmptyState();

	void restoreState(Bundle savedInstanceState);
}
