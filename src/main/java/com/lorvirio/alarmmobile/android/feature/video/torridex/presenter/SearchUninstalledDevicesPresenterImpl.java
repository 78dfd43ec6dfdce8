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

/**
 * Holds the latest search results for subclasses to fill. networkName is shown in every screen
 * state.
 */
public abstract class SearchUninstalledDevicesPresenterImpl<V extends SearchUninstalledDevicesView, C extends ActionSink> extends AlarmPresenterImpl<V, C>
		implements SearchUninstalledDevicesPresenter<V, C> {

	/**
	 * These lists are final and are only cleared and refilled, so subclasses always work on the
	 * same instances.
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
		// Only clears the host's cached uninstalled-device responses. No request is sent here.
		host.clearResponses(GetAllUninstalledDevicesInCurrentNetworkResponse.class);
	}

	/**
	 * The view is used without a null check, so a view must be attached when this is called.
	 */
	protected void showSearchResults(int foundDevices) {
		getView4().showMessageRes(foundDevices);
		getView4().showSuccess();
		getView4().setProgressVisible(false);
		getView4().showInfoMessage(networkName);
		getView4().hideDeviceList();
		getView4().setListVisible(false);
		getView4().setSearchEnabled(true);
	}

	protected void showNoResults() {
		getView4().hideRetry();
		getView4().hideLoading();
		getView4().setProgressVisible(false);
		getView4().showInfoMessage(networkName);
		getView4().hideDeviceList();
		getView4().setListVisible(true);
		getView4().setSearchEnabled(true);
	}

	protected void showSearching() {
		getView4().showEmptyState();
		getView4().showLoading();
		getView4().navigateBack();
		getView4().setProgressVisible(true);
		getView4().showInfoMessage(networkName);
		getView4().hideDeviceList();
		getView4().setListVisible(true);
		getView4().setSearchEnabled(false);
	}

	public String getNetworkName() {
		return networkName;
	}

	/**
	 * Camera names are checked before device MAC addresses, so a camera name equal to a device MAC
	 * wins. Devices with a null or empty MAC never match. Returns null when nothing matches.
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
