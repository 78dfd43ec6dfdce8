package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import app.http.HttpException2;
import android.os.Bundle;

import analytics.Analytics;
import app.camera.actions.ActionSink;
import app.camera.actions.ActionSinkImpl;
import app.camera.install.CameraItemMappersKt;
import app.camera.install.InstallableModelItemView;
import app.camera.request.IntegerListRequest;
import app.camera.request.NameRequest;
import app.jallenix.wizard.ConnectionMode;
import app.core2.AlarmAppContract;
import app.ambient.data.SystemGroupStore;
import app.torvavio.RequestClient;
import app.security.WebRequest;
import app.util2.StringUtilsKt;
import app.util4.StringUtils;
import app.webservice.coroutine.ResponseBase;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraOfSelectedModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.DeviceModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.SearchUninstalledEthernetDevicesView;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetAllUninstalledDevicesInCurrentNetworkResponse;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetCamerasByMacAddressResponse;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceByMacAddressResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Searches the network, or a single MAC or query, and shows cameras and devices together in one
 * list. selectedIds drives a full rescan.
 */
public class SearchUninstalledEthernetDevicesPresenterImpl extends SearchUninstalledDevicesPresenterImpl<SearchUninstalledEthernetDevicesView, ActionSink>
		implements SearchUninstalledEthernetDevicesPresenter {

	/**
	 * Only changes the analytics action name logged in onNeedHelp.
	 */
	private final boolean skipHelp;
	private boolean awaitingConnection;
	private final ArrayList<Integer> selectedIds;

	public SearchUninstalledEthernetDevicesPresenterImpl(AlarmAppContract modelInjector, SystemGroupStore systemGroupStore, RequestClient requestSender, String networkName, boolean skipHelp, ArrayList<Integer> selectedIds) {
		super(modelInjector, systemGroupStore, requestSender, networkName);
		this.skipHelp = skipHelp;
		this.selectedIds = selectedIds;
	}

	@Override
	public void onCancelSearch() {
		getView().launchBarcodeScanner();
	}

	@Override
	public void showSelectedDevices() {
		getView().showSelectedChannels(selectedIds);
	}

	@Override
	protected void showSearchResults(int foundDevices) {
		super.showSearchResults(foundDevices);
		// Refresh is allowed only when a network name is known.
		getView().setRefreshing3(!StringUtils.isNullOrEmpty(networkName));
		getView().setEnterMacContainerVisible(true);
		// The flag goes straight to setButtonEnabled, so the button is enabled only when
		// networkName is null or empty.
		setBusy(StringUtils.isNullOrEmpty(networkName));
	}

	@Override
	protected void showNoResults() {
		super.showNoResults();
		getView().setRefreshing3(true);
		getView().setEnterMacContainerVisible(true);

		setBusy(StringUtils.isNullOrEmpty(networkName));
	}

	@Override
	protected void showSearching() {
		super.showSearching();
		getView().setRefreshing3(false);
		getView().setEnterMacContainerVisible(false);
		getView().setButtonEnabled(false);
	}

	@Override
	protected ActionSink createComponent() {
		return new ActionSinkImpl(host, errorHandler, this);
	}

	@Override
	public void onNeedHelp() {
		Analytics.logAction(skipHelp ? "Skip_NeedHelp" : "NeedHelp");
		getView().openTroubleshooting(networkName);
	}

	protected void showNetworkCamera(String macAddress) {
		getView().hideEmptyState();
		getView().showFoundMacAddress(macAddress);
		getView().setProgressVisible(false);
		getView().setRefreshing3(!StringUtils.isNullOrEmpty(networkName));
		getView().showMacAddressLabel();
		getView().setListVisible(false);

		getView().setEnterMacContainerVisible(true);
		getView().setSearchEnabled(true);
		showInstalling();
	}

	protected void showCameraOnNetwork(String reason) {
		getView().hideEmptyState();
		getView().showErrorMessage(reason);
		getView().setProgressVisible(false);
		getView().setRefreshing3(!StringUtils.isNullOrEmpty(networkName));
		getView().showMacAddressLabel();
		getView().setListVisible(true);

		getView().setEnterMacContainerVisible(true);
		getView().setSearchEnabled(true);
		showInstalling();
	}

	@Override
	public void onDeviceSelected(String id) {
		// The id is a camera name or a device MAC, and unknown ids are ignored.
		InstallableModel model = findInstallableById(id);

		if (model == null) {
			return;
		}

		// Unsupported models only show a warning, and a null display name shows as empty text.
		// Devices may go to AP mode, while other models go straight to VPN installation.
		if (!model.isSupported()) {
			getView().showWarning(StringUtilsKt.orEmpty(model.getDisplayName()));
		} else if (model instanceof DeviceModel) {
			handleDeviceConnection((DeviceModel)model, id);
		} else {
			startVpnInstallation(model, id);
		}
	}

	protected void showNoDevicesFound() {
		getView().hideRetry();
		getView().showEnsureMacAddressCorrect();
		getView().setProgressVisible(false);
		getView().setRefreshing3(!StringUtils.isNullOrEmpty(networkName));
		getView().showMacAddressLabel();
		getView().setListVisible(true);

		getView().setEnterMacContainerVisible(true);
		getView().setSearchEnabled(true);
		showInstalling();
	}

	protected void showSearchResult(String query) {
		getView().showEmptyState();
		getView().showSearchingMessage();
		getView().showLookingForMacAddress(query);
		getView().setProgressVisible(true);
		getView().setRefreshing3(false);
		getView().showMacAddressLabel();
		getView().setListVisible(true);

		getView().setEnterMacContainerVisible(false);
		getView().setSearchEnabled(false);
		getView().setButtonEnabled(false);
	}

	@Override
	public void clearPendingConnection() {
		awaitingConnection = false;
	}

	@Override
	public void startPendingConnection(String barcode) {
		getView().showEnteredBarcode(barcode);
		awaitingConnection = true;
	}

	@Override
	public void restartSearch() {
		clearResults();
		getModel().sendDescription(getNetworkName());
		showSearching();
	}

	@Override
	public void searchForDevice(String query) {
		// A null or empty query navigates back without clearing the current results or sending a
		// request.
		if (StringUtils.isNullOrEmpty(query)) {
			getView().navigateBack2();
			return;
		}

		// Old results are cleared first, so the list does not show a previous search while the new
		// one loads.
		clearResults();
		getModel().sendName(query);
		getModel().sendTitle(query);
		showSearchResult(query);
	}

	@Override
	public <T extends WebRequest<?>> void onRequestFailed(T response, HttpException2 httpException) {
		if (getView() == null) {
			return;
		}

		// Any failure drops camera results but keeps devices. The screen state depends on the
		// request type, and other types only republish the list. super runs last, after the view
		// is updated.
		cameras.clear();
		if (response instanceof IntegerListRequest) {
			showNoResults();
		} else if (response instanceof NameRequest) {
			showNoDevicesFound();
		}
		publishResults();

		super.onRequestFailed(response, httpException);
	}

	private void clearResults() {
		cameras.clear();
		devices.clear();
		getView().showDeviceList(new ArrayList<>());
	}

	private void handleDeviceConnection(DeviceModel device, String id) {
		// Only an explicit false counts as never connected. A null value is treated as connected
		// and goes to VPN installation.
		if (device.getHasPreviouslyConnected() != null && !device.getHasPreviouslyConnected()) {
			Analytics.logEvent("Device not on network, re-routing to AP Mode installation");
			saveInstallationState(device, id, ConnectionMode.AP_MODE);
			getView().showDeviceDetails(device);
		} else {
			startVpnInstallation(device, id);
		}
	}

	private void handleUninstalledDevices(GetAllUninstalledDevicesInCurrentNetworkResponse response) {
		Set<String> ids = getView().getInstallingCameraList().getNonWebCameraNames();

		cameras.clear();
		// Cameras whose ids are already in the installation state are filtered out, so the count
		// shown is the count after filtering.
		cameras.addAll(response.filterCameras(ids));
		if (cameras.isEmpty()) {
			showNoResults();
		} else {
			showSearchResults(cameras.size());
		}
	}

	private void handleCamerasByMac(GetCamerasByMacAddressResponse response) {
		Set<String> ids = getView().getInstallingCameraList().getNonWebCameraNames();
		List<CameraOfSelectedModel> allCameras = response.filterCameras(ids);

		cameras.clear();
		cameras.addAll(allCameras);

		// Only the first matching camera is used, and with no match the screen is left unchanged.
		// A non-empty image URL empties the list and takes the showCameraOnNetwork path instead of
		// handleNetworkMatch.
		if (!cameras.isEmpty()) {
			CameraOfSelectedModel camera = cameras.get(0);
			String imageUrl = camera.getImageUrl();

			if (!StringUtils.isNullOrEmpty(imageUrl)) {
				cameras.clear();
				showCameraOnNetwork(imageUrl);
				return;
			}

			handleNetworkMatch(camera.getCameraName(), camera.getName());
		}
	}

	private void handleDeviceByMac(GetDeviceByMacAddressResponse response) {
		Set<String> ids = getView().getInstallingCameraList().getNonWebCameraNames();
		List<DeviceModel> allDevices = response.getDevicesExcludingIds(ids);

		// Only the first device is kept, replacing earlier devices. An empty result leaves devices
		// unchanged.
		if (!allDevices.isEmpty()) {
			DeviceModel device = allDevices.get(0);
			devices.clear();
			devices.add(device);

			handleNetworkMatch(device.getMacAddress(), device.getDescription());
		}
	}

	private void startVpnInstallation(InstallableModel model, String id) {
		Analytics.logEvent("Camera on network");
		saveInstallationState(model, id, ConnectionMode.VPN_MODE);
		getView().showInstallDialog(model);
	}

	/**
	 * The found camera is always shown. The mismatch message appears only when a network name is
	 * set and differs from the match's description.
	 */
	private void handleNetworkMatch(String name, String description) {
		showNetworkCamera(name);
		if (!StringUtils.isNullOrEmpty(networkName) && !networkName.equals(description)) {
			getView().showDifferentDeviceTypeMessage();
		}
	}

	/**
	 * Full rescan for the selected ids, used when no cached response exists.
	 */
	private void resetSearch() {
		clearResults();
		getModel().sendIds(selectedIds);
		showSearching();
	}

	private void setBusy(boolean busy) {
		getView().setButtonEnabled(busy);
		getView().refreshButtonState();
	}

	/**
	 * Overwrites the name, model and mode on the shared installing-camera object. deviceName
	 * receives the lookup id.
	 */
	private void saveInstallationState(InstallableModel model, String deviceName, ConnectionMode status) {
		SharedInstallingCamera camera = getView().getInstallingCameraList().getSelectedCamera();
		camera.setDeviceName(deviceName);
		camera.setInstallableModel(model);
		camera.setInstallStatus(status);
	}

	private void showInstalling() {
		getView().setButtonEnabled(true);
		getView().showRetry();
	}

	/**
	 * Rebuilds the list from the current fields, cameras first and then devices. It runs after
	 * every success and every handled failure.
	 */
	private void publishResults() {
		List<InstallableModelItemView> combined = new ArrayList<>();

		for (CameraOfSelectedModel installableModel : cameras) {
			combined.add(CameraItemMappersKt.cameraToItemView(installableModel));
		}

		for (DeviceModel installableModel : devices) {
			combined.add(CameraItemMappersKt.deviceToItemView(installableModel));
		}

		getView().showDeviceList(combined);
	}

	@Override
	public void restoreUninstalledDevices() {
		// Reuses the host's cached response when present, with a null request state. Otherwise a
		// fresh search starts.
		GetAllUninstalledDevicesInCurrentNetworkResponse response = host.getResponse(GetAllUninstalledDevicesInCurrentNetworkResponse.class);
		if (response == null) {
			resetSearch();
		} else {
			onRequestSuccess(response, null);
		}
	}

	@Override
	public <T extends ResponseBase> void onRequestSuccess(T response, Bundle requestState) {
		// With no view nothing is handled. Each response type is checked on its own, and the list
		// is republished for every response, even types not handled here.
		if (getView() == null) {
			return;
		} else if (response instanceof GetDeviceByMacAddressResponse) {
			handleDeviceByMac((GetDeviceByMacAddressResponse)response);
		}

		if (response instanceof GetAllUninstalledDevicesInCurrentNetworkResponse) {
			handleUninstalledDevices((GetAllUninstalledDevicesInCurrentNetworkResponse)response);
		}

		if (response instanceof GetCamerasByMacAddressResponse) {
			handleCamerasByMac((GetCamerasByMacAddressResponse)response);
		}

		publishResults();
	}

	@Override
	public void onRequestError(Bundle error) {
		super.onRequestError(error);
		String requestClass = error.getString("REQUEST_CLASS");

		// Only name-request errors change the screen, and only when both lists are empty, so
		// earlier results stay visible.
		if (NameRequest.class.getCanonicalName().equals(requestClass)) {
			if (cameras.isEmpty() && devices.isEmpty()) {
				showNoDevicesFound();
			}
		}
	}

}
