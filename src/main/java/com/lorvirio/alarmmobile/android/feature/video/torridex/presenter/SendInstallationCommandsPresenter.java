/*
 * Contract for the screen that sends installation commands to a camera. It covers starting or
 * retrying, sending a command by index and device category, reporting progress, failure and
 * finish, and exposing completion and progress state.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import app.jallenix.wizard.DeviceCategory2;
import app.controller.LoginCommandHandler;
import app.mvp.BasePresenter;

import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.SendInstallationCommandsView;

public interface SendInstallationCommandsPresenter extends BasePresenter<SendInstallationCommandsView, LoginCommandHandler> {

	void startInstallation();
	void retryInstallation();

	void sendCommand(int commandIndex, DeviceCategory2 deviceCategory);

	void onProgressUpdate(int percentage);
	void onCommandFailed(int commandIndex);
	void onFinish();
	void onCancel();

	boolean isComplete();
	boolean isInstalling();
	int getProgress();

	void handleError(final String error);
	void sendNextCommand();
	void skipStep();

}
