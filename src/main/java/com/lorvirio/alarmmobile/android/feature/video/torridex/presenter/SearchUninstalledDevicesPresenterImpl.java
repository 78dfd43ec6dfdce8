/*
 * Shared base for presenters that search a network for uninstalled devices. It holds two result
 * lists, cameras and devices, which subclasses fill from responses, and the network name shown in
 * each screen state. The three show methods set the whole view state for results, no results and
 * searching. Subclasses override them, call super first, then adjust their own controls.
 * findInstallableById maps a list selection back to its model.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import app.core2.AlarmAppContract;
import app.ambient.data.SystemGroupStore;
import app.torvavio.RequestClient;
import app.util4.StringUtils;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraOfSelectedModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.DeviceModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.SearchUninstalledDevicesView;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetAllUninstalledDevicesInCurrentNetworkResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import app.camera.actions.ActionSink;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchUninstalledDevicesPresenterImpl<V extends SearchUninstalledDevicesView, C extends ActionSink> extends AlarmPresenterImpl<V, C>
		implements SearchUninstalledDevicesPresenter<V, C> {

	/**
	 * Both lists are created once and are final, so subclasses clear and refill them rather than
	 * replace them.
	 */
	protected final List<CameraOfSelectedModel> cameras;
	protected final List<DeviceModel> devices;

	protected String networkName;

	public SearchUninstalledDevicesPresenterImpl(AlarmAppContract modelInjector, SystemGroupStore systemGroupStore, RequestClient requestSender, String networkName) {
		super(modelInjector, systemGroupStore, requestSender);
		cameras = new ArrayList<>();
		devices = new ArrayList<>();
		this.networkName = networkName;
	}

	@Override
	public void loadUninstalledDevices() {
		// Only drops cached responses of this type and sends no request. A later
		// restoreUninstalledDevices in a subclass then finds no cache and starts a fresh search.
		host.clearResponses(GetAllUninstalledDevicesInCurrentNetworkResponse.class);
	}

	/**
	 * Nothing to release when the screen is left; as in the post-installation steps' presenters.
	 */
	@Override
	public void onDestroyView() {
	}

	/**
	 * foundDevices goes to showMessageRes unchanged.
	 */
	protected void showSearchResults(int foundDevices) {
		getView().showMessageRes(foundDevices);
		getView().showSuccess();
		getView().setProgressVisible(false);
		getView().showInfoMessage(networkName);
		getView().hideDeviceList();
		getView().setListVisible(false);
		getView().setSearchEnabled(true);
	}

	protected void showNoResults() {
		getView().hideRetry();
		getView().hideLoading();
		getView().setProgressVisible(false);
		getView().showInfoMessage(networkName);
		getView().hideDeviceList();
		getView().setListVisible(true);
		getView().setSearchEnabled(true);
	}

	protected void showSearching() {
		getView().showEmptyState();
		getView().showLoading();
		getView().navigateBack();
		getView().setProgressVisible(true);
		getView().showInfoMessage(networkName);
		getView().hideDeviceList();
		getView().setListVisible(true);
		getView().setSearchEnabled(false);
	}

	public String getNetworkName() {
		return networkName;
	}

	/**
	 * Cameras are matched by camera name first, then devices by MAC address, so a camera whose
	 * name equals a device's MAC wins. Devices with a null or empty MAC are skipped. Returns null
	 * when nothing matches.
	 */
	protected InstallableModel findInstallableById(String id) {
		for (CameraOfSelectedModel camera : cameras) {
			if (camera.getCameraName().equals(id)) {
				return camera.getCamera();
			}
		}

		for (DeviceModel device : devices) {
			String macAddress = device.getMacAddress();
			if (!StringUtils.isNullOrEmpty(macAddress) && macAddress.equals(id)) {
				return device;
			}
		}

		return null;
	}
}
