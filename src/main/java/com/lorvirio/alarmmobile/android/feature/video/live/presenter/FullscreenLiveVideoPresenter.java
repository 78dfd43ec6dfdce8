/*
 * Turns PtzPresetListener callbacks into web service requests. Most callbacks build one request
 * object from their arguments, pack caller context such as tag_from_view, a MAC address or a
 * device id into a Bundle, and hand both to the inherited send methods; a few send the request
 * alone. Lock, reader and partition calls, and the pause and resume steps, go to a SecurityClient
 * built from the same collaborators. canHandle reports which request class names this controller
 * accepts by joining its own list with the delegate's answer. One callback replaces the default
 * failure path with its own error.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.presenter;

import android.os.Bundle;

import app.livevideo.presenter.PtzPresetListener;

import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.webservice.response.SetTalteRixModeStateResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PanTiltPreset;

import app.torvavio.RequestClient;
import app.controller.BaseController;
import app.controller.ViewCallbacks;

import java.util.ArrayList;
import java.util.List;

import app.security4.SecurityClient;
import app.webservice.request.PanTiltPresetRequest;
import app.webservice.request.GetCameraListRequest;
import app.webservice.request.RecordNowRequest;
import app.webservice.request.CenterCameraRequest;
import liverequest.UnenhanceRequest;
import liverequest.EnhanceRequest;
import app.video.live.CameraLightEventRequest;
import app.video.live.CameraResolutionInfoRequest;
import app.video.live.OpenEyeStreamPropertiesRequest;
import app.video.request.EndFullDuplexRequest;
import app.video.request.GetLiveVideoStreamRequest;
import app.video.request.FullDuplexStartRequest;
import app.video.request.WakeUpDeviceRequest;
import app.resources2.StringResources;
import app.camera.presentation.StreamQuality;
import streaming.StreamSettings;
import app.siren.request.GetAllSirenDevicesRequest;
import app.siren.request.StartSirenRequest;
import app.siren.request.StopSirenRequest;
import app.camera.light.GetCameraLightStateRequest;
import app.camera.light.SetCameraLightStateRequest;
import doorbell.GetDoorbellAssociatedItemsRequest;
import lights.webservice.GetLightsListRequest;
import stream.preload.StreamPreloadRequest;
import talterix.GetAllTalteRixModeInfoRequest;
import talterix.SetTalteRixModeStateRequest;
import lordanix.request.GetLordaNixDataRequest;
import app.core2.AlarmAppContract;
import app.core2.AppHolder;
import app.http.HttpErrorMessage;
import app.http.HttpException2;
import app.teldezo.MwsRequest;

public class FullscreenLiveVideoPresenter extends BaseController implements PtzPresetListener {
	/**
	 * This is final and built once per presenter. It receives every lock, reader and partition
	 * call made on this class, both lifecycle steps shown here, and a say in canHandle.
	 */
	private final SecurityClient fullscreenDelegate;

	/**
	 * The constructor is package-private, so only code in this package can create the presenter.
	 * The delegate shares the app, client and dispatcher, is labelled "Fullscreen", and is ready
	 * before any callback can run.
	 */
	FullscreenLiveVideoPresenter(AlarmAppContract alarmApp, RequestClient alarmClient, ViewCallbacks.ViewDispatcher viewDispatcher) {
		super(alarmApp, alarmClient, viewDispatcher);
		fullscreenDelegate = new SecurityClient(alarmApp, alarmClient, viewDispatcher, "Fullscreen");
	}

	@Override
	public void onTourSaved(int position, String macAddress, int unEnhanceTourId, StreamQuality streamQuality, String tag) {
		// The view tag goes under tag_from_view in each bundle that carries one. Here the MAC
		// address goes under ENHANCE_MAC_ADDRESS, while position, tour id and quality travel
		// inside the request.
		final Bundle bundle = new Bundle();
		bundle.putString("tag_from_view", tag);
		bundle.putString("ENHANCE_MAC_ADDRESS", macAddress);
		sendRequestWithBundle(new EnhanceRequest(position, unEnhanceTourId, streamQuality), bundle);
	}

	@Override
	public void onTourStarted(final int position, final String macAddress, final int tourId, String tag) {
		// This mirrors onTourSaved but uses UNENHANCE_MAC_ADDRESS as the key, so the two requests'
		// bundles differ by key even when the MAC address is the same.
		final Bundle bundle = new Bundle();
		bundle.putString("tag_from_view", tag);
		bundle.putString("UNENHANCE_MAC_ADDRESS", macAddress);
		sendRequestWithBundle(new UnenhanceRequest(position, tourId), bundle);
	}

	@Override
	public void onPresetLoaded(final int position, final String name, final PanTiltPreset preset, String tag) {
		// The preset is stored with putParcelable, so PanTiltPreset has to be a Parcelable for
		// this to compile. name is stored under MAC_ADDRESS and is also passed into the request.
		final Bundle bundle = new Bundle();
		bundle.putString("tag_from_view", tag);
		bundle.putString("MAC_ADDRESS", name);
		bundle.putParcelable("PANTILT_PRESET", preset);
		sendRequestWithBundle(new PanTiltPresetRequest(position, name, preset), bundle);
	}

	@Override
	public void onTiltChanged(int cameraId, int action) {
		// This bundle holds only one int and no view tag, unlike the tagged callbacks, while the
		// request itself gets both cameraId and action; onPanChanged below is built the same way.
		final Bundle bundle = new Bundle();
		bundle.putInt("device_id", action);
		sendRequestWithBundle(new StopSirenRequest(cameraId, action), bundle);
	}

	@Override
	public void onPanChanged(int cameraId, int action) {
		final Bundle bundle = new Bundle();
		bundle.putInt("device_id", action);
		sendRequestWithBundle(new StartSirenRequest(cameraId, action), bundle);
	}

	@Override
	public void onLoadTourItem(int cameraId, int action, StreamSettings settings, String tag) {
		final Bundle bundle = new Bundle();
		bundle.putString("tag_from_view", tag);
		bundle.putInt("device_id", action);
		sendRequestWithBundle(new GetLiveVideoStreamRequest(cameraId, action, settings, null), bundle);
	}

	@Override
	public void onPresetUpdated(int presetIndex, int lightId, String tag, boolean newPresetState) {
		final Bundle bundle = new Bundle();
		bundle.putInt("device_id", lightId);
		bundle.putString("tag_from_view", tag);
		bundle.putBoolean("ARG_NEW_CAMERA_LIGHT_STATE", newPresetState);
		sendRequestWithBundle(new SetCameraLightStateRequest(presetIndex, lightId, newPresetState), bundle);
	}

	@Override
	public void onSessionStatus(int id, String tag) {
		final Bundle bundle = new Bundle();
		bundle.putString("tag_from_view", tag);
		sendRequestWithBundle(new GetAllSirenDevicesRequest(id), bundle);
	}

	@Override
	public void onPresetRequested(int id) {
		// Like onSequenceChanged, onPresetDeleted, onGroupsLoaded and the other sendRequest-only
		// callbacks, this attaches no bundle, so no view tag goes with the request.
		sendRequest(new GetAllTalteRixModeInfoRequest(id));
	}

	@Override
	public void onPresetStatus(int presetIndex, int panId, String tag) {
		final Bundle bundle = new Bundle();
		bundle.putInt("device_id", panId);
		bundle.putString("tag_from_view", tag);
		sendRequestWithBundle(new GetCameraLightStateRequest(presetIndex, panId), bundle);
	}

	@Override
	public void onTourItemChanged(int cameraId, String macAddress, int baseDeviceId, String tag) {
		final Bundle bundle = new Bundle();
		bundle.putString("tag_from_view", tag);
		bundle.putString("MAC_ADDRESS", macAddress);
		sendRequestWithBundle(new GetLordaNixDataRequest(cameraId, baseDeviceId), bundle);
	}

	@Override
	public void onPtzMoved(int action, int panId, boolean track) {
		final Bundle bundle = new Bundle();
		bundle.putInt("device_id", panId);
		// This is the only callback that supplies its own MwsRequest, so it can replace how
		// failures are reported. The request is created first because both the send call and the
		// failure handler refer to that same object.
		final SetTalteRixModeStateRequest request = new SetTalteRixModeStateRequest(action, panId, track);
		sendRequestWithCallback(request, new MwsRequest<SetTalteRixModeStateResponse>(request, router, bundle) {
			@Override
			protected void handleFailure(Throwable e) {
				// Report the failure as a timeout carrying a localized message
				final String failedMessage = new AppHolder().getAppInstance().getContext().getString(StringResources.privacy_mode_set_failed);
				// The same localized text fills both fields of the error message.
				final HttpErrorMessage errorMessage = new HttpErrorMessage(failedMessage, failedMessage);
				final HttpException2.ApiException2 exception = new HttpException2.ApiException2(408, errorMessage);
				// initCause chains the original throwable so getCause still reaches it. Java
				// allows this only once, and only if no cause was set when the exception was
				// constructed.
				exception.initCause(e);
				// The failure is reported against the very request object that was sent.
				errorCallbacks.onRequestFailed(request, exception);
			}
		});
	}

	@Override
	public void onSequenceChanged(int cameraId, List<Integer> streamSourceIds) {
		sendRequest(new WakeUpDeviceRequest(cameraId, streamSourceIds));
	}

	@Override
	public void onPresetDeleted(int baseDeviceId) {
		sendRequest(new GetDoorbellAssociatedItemsRequest(baseDeviceId));
	}

	@Override
	public void onPresetAdded(int action, String panTiltPresetPrefix, int itemCount, int deviceId) {
		final Bundle bundle = new Bundle();
		bundle.putString("tag_from_view", panTiltPresetPrefix);
		sendRequestWithBundle(new CameraResolutionInfoRequest(action, itemCount, deviceId), bundle);
	}

	@Override
	public void onGroupsLoaded(int action, ArrayList<String> params) {
		sendRequest(new StreamPreloadRequest(action, params));
	}

	@Override
	public void onPause() {
		// In both pause and resume, super runs before the delegate, so the delegate's step always
		// follows the base controller's.
		super.onPause();
		fullscreenDelegate.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		fullscreenDelegate.onResume();
	}

	@Override
	public void fetchReader(int doorbellId) {
		// This and the five lock, reader and partition methods after it forward their arguments
		// unchanged and send nothing from this class.
		fullscreenDelegate.fetchReader(doorbellId);
	}

	@Override
	public void disarmPartitions(List<Integer> doorbellIds) {
		fullscreenDelegate.disarmPartitions(doorbellIds);
	}

	@Override
	public void setReaderState(int readerId, int locationState) {
		fullscreenDelegate.setReaderState(readerId, locationState);
	}

	@Override
	public void setReadersState(List<Integer> doorbellIds, int locationState) {
		fullscreenDelegate.setReadersState(doorbellIds, locationState);
	}

	@Override
	public void setLocksState(List<Integer> doorbellIds, int locationState) {
		fullscreenDelegate.setLocksState(doorbellIds, locationState);
	}

	@Override
	public void setLockState(int lockId, int locationState) {
		fullscreenDelegate.setLockState(lockId, locationState);
	}

	@Override
	public void onMoveFailed(int itemId, int panId) {
		sendRequest(new FullDuplexStartRequest(itemId, panId));
	}

	@Override
	public void onZoomChanged(int groupPosition, int itemPosition) {
		sendRequest(new EndFullDuplexRequest(groupPosition, itemPosition));
	}

	@Override
	public void onPresetRenamed(int action, String newTag, int deviceId, int itemPositions) {
		sendRequest(new CenterCameraRequest(action, newTag, deviceId, itemPositions));
	}

	@Override
	public void onCommandSent(int cameraId, String macAddress, int eventId, String tag, int newName, int intervalInSeconds) {
		final Bundle bundle = new Bundle();
		bundle.putString("tag_from_view", tag);
		bundle.putString("MAC_ADDRESS", macAddress);
		sendRequestWithBundle(new OpenEyeStreamPropertiesRequest(cameraId, eventId, newName, intervalInSeconds), bundle);
	}

	@Override
	public void onNameChanged(int cameraId, String volumeName) {
		sendRequest(new RecordNowRequest(cameraId, volumeName));
	}

	@Override
	public void onPresetSet(int baseDeviceId, String prefix, boolean b) {
		final Bundle bundle = new Bundle();
		bundle.putString("tag_from_view", prefix);
		// The boolean parameter goes only into the bundle, under EXPIRED_TOKEN, while the
		// request's second argument is fixed to false.
		bundle.putBoolean("EXPIRED_TOKEN", b);
		sendRequestWithBundle(new GetCameraListRequest(baseDeviceId, false), bundle);
	}

	@Override
	public boolean canHandle(String alarmRequestClassCanonicalName) {
		// Names are compared as exact canonical names, so a subclass of a listed request does not
		// match, and a null name matches none of the listed classes. The checks short-circuit in
		// order, so the delegate is asked only after the first 16 classes fail. For example, a
		// StartSirenRequest name returns true at the ninth check without consulting it, while an
		// unlisted name goes through the delegate and then the last four checks.
		return GetCameraListRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| EnhanceRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| UnenhanceRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| PanTiltPresetRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| GetLordaNixDataRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| OpenEyeStreamPropertiesRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| CameraResolutionInfoRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| GetAllSirenDevicesRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| StartSirenRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| StopSirenRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| GetLiveVideoStreamRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| GetCameraLightStateRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| SetCameraLightStateRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| WakeUpDeviceRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| GetDoorbellAssociatedItemsRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| GetLightsListRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| fullscreenDelegate.isSupportedRequest(alarmRequestClassCanonicalName)
				|| CameraLightEventRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| StreamPreloadRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| SetTalteRixModeStateRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName)
				|| GetAllTalteRixModeInfoRequest.class.getCanonicalName().equals(alarmRequestClassCanonicalName);
	}
}
