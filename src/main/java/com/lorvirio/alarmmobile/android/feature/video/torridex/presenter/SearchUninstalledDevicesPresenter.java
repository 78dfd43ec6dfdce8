/*
 * Contract for a screen that searches the current network for uninstalled devices. The view asks
 * the presenter to load, restart or cancel a search, search by MAC address, restore earlier
 * results, pick a device and open help.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import app.camera.actions.ActionSink;
import app.mvp.BasePresenter;


import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.SearchUninstalledDevicesView;

public interface SearchUninstalledDevicesPresenter<V extends SearchUninstalledDevicesView, C extends ActionSink> extends BasePresenter<V, C> {
	void showSelectedDevices();
	void onNeedHelp();
	void onDeviceSelected(String deviceName);
	void loadUninstalledDevices();
	void onCancelSearch();
	void restartSearch();
	void searchForDevice(String macAddress);
	void restoreUninstalledDevices();

	/**
	 * The screen is being left through its home or back control.
	 */
	void onDestroyView();
}
