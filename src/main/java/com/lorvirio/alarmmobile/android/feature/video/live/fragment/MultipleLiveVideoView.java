/*
 * Declares what a multi-camera live video screen must offer its presenter. This covers starting a
 * stream per camera in one of four transports, showing loading, ready and error states, paging and
 * selecting cameras, fullscreen, zoom and audio settings, and panels such as arming states,
 * doorbell settings and event items. It is bound to MultipleLiveVideoPresenter through MvpView,
 * and that presenter's own declaration binds BasePresenter back to this view, so each side is
 * typed to the other.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.feature.lordanix.view.LordaNixData;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter;
import com.lorvirio.alarmmobile.android.fragment.CameraPreviewPlaceholder;
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsConfig;
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.SrtpStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.openeye.OpenEyeStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerParameters;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCAudioParameters;

import app.siren.CameraSirenListener;
import doorbell.DoorbellView;
import doorbell.DoorbellState;
import app.capability.MvpView;
import app.camera.presentation.TalkMode;
import app.camera2.CameraGroupModel;
import app.camera2.CameraMember;
import app.video.live2.LiveVideoView;
import app.analytics4.UiEvent;
import app.dashboard.card.DashboardHostListener;
import ui.adapters.BrandedSpinnerAdapter;
import camera.light.ui.CameraLightView;
import trouble.sheet.TroubleItemActionSheetItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A class implementing this must supply the members of all five parent interfaces as well as the
 * ones below, because Java requires a concrete implementer to cover every inherited abstract
 * method.
 */
public interface MultipleLiveVideoView extends MvpView<MultipleLiveVideoPresenter>, DoorbellView, CameraSirenListener, CameraLightView, DashboardHostListener {

	/**
	 * This has the same shape as Android's permission callback. If it is fed from that callback,
	 * permissions and grantResults are parallel arrays, so grantResults[i] answers permissions[i],
	 * and requestCode matches the code used when asking.
	 */
	void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	void showVideoError();

	void hideLoading();

	/**
	 * showStreamLoading, showStreamReady, showStreamError, stopStream and restartStream each name
	 * the CameraMember they apply to, while showVideoError and hideLoading take no camera at all.
	 */
	void showStreamReady(CameraMember camera);

	void showStreamError(CameraMember camera);

	void hideControls();

	void resetZoom();

	boolean isStreaming();

	/**
	 * This is one of four stream starters, one per transport. Each takes the camera plus that
	 * transport's settings, except the WebRTC one, which gets separate audio and signaling
	 * parameters in place of a single properties object.
	 */
	void startOpenEyeStream(final CameraMember selectedCamera, final OpenEyeStreamProperties openEyeStreamProperties);

	void showCameraPlayer(final CameraMember selectedCamera);

	void startRtspStream(final CameraMember selectedCamera, final RtspStreamProperties rtspStreamProperties);

	void startSrtpStream(CameraMember selectedCamera, SrtpStreamProperties srtpStreamProperties);

	void startWebRtcStream(final CameraMember selectedCamera, final WebRTCAudioParameters audioParameters, final SignalingServerParameters signalingServerParameters);

	void hidePlaybackProgress();

	void showSnackbar();

	void showNoConnection();

	void refreshView();

	void showPlaybackSegments(List<BrandedSpinnerAdapter.SpinnerItem> items, boolean defaultSelected, String videoStartTime, boolean useVideoEndTime);

	void onViewReady();

	boolean isPtzSupported();

	void onViewStarted();

	void setSelectedPosition(int position);

	int getSelectedPosition();

	boolean isActive();

	void updateCamera(LiveVideoView liveVideoView, int previousPosition);

	void saveState(Bundle outState);

	LiveVideoView findCamera(int position, boolean allowBlankPlaceholder);

	boolean isLoading();

	void showPrivacyDialog(int itemPosition, UiEvent uiEvent);

	void showMessage(final String message, final int duration);

	void showItems(List<Parcelable> items, List<Integer> groupFavoriteIds, int groupId, String groupName);

	void setFullscreen(boolean fullscreen);

	LiveVideoView getCurrentCamera();

	void resumeStream();

	CameraPreviewPlaceholder getPagerAdapter();

	void setPageNumber(final int positionInPage);

	String getTitleText();

	void onPositionSelected(int position);

	void showPositionMarker(int position);

	void showTitle(String titleText);

	void hideTitle();

	void showPtzControls();

	void onDestroyView();

	List<LiveVideoView> getCameraList();

	void showEmptyState();

	void hideEmptyState();

	void stopStream(CameraMember camera);

	void restartStream(CameraMember camera);

	void showStreamLoading(CameraMember camera);

	void onStopView();

	void clearPlayback();

	void finishView();

	void hideFullscreenButton();

	boolean isPlaying();

	void setCameraState(CameraGroupModel camera, boolean visible, boolean audioSupported);

	void onOrientationChanged(int orientation);

	void setAudioEnabled(boolean enabled);

	void setMuted(boolean muted);

	void setCameraVisible(int cameraIndex, boolean visible);

	boolean isConnected();

	void setVolume(int volume);

	void setBrightness(int brightness);

	void hideLordaNix();

	void showLordaNix(LordaNixData lordaNixData);

	boolean isRecording();

	Set<LiveVideoView> getSelectedCameras();

	/**
	 * items is typed as ArrayList rather than List, so callers must pass that concrete class,
	 * while destGroupIds accepts any List.
	 */
	void showArmingStates(int deviceId, ArrayList<ArmingStateItem> items, List<Integer> destGroupIds, boolean panelHasPartitionGroupsButNoPartitions);

	void showLoadingIndicator();

	void hideLoadingIndicator();

	boolean isPlaybackPaused();

	boolean isCameraStreaming(CameraMember renderCamera);

	void showEventItem(TroubleItemActionSheetItem parcelable, int destGroupId);

	void setControlsEnabled(boolean controlsEnabled);

	void showCameraDetails(LiveVideoView liveVideoView, boolean showPtzTileView, TalkMode talkMode);

	void showCameraList(List<CameraGroupModel> streamListAddition, int newSize);

	void setLoadingEnabled(boolean loadingEnabled);

	void setRefreshInterval(int refreshIntervalInMs);

	void showDoorbellSettings(DoorbellSettingsConfig doorbellSettingsConfig);

	void showDoorbellState(DoorbellState doorbellState);
}
