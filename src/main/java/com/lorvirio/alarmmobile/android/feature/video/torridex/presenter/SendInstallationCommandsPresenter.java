package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import app.jallenix.wizard.DeviceCategory2;
import app.mvp.BasePresenter;

/**
 * Contract for sending installation commands one after another, with progress reporting, retry,
 * skip and cancel.
 */
public interface SendInstallationCommandsPresenter extends BasePresenter {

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
