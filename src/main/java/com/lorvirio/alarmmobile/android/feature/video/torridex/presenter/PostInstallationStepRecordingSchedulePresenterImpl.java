/*
 * Runs the post-installation step that lists recording schedules. Each time the screen resumes it
 * requests settings. When a GetRecordingSchedulesResponse arrives it shows the schedules, and it
 * opens a web view for the schedule the user picks. Requests go through the SettingsSink built in
 * createComponent, and responses come back through onRequestSuccess.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import android.os.Bundle;

import app.core2.AlarmAppContract;
import app.ambient.data.SystemGroupStore;
import app.camera.actions.SettingsSink;
import app.camera.actions.SettingsSinkImpl;
import app.torvavio.RequestClient;
import app.webservice.coroutine.ResponseBase;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepRecordingScheduleView;
import com.lorvirio.alarmmobile.android.webservice.response.GetRecordingSchedulesResponse;

public class PostInstallationStepRecordingSchedulePresenterImpl
	extends BasePostInstallationStepPresenterImpl<PostInstallationStepRecordingScheduleView, SettingsSink>
	implements PostInstallationStepRecordingSchedulePresenter
{

	public PostInstallationStepRecordingSchedulePresenterImpl(AlarmAppContract modelInjector, SystemGroupStore systemGroupStore, RequestClient requestSender, SharedInstallingCamera installingCamera, int stepIndex) {
		super(modelInjector, systemGroupStore, requestSender, installingCamera, stepIndex);
	}

	private void displayRecordingSchedules(GetRecordingSchedulesResponse response) {
		PostInstallationStepRecordingScheduleView view = getView();
		// A response can arrive after the view is detached. It is then dropped without touching
		// the screen.
		if (view == null) {
			return;
		}
		view.hideProgress17();
		view.showRecordingRules(response.getRecordingSchedules());
	}

	@Override
	public <T extends ResponseBase > void onRequestSuccess(T response, Bundle requestState) {
		// The base step handling runs first for every response. Only schedule responses are
		// displayed here.
		super.onRequestSuccess(response, requestState);
		if (response instanceof GetRecordingSchedulesResponse) {
			displayRecordingSchedules((GetRecordingSchedulesResponse) response);
		}
	}

	/**
	 * Expects an attached view, since getView() is used without a null check.
	 */
	@Override
	public void onScheduleSelected(int id) {
		// The web view gets the camera's device id as EmberWebViewStep builds it.
		getView().showScheduleWebView(id, mCamera.getStateCode() + "-" + mCamera.getInstallStep());
	}

	@Override
	public void onResume6() {
		super.onResume6();
		// Sent on every resume, not only the first. It uses the customer id and, as the MAC filter,
		// the installing camera's serial number (its MAC address).
		getModel().sendSettings(host.getCustomerId(), mCamera.getSerialNumber(), false);
	}

	@Override
	protected SettingsSink createComponent() {
		// The sink gets the host, the error handler and this presenter.
		return new SettingsSinkImpl(host, errorHandler, this);
	}
}
