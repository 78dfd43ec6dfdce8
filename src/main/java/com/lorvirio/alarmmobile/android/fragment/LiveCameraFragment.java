/*
 * Hosts the multi-camera live video screen as a fragment that mostly forwards the presenter's view
 * calls, lifecycle callbacks and permission or activity results to a LiveCameraFragmentView, which
 * does the actual work. In onCreateView it inflates the layout into a binding adapter and then
 * builds that view object from the adapter, the presenter, a set of callback interfaces that point
 * back at this fragment, and the app component, so every forwarding method needs onCreateView to
 * have run first. Fragment arguments decide auto-loading, menu use, two presenter flags and the
 * analytics source. Intents handed to onIntentUpdated go through a result launcher whose result
 * code 2 reopens the video screen or closes a landscape fullscreen host. Four stream-start methods
 * hand a camera to an external activity and log, rather than crash, when none is installed.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;

import ui.adapters.BrandedSpinnerAdapter;
import presenter.cache.PresenterCache;
import call.CallEvent;
import app.camera2.CameraGroupModel;
import app.camera2.CameraMember;
import camera.light.ui.CameraLightUiState;
import app.dashboard4.IntentReceiver;
import app.ui.binding2.LiveCameraBinding;
import di.AppModule;
import app.ui.doorbell.MicButtonState;
import app.livecamera.LiveCameraFragmentBindingAdapter;
import app.livecamera.LiveCameraFragmentConfig;
import app.livecamera.LiveCameraFragmentDelegate;
import app.livecamera.LiveCameraFragmentInterfaces;
import app.video.live2.LiveVideoView;
import doorbell.DoorbellState;
import app.util4.Logger2;
import app.ui2.MailboxKeyHolder;
import nest.properties.NestPropertiesManager;
import app.ui.permission.PermissionCheckKt;
import app.network2.NetworkStateHelper;
import app.livevideo.presenter.PtzPresetListener;
import app.video.clips.ResolutionCapabilitiesHelper;
import app.resources2.StringResources;
import app.googlesignin.GoogleSignInManager;
import app.siren.SytaTor;
import app.analytics4.StreamIntents;
import app.analytics4.UiEvent;
import app.ambient.data.SystemGroupStoreDelegate;
import app.camera.presentation.TalkMode;
import app.threading.MainThreadHandler2;
import trouble.sheet.TroubleItemActionSheetItem;
import app.util2.BundleUtils;

import com.lorvirio.alarmmobile.android.activity.LandscapeFullscreenActivity;
import com.lorvirio.alarmmobile.android.feature.lordanix.view.LordaNixData;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.MultipleLiveVideoView;
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter;
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.video.live.view.livecamerafragmentview.LiveCameraFragmentView;
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.CameraResolutionInfo;
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.GetOpenEyeStreamPropertiesResponse;
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsConfig;
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.SrtpStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.openeye.OpenEyeStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerParameters;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCAudioParameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiveCameraFragment extends BaseVideoFragmentMvp<PtzPresetListener, MultipleLiveVideoView, MultipleLiveVideoPresenter>
        implements AudioManager.OnAudioFocusChangeListener,
        MultipleLiveVideoView,
        CallEvent,
        LiveCameraFragmentDelegate,
        IntentReceiver {

    /**
     * Registered in the constructor and final, so it exists before the fragment reaches STARTED,
     * which the AndroidX result API requires; every launch made through onIntentUpdated reports
     * back to handleActivityResult.
     */
    private final ActivityResultLauncher<Intent> intentLauncher;
    /**
     * Set by createViewHolder and cleared in onDestroyView, so the destroyed view hierarchy is not
     * held between view lifecycles.
     */
    private LiveCameraBinding binding;
    /**
     * Never assigned in this class, so it keeps the Java default false unless a subclass sets it;
     * onResume and getShouldPlaySoundByDefault both read it.
     */
    protected boolean shouldPlaySoundByDefault;
    /**
     * Null until onCreateView runs; nearly every override below dereferences it, so calling those
     * before the view is created throws NullPointerException. It is not cleared in onDestroyView
     * and is replaced on the next onCreateView.
     */
    protected LiveCameraFragmentView fragmentView;
    /**
     * Built by createViewHolder before fragmentView exists, because createFragmentView passes it
     * into the LiveCameraFragmentView constructor.
     */
    protected LiveCameraFragmentBindingAdapter viewHolder;

    public LiveCameraFragment() {
        // The method reference binds the callback to this instance; the contract starts the
        // activity and hands back its result code and data.
        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleActivityResult);
    }

    /**
     * The video screen on top is shown again in its place with these arguments (the dashboard
     * opens it with the same flag on the same result).
     */
    private void reloadWithArguments(Bundle args) {
        showFragment(VideoFragmentMvp.newInstanceFromArgs(args), false);
    }

    /**
     * Only the result code 2 is acted on; RESULT_OK (-1), RESULT_CANCELED (0) and any other code
     * are ignored. For 2, a VideoFragmentMvp on top is replaced with a fresh one flagged to play
     * the selected recording camera live; otherwise a LandscapeFullscreenActivity host is
     * finished, and any other host is left as it is.
     */
    private void handleActivityResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == 2) {

            if (getActivityHost().getCurrentFragment() instanceof VideoFragmentMvp) {

                // The new bundle carries only this one flag; none of the current fragment's
                // arguments are copied into it.
                Bundle args = new Bundle();
                args.putBoolean("PLAY_SELECTED_RECORDING_CAMERA_IN_LIVE", true);
                reloadWithArguments(args);
            } else {
                if (getActivityHost() instanceof LandscapeFullscreenActivity) {
                    getActivityHost().finish();
                }
            }
        }
    }

    @Override
    public void showLoadingIndicator() {
        fragmentView.showLoadingIndicator();
    }

    @Override
    public void showVideoError() {
        fragmentView.showVideoError();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This is the older result path, separate from intentLauncher: the base class handles the
        // result first, then fragmentView gets the same code and data.
        super.onActivityResult(requestCode, resultCode, data);

        fragmentView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setStreamView(CameraMember cameraMember) {
        fragmentView.setStreamView(cameraMember);
    }

    /**
     * The presenter-facing view calls from here on pass their arguments unchanged to fragmentView,
     * so their behavior is decided there.
     */
    @Override
    public void hideControls() {
        fragmentView.hideControls();
    }

    @Override
    public void selectCamera(int position) {
        fragmentView.selectCamera(position);
    }

    @Override
    public void showCameraPlayer(CameraMember cameraMember) {
        fragmentView.showCameraPlayer(cameraMember);
    }

    @Override
    public int getCurrentPageIndex() {
        return fragmentView.getCurrentPageIndex();
    }

    @Override
    public void showStreamError(CameraMember cameraMember) {
        fragmentView.showStreamError(cameraMember);
    }

    @Override
    public void hideLoading() {
        fragmentView.hideLoading();
    }

    @Override
    public void startStream(CameraMember cameraMember) {
        fragmentView.startStream(cameraMember);
    }

    @Override
    public void showPlaybackControls() {
        fragmentView.showPlaybackControls();
    }

    @Override
    public void showCameraList(List<CameraGroupModel> cameraGroupModels, int initialSelectedCamera) {
        fragmentView.showCameraList(cameraGroupModels, initialSelectedCamera);
    }

    @Override
    public void showPlaybackSegments(List<BrandedSpinnerAdapter.SpinnerItem> segments, boolean isMobileVideoPermissionAsked, String selectedCameraPrivilege, boolean isRestrictedRecordingAccess) {
        fragmentView.showPlaybackSegments(segments, isMobileVideoPermissionAsked, selectedCameraPrivilege, isRestrictedRecordingAccess);
    }

    @Override
    public void resetZoom() {
        fragmentView.resetZoom();
    }

    @Override
    public void setMuted(boolean isMuted) {
        fragmentView.setMuted(isMuted);
    }

    @Override
    public boolean isFullscreen() {
        return fragmentView.isFullscreen();
    }

    @Override
    public void setCameraVisible(int position, boolean isVisible) {
        fragmentView.setCameraVisible(position, isVisible);
    }

    @Override
    public boolean isPlaying() {
        return fragmentView.isPlaying();
    }

    @Override
    public void forwardPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        fragmentView.forwardPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean isStreaming() {
        return fragmentView.isStreaming();
    }

    @Override
    public void showEventItem(TroubleItemActionSheetItem item, int selectedPosition) {
        fragmentView.showEventItem(item, selectedPosition);
    }

    @Override
    public void onDestroyView() {
        // The base teardown runs first, then fragmentView tears down while binding is still set;
        // binding is nulled last so nothing keeps the old views alive until the next onCreateView.
        super.onDestroyView();
        fragmentView.onDestroyView();
        binding = null;
    }

    @Override
    public void setPageNumber(int page) {
        fragmentView.setPageNumber(page);
    }

    @Override
    public boolean isCameraStreaming(CameraMember cameraMember) {
        return fragmentView.isCameraStreaming(cameraMember);
    }

    @Override
    public void onCamerasLoaded() {

    }

    @Override
    public LiveVideoView getSelectedCamera() {
        return fragmentView.getSelectedCamera();
    }

    @Override
    public List<LiveVideoView> getCameraList() {
        return fragmentView.getCameraList();
    }

    @Override
    public void setCameraState(CameraGroupModel cameraGroupModel, boolean isMuted, boolean isMotionDectected) {
        fragmentView.setCameraState(cameraGroupModel, isMuted, isMotionDectected);
    }

    @Override
    public void setControlsEnabled(boolean isControlsEnabled) {
        super.setControlsEnabled(isControlsEnabled);
    }

    @Override
    public void showEmptyState() {
        fragmentView.showEmptyState();
    }

    @Override
    public void hideEmptyState() {
        fragmentView.hideEmptyState();
    }

    @Override
    public void showMessage(String message, int duration) {
        fragmentView.showMessage(message, duration);
    }

    @Override
    public void clearPlayback() {
        fragmentView.clearPlayback();
    }

    @Override
    public boolean isPtzSupported() {
        return fragmentView.isPtzSupported();
    }

    @Override
    public void showPtzControls() {
        fragmentView.showPtzControls();
    }

    @Override
    public void updateCamera(LiveVideoView item, int position) {
        fragmentView.updateCamera(item, position);
    }

    /**
     * Auto-load happens only when the arguments exist and carry EXTRA_USED_IN_DASHBOARD set to
     * true; null arguments or a missing key give false.
     */
    @Override
    protected boolean isAutoLoadEnabled() {
        final Bundle args = getFragmentArguments();

        return (args != null) && args.getBoolean("EXTRA_USED_IN_DASHBOARD", false);
    }

    @Override
    public void showLordaNix(LordaNixData overlayData) {
        fragmentView.showLordaNix(overlayData);
    }

    /**
     * Order matters: the base view setup runs, then the binding adapter is inflated, and only then
     * is the fragment view built from it. The base method's returned view is discarded and the
     * adapter's root layout is returned instead.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        viewHolder = createViewHolder(inflater, container);
        fragmentView = createFragmentView();

        return viewHolder.getRootLayout();
    }

    /**
     * The menu provider is used unless EVENT_SOURCE is exactly "Dashboard". With no arguments or
     * no EVENT_SOURCE the null default fails the equals check, so null gives true, "Dashboard"
     * gives false, and "dashboard" gives true because the comparison is case-sensitive.
     */
    @Override
    protected boolean usesMenuProvider() {
        String eventSource = BundleUtils.getStringOrDefault(getFragmentArguments(), "EVENT_SOURCE", null);
        return !"Dashboard".equals(eventSource);
    }

    @Override
    public void hideLordaNix() {
        fragmentView.hideLordaNix();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void showProgress() {
        fragmentView.showProgress();
    }

    @Override
    public void dismissDialog() {
        fragmentView.dismissDialog();
    }

    @Override
    public void showDoorbellSettings(DoorbellSettingsConfig doorbellSettingsConfig) {
        fragmentView.showDoorbellSettings(doorbellSettingsConfig);
    }

    @Override
    public void onNestedActivityResult(int requestCode, int resultCode, Intent data) {
        fragmentView.onNestedActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCameraStateChanged(CameraMember cameraMember, SytaTor currentState) {
        fragmentView.onCameraStateChanged(cameraMember, currentState);
    }

    @Override
    public boolean isPlaybackPaused() {
        return NetworkStateHelper.hasNetwork(getContext());
    }

    /**
     * Builds a launch intent from the camera and its OpenEye properties and starts it directly,
     * not through intentLauncher, so no result comes back. If no installed activity matches,
     * ActivityNotFoundException is caught and logged and the screen keeps running; any other
     * exception still propagates.
     */
    @Override
    public void startOpenEyeStream(CameraMember cameraMember, OpenEyeStreamProperties openEyeStreamProperties) {
        Logger2.logVerbose("Launching Streaming SDK Sample App with OESP");
        Intent i = StreamIntents.buildOpenEyeIntent(cameraMember, openEyeStreamProperties);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Logger2.logErrorThrowable(e, "Streaming SDK Sample App is not installed when launching OESP");
        }
    }

    @Override
    public boolean isRecording() {
        return fragmentView.isRecording();
    }

    /**
     * Reads the EVENT_SOURCE argument through BundleUtils.consumeString, the same key
     * usesMenuProvider reads; getAnalyticsEventSource returns this too, so the analytics source is
     * the event source argument.
     */
    @Override
    public String getCameraName() {
        return BundleUtils.consumeString(getFragmentArguments(), "EVENT_SOURCE");
    }

    @Override
    public void refreshView() {
        fragmentView.refreshView();
    }

    /**
     * Same launch pattern as startOpenEyeStream, with the SRTP properties: a direct start with no
     * result, and only a missing activity is caught.
     */
    @Override
    public void startSrtpStream(CameraMember cameraMember, SrtpStreamProperties srtpStreamProperties) {
        Logger2.logVerbose("Launching Streaming SDK Sample App with SRTP");
        Intent i = StreamIntents.buildSrtpIntent(cameraMember, srtpStreamProperties);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Logger2.logErrorThrowable(e, "Streaming SDK Sample App is not installed when launching SRTP");
        }
    }

    @Override
    public void onCameraLightStateChanged(final CameraMember camera, final CameraLightUiState state) {
        fragmentView.onCameraLightStateChanged(camera, state);
    }

    /**
     * Visibility reaches fragmentView only after the base class has handled the change.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        fragmentView.setVisibleToUser(isVisible);
    }

    @Override
    public void showCameraDetails(LiveVideoView liveVideoView, boolean shouldPlaySound, TalkMode talkMode) {

    }

    @Override
    public void hidePlaybackProgress() {
        fragmentView.hidePlaybackProgress();
    }

    @Override
    public void stopStream(CameraMember cameraMember) {
        fragmentView.stopStream(cameraMember);
    }

    @Override
    public boolean isLoading() {
        return fragmentView.isLoading();
    }

    @Override
    public void showSnackbar() {
        fragmentView.showSnackbar();
    }

    @Override
    public void setSelectedPosition(int selectedPosition) {
        fragmentView.setSelectedPosition(selectedPosition);
    }

    @Override
    public void updateStreamState(CameraMember cameraMember, boolean isFirstTime, boolean isFirstVideoFrame, int width) {
        fragmentView.updateStreamState(cameraMember, isFirstTime, isFirstVideoFrame, width);
    }

    /**
     * Each internal resume tells the fragment view to scroll back to its start.
     */
    @Override
    public void onResumeInternal() {
        fragmentView.scrollToStart();
    }

    @Override
    public void setMicButtonState(MicButtonState micButtonState) {

    }

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned root
     * itself. The binding is kept in the field so onDestroyView can clear it; the three trailing
     * nulls leave the adapter's other constructor inputs empty. Protected so a subclass can build
     * a different adapter.
     */
    protected LiveCameraFragmentBindingAdapter createViewHolder(LayoutInflater inflater, ViewGroup container) {
        binding = LiveCameraBinding.inflate(inflater, container, false);

        return new LiveCameraFragmentBindingAdapter(binding, null, null, null);
    }

    @Override
    public void onDashboardShown() {

    }

    @Override
    public void onDashboardHidden() {

    }

    @Override
    public void setVisible(boolean isVisible) {
        fragmentView.setVisible(isVisible);
    }

    @Override
    public CameraPreviewPlaceholder getPagerAdapter() {
        return null;
    }

    @Override
    public void onResume() {
        // The flag is read before super.onResume, so a change made during the base resume does not
        // affect this call; fragmentView then resumes with the captured value.
        boolean shouldPlaySound = shouldPlaySoundByDefault;

        super.onResume();

        fragmentView.onSecurityResume(shouldPlaySound);
    }

    /**
     * The fragment fills the first three slots of LiveCameraFragmentInterfaces itself, with a new
     * main-thread handler and a null last slot, and the config is a default
     * LiveCameraFragmentConfig. It needs viewHolder to be set already and reads getPresenter() at
     * this moment, so onCreateView must create the adapter first.
     */
    protected LiveCameraFragmentView createFragmentView() {
        LiveCameraFragmentInterfaces interfaces = new LiveCameraFragmentInterfaces(
                this,
                this,
                this,
                new MainThreadHandler2(),
                null
        );
        LiveCameraFragmentConfig config = new LiveCameraFragmentConfig();
        return new LiveCameraFragmentView(
                viewHolder,
                getPresenter(),
                interfaces,
                config,
                getAppComponent()
        );
    }

    @Override
    public void showStreamReady(CameraMember cameraMember) {
        fragmentView.showStreamReady(cameraMember);
    }

    @Override
    public void onViewReady() {
        fragmentView.onViewReady();
    }

    /**
     * The presenter gets a fixed "Dashboard" source string, two boolean flags read from the
     * arguments, the localized all-cameras group label, the account accent color and the device
     * resolution. The getString and getContext calls mean this must run while the fragment is
     * attached to a context.
     */
    @Override
    public MultipleLiveVideoPresenter createPresenter() {
        return new MultipleLiveVideoPresenterImpl(
                getAppComponent(),
                new SystemGroupStoreDelegate(),
                GoogleSignInManager.INSTANCE,
                NestPropertiesManager.INSTANCE,
                "Dashboard",
                new AppModule(),
                BundleUtils.consumeBoolean(getFragmentArguments(), "EXTRA_INCLUDE_DOORBELL_CAMS"),
                BundleUtils.consumeBoolean(getFragmentArguments(), "EXTRA_RETURNING_TO_ADT_DASHBOARD"),
                getString(StringResources.all_cameras_group),
                null,
                null,
                getAppComponent().getAccountInfo().getAccentColor(getContext()),
                new ResolutionCapabilitiesHelper(getContext()).getResolution(),
                false);
    }

    @Override
    public String getAnalyticsEventSource() {
        return getCameraName();
    }

    /**
     * Returns the fragment itself rather than its view lifecycle owner, so anything registered
     * through it follows the fragment's lifecycle, which spans several view lifecycles.
     */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public boolean getShouldHideCloseButton() {
        return true;
    }

    /**
     * Always false here unless a subclass assigns the field.
     */
    @Override
    public boolean getShouldPlaySoundByDefault() {
        return shouldPlaySoundByDefault;
    }

    /**
     * Hands out this fragment as the receiver, so collaborators send intents to onIntentUpdated
     * and their results come back through intentLauncher and handleActivityResult.
     */
    @Override
    public IntentReceiver getStartActivityResultLauncher() {
        return this;
    }

    /**
     * Loads a map of OpenEye stream responses handed off through the shared PresenterCache; the
     * holder is created on each call, and only the fixed key ties it to the code that stored the
     * map.
     */
    protected Map<CameraMember, GetOpenEyeStreamPropertiesResponse> getOpenEyeStreamResponses() {

        final MailboxKeyHolder<Map<CameraMember, GetOpenEyeStreamPropertiesResponse>> holder =
                new MailboxKeyHolder<>("OPEN_EYE_STREAM_RESPONSE_HANDOFF");

        return holder.load(PresenterCache.INSTANCE);
    }

    @Override
    public void setFullscreen(boolean isFullscreen) {
        fragmentView.setFullscreen(isFullscreen);
    }

    @Override
    public void onStop() {
        // The base stop runs first, then fragmentView is told to stop its presenter.
        super.onStop();
        fragmentView.onStopPresenter();
    }

    /**
     * Same handoff as getOpenEyeStreamResponses under a different key, here yielding resolution
     * info per string key.
     */
    protected Map<String, CameraResolutionInfo> getCameraResolutionResponses() {

        final MailboxKeyHolder<Map<String, CameraResolutionInfo>> holder =
                new MailboxKeyHolder<>("CAMERA_RESOLUTION_INFO_RESPONSE_HANDOFF");

        return holder.load(PresenterCache.INSTANCE);
    }

    @Override
    public void showTitle(String title) {
        fragmentView.showTitle(title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Initialization waits for onViewCreated, after onCreateView has returned the root, so the
        // views inside viewHolder exist when fragmentView.initialize runs.
        super.onViewCreated(view, savedInstanceState);
        fragmentView.initialize();
    }

    @Override
    public void hideTitle() {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void stopStreaming() {

    }

    @Override
    public void resumeStream() {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_CANCELED);
        }
    }

    @Override
    public void setVolume(int volume) {
        fragmentView.setVolume(volume);
    }

    @Override
    public void setBrightness(int brightness) {
        fragmentView.setBrightness(brightness);
    }

    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base permission handling runs first and then the fragment view reacts;
        // forwardPermissionResult above is a separate entry that skips the base step.
        super.onPermissionsResult(requestCode, permissions, grantResults);

        fragmentView.onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showPrivacyDialog(int requestCode, UiEvent analyticsEvent) {
        fragmentView.showPrivacyDialog(requestCode, analyticsEvent);
    }

    @Override
    public LiveVideoView findCamera(int systemDeviceId, boolean isUnitEnrolled) {
        return fragmentView.findCamera(systemDeviceId, isUnitEnrolled);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Audio focus changes reported by AudioManager to this listener are passed straight to the
        // fragment view.
        fragmentView.onAudioFocusChange(focusChange);
    }

    @Override
    public void onPause() {
        // The base pause runs before fragmentView pauses, mirroring the order used in onStop.
        super.onPause();
        fragmentView.onPause();
    }

    @Override
    public void setStreamingState(CameraMember streamingCamera, boolean streamingActive) {
        fragmentView.setStreamingState(streamingCamera, streamingActive);
    }

    @Override
    public void saveState(Bundle outState) {

    }

    @Override
    public void showPositionMarker(int seconds) {
        fragmentView.showPositionMarker(seconds);
    }

    @Override
    public void startWebRtcStream(CameraMember cameraMember, WebRTCAudioParameters webRTCAudioParameters, SignalingServerParameters signalingServerParameters) {
        // Same launch pattern as startOpenEyeStream; the WebRTC intent carries both the audio
        // parameters and the signaling server parameters.
        Logger2.logVerbose("Launching Streaming SDK Sample App with WebRTC");
        Intent i = StreamIntents.buildWebRtcIntent(cameraMember, webRTCAudioParameters, signalingServerParameters);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Logger2.logErrorThrowable(e, "Streaming SDK Sample App is not installed when launching WebRTC");
        }
    }

    @Override
    public void startRtspStream(final CameraMember cameraMember,
                                final RtspStreamProperties rtspStreamProperties) {
        // Same launch pattern as startOpenEyeStream, with the RTSP properties.
        Logger2.logVerbose("Launching Streaming SDK Sample App with RTSP");
        Intent i = StreamIntents.buildRtspIntent(cameraMember, rtspStreamProperties);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Logger2.logErrorThrowable(e, "Streaming SDK Sample App is not installed when launching RTSP");
        }
    }

    @Override
    public void updateCameraState(CameraMember cameraMember, boolean audioEnabled, int doorbellStatus) {
        fragmentView.updateCameraState(cameraMember, audioEnabled, doorbellStatus);
    }

    @Override
    public void showItems(List<Parcelable> cameras, List<Integer> briteVio, int initialSelectedCameraIndex, String dataSource) {
        fragmentView.showItems(cameras, briteVio, initialSelectedCameraIndex, dataSource);
    }

    @Override
    public boolean isCameraAvailable(String cameraId) {
        return fragmentView.isCameraAvailable(cameraId);
    }

    @Override
    public void showNoConnection() {
        fragmentView.showNoConnection();
    }

    @Override
    public boolean isConnected() {
        return fragmentView.isConnected();
    }

    @Override
    public void onIntentUpdated(Intent intent) {
        // Every intent routed here goes through intentLauncher, so its result reaches
        // handleActivityResult rather than onActivityResult.
        intentLauncher.launch(intent);
    }

    @Override
    public boolean hasPermission(String perm) {
        // Only checks the permission against this fragment through the shared helper; nothing is
        // requested here.
        return PermissionCheckKt.isPermissionGrantedFor(this, perm);
    }

    @Override
    public Set<LiveVideoView> getSelectedCameras() {
        return fragmentView.getSelectedCameras();
    }

    @Override
    public void setRefreshInterval(int interval) {
        fragmentView.setRefreshInterval(interval);
    }

    @Override
    public void showArmingStates(int selectedPartition, ArrayList<ArmingStateItem> partitions, List<Integer> supportedStates, boolean showLabels) {
        fragmentView.showArmingStates(selectedPartition, partitions, supportedStates, showLabels);
    }

    @Override
    public void setAudioEnabled(boolean isAudioEnabled) {
        fragmentView.setAudioEnabled(isAudioEnabled);
    }

    /**
     * This screen answers with fixed values: swipe refresh and compact layout are both on, as
     * getShouldHideCloseButton above is fixed at true.
     */
    @Override
    public boolean isSwipeRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isCompactLayout() {
        return true;
    }

    @Override
    public void hideFullscreenButton() {
        fragmentView.hideFullscreenButton();
    }

    @Override
    public void showCameraPosition(int position) {
        fragmentView.showCameraPosition(position);
    }

    @Override
    public void finishView() {
        fragmentView.finishView();
    }

    @Override
    public void onViewStarted() {
        fragmentView.onViewStarted();
    }

    @Override
    public int getSelectedPosition() {
        return fragmentView.getSelectedPosition();
    }

    @Override
    public boolean isActive() {
        return fragmentView.isActive();
    }

    @Override
    public LiveVideoView getCurrentCamera() {
        return fragmentView.getCurrentCamera();
    }

    @Override
    public void onPositionSelected(int position) {
        fragmentView.onPositionSelected(position);
    }

    /**
     * Restart, loading and stop calls for a camera go to fragmentView as they are, which must
     * already exist.
     */
    @Override
    public void restartStream(CameraMember cameraMember) {
        fragmentView.restartStream(cameraMember);
    }

    @Override
    public void showStreamLoading(CameraMember cameraMember) {
        fragmentView.showStreamLoading(cameraMember);
    }

    @Override
    public void onStopView() {
        fragmentView.onStopView();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        fragmentView.onOrientationChanged(orientation);
    }

    @Override
    public void hideLoadingIndicator() {
        fragmentView.hideLoadingIndicator();
    }

    @Override
    public void setLoadingEnabled(boolean loadingEnabled) {
        fragmentView.setLoadingEnabled(loadingEnabled);
    }

    /**
     * Doorbell state, like the other view calls above, is forwarded unchanged and depends on
     * onCreateView having built fragmentView.
     */
    @Override
    public void showDoorbellState(DoorbellState doorbellState) {
        fragmentView.showDoorbellState(doorbellState);
    }
}
