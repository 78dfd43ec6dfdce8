/*
 * Runs one camera's live video tile: it chooses a transport, drives playback through a holder,
 * reacts to stream and UI callbacks, and keeps the tile's controls, audio, privacy and lock state
 * in step. startStream picks WebRTC, then the openEyeStream holder, then RTSP, then MJPEG, and
 * points activeStream at that holder; each transport is then started by its own surface callback
 * and reports back through the listener interfaces. Stream callbacks can arrive off the main
 * thread, so UI changes are posted through mainHandler. The flags startingStream (connected) and
 * fallbackInProgress (connecting) gate every new start, and failedWebRtcCameras steers later
 * starts away from WebRTC. updateCameraStatus persists a running stream into a StreamRegistry, and
 * tryHandoff picks it up again.
 */
package app.livevideo.presenter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.Surface;
import android.view.View;

import com.lorvirio.alarmmobile.android.feature.issues.model.BrivoFenResponse;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.MultipleLiveVideoView;
import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.model.TalteRixModeInfo;
import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.model.PrivacyModeState;
import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.webservice.response.SetTalteRixModeStateResponse;
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.GetOpenEyeStreamPropertiesResponse;
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.ResolutionInfo;
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.RtspStreamToken;
import com.lorvirio.alarmmobile.android.feature.video.sdm.ConnectionStatus;
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.CellConnectorInformation;
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetLiveVideoStreamResponse;
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.WebRTCStreamEndpoint;
import com.lorvirio.alarmmobile.android.fragment.CameraPreviewPlaceholder;
import com.lorvirio.alarmmobile.android.videostreamer.GStreamerError;
import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.videostreamer.MainThreadHandler;
import com.lorvirio.alarmmobile.android.videostreamer.PushToTalkListener;
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.SrtpStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.Stream;
import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter;
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum;
import com.lorvirio.alarmmobile.android.videostreamer.StreamListener;
import com.lorvirio.alarmmobile.android.videostreamer.StreamProxy;
import com.lorvirio.alarmmobile.android.videostreamer.StreamProxyVpnForcedDelay;
import com.lorvirio.alarmmobile.android.videostreamer.StreamProxyVpnForcedDelay2wa;
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource;
import com.lorvirio.alarmmobile.android.videostreamer.codec.ResolutionParameters;
import com.lorvirio.alarmmobile.android.videostreamer.openeye.OpenEyeStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.StreamTimingEventEntry;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer.ADCPeerConnectionClientImpl;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer.NestPeerConnectionClientImpl;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer.PeerConnectionThreadExecutor;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.ADCWebRTCStreamPreloader;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.PreloadingState;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.VideoStreamPreloaderCache;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.VideoStreamPreloaderCacheImpl;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.WebRTCPreloaderListener;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.WebRTCPreloadingSupport;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.MessageHandler;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerClientImpl;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerParameters;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.ADCWebRTCStream;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.ADCWebRTCStreamParameters;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.ADCWebRTCStreamSource;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCAudioParameters;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCResolutionParameters;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamFactory;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamListener;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamParameters;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamSource;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.util.DecoderInitListener;
import com.lorvirio.alarmmobile.android.view.AspectRatioMeasurer;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;

import app.ambient.devices.AmbientDevicePresenter;
import app.analytics4.CameraVideoStreamer;
import app.analytics4.DefaultStreamObserver;
import app.analytics4.FullscreenEvent;
import app.analytics4.GoToRecordingsClickEvent;
import app.analytics4.GoToRecordingsNoStreamingPermissionEvent;
import app.analytics4.PrivacyModeMobileEvent;
import app.analytics4.ScreenRegistry;
import app.analytics4.SeasonalClickEvent;
import app.analytics4.SettingsClick;
import app.analytics4.SignalingWebSocket;
import app.analytics4.SirenActivateClick;
import app.analytics4.SirenDeactivateClick;
import app.analytics4.StateOfChargeClick;
import app.analytics4.StreamAnalyticsLogger;
import app.analytics4.StreamStarted;
import app.analytics4.StreamStopped;
import app.analytics4.VideoSection;
import app.analytics4.VpnDelayAnalytics;
import app.analytics5.PendoAnalytics;
import app.camera.presentation.AudioButtonAction;
import app.camera.presentation.CameraResolutionUtils;
import app.camera.presentation.EndpointSource;
import com.lorvirio.alarmmobile.android.feature.video.businessobject.LiveVideoDeviceEnum;
import app.camera.presentation.ResolutionCheckResult;
import app.camera.presentation.StreamProtocol;
import app.camera.presentation.TalkMode;
import app.camera.presentation.TwoWayAudioError;
import app.camera.settings.CameraSettingsManagerHolder;
import app.camera.settings.VideoFeatureGate;
import app.camera2.CameraGroupModel;
import app.camera2.CameraMember;
import app.camera2.FullDuplexStopListener;
import app.camera2.HandoffStreamSource;
import app.camera2.MjpegStream;
import app.camera2.PlayerState;
import app.camera2.StreamPlayerAspect;
import app.camera2.StreamRegistry;
import app.camera2.StreamStateListener;
import app.camera2.StreamWrapper;
import app.camera2.WebRtcStreamPlayer;
import app.core2.AlarmAppContract;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.AlarmLogger;
import app.device.DeviceTroubleStatus;
import app.devices.ui.DeviceKind;
import app.devices.ui.BatteryStatus;
import app.velnodex.FullDuplexAnalytics;
import app.googlesignin.GoogleSignInManagerApi;
import app.util2.ImageRequestsKt;
import app.lock3.LockState;
import app.logging.ConnectionTypeFormatter;
import app.teldezo.MwsRequest;
import app.permissions.VideoTabAccessChecker;
import app.resources2.StringResources;
import app.siren.SytaTor;
import app.streamlog.StreamLogManager;
import app.settings.AppSettings;
import app.dependency.CameraStreamingStateDependencyProvider;
import app.threading.MainThreadExecutor;
import app.tips.LiveVideoTip;
import app.ui.cameraoverlay.CameraPanelState;
import app.ui.cameraoverlay.CameraStateListener;
import app.ui.cameraoverlay.OpenButtonState;
import app.ui.doorbell.MicButtonState;
import app.util2.AnalyticsEvents;
import app.util2.FeatureFlags;
import app.util2.ImageStreamConnection;
import app.util2.ViewGeometry;
import app.util2.ZoomController;
import app.util3.ControlVisibilityTimer;
import app.util3.MutablePair;
import app.util4.Logger2;
import app.util4.StringUtils;
import app.video.clips.TroubleMapper;
import app.video.live2.LiveVideoView;
import app.video.request.EndFullDuplexRequest;
import app.stream.config.StreamConfig;
import camera.light.ui.CameraLightUiState;
import camera.light.ui.CameraLightView;
import trouble.sheet.TroubleItemActionSheetItem;

import org.webrtc.EglBase;
import org.webrtc.SessionDescription;
import org.webrtc.VideoSink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One instance is passed as several different callbacks at once (stream listener, main-thread
 * handler, push-to-talk listener, WebRTC listener, preloader listener), so every stream built here
 * reports back into the same presenter and its shared fields.
 */
public class LiveVideoPresenter implements LivePresenter, StreamStateListener, StreamListener, StreamAdapter, PushToTalkListener, MainThreadHandler, WebRTCStreamListener, CameraStreamingStateDependencyProvider, WebRTCPreloaderListener {

  /**
   * Camera model strings, compared with CameraListItem.getModel(). protocolType reports any camera
   * in this set as SRTP whatever its real protocol, and updateStreamStability shows no
   * slow-connection popup for these models.
   */
  public static final Set<String> MANUFACTURE_MODEL_LIST = ObjectSets.of(
          "ADC-VDB105",
          "ADC-VDB105x",
          "ADC-VDB107",
          "ADC-VDB107x",
          "SKYBELL-HD",
          "SKYBELLHD"
  );
  protected CameraMember camera;
  /**
   * Guards the one-time call to applyStreamControls for each stream. It is set by
   * applyStreamConnected, updateProgress or onCameraAdded, whichever comes first, and cleared by
   * applyStreamState and onCameraUpdated before a new stream.
   */
  private boolean firstFrameRendered;
  /**
   * Recomputed in updateStreamControls from isTalkSessionActive() or hasDownstreamAudioOnly().
   * getStreamingControls and onCameraFocused read it to decide whether MUTE and BOTTOM_CONTAINER
   * are offered.
   */
  private boolean showMuteControls;
  /**
   * Microphone-on state for full-duplex talk. toggleFullDuplexTalk flips it, stopFullDuplex clears
   * it, and updateStreamControls restores it from a handed-off stream.
   */
  private boolean talkback;
  /**
   * Set through setTalkback. While true, onCameraFocused sets no control list and onDebounced
   * keeps the overlay visible.
   */
  private boolean controlsSuppressed;
  private boolean interactive;
  private boolean fullscreen;
  /**
   * Lock/system-device panel state for this camera. null means no panel is shown;
   * stopViewAndRelease and updateStreamState set it to null, which also makes a pending
   * updateStateRunnable do nothing.
   */
  private LockState streamState;
  protected boolean controlsEnabled;
  private LiveVideoView view;
  /**
   * Holds whether updateBatteryStatus found a trouble condition other than BatteryStatus.NONE, and
   * gates the STATE_OF_CHARGE control together with isStateOfChargeEnabled().
   */
  protected boolean audioTogglable;
  /**
   * Set when the user starts talking, read through isTalking(), and cleared by every
   * resetStreamLogger call.
   */
  private boolean talking;
  /**
   * Set just before a restart that moves off WebRTC. resetStreamLogger passes it to
   * createStreamLogger as the fromFallback flag and then clears it.
   */
  private boolean rtspFallbackRequested;
  /**
   * Session id from showMessage, setStreamUrls or a handoff. sendNestTalkBack and
   * stopWebRtcStreamRequest only call the model when it is non-empty, and otherwise just log.
   */
  private String mediaSessionId;
  /**
   * Push-to-talk button state, used only for cameras where isOesp() is true. A press moves
   * HoldToTalk to Connecting. Releasing before the backchannel is ready gives ConnectingUnpushed.
   * advanceTalkState then turns Connecting into Talking and ConnectingUnpushed into HoldToTalk.
   * Any release outside Connecting goes back to HoldToTalk.
   */
  MicButtonState talkState = MicButtonState.HoldToTalk.INSTANCE;
  /**
   * Pair of MAC address and live footage URL for that MAC, filled and read by getRecordingLabel.
   */
  private final MutablePair<String, String> cameraNameCache = new MutablePair<>("", "");
  /**
   * Set while a Google sign-in request is outstanding, so only one is sent. Cleared by setStreamProfile
   * and onCameraStarted (the sign-in's failure).
   */
  private final AtomicBoolean cameraSwitchPending = new AtomicBoolean(false);
  /**
   * Identifiers of cameras whose WebRTC attempt failed. canUseWebRtc skips them, so the next
   * startStream picks another transport. tryHandoff replaces the set with the one kept in the
   * handoff state, and updateCameraStatus hands it to the registry, so the exclusion outlives a
   * handoff.
   */
  private HashSet<Identifier<?>> failedWebRtcCameras = new HashSet<>();
  /**
   * Last known stream aspect ratio, taken from a handoff or from onStreamAspectRatioChanged.
   */
  protected Float aspectRatio = null;
  /**
   * The WebRTC audio and signaling parameters are saved only on the endpoint path of
   * initAndPlayWebRtcStream; onResume needs both to be non-null before it opens the WebRTC sample
   * app.
   */
  private WebRTCAudioParameters webRtcAudioParams = null;
  private SignalingServerParameters signalingParams = null;
  /**
   * The RTSP properties, the OpenEye properties and srtpProperties are kept so that onStart,
   * onNext and onReset2 can open the matching sample app with the parameters of the last stream
   * built.
   */
  protected RtspStreamProperties rtspProperties = null;
  private OpenEyeStreamProperties openEyeProperties = null;
  protected SrtpStreamProperties srtpProperties = null;
  /**
   * Restarts the current camera's stream. scheduleStreamRetry removes any pending copy before
   * posting it, so at most one retry waits.
   */
  private final Runnable retryRunnable = new Runnable() {
    @Override
    public void run() {
      startStream(camera, /* source */ null, /* startStream */ true);
    }
  };
  /**
   * Posted 3000 ms after the lock state enters a TriggerState, and it returns the panel to Idle.
   * It only acts if a camera, a non-null streamState and a view still exist, so a release in the
   * meantime turns it into a no-op.
   */
  private final Runnable updateStateRunnable = new Runnable() {
    @Override
    public void run() {
      LiveVideoView listener = getView();
      if (camera != null && streamState != null && listener != null) {
        streamState = new LockState.Idle(getStreamOptions().isAmbientAvailable(camera));
        listener.showStreamInfo(streamState);
      }
    }
  };
  protected AlarmAppContract appServices;
  /**
   * Its isSignedIn() gates cameras where isNestCamera() is true in startStream; while signed out,
   * startStream asks for sign-in instead of streaming.
   */
  private final GoogleSignInManagerApi connectionSettings;
  protected MainThreadExecutor mainHandler;
  protected final LiveVideoModel model;
  /**
   * startingStream is true once a stream is connected, and isStreaming() returns it.
   * fallbackInProgress is true while a connection is pending, and isLoading(camera) returns it.
   * New starts check both.
   */
  private final AtomicBoolean startingStream;
  private final AtomicBoolean fallbackInProgress;
  protected boolean speakerEnabledByDefault;
  /**
   * getPrivacyUiState reads the pair as (loading, playing): a true first value gives Loading, else
   * a true second value gives Playing, else Idle. It starts as (false, true), or (true, false)
   * when the model is visible, and setCameraState, showCameraList and resetSpeakerStateHolder
   * rewrite it.
   */
  private final MutablePair<Boolean, Boolean> speakerStateHolder;
  private final ZoomController zoomController;
  /**
   * Scheduled with the camera whenever controls are shown or touched, and cancelled by
   * showControls and openTimeline.
   */
  private final ControlVisibilityTimer<CameraMember> refreshDebouncer;
  /**
   * Four holders, one for each transport; activeStream always refers to whichever one startStream
   * chose last, and stopAllStreams stops all of them.
   */
  private final HandoffStreamSource rtspStream;
  private final StreamWrapper mjpegStream;
  private final WebRtcStreamPlayer webRtcStream;
  private final HandoffStreamSource openEyeStream;
  protected HandoffStreamSource activeStream;
  /**
   * The analytics screen label is "Two Way Audio" when the model has permission and "Dashboard"
   * otherwise, fixed at construction.
   */
  private final FullDuplexAnalytics talkButtonTracker;
  /**
   * 100 ms debounce for mute taps: toggleMute schedules the new speaker value, and only the value
   * that survives the debounce reaches setSpeakerEnabled.
   */
  private final ControlVisibilityTimer<Boolean> speakerDebouncer;
  /**
   * Hides the "upstream audio not available" popup 3000 ms after setLoadingVisible shows it.
   */
  private final ControlVisibilityTimer<CameraMember> muteWarningDebouncer;
  /**
   * Hides the troubleshoot/connection-type view 10000 ms after selectCamera shows it.
   */
  private final ControlVisibilityTimer<CameraMember> troubleshootDebouncer;
  /**
   * Supplies the stream loggers and the handoff state (failed WebRTC set, saved loggers,
   * handed-off streams).
   */
  protected AppSettings streamLogFactory;
  protected StreamLogManager streamLogger;

  /**
   * Convenience constructor: builds fresh RTSP and OpenEye holders and a new WebRTC player, and
   * takes the activeStream holder from the caller.
   */
  public LiveVideoPresenter(
          LiveVideoModel model,
          AlarmAppContract appServices,
          GoogleSignInManagerApi connectionSettings,
          boolean speakerEnabledByDefault,
          ControlVisibilityTimer<CameraMember> refreshDebouncer,
          HandoffStreamSource activeStream,
          MainThreadExecutor mainHandler,
          AppSettings streamLogFactory) {
    this(model, appServices, connectionSettings, speakerEnabledByDefault, refreshDebouncer, new HandoffStreamSource(),
            new WebRtcStreamPlayer(), new HandoffStreamSource(), activeStream, mainHandler, streamLogFactory);
  }

  /**
   * Fields are assigned before the debouncers are built, because the debouncer listeners call
   * getView() and setSpeakerEnabled on this instance; model.onPresenterCreated() runs last, once
   * every field is set.
   */
  public LiveVideoPresenter(
          LiveVideoModel model,
          AlarmAppContract appServices,
          GoogleSignInManagerApi connectionSettings,
          boolean speakerEnabledByDefault,
          ControlVisibilityTimer<CameraMember> refreshDebouncer,
          HandoffStreamSource rtspStream,
          WebRtcStreamPlayer webRtcStream,
          HandoffStreamSource openEyeStream,
          HandoffStreamSource activeStream,
          MainThreadExecutor mainHandler,
          AppSettings streamLogFactory) {
    this.appServices = appServices;
    this.connectionSettings = connectionSettings;
    this.mainHandler = mainHandler;
    this.model = model;
    this.startingStream = new AtomicBoolean(false);
    this.fallbackInProgress = new AtomicBoolean(false);
    this.speakerEnabledByDefault = speakerEnabledByDefault;
    speakerStateHolder = new MutablePair<>(Boolean.FALSE, Boolean.TRUE);
    zoomController = new ZoomController();
    this.refreshDebouncer = refreshDebouncer;
    this.rtspStream = rtspStream;
    mjpegStream = new StreamWrapper();
    this.webRtcStream = webRtcStream;
    this.openEyeStream = openEyeStream;
    this.activeStream = activeStream;
    talkButtonTracker = new FullDuplexAnalytics("Video", model.hasPermission() ? "Two Way Audio" : "Dashboard");
    // A visible model starts the tile in the Loading state (first value true), not Playing.
    if (model.isVisible()) {
      this.speakerStateHolder.set(Boolean.TRUE, Boolean.FALSE);
    }
    // All three debouncers post through mainHandler, so their onDebounce callbacks touch the view
    // on the main thread.
    speakerDebouncer = new ControlVisibilityTimer<>(
            this.mainHandler,
            new ControlVisibilityTimer.DebounceListener<Boolean>() {
              @Override
              public void onScheduled(Boolean enable) {
              }

              @Override
              public void onDebounce(Boolean enable) {
                setSpeakerEnabled(enable);
              }
            },
            100L
    );

    muteWarningDebouncer = new ControlVisibilityTimer<>(
            this.mainHandler,
            new ControlVisibilityTimer.DebounceListener<CameraMember>() {
              @Override
              public void onScheduled(CameraMember cameraMember) {
              }

              @Override
              public void onDebounce(CameraMember cameraMember) {
                LiveVideoView view = getView();
                if (view == null) {
                  return;
                }
                view.setPopupMessageVisible(cameraMember, false);
              }
            },
            3000L
    );

    troubleshootDebouncer = new ControlVisibilityTimer<>(
            this.mainHandler,
            new ControlVisibilityTimer.DebounceListener<CameraMember>() {
              @Override
              public void onScheduled(CameraMember cameraMember) {
              }

              @Override
              public void onDebounce(CameraMember cameraMember) {
                LiveVideoView view = getView();
                if (view == null) {
                  return;
                }
                view.setCameraEnabled(cameraMember, false);
              }
            },
            10000L
    );
    this.streamLogFactory = streamLogFactory;
    // The logger current at construction is adopted; createStreamLogger later replaces it only
    // when no logger is active.
    streamLogger = streamLogFactory.getCurrentLogger();
    model.onPresenterCreated();
  }

  /**
   * Posted from requestLiveVideoStream when the network is down, so the offline UI is applied on
   * the main thread.
   */
  private void updateUiOffline() {
    Logger2.logVerbose(String.format("[WebRTC] Updating UI to offline for %s", getCamera().getIdentifier()));
    postStreamStatus(ConnectionStatus.OFFLINE);
  }

  /**
   * Clears both stream flags as well, so any path through stopAllStreams leaves the tile neither
   * loading nor streaming.
   */
  private void stopMjpegStream() {
    mjpegStream.stop();
    setStartingStream(false);
    setFallbackInProgress(false);
  }

  /**
   * Decides whether RECORDED appears among the fixed controls. It needs a camera in single view
   * (isMotionDetectionMode), recording support and a model that is not read-only; showSingleCamera
   * and onCameraFocused recompute it.
   */
  private boolean computeControlsEnabled() {
    return canPlayWebRtcModel() && getCamera().supportsRecordings() && !model.isReadOnlyMode();
  }

  /**
   * Puts the tile back to its preview: clears both flags, rebinds the live-footage thumbnail when
   * the camera has one, unfocuses it and rebuilds controls. It is used when the OpenEye endpoint
   * reports an incompatible resolution.
   */
  private void resetCameraViewState() {
    setStartingStream(false);
    setFallbackInProgress(false);
    LiveVideoView view = getView();
    MultipleLiveVideoView cameraView = model.getLiveView();
    if (view != null && cameraView != null) {
      if (camera.getCameraListItem().getHasLiveFootage()) {
        view.bindVideoView(camera, ImageRequestsKt.buildImageRequest(appServices.getCustomerId(), getRecordingLabel()), cameraView);
      }
      view.unfocusCamera(camera);
    }
    refreshControls();
  }

  private void deactivateSiren() {
    model.deactivateSiren(camera);
  }

  /**
   * Runs on the main thread via updateUiStreamConnected, and does nothing without a view. The
   * controls are shown here only when allowControls is true: onStreamStart passes true for ADC
   * WebRTC sources and false for others, so for those the first progress tick or rendered frame
   * shows them instead.
   */
  private void applyStreamConnected(boolean allowControls, String connectionType) {
    if (hasView()) {
      setStartingStream(true);
      setFallbackInProgress(false);
      camera.setPlaybackEnabled(false);
      model.onStreamConnected(camera, createFeatureGate());
      // firstFrameRendered is set before applyStreamControls, so later progress or frame callbacks
      // do not show controls a second time.
      if (allowControls && !firstFrameRendered && !model.isRecording()) {
        firstFrameRendered = true;
        applyStreamControls(true);
      }
      if (connectionType != null) {
        updateStatusText(camera, connectionType, true);
      }
      updateStreamState();
    }
  }

  /**
   * Releases the view's camera, stops every holder and posts the idle UI; nulling streamState
   * afterwards stops any queued updateStateRunnable from redrawing the lock panel.
   */
  private void stopViewAndRelease(LiveVideoView view) {
    view.releaseCamera(camera);
    stopAllStreams();
    postApplyStreamState(false);
    streamState = null;
  }

  /**
   * The retry is delayed 500 ms when model.getCurrentIndex() is above 2 and posted without delay
   * otherwise: index 3 waits 500 ms, index 2 runs on the next main-loop turn.
   */
  private void scheduleStreamRetry() {
    mainHandler.removeCallbacks2(retryRunnable);
    mainHandler.postDelayed2(retryRunnable, model.getCurrentIndex() > 2 ? 500L : 0L);
  }

  /**
   * Posted by updateUiConnecting. It marks the stream as loading (startingStream false,
   * fallbackInProgress true), so isLoading() is true until a connect, failure or stop callback
   * clears it.
   */
  private void showConnectingState() {
    setStartingStream(false);
    setFallbackInProgress(true);
    if (hasView()) {
      getView().applyCameraSettings(camera, PlayerState.LoadingState.INSTANCE);
      refreshControls();
      getView().showToast(model.isAvailable(), camera.getName());
    }
  }

  /**
   * Gates the LIGHT control and initLightState: single view, streaming permission and recording
   * support are all required.
   */
  private boolean isStreamSwitchable() {
    return canPlayWebRtcModel() && model.hasPermission() && getCamera().supportsRecordings();
  }

  private boolean canPlayWebRtc() {
    return camera != null && isWebRtcAvailable() && camera.supportsCenterCamera();
  }

  /**
   * Main-thread reset of the tile after a stream stops. Without streaming permission it only calls
   * view.startStream. The player state is rewritten only while camera.isPlaybackEnabled() is
   * false; updateStreamStatus sets it to true for an offline camera, which keeps that UI. With
   * stopped true the state is Stopped; otherwise single view gets Playing and multi view gets
   * Idle. A waking camera in multi view gets Idle with progress shown instead.
   */
  private void applyStreamState(boolean stopped) {
    setStartingStream(false);
    setFallbackInProgress(false);
    firstFrameRendered = false;
    LiveVideoView view = getView();
    if (view != null) {
      if (!isStreamPermitted()) {
        view.startStream(camera);
        return;
      }
      if (!camera.isPlaybackEnabled()) {
        PlayerState uiState;
        if (isSpeakerAvailable()) {
          view.setProgressVisible(true);
          uiState = PlayerState.IdleState.INSTANCE;
        } else {
          view.setProgressVisible(false);
          if (stopped) {
            uiState = PlayerState.StoppedState.INSTANCE;
          } else {
            uiState = !isMotionDetectionMode() ? PlayerState.IdleState.INSTANCE : PlayerState.PlayingState.INSTANCE;
          }
        }
        view.applyCameraSettings(camera, uiState);
        if (!model.isRecording()) {
          refreshControls();
        }
        view.setControlsVisible(false, false);
        view.showToast(model.isAvailable(), camera.getName());
        model.setControlsShown(false);
        updateStreamControls(view, false, false);
        updateStatusText(camera, "", false);
      }
      if (hasOnScreenInfo()) {
        view.setOnScreenDateTimeVisibility(camera, View.GONE);
      }
    }
  }

  /**
   * True when the camera supports downstream audio. It chooses the two-way-audio proxy in
   * createOpenEyeStreamSource and sets the first flag of every WebRTCAudioParameters built here.
   */
  private boolean isVpnForcedDelay() {
    return hasCamera() && getCamera().supportsDownstreamAudio();
  }

  /**
   * The siren control is shown only in single view and only when the siren info allows a manual
   * trigger; any siren info found is also stored in the model for the camera.
   */
  private void updateSytaTor() {
    if (isSirenEnabled()) {
      sytator.SytaTor sirenInfo = getSirenInfo(camera);
      boolean hasSirenInfo = sirenInfo != null;
      boolean sirenAvailable = hasSirenInfo && sirenInfo.getCanManuallyTriggerSiren();
      if (isMotionDetectionMode() && sirenAvailable) {
        sendCameraEvent(SytaTor.Shown.INSTANCE);
      } else {
        sendCameraEvent(SytaTor.Hidden.INSTANCE);
      }
      if (hasSirenInfo) {
        model.setItem(camera, sirenInfo);
      }
    }
  }

  private void resetSpeakerStateHolder() {
    speakerStateHolder.set(Boolean.FALSE, Boolean.TRUE);
  }

  /**
   * True only for a single-view camera that supports enhanced mode. It gates touch zoom, the
   * enhanced overlay in updatePlaybackState and the flag passed to view.startPlayback.
   */
  private boolean isFullDuplexFlag() {
    return getCamera() != null && isMotionDetectionMode() && getCamera().supportsEnhancedMode();
  }

  private void refreshSiren() {
    if (getSirenInfo(camera) != null && isSirenEnabled()) {
      model.setItem(camera, getSirenInfo(camera));
    }
  }

  /**
   * Main-thread handler behind postStreamStatus. ONLINE clears the online-status flag and shows
   * the camera as online. Any other status sets playback enabled and pauses the camera, so a
   * following applyStreamState leaves that paused UI alone.
   */
  private void updateStreamStatus(ConnectionStatus status) {
    setStartingStream(false);
    setFallbackInProgress(false);
    LiveVideoView view = getView();
    MultipleLiveVideoView cameraView = model.getLiveView();
    if (view != null && cameraView != null) {
      view.showPreview(camera, null);
      if (camera.getCameraListItem().getHasLiveFootage()) {
        view.bindVideoView(camera, ImageRequestsKt.buildImageRequest(appServices.getCustomerId(), getRecordingLabel()), cameraView);
      }
      if (status == ConnectionStatus.ONLINE) {
        camera.setOnlineStatusShown(false);
        view.showOnline(camera);
      } else {
        camera.setPlaybackEnabled(true);
        view.pauseCamera(camera);
      }
      refreshControls();
    }
  }

  /**
   * For cameras where isOesp() is true, full duplex also needs two-way audio enabled in the model;
   * for other cameras the camera's own support is enough.
   */
  private boolean hasFullDuplexSupport() {
    if (hasCamera() && getCamera().isOesp()) {
      return isTwoWayAudioEnabled() && getCamera().supportsFullDuplex();
    }
    return hasCamera() && getCamera().supportsFullDuplex();
  }

  /**
   * Clears the handoff flag on every holder; stopStreamsAfterHandoff does this before
   * stopAllStreams, so the stop runs on holders that are no longer marked as being handed off.
   */
  private void resetHandoffFlags() {
    activeStream.setIsBeingHandedOff(false);
    mjpegStream.setIsBeingHandedOff(false);
    openEyeStream.setIsBeingHandedOff(false);
    rtspStream.setIsBeingHandedOff(false);
    webRtcStream.setIsBeingHandedOff(false);
  }

  private boolean isTwoWayAudioEnabled() {
    return model.isTwoWayAudioEnabled();
  }

  /**
   * Reports the tap after talkback has already been flipped. Once full duplex has started, or when
   * talkback is now off, the tap is reported as UNMUTE or MUTE; the first turn-on before full
   * duplex starts counts as TALK_BUTTON_PRESSED.
   */
  private void toggleMicrophone() {
    if (rtspStream == null || rtspStream.hasFullDuplexStarted() || !talkback) {
      AudioButtonAction action = talkback ? AudioButtonAction.UNMUTE_BUTTON_PRESSED : AudioButtonAction.MUTE_BUTTON_PRESSED;
      talkButtonTracker.reportFullDuplexAction(action);
    } else {
      talkButtonTracker.reportFullDuplexAction(AudioButtonAction.TALK_BUTTON_PRESSED);
    }
  }

  /**
   * Gates PRESETS (and with canRecord, PRESETS_RECORD_CONTAINER): a single-view camera that is PTZ
   * capable.
   */
  private boolean isWebRtcAvailable() {
    return canPlayWebRtcModel() && getCamera().isPtzCapable();
  }

  /**
   * While streaming, the list starts from every control; otherwise it starts from
   * getVisibleControls. In single view, when not streaming or in privacy mode, RECORDED and
   * STATE_OF_CHARGE are added back when they are not allowed. The fixed controls are then removed
   * from that list and passed to setEvents, so the two lists stay disjoint, and openTimeline
   * cancels the pending refreshDebouncer run.
   */
  private void refreshControls() {
    LiveVideoView view = getView();
    if (view == null) {
      return;
    }

    List<CameraControl2> viewList;
    if (isStartingStream()) {
      viewList = getAllControls();
    } else {
      viewList = getVisibleControls();
    }
    if (isMotionDetectionMode() && (!isStartingStream() || isPrivacyModeOn())) {
      if (!controlsEnabled) {
        viewList.add(CameraControl2.RECORDED);
      }

      if (!isStateOfChargeEnabled() || !audioTogglable) {
        viewList.add(CameraControl2.STATE_OF_CHARGE);
      }

      List<CameraControl2> fixedOptions = getFixedControls();
      viewList.removeAll(fixedOptions);
      view.updateEvents(viewList);
      view.setEvents(fixedOptions);
      openTimeline();
      return;
    }
    view.updateEvents(viewList);
  }

  private void reportActiveState(boolean visible) {
    HashMap<String, String> eventParameters = new HashMap<>();
    eventParameters.put("Active", AnalyticsEvents.booleanText(visible));
    PendoAnalytics.trackFeatureLocationEventWithParameters(VideoSection.INSTANCE, ScreenRegistry.INSTANCE.getCurrentScreen(), PrivacyModeMobileEvent.INSTANCE.getEventName(), eventParameters);
  }

  private boolean isPrivacyModeSupported() {
    return hasCamera() && !model.isReadOnlyMode() && getCamera().supportsPrivacyMode() && model.isPrivacyModeFeatureEnabled();
  }

  /**
   * Loading wins over Playing when both values are true; setCameraListener skips applying Loading,
   * so the view keeps its current state in that case.
   */
  private PlayerState getPrivacyUiState() {
    if (speakerStateHolder.getFirst().booleanValue()) {
      return PlayerState.LoadingState.INSTANCE;
    }
    if (speakerStateHolder.getSecond().booleanValue()) {
      return PlayerState.PlayingState.INSTANCE;
    }
    return PlayerState.IdleState.INSTANCE;
  }

  /**
   * A holder still streaming from a handoff is adopted as it is, with this presenter attached as
   * listener and main-thread handler, and as state listener only during a talk session. Otherwise
   * a new stream is built: a direct stream for cameras without talk support, or the VPN-delayed
   * two-way proxy when push-to-talk or full duplex is supported.
   */
  private void initAndPlayRtspStream() {
    Logger2.logVerbose("initAndPlayRtspStream");

    if (rtspStream.isStreamingDuringHandoff()) {
      Logger2.logDebugPii("stream handoff succeeded " + camera);
      rtspStream.handOffStream(this, /* streamListener */
              this, /* mainThreadHandler */
              isTalkSessionActive() ? this : null /* stateChangeListener */);
      updateUiStreamConnected(rtspStream.getStreamType().getStr(), true);
      return;
    }
    Logger2.logDebugPii("initializing stream " + camera);
    boolean needsFullDuplex = hasFullDuplexSupport() || isPushToTalkSupported();
    onStateConnecting();
    RtspStreamToken streamToken = model.getRtspToken(camera.getMacAddress());
    if (!isPushToTalkSupported() && !hasFullDuplexSupport()) {
      // The properties are kept in rtspProperties for onStart (the RTSP sample app). CameraMember builds them
      // without the session token.
      rtspProperties = getCamera().createRtspProperties();
      Stream stream = StreamProxy.createDirectStream(appServices.getContext(), rtspProperties, this, this, new StreamAnalyticsLogger());
      rtspStream.setStreamSource(stream);
    } else {
      // In this branch needsFullDuplex is always true, since the branch is only taken when
      // push-to-talk or full duplex is supported, so the saved speaker volume for this customer
      // and camera is what is passed as the decay rate.
      float maxEnvelopeDecayRate = needsFullDuplex ? CameraSettingsManagerHolder.getSettingsManager().getSpeakerVolume(appServices.getCustomerId(), getCamera().getCameraListItem()) : 0.0f;
      RtspStreamProperties properties = rtspProperties = getCamera().createStreamProperties(maxEnvelopeDecayRate, needsFullDuplex, true);
      Stream stream = StreamProxyVpnForcedDelay2wa.createDirectStreamVpnForcedDelay2wa(appServices.getContext(), properties, this, this, this, this, new VpnDelayAnalytics());
      rtspStream.setStreamSource(stream);
    }
    rtspStream.play();
  }

  private boolean isPrivacyModeEnabled() {
    return isPrivacyModeSupported() && model.canChangePrivacyMode();
  }

  /**
   * When the model has a selected resolution, its name is used for the properties and
   * ResolutionParameters.Low is passed to the proxy. isVpnForcedDelay picks the two-way-audio
   * proxy, and the plain VPN-delay proxy is used otherwise, giving four combinations. The
   * properties are kept for onNext.
   */
  private StreamSource createOpenEyeStreamSource(GetOpenEyeStreamPropertiesResponse openEyeResponse, CameraMember selectedCamera, ResolutionInfo resolution) {

    OpenEyeStreamProperties streamProperties;

    if (resolution != null) {
      streamProperties = openEyeResponse.streamProperties(selectedCamera.getCameraListItem(), resolution.getResolutionName());
    } else {
      streamProperties = openEyeResponse.streamProperties(selectedCamera.getCameraListItem());
    }

    this.openEyeProperties = streamProperties;

    ResolutionParameters.Low resolutionLow = null;
    if (resolution != null) {
      resolutionLow = ResolutionParameters.Low.INSTANCE;
    }

    if (isVpnForcedDelay()) {
      if (resolutionLow != null) {
        return StreamProxyVpnForcedDelay2wa.createDirectStreamVpnForcedDelay2wa(appServices.getContext(), streamProperties, this, this, this, this, new VpnDelayAnalytics(), resolutionLow);
      }
      return StreamProxyVpnForcedDelay2wa.createDirectStreamVpnForcedDelay2wa(appServices.getContext(), streamProperties, this, this, this, this, new VpnDelayAnalytics());
    }
    if (resolutionLow != null) {
      return StreamProxyVpnForcedDelay.createDirectStreamVpnForcedDelay(appServices.getContext(), streamProperties, this, this, this, new VpnDelayAnalytics(), resolutionLow);
    }
    return StreamProxyVpnForcedDelay.createDirectStreamVpnForcedDelay(appServices.getContext(), streamProperties, this, this, this, new VpnDelayAnalytics());
  }

  /**
   * A null endpoint means a Nest camera, with no signaling server. The ADC path keeps its audio
   * and signaling parameters for onResume (the WebRTC sample app).
   */
  private void initAndPlayWebRtcStream(WebRTCStreamEndpoint streamEndpoint, int maxLoadingTimeSeconds, WebRTCResolutionParameters resolutionParameters) {
    Logger2.logDebugPii(String.format("initAndPlayWebRTCStream for Identifier: %s", getCamera().getIdentifier()));

    // The UI is marked connecting before the EGL check; when no view or EglBase exists the tile is
    // posted offline and nothing is built.
    onStateConnecting();
    EglBase eglBase = getEglBase();
    if (eglBase == null) {
      Logger2.logDebug("[WebRTC] EglBase is null in initAndPlayWebRTCStream");
      postStreamStatus(ConnectionStatus.OFFLINE);
      return;
    }
    // The last argument of WebRTCAudioParameters is the endpoint's half-duplex re-enable delay, or
    // 0 when there is no endpoint.
    WebRTCAudioParameters audioParameters = new WebRTCAudioParameters(isVpnForcedDelay(), isAudioSupported(), hasFullDuplexSupport(), true, getStreamDelay(streamEndpoint));
    WebRTCStreamParameters webRTCStreamParameters = new WebRTCStreamParameters(this,
            this, this, getVideoSinkForView(), eglBase, this, getDecoderListener(), appServices.getContext(),
            audioParameters, getCamera().getIdentifier(), maxLoadingTimeSeconds);
    // Peer connection callbacks for both client types are delivered through a handler bound to the
    // main looper.
    Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    WebRTCStreamSource webRtcStreamSource;

    if (streamEndpoint != null) {
      SignalingServerParameters signalingParams = createSignalingParams(streamEndpoint);
      SignalingServerClientImpl signalingServerClient = new SignalingServerClientImpl(getCamera().getIdentifier(), new SignalingWebSocket(), new MessageHandler(), signalingParams);
      this.webRtcAudioParams = audioParameters;
      this.signalingParams = signalingParams;
      if (resolutionParameters == null) {
        resolutionParameters = new WebRTCResolutionParameters();
      }
      ADCWebRTCStreamParameters adcWebRTCStreamParameters = new ADCWebRTCStreamParameters(resolutionParameters, webRTCStreamParameters);
      ADCPeerConnectionClientImpl peerConnectionClient = new ADCPeerConnectionClientImpl(getCamera().getIdentifier(), mainThreadHandler, new PeerConnectionThreadExecutor(getCamera().getIdentifier()));
      webRtcStreamSource = WebRTCStreamFactory.INSTANCE.createADCWebRTCStream(adcWebRTCStreamParameters, peerConnectionClient, signalingServerClient);
    } else {
      NestPeerConnectionClientImpl peerConnectionClient = new NestPeerConnectionClientImpl(mainThreadHandler);
      webRtcStreamSource = WebRTCStreamFactory.INSTANCE.createNestWebRTCStream(webRTCStreamParameters, peerConnectionClient);
    }
    // The user's selected resolution overrides the stream on both paths, after the source is built
    // and before it is played.
    ResolutionInfo selectedResolution = model.getResolution(camera.getMacAddress());
    if (selectedResolution != null) {
      webRtcStreamSource.setResolutionOverride(selectedResolution.getStreamId(), CameraResolutionUtils.formatResolution(selectedResolution));
    }
    webRtcStream.setStreamSource(webRtcStreamSource);
    webRtcStream.play();
  }

  private void disableSpeaker() {
    setSpeakerEnabled(false);
  }

  private boolean canRecord() {
    return canPlayWebRtcModel() && getCamera().supportsRecordNow() && !model.isReadOnlyMode();
  }

  /**
   * Decides what to do with a cached preloader, in this order: still IN_PROGRESS waits for the
   * listener; INTERRUPTED retries; any other state that is neither an Error entry nor FAILED plays
   * at once if media is ready and otherwise returns. A FAILED preloader or Error entry posts
   * startPreloadFallback, and a missing preloader posts the offline state.
   */
  private void initAndPlayFromPreloader(VideoStreamPreloaderCache.Entry<ADCWebRTCStreamPreloader> preloaderEntry) {
    Logger2.logDebugPii(String.format("%s initAndPlayWebRTCStreamFromPreloaderCache for Identifier: %s", "[WebRTC]", getCamera().getIdentifier()));
    onStateConnecting();
    if (getEglBase() == null) {
      Logger2.logDebug("[WebRTC] EglBase is null in initAndPlayWebRTCStream");
      postStreamStatus(ConnectionStatus.OFFLINE);
      return;
    }
    ADCWebRTCStreamPreloader preloader = preloaderEntry.getData();
    if (preloader != null) {
      if (preloader.getPreloadStatus() == PreloadingState.IN_PROGRESS) {
        waitForPreload(preloaderEntry, preloader);
        return;
      }
      if (preloader.getPreloadStatus() == PreloadingState.INTERRUPTED) {
        retryInterruptedPreload(preloader);
        return;
      }
      if (!(preloaderEntry instanceof VideoStreamPreloaderCache.Entry.Error)
              && preloader.getPreloadStatus() != PreloadingState.FAILED) {
        if (preloader.isMediaStreamAvailable()) {
          Logger2.logVerbose(String.format("[WebRTC] Preloading concluded and isMediaStreamAvailable true for preloader for %s, attempting to start stream", getCamera().getIdentifier()));
          playPreloadedStream(preloader);
        }
        return;
      }
      // The fallback is posted rather than run inline so that startStream runs on the
      // main handler.
      mainHandler.post(this::startPreloadFallback);
      return;
    }
    postStreamStatus(ConnectionStatus.OFFLINE);
  }

  private boolean isPushToTalkSupported() {
    return hasCamera() && getCamera().hasTwoWayAudio();
  }

  /**
   * A holder still streaming from a handoff is adopted. Otherwise the tile goes to connecting and
   * plays at once when the model already has OpenEye properties; if not, they are requested and
   * playback waits for onOpenEyeLoaded.
   */
  private void startOpenEyeStream(CameraMember selectedCamera) {
    if (openEyeStream.isStreamingDuringHandoff()) {
      Logger2.logDebugPii("stream handoff succeeded " + camera);
      openEyeStream.handOffStream(this, this, isTalkSessionActive() ? this : null);
      updateUiStreamConnected(openEyeStream.getStreamType() != null ? openEyeStream.getStreamType().getStr() : null, true);
      return;
    }
    onStateConnecting();
    if (model.hasOpenEyeProperties(selectedCamera)) {
      onOpenEyeLoaded(selectedCamera, model.getOpenEyeProperties(selectedCamera));
      return;
    }
    model.requestOpenEyeProperties(selectedCamera.getMacAddress(), selectedCamera.getDeviceId());
  }

  /**
   * A stream that is already loading or connected is not restarted: only its controls and
   * live-view state are refreshed. The open button is hidden in every case.
   */
  private void handlePrivacyModeDisabled(CameraMember camera, LiveVideoView view, boolean isFromStalledStream) {
    Logger2.logInfo("Privacy mode disabled for " + camera);

    if (!isFallbackActive() && !isStartingStream()) {
      // Branch order: a stalled stream replays through setStreamProfile, permission starts directly,
      // multi-view with auto-reconnect marks connecting before starting, and single view without a
      // start shows the preview as Playing.
      if (isFromStalledStream) {
        setStreamProfile(camera, -1, false);
      } else if (model.hasPermission()) {
        startStream(camera, null, true);
      } else if (!isMotionDetectionMode() && model.shouldAutoReconnect()) {
        setFallbackInProgress(true);
        startStream(camera, null, true);
      } else if (isMotionDetectionMode()) {
        setCameraListener(null);
        view.applyCameraSettings(camera, PlayerState.PlayingState.INSTANCE);
      }
    } else {
      showCameraControls(false, view);
      updateLiveViewState();
    }

    view.onOpenButtonChanged(camera, OpenButtonState.Hidden.INSTANCE);
  }

  private boolean isAudioSupported() {
    return hasCamera() && getCamera().supportsUpstreamAudio();
  }

  private SignalingServerParameters createSignalingParams(WebRTCStreamEndpoint streamEndpoint) {
    return new SignalingServerParameters(streamEndpoint.getSignalingServerUrl() != null ? streamEndpoint.getSignalingServerUrl() : "", streamEndpoint.getSignalingServerToken(), streamEndpoint.getCameraAuthToken());
  }

  /**
   * The open button is visible only while privacy mode is on, and its argument tells whether the
   * user may change the mode.
   */
  private void showCameraStatus(LiveVideoView view, CameraMember camera) {
    if (isPrivacyModeOn()) {
      view.onOpenButtonChanged(camera, new OpenButtonState.Visible(isPrivacyModeEnabled()));
      return;
    }
    view.onOpenButtonChanged(camera, OpenButtonState.Hidden.INSTANCE);
  }

  /**
   * A running stream loses its stream controls and full-duplex talk when privacy turns on. With
   * permission, model.setRecording(true) is also called, and the open button is shown.
   */
  private void handlePrivacyModeEnabled(CameraMember camera, LiveVideoView view) {
    Logger2.logInfo("Privacy mode enabled for " + camera);

    refreshControls();

    if (isStartingStream()) {
      updateStreamControls(view, false, false);
      stopFullDuplex();
    }

    if (model.hasPermission()) {
      model.setRecording(true);
    }
    view.onOpenButtonChanged(camera, new OpenButtonState.Visible(isPrivacyModeEnabled()));
  }

  /**
   * WebRTC is chosen only for a camera that supports it and has not failed WebRTC in this
   * presenter or the handoff state it took over.
   */
  private boolean canUseWebRtc() {
    CameraMember currentCamera = camera;
    return currentCamera != null && currentCamera.supportsWebRtc() && !failedWebRtcCameras.contains(camera.getIdentifier());
  }

  /**
   * When the model uses an exchange token for MJPEG, an ImageStreamConnection with the session
   * token is built; otherwise a CameraVideoStreamer.
   */
  private MjpegStream createMjpegSource(int customerId, CameraMember camera) {
    if (isPrivacyModeOnSupported()) {
      String exchangeToken = appServices.getSessionToken();
      return new ImageStreamConnection(appServices, mainHandler, this, new DefaultStreamObserver(), customerId, camera, exchangeToken);
    }

    return new CameraVideoStreamer(appServices, mainHandler, this, camera, customerId);
  }

  /**
   * A new logger is made only when stream logging is enabled and no logger is active, so repeated
   * resets never replace one still in use.
   */
  private void createStreamLogger(Boolean fromFallback) {
    if (model.isStreamLoggingEnabled() && !streamLogFactory.hasActiveLogger()) {
      streamLogger = streamLogFactory.createLogger(this, fromFallback);
    }
  }

  private void activateSiren() {
    model.activateSiren(camera);
  }

  private void requestNestConnectivityStatus() {
    if (getCamera() == null) {
      Logger2.logDebug("Invalid state in doNestConnectivityStatusRequest, camera is null");
      return;
    }
    model.requestNestConnectivityStatus(getCamera());
  }

  private boolean hasCamera() {
    return getCamera() != null;
  }

  /**
   * Needs a camera and a non-empty media session id; otherwise the request is skipped and only
   * logged.
   */
  private void sendNestTalkBack(boolean speakerEnabled) {
    if (getCamera() != null && !StringUtils.isNullOrEmpty(mediaSessionId)) {
      model.sendNestTalkBack(speakerEnabled, getCamera(), mediaSessionId);
      return;
    }
    Logger2.logDebugPii(String.format("Error in doNestTalkBackRequest Camera: %s, Nest mediaSessionId: %s", getCamera(), mediaSessionId));
  }

  private void stopWebRtcStreamRequest() {
    if (getCamera() != null && !StringUtils.isNullOrEmpty(mediaSessionId)) {
      model.stopWebRtcStream(getCamera(), mediaSessionId);
      return;
    }
    Logger2.logErrorPii(String.format("Invalid state in doStopWebRTCStreamRequest, camera: %s, mediaSessionId: %s", getCamera(), mediaSessionId));
  }

  private boolean canPlayWebRtcModel() {
    return getCamera() != null && isMotionDetectionMode();
  }

  private void disableRecording() {
    model.setLightState(getCamera().getDeviceId(), false);
  }

  private boolean isCameraStreaming() {
    CameraMember currentCamera = camera;
    return currentCamera != null && currentCamera.isNestCamera();
  }

  /**
   * The view is finished instead of streaming only when the firmware's session token is not valid
   * and the network is unavailable; either condition alone still starts RTSP.
   */
  private void startRtspStreamIfReady() {
    CameraListItem cameraItem = getCamera().getCameraListItem();
    if (!ViewGeometry.INSTANCE.isSessionTokenValid(cameraItem.getFirmware()) && !model.isNetworkAvailable()) {
      model.finishView();
      return;
    }

    initAndPlayRtspStream();
  }

  /**
   * Called when a stream stops: a fullscreen camera with recording support gets
   * model.setLightState(..., false) through disableRecording.
   */
  private void stopAfterHandoff() {
    if (camera.supportsRecordings() && fullscreen) {
      disableRecording();
    }
  }

  private boolean isPrivacyModeOn() {
    CameraMember currentCamera = getCamera();
    if (currentCamera == null) {
      return false;
    }
    return isPrivacyEnabled(currentCamera);
  }

  private void enableRecording() {
    model.setLightState(getCamera().getDeviceId(), true);
  }

  /**
   * Shared cameras come first, then the customer's own list; a missing dashboard response gives an
   * empty list.
   */
  private ArrayList<CameraListItem> buildCameraList(GetDashboardResponse response) {
    ArrayList<CameraListItem> cameraItems = new ArrayList<>();
    if (response != null) {
      cameraItems.addAll(response.getSharedCameras());
      cameraItems.addAll(response.getCameraList());
    }

    return cameraItems;
  }

  private void notifyCameraEvent(CameraLightUiState uiState) {
    CameraLightView lightView = view;
    if (lightView != null) {
      lightView.onCameraLightStateChanged(getCamera(), uiState);
    }
  }

  /**
   * The camera's own siren info is preferred; when it has none, the model's cached item for the
   * device id is used, and a null camera gives null.
   */
  private sytator.SytaTor getSirenInfo(CameraMember camera) {
    if (camera == null) {
      return null;
    }
    sytator.SytaTor sirenInfo = camera.getStreamSource();
    if (sirenInfo == null) {
      return model.getItem(camera.getDeviceId());
    }
    return sirenInfo;
  }

  private boolean isFallbackActive() {
    return fallbackInProgress.get();
  }

  /**
   * Order of checks: a handed-off WebRTC stream is resumed; cameras where isNestCamera() is true
   * build a stream with no endpoint and a loading time of -1; a cached preloader is used when
   * present. A cache key whose entry has expired, or no key at all, sends a new live video stream
   * request.
   */
  private void initAndPlayWebRtcStream() {
    HandoffStreamSource webRtcSource = webRtcStream;
    if (webRtcSource != null && webRtcSource.isStreamingDuringHandoff()) {
      handOffWebRtcStream();
      return;
    }
    if (getCamera().isNestCamera()) {
      initAndPlayWebRtcStream(null, -1, null);
      return;
    }
    VideoStreamPreloaderCacheImpl preloaderCache = VideoStreamPreloaderCacheImpl.INSTANCE;
    if (preloaderCache.containsKey(getCamera().getMacAddress())) {
      VideoStreamPreloaderCache.Entry<ADCWebRTCStreamPreloader> preloaderEntry = preloaderCache.getWebRTCStreamPreloader(getCamera().getMacAddress());
      if (preloaderEntry != null) {
        initAndPlayFromPreloader(preloaderEntry);
        return;
      }
      Logger2.logVerbose(String.format("[WebRTC] Preloaded entry expired for %s, Sending GetLiveVideoStreamRequest", getCamera().getIdentifier()));
      requestLiveVideoStream(LiveVideoDeviceEnum.WEB_RTC);
      return;
    }
    requestLiveVideoStream(LiveVideoDeviceEnum.WEB_RTC);
  }

  private void sendCameraEvent(SytaTor newState) {
    if (view != null && isSirenEnabled()) {
      CameraMember currentCamera = camera;
      if (currentCamera != null) {
        view.onCameraStateChanged(currentCamera, newState);
      }
    }
  }

  private boolean isStartingStream() {
    return startingStream.get();
  }

  /**
   * Finishes a pending OpenEye talk transition. Connecting becomes Talking (button still held),
   * and ConnectingUnpushed becomes HoldToTalk (button released meanwhile). The resulting press
   * state is then replayed through setLoadingVisible. Also runs after an upstream audio error,
   * so the mic button never stays stuck in Connecting.
   */
  private void advanceTalkState() {
    MicButtonState state = talkState;
    if (state == MicButtonState.Connecting.INSTANCE) {
      talkState = MicButtonState.Talking.INSTANCE;
    } else if (state == MicButtonState.ConnectingUnpushed.INSTANCE) {
      talkState = MicButtonState.HoldToTalk.INSTANCE;
    }

    setLoadingVisible(talkState.isPushed());
  }

  private boolean hasView() {
    return view != null;
  }

  /**
   * Each preloader's stream is played at most once (hasPlayedStream). Without EGL parameters the
   * tile is posted offline; otherwise the selected resolution overrides the stream before it plays
   * in the WebRTC holder.
   */
  private void playPreloadedStream(ADCWebRTCStreamPreloader preloader) {
    if (!preloader.hasPlayedStream()) {
      Logger2.logVerbose(String.format("[WebRTC] Calling playWebRTCStreamFromPreloader for preloader %s", getCamera().getIdentifier()));
      WebRTCStreamParameters webRTCStreamParameters = getWebRtcParameters(preloader.getHalfDuplexReenableAudioDelayMs(), preloader.getMaxLoadingTimeSeconds());
      if (webRTCStreamParameters == null) {
        postStreamStatus(ConnectionStatus.OFFLINE);
        return;
      }

      ADCWebRTCStream webRTCStream = preloader.getStream(webRTCStreamParameters);
      ResolutionInfo selectedResolution = model.getResolution(camera.getMacAddress());
      if (selectedResolution != null) {
        webRTCStream.setResolutionOverride(selectedResolution.getStreamId(), CameraResolutionUtils.formatResolution(selectedResolution));
      }
      webRtcStream.setStreamSource(webRTCStream);
      webRtcStream.play();
    }
  }

  /**
   * Handles ON, OFF and UNKNOWN; any other state value changes nothing.
   */
  private void handlePrivacyModeState(PrivacyModeState state, CameraMember camera, LiveVideoView view, boolean isFromStalledStream) {
    if (state == PrivacyModeState.ON) {
      handlePrivacyModeEnabled(camera, view);
      return;
    }
    if (state == PrivacyModeState.OFF) {
      handlePrivacyModeDisabled(camera, view, isFromStalledStream);
      return;
    }
    if (state == PrivacyModeState.UNKNOWN) {
      view.onOpenButtonChanged(camera, OpenButtonState.Hidden.INSTANCE);
    }
  }

  private ZoomController getZoomController() {
    return zoomController;
  }

  /**
   * Only for cameras where isNestCamera() is true with a known session id: the id is registered
   * with the handed-off stream so the registry keeps both together.
   */
  private void applyHalfDuplexAudio(StreamRegistry registry, HandoffStreamSource stream) {
    if (isCameraStreaming() && !StringUtils.isNullOrEmpty(mediaSessionId)) {
      registry.registerNestMediaSessionId(stream, mediaSessionId);
    }
  }

  /**
   * Builds the trouble state from the cached issues and dashboard camera lists (an empty list
   * stands in for any missing response) and stores in audioTogglable whether a battery condition
   * other than NONE exists, showing its details when it does.
   */
  private void updateBatteryStatus() {
    LiveVideoView view = getView();
    if (view != null) {
      GetDashboardResponse dashboardResponse = appServices.getCachedResponse(GetDashboardResponse.class);
      BrivoFenResponse issuesResponse = appServices.getCachedResponse(BrivoFenResponse.class);
      List issues = issuesResponse != null && issuesResponse.getTroubleItems() != null ? issuesResponse.getTroubleItems() : Collections.EMPTY_LIST;
      ArrayList<CameraListItem> cameraItems = buildCameraList(dashboardResponse);
      int deviceId = camera.getDeviceId();
      DeviceTroubleStatus troubleStatus = TroubleMapper.INSTANCE.buildTroubleState(issues, cameraItems, deviceId);
      boolean hasBatteryTrouble = troubleStatus != null && troubleStatus.getTroubleConditionResource() != BatteryStatus.NONE;
      audioTogglable = hasBatteryTrouble;
      if (hasBatteryTrouble) {
        view.showEventDetails(troubleStatus.getTroubleConditionResource());
      }
    }
  }

  private Long getStreamDelay(WebRTCStreamEndpoint webRTCStreamEndpoint) {
    return webRTCStreamEndpoint != null ? webRTCStreamEndpoint.getHalfDuplexReenableAudioDelayMs() : 0L;
  }

  private void startPreloadFallback() {
    Logger2.logVerbose(String.format("[WebRTC] Starting fallback for failed preloader for %s", getCamera().getIdentifier()));
    startFallbackStream();
  }

  /**
   * A null camera hides the panel. An existing state advances through nextState, and only a move
   * from a non-trigger state into a TriggerState schedules the 3000 ms return to Idle, so staying
   * in TriggerState does not re-arm it. With no state yet, a panel is created as Idle only when
   * the camera has associated system devices.
   */
  private void updateStreamState() {
    if (camera == null) {
      streamState = null;
      getView().hideStreamInfo();
      return;
    }

    LockState oldState = streamState;
    if (oldState != null) {
      LockState newState = streamState = getStreamOptions().nextState(streamState, camera);
      // Entering a TriggerState schedules a return to Idle after 3000 ms. onDone cancels
      // that callback.
      if (!(oldState instanceof LockState.TriggerState) && newState instanceof LockState.TriggerState) {
        mainHandler.postDelayed2(updateStateRunnable, 3000L);
      }
    } else {
      if (!getStreamOptions().hasAssociatedSystemDevices(camera)) {
        streamState = null;
        getView().hideStreamInfo();
        return;
      }
      boolean canLongPress = getStreamOptions().isAmbientAvailable(camera);
      streamState = new LockState.Idle(canLongPress);
    }
    refreshStateUi();
  }

  /**
   * Returns the camera's live frame thumbnail URL, cached per MAC address.
   */
  private String getRecordingLabel() {
    // The URL is re-read only when the MAC differs from the cached key.
    if (!cameraNameCache.getFirst().equals(camera.getMacAddress())) {
      cameraNameCache.set(camera.getMacAddress(), camera.getCameraListItem().getLiveFootageUrl());
    }

    return cameraNameCache.getSecond();
  }

  /**
   * Shows the message for the error code, then advances the talk state so the mic button does not
   * stay in Connecting.
   */
  private void handleUpstreamError(int errorCode) {
    model.showUpstreamAudioError(TwoWayAudioError.fromErrorCode(errorCode).getStringResId());
    advanceTalkState();
  }

  /**
   * The lock panel is drawn only while streaming, in single view, with permission; otherwise the
   * new state is kept but not shown.
   */
  private void refreshStateUi() {
    LiveVideoModel liveVideoModel = getListener();
    if (isStartingStream() && liveVideoModel.hasPermission() && liveVideoModel.isMotionDetectionMode()) {
      getView().showStreamInfo(streamState);
    }
  }

  /**
   * Asks the host for the microphone permission with the page's request code, as the older
   * presenter's requestMicPermission did when the doorbell stream asked for permissions.
   */
  protected void handlePermissionResult() {
    LiveVideoView view = getView();
    if (view == null) {
      return;
    }
    model.requestRecordAudioPermission(view, view.getCameraCount());
  }

  /**
   * A stream error that comes without an error code (the doorbell manager's); only 403 is told
   * apart below.
   */
  protected void handleStreamError() {
    handleStreamError(0);
  }

  /**
   * Posted by setQuality. A 403 code resets the tile to stopped. Any other code (0 from the
   * no-argument overload included) requests a connectivity check while the WebRTC holder is not
   * streaming, or reports an interruption and resets the tile while it is. The WebRTC holder is
   * stopped in every case; with no WebRTC holder the method returns first.
   */
  private void handleStreamError(int errorCode) {
    HandoffStreamSource webRtcSource = webRtcStream;
    if (webRtcSource == null) {
      return;
    }

    if (errorCode == 403) {
      postResetStreamState();
    } else if (!webRtcSource.isStreaming()) {
      requestNestConnectivityStatus();
      camera.setPlaybackEnabled(false);
    } else {
      model.onStreamInterrupted();
      postResetStreamState();
    }
    webRtcStream.stop();
  }

  /**
   * Returns true, so startStream ends before starting playback, only when the startStream flag is
   * false and the camera supports push-to-talk or full duplex; the loading flag is then cleared
   * and the audio tooltip shown.
   */
  private boolean tryStartFullDuplexStream(boolean isRetry) {
    if (!isRetry && (isPushToTalkSupported() || hasFullDuplexSupport())) {
      setFallbackInProgress(false);
      showAudioTooltip();
      return true;
    }
    return false;
  }

  /**
   * Posted by onCameraRemoved: the tile is reset to stopped and the WebRTC holder is stopped.
   */
  private void handleNestNoConnection() {
    Logger2.logVerbose("onNestNoConnection");
    if (webRtcStream == null) {
      return;
    }
    postResetStreamState();
    webRtcStream.stop();
  }

  /**
   * The logger is created before rtspFallbackRequested is cleared, so it learns whether the
   * upcoming stream comes from a fallback.
   */
  private void resetStreamLogger() {
    createStreamLogger(rtspFallbackRequested);
    talking = false;
    rtspFallbackRequested = false;
  }

  /**
   * Returns the endpoint's maximum loading time in seconds, or -1 when there is no endpoint.
   */
  private int getEndpointPort(WebRTCStreamEndpoint streamEndpoint) {
    if (streamEndpoint != null) {
      return streamEndpoint.getMaxLoadingTimeSeconds();
    }
    return -1;
  }

  /**
   * Posted by onPreloadingFailed; runs the same fallback as startPreloadFallback, which
   * initAndPlayFromPreloader posts.
   */
  private void startPreloadFallbackAfterFail() {
    Logger2.logVerbose(String.format("[WebRTC] Starting fallback for failed preloader for %s", getCamera().getIdentifier()));
    startFallbackStream();
  }

  /**
   * Only for full-duplex cameras: hides the spinner, turns talkback off and tells the model full
   * duplex stopped when the active stream had started it.
   */
  private void stopFullDuplex() {
    if (hasFullDuplexSupport()) {
      LiveVideoView view = getView();
      if (view != null) {
        view.hideSpinner();
      }
      talkback = false;
      if (activeStream.hasFullDuplexStarted()) {
        model.onFullDuplexStopped();
      }
    }
  }

  private void updateSpeakerUi(boolean newState) {
    LiveVideoView view = getView();
    if (view == null) {
      return;
    }
    view.onPttEnabledChanged(newState);
    model.onSpeakerStateChanged(newState, getCamera());
  }

  private CameraMember getCamera() {
    return camera;
  }

  /**
   * Reports RTSP instead of WebRTC once WebRTC has failed for an RTSP-capable camera. This matches
   * the holder that startStream picks, so surface preparation and analytics agree with
   * the running stream.
   */
  private StreamProtocol getConnectionTypeEnum() {
    StreamProtocol streamProtocol = camera.getStreamProtocol();
    return streamProtocol == StreamProtocol.WEBRTC && camera.supportsRtsp() && failedWebRtcCameras.contains(camera.getIdentifier()) ? StreamProtocol.RTSP : streamProtocol;
  }

  /**
   * Ends full duplex on the server for a camera where isNestCamera() is false, and only once the
   * RTSP holder has started full duplex.
   */
  private void stopFullDuplexIfNeeded() {
    if (hasFullDuplexSupport() && rtspStream.hasFullDuplexStarted() && !isCameraStreaming()) {
      model.stopFullDuplex(getCamera().getDeviceId());
    }
  }

  private void postResetCameraViewState() {
    mainHandler.post(this::resetCameraViewState);
  }

  /**
   * The response arrives at onLiveStreamLoaded. Without network the offline UI is posted instead.
   */
  private void requestLiveVideoStream(LiveVideoDeviceEnum streamType) {
    if (model.isNetworkConnected()) {
      Logger2.logVerbose("[WebRTC] Sending GetLiveVideoStreamRequest for " + getCamera().getIdentifier());
      model.requestLiveVideoStream(getCamera().getDeviceId(), streamType);
      return;
    }
    mainHandler.post(this::updateUiOffline);
  }

  /**
   * For cameras where isNestCamera() is true: turns talk-back off during a talk session, then asks
   * the model to stop the WebRTC session.
   */
  private void stopStreamIfNeeded() {
    if (isCameraStreaming()) {
      if (isTalkSessionActive()) {
        sendNestTalkBack(false);
      }

      stopWebRtcStreamRequest();
    }
  }

  private void updateUiConnecting() {
    Logger2.logVerbose("updateUiStreamConnecting");
    mainHandler.post(this::showConnectingState);
  }

  private AmbientDevicePresenter getStreamOptions() {
    return getListener().getAmbientDevicePresenter();
  }

  private void updateStreamMessage(String message) {
    LiveVideoView view = getView();
    if (view == null) {
      return;
    }
    view.setRecordingEnabled(camera, message, true);
  }

  private void setZoom(float x, float y, float scaleFactor) {
    zoomController.update(x, y, scaleFactor);
  }

  /**
   * Full duplex takes precedence over push-to-talk when a camera supports both.
   */
  private TalkMode getTalkMode() {
    if (hasFullDuplexSupport()) {
      return TalkMode.FULL_DUPLEX;
    }
    if (isPushToTalkSupported()) {
      return TalkMode.PUSH_TO_TALK;
    }
    return TalkMode.NONE;
  }

  private void setFallbackInProgress(boolean inProgress) {
    fallbackInProgress.set(inProgress);
  }

  private DecoderInitListener getDecoderListener() {
    LiveVideoView view = getView();
    if (view == null) {
      Logger2.logDebug("LiveVideoView is null for getWebRTCVideoSink");
      return null;
    }
    return view.createDecoderInitListener(getCamera());
  }

  /**
   * The first progress tick shows the controls with allowFullDuplex false; the timestamp is shown
   * in milliseconds, so 12 seconds of progress becomes 12000.
   */
  private void updateProgress(long progressSeconds) {
    if (!firstFrameRendered) {
      firstFrameRendered = true;
      applyStreamControls(false);
    }

    if (getView() != null && hasOnScreenInfo()) {
      getView().setTimestamp(camera, progressSeconds * 1000L);
    }
  }

  private void setStartingStream(boolean isStarting) {
    startingStream.set(isStarting);
  }

  /**
   * Builds the same parameters as initAndPlayWebRtcStream, but with the preloader's delay and
   * loading time; returns null when there is no view or EglBase.
   */
  private WebRTCStreamParameters getWebRtcParameters(long halfDuplexReenableAudioDelayMs, int maxLoadingTimeSeconds) {
    EglBase eglBase = getEglBase();
    if (eglBase == null) {
      Logger2.logDebug("[WebRTC] EglBase is null in getWebRTCStreamParameters");
      return null;
    }
    WebRTCAudioParameters audioParameters = new WebRTCAudioParameters(isVpnForcedDelay(), isAudioSupported(), hasFullDuplexSupport(), true, halfDuplexReenableAudioDelayMs);

    return new WebRTCStreamParameters(this,
            this, this, getVideoSinkForView(), eglBase, this, getDecoderListener(), appServices.getContext(),
            audioParameters, getCamera().getIdentifier(), maxLoadingTimeSeconds);
  }

  /**
   * The slow-connection popup is visible exactly while the stream is unstable, except for the
   * models in MANUFACTURE_MODEL_LIST.
   */
  private void updateStreamStability(boolean stable) {
    if (hasView() && !MANUFACTURE_MODEL_LIST.contains(camera.getCameraListItem().getModel())) {
      getView().setPopupMessageText(camera, StringResources.slow_connection);
      getView().setPopupMessageVisible(camera, !stable);
    }
  }

  private void postStreamStatus(ConnectionStatus status) {
    mainHandler.post(() -> updateStreamStatus(status));
  }

  private EglBase getEglBase() {
    LiveVideoView view = getView();
    if (view == null) {
      Logger2.logDebug("LiveVideoView is null for getWebRTCSurfaceRenderer");
      return null;
    }
    return view.createEglBase(getCamera());
  }

  private void updateStreamEndpoint(StreamEndpointEnum streamEndpointEnum) {
    updateStatusText(camera, streamEndpointEnum.toString(), true);
  }

  private boolean hasOnScreenInfo() {
    CameraMember currentCamera = camera;
    return currentCamera != null && currentCamera.getCameraListItem().getShouldDisplayTimestamp();
  }

  private VideoSink getVideoSinkForView() {
    LiveVideoView view = getView();
    if (view == null) {
      Logger2.logDebug("LiveVideoView is null for getWebRTCVideoSink");
      return null;
    }
    return view.createVideoSink(getCamera());
  }

  private boolean canShowThumbnail() {
    return model.isNetworkConnected() && camera.getCameraListItem().getHasLiveFootage();
  }

  /**
   * The presenter is registered as listener first, then the status is checked once more: ready
   * media plays now through playPreloadedStream, and an Error entry or FAILED status is handled at
   * once through onPreloadingFailed, so a result that arrived before registration is still acted
   * on.
   */
  private void waitForPreload(VideoStreamPreloaderCache.Entry<ADCWebRTCStreamPreloader> entry, ADCWebRTCStreamPreloader preloader) {
    Logger2.logVerbose(String.format("[WebRTC] Preloading still in progress for %s, waiting for callback", getCamera().getIdentifier()));
    preloader.setPreloadListener(this);
    if (!(entry instanceof VideoStreamPreloaderCache.Entry.Error)
            && preloader.getPreloadStatus() != PreloadingState.FAILED) {
      if (preloader.isMediaStreamAvailable()) {
        Logger2.logVerbose(String.format("[WebRTC] isMediaStreamAvailable true for preloader for %s, attempting to start stream", getCamera().getIdentifier()));
        playPreloadedStream(preloader);
      }
      return;
    }
    onPreloadingFailed(preloader);
  }

  /**
   * True only in multi view when the model says the camera is waking; the tile then shows progress
   * with the Idle state.
   */
  private boolean isSpeakerAvailable() {
    return !isMotionDetectionMode() && hasCamera() && model.isCameraWaking(getCamera());
  }

  /**
   * True when the camera supports upstream audio, no talk session is active and at least one
   * holder is set; updateStreamControls then hides the mute controls and shows the HoldToTalk
   * button.
   */
  private boolean isPrivacyOnlySupported() {
    if (getCamera() != null && isAudioSupported() && !isTalkSessionActive()) {
      return !webRtcStream.isNull() || !rtspStream.isNull() || !openEyeStream.isNull();
    }
    return false;
  }

  private boolean isOpenEyeCamera() {
    CameraMember currentCamera = camera;
    return currentCamera != null && currentCamera.isOesp();
  }

  /**
   * With network, a new live video stream request replaces the interrupted preload; without
   * network, whatever the preloader holds is played.
   */
  private void retryInterruptedPreload(ADCWebRTCStreamPreloader preloader) {
    if (model.isNetworkConnected()) {
      Logger2.logVerbose(String.format("[WebRTC] Preloading was interrupted for %s, sending new GetLiveVideoStreamRequest", getCamera().getIdentifier()));
      requestLiveVideoStream(LiveVideoDeviceEnum.WEB_RTC);
      return;
    }
    Logger2.logVerbose(String.format("[WebRTC] Preloading was interrupted but no connectivity for %s", getCamera().getIdentifier()));
    playPreloadedStream(preloader);
  }

  /**
   * Enables stream controls (allowing full duplex carry-over when showFullControls is true) and
   * the enhanced overlay, and shows the on-screen name and date when the camera displays a
   * timestamp.
   */
  private void showCameraControls(boolean showFullControls, LiveVideoView view) {
    updateStreamControls(view, true, showFullControls);
    updatePlaybackState(view);

    if (hasOnScreenInfo()) {
      CameraMember currentCamera = camera;
      view.setOnScreenCameraName(currentCamera, currentCamera.getName());
      view.setOnScreenDateTimeVisibility(camera, View.VISIBLE);
    }
  }

  /**
   * Marks WebRTC as failed for this camera and restarts it. Because of the exclusion,
   * startStream then picks RTSP. Cameras without RTSP go offline instead.
   */
  private void startFallbackStream() {
    if (camera.supportsRtsp()) {
      failedWebRtcCameras.add(camera.getIdentifier());
      rtspFallbackRequested = true;
      startStream(camera, null, true);
      return;
    }
    postStreamStatus(ConnectionStatus.OFFLINE);
  }

  /**
   * The light control starts as LightOff and the real state is requested; onDataLoaded receives
   * later light states.
   */
  private void initLightState() {
    if (!isStreamSwitchable()) {
      notifyCameraEvent(CameraLightUiState.Hidden.INSTANCE);
      return;
    }
    notifyCameraEvent(CameraLightUiState.Visible.LightOff.INSTANCE);
    model.requestLightState(getCamera().getDeviceId());
  }

  /**
   * The handed-off WebRTC stream is rebound to this presenter's listeners and the current view's
   * video sink before resume, so its frames and callbacks reach this tile.
   */
  private void handOffWebRtcStream() {
    Logger2.logVerbose(String.format("[WebRTC] Handling WebRTC stream handoff for %s", getCamera().getIdentifier()));
    webRtcStream.handOffStream(this, this, this);
    webRtcStream.setWebRTCStreamListener(this);
    webRtcStream.setMainThreadHandler(this);
    webRtcStream.setVideoSink(getVideoSinkForView());
    webRtcStream.resume();
    updateUiStreamConnected(webRtcStream.getDebugLabel(), true);
  }

  /**
   * Auto-hide of the controls is scheduled only when a live view exists, does not support PTZ and
   * no login is pending.
   */
  private void updateLiveViewState() {
    model.setControlsShown(true);

    MultipleLiveVideoView liveView = model.getLiveView();
    if (liveView != null && !liveView.isPtzSupported() && !getApplication().hasPendingLogin()) {
      refreshDebouncer.schedule(camera);
    }

    updateSytaTor();
    initLightState();
  }

  /**
   * Only for enhanced single-view cameras: PTZ cameras get the model's PTZ indicator color and
   * both flags set, others get getLayoutDefault() with both flags cleared.
   */
  private void updatePlaybackState(LiveVideoView view) {
    if (isFullDuplexFlag()) {
      view.setLoadingState(camera, false, false);
      if (camera.isPtzCapable()) {
        view.updateEnhancedUi(null, true, true, model.getPtzIndicatorColor());
        return;
      }
      view.updateEnhancedUi(null, false, false, getLayoutDefault());
    }
  }

  private void updateStatusText(CameraMember camera, String text, boolean animate) {
  }

  private boolean isSirenEnabled() {
    return model.isSirenSupported();
  }

  /**
   * With enable false, live controls and push-to-talk are turned off. During a talk session the
   * speaker is on when the default says so, or when a handed-off stream had it on and the model
   * has permission; the microphone only carries over from a handoff. For example, with the default
   * off and a non-handoff start, both stay off. Downstream-only audio and privacy-only cameras get
   * the later branches.
   */
  private void updateStreamControls(LiveVideoView view, boolean enable, boolean fromHandoff) {
    if (!enable) {
      view.setLiveEnabled(false);
      model.onPushToTalkDisabled();
      return;
    }

    showMuteControls = isTalkSessionActive() || hasDownstreamAudioOnly();

    if (isTalkSessionActive()) {
      updateTalkMode();
      boolean speakerEnabled = model.hasPermission() && fromHandoff && activeStream.isSpeakerEnabled() || speakerEnabledByDefault;
      boolean microphoneEnabled = fromHandoff && activeStream.isMicrophoneEnabled();

      if (fromHandoff && activeStream.hasFullDuplexStarted()) {
        model.onFullDuplexStarted();
      }

      talkback = microphoneEnabled;

      activeStream.setSpeakerEnabled(speakerEnabled);
      activeStream.setMicrophoneEnabled(microphoneEnabled);

      if (fromHandoff) {
        view.setControlsVisible(showMuteControls, false);
        view.setFullscreen(activeStream.supportsUpstreamAudio());
        return;
      }
      view.setLiveEnabled(true);
      return;
    }
    if (hasDownstreamAudioOnly()) {
      boolean speakerEnabled = fromHandoff ? activeStream.isSpeakerEnabled() : speakerEnabledByDefault;
      view.onPttEnabledChanged(speakerEnabled);
      activeStream.setSpeakerEnabled(speakerEnabled);
      view.setControlsVisible(activeStream.supportsDownstreamAudio(), false);
      return;
    }
    if (isPrivacyOnlySupported()) {
      view.setControlsVisible(false, false);
      view.onError(MicButtonState.HoldToTalk.INSTANCE);
      view.setFullscreen(activeStream.supportsUpstreamAudio());
    }
  }

  private boolean isPrivacyModeOnSupported() {
    return model.usesExchangeTokenForMjpeg();
  }

  /**
   * A handed-off MJPEG stream is adopted and reported connected at once; otherwise a new source is
   * built with the customer id and played.
   */
  private void startMjpegStream() {
    Logger2.logVerbose("startMjpegStream");
    if (mjpegStream.isStreamingDuringHandoff()) {
      Logger2.logDebugPii("mjpeg stream handoff succeeded " + camera);
      mjpegStream.setIsBeingHandedOff(false);
      mjpegStream.setStreamListener(this);
      onStateConnected(mjpegStream.getConnectionType());
      updateUiStreamConnected(/* streamType = */ null, true);
      return;
    }
    Logger2.logDebugPii("initializing mjpeg stream " + camera);
    MjpegStream streamSource = createMjpegSource(appServices.getCustomerId(), camera);
    mjpegStream.setStreamSource(streamSource);
    mjpegStream.play();
  }

  @Override
  public boolean isActive() {
    return model.isActive();
  }

  @Override
  public void onStreamStarted(CameraMember camera) {
    Logger2.logWarning("Presenter: doorbellSynchronousSurfaceDestroyed called not on doorbell");
  }

  /**
   * Restarts the current camera's stream, unless the model defers streaming.
   */
  @Override
  public void onStreamStopped(CameraMember camera) {
    if (model.isStreamingDeferred()) {
      return;
    }
    startStream(this.camera, null, true);
  }

  protected boolean isStateOfChargeEnabled() {
    return model.isStateOfChargeEnabled();
  }

  public void onSpeakerOffRequested() {
    disableSpeaker();
  }

  protected boolean isStreamPermitted() {
    return model.hasStreamingPermission();
  }

  @Override
  public void showCamera(LiveVideoView presenter, CameraMember cameraMember) {
    if (model.isCameraTapEnabled()) {
      onCameraTapped(cameraMember);
    }
  }

  /**
   * The speaker change goes through the 100 ms debounce, so fast repeated taps apply only the last
   * value, and the auto-hide timer is re-armed unless a login is pending.
   */
  @Override
  public void toggleMute() {
    if (isTalkSessionActive() || hasDownstreamAudioOnly()) {
      boolean speakerEnabled = activeStream.isSpeakerEnabled();
      ADCAnalyticsUtilsActions.feature("Two Way Audio", "Video Stream", speakerEnabled ? "Mute" : "Unmute");
      speakerDebouncer.schedule(!speakerEnabled);
    }
    if (!getApplication().hasPendingLogin()) {
      refreshDebouncer.schedule(camera);
    }
  }

  @Override
  public void showLoading(CameraMember camera) {
    Logger2.logWarning("Presenter: doorbellSynchronousSurfaceCreated called not on doorbell");
  }

  @Override
  public void setProgress(CameraMember cameraMember, int progress, int assetId) {
    model.setProgress(camera, progress, assetId);
  }

  @Override
  public String clientVersion() {
    return camera.getCameraListItem().getFirmware();
  }

  /**
   * Shows the WebRTC connection type and the troubleshoot view for the tapped camera;
   * troubleshootDebouncer hides it again after 10 seconds.
   */
  @Override
  public void selectCamera(CameraMember cameraMember) {
    LiveVideoView view = getView();
    Logger2.logVerbose(String.format("[WebRTC] onWebRTCSurfaceTroubleshootIconRequested for $%s", cameraMember.toString()));
    WebRtcStreamPlayer player = webRtcStream;
    if (player != null && view != null) {
      view.setConnectionType(cameraMember, player.getConnectionType());
      view.setCameraEnabled(cameraMember, true);
      troubleshootDebouncer.schedule(cameraMember);
    }
  }

  /**
   * Stops the RTSP holder and posts the idle (not stopped) UI state.
   */
  @Override
  public void onStreamReady(CameraMember camera) {
    Logger2.logVerbose("Presenter: rtsp surface destroyed");
    rtspStream.stop();
    postApplyStreamState(false);
  }

  /**
   * Only a streaming WebRTC player is paused; other transports are left running.
   */
  public void pauseWebRtcStream() {
    if (activeStream.isStreaming()) {
      HandoffStreamSource stream = activeStream;
      if (stream instanceof WebRtcStreamPlayer) {
        stream.pause();
      }
    }
  }

  @Override
  public boolean isPlaying() {
    return model.isPlaying();
  }

  @Override
  public void setFullscreen(boolean fullscreen) {
    this.fullscreen = fullscreen;
  }

  /**
   * Records loading-started, failed and finish on the current logger, then resets so the next
   * stream gets a fresh logger.
   */
  protected void releaseStreamLogger() {
    StreamLogManager logger = this.streamLogger;
    if (logger != null) {
      logger.markLoadingStarted();
      this.streamLogger.markFailed();
      this.streamLogger.finish();
    }
    resetStreamLogger();
  }

  @Override
  public void attachView(LiveVideoView presenterListener) {
    this.view = presenterListener;
  }

  /**
   * Stops the MJPEG holder, which also clears both stream flags, and posts the idle UI.
   */
  @Override
  public void showOffline(CameraMember camera) {
    Logger2.logVerbose("Presenter: mjpeg surface destroyed");
    stopMjpegStream();
    postApplyStreamState(false);
  }

  @Override
  public String hostName() {
    return camera.getCameraListItem().getModel();
  }

  @Override
  public void onCameraRemoved(CameraMember camera) {
    post(this::handleNestNoConnection);
  }

  /**
   * In push-to-talk, press and release are both forwarded to setLoadingVisible. In full duplex,
   * only a press toggles talk and a release is ignored; with no talk mode nothing happens.
   */
  @Override
  public void setMuted(boolean pressed) {
    TalkMode talkMode = getTalkMode();
    switch (talkMode) {
      case PUSH_TO_TALK:
        setLoadingVisible(pressed);
        return;
      case FULL_DUPLEX:
        if (pressed) {
          toggleFullDuplexTalk();
        }
        break;
      default:
        break;
    }
  }

  protected VideoFeatureGate createFeatureGate() {
    return new VideoFeatureGate(false, false, CameraSettingsManagerHolder.getSettingsManager());
  }

  /**
   * Autoplay as the feature gate allows it (the overlay subclasses build their own gate). Single
   * view is one visible camera, as startStream's multi-camera test counts them.
   */
  protected boolean isAutoplayAllowed(CameraMember camera) {
    LiveVideoView view = getView();
    return createFeatureGate().canAutoplayCamera(camera, view != null && view.getVisibleCount() <= 1);
  }

  /**
   * Overlays need a view to be drawn on; the overlay subclasses add their layout conditions.
   */
  protected boolean canUseOverlays() {
    return getView() != null;
  }

  /**
   * Used when the stream goes to a handoff: handoff flags are cleared on every holder first, then
   * all are stopped.
   */
  public void stopStreamsAfterHandoff() {
    resetHandoffFlags();
    stopAllStreams();
  }

  /**
   * False when privacy mode is unsupported for the current camera or the model has no privacy info
   * for the given one.
   */
  @Override
  public boolean isPrivacyEnabled(CameraMember camera) {
    if (!isPrivacyModeSupported()) {
      return false;
    }

    TalteRixModeInfo privacyMode = model.getPrivacyModeInfo(camera);
    if (privacyMode == null) {
      return false;
    }
    return privacyMode.getPrivacyMode() == PrivacyModeState.ON;
  }

  /**
   * A usable WebRTC endpoint requires a token status other than 2 or 3. Any other response counts
   * as a WebRTC failure: the camera is added to failedWebRtcCameras and the stream restarts, so
   * startStream picks the next transport. rtspFallbackRequested is set after both logger resets,
   * so the next reset creates its logger with fromFallback true.
   */
  @Override
  public void onLiveStreamLoaded(CameraMember cameraMember, GetLiveVideoStreamResponse response) {
    StreamConfig streamInfo = response.getFirstStream();
    if (response.getTokenStatus() != 2 && response.getTokenStatus() != 3) {
      if (streamInfo.getWebRtcEndpoint() != null) {
        WebRTCStreamEndpoint streamEndpoint = streamInfo.getWebRtcEndpoint();
        Logger2.logVerbose(String.format("[WebRTC] Starting stream from GetLiveVideoStreamResponse for %s", camera.getIdentifier()));
        initAndPlayWebRtcStream(streamEndpoint, getEndpointPort(streamEndpoint), new WebRTCResolutionParameters(response.getStreamId(), response.getResolution()));
        return;
      }
    }
    Logger2.logDebug(String.format(Locale.US, "Request failed, token status: %d, error: %s", Integer.valueOf(response.getTokenStatus()),
            response.getErrorMessage()));
    releaseStreamLogger();
    failedWebRtcCameras.add(camera.getIdentifier());
    resetStreamLogger();
    this.rtspFallbackRequested = true;
    startStream(camera, null, true);
  }

  /**
   * Starts the MJPEG stream.
   */
  @Override
  public void showError(CameraMember camera) {
    Logger2.logVerbose("Presenter: mjpeg surface created");
    startMjpegStream();
  }

  /**
   * Posted so the error is handled on the main thread.
   */
  @Override
  public void setQuality(CameraMember camera, int errorCode) {
    post(() -> handleStreamError(errorCode));
  }

  @Override
  public void setTalkback(boolean suppressed) {
    controlsSuppressed = suppressed;
  }

  /**
   * Binds the view and camera, then either just refreshes the name toast when a handed-off stream
   * exists for the camera, or shows the preview and auto-starts. Battery trouble is checked first
   * when state of charge is enabled, so the fixed controls built later see audioTogglable.
   */
  @Override
  public void showSingleCamera(LiveVideoView view, CameraMember camera, CameraPreviewPlaceholder placeholder) {
    attachView(view);
    this.camera = camera;
    controlsEnabled = computeControlsEnabled();
    createStreamLogger(Boolean.FALSE);
    if (isStateOfChargeEnabled()) {
      updateBatteryStatus();
    }
    if (hasHandoffStream(camera)) {
      view.showToast(model.isAvailable(), this.camera.getName());
    } else {
      setCameraListener(placeholder);
      autoStartIfNeeded();
    }
    if (new VideoTabAccessChecker().isAllowed(new LiveVideoTip())) {
      view.showNewFeatureHint(camera);
    }
    showCameraStatus(view, camera);
  }

  public boolean arePresetsAvailable(CameraMember camera) {
    return canPlayWebRtc() && isStartingStream();
  }

  /**
   * Frames from the MJPEG holder, whatever the active transport is.
   */
  @Override
  public BlockingQueue<Bitmap> getFrameQueue(CameraMember camera) {
    return mjpegStream.getVideoFrameStream();
  }

  @Override
  public void resumeStreams() {
    AlarmLogger.r("this class does not handle this event: playAllButtonClicked");
  }

  /**
   * The WebRTC holder is told about every first frame, but controls are applied only once, and not
   * when the WebRTC speaker is already enabled.
   */
  @Override
  public void onCameraAdded(CameraMember camera) {
    webRtcStream.onFirstFrameRendered();
    if (!firstFrameRendered) {
      Logger2.logVerbose("[WebRTC] onWebRTCSurfaceFirstFrameRendered called for " + camera.getIdentifier());
      firstFrameRendered = true;
      if (!webRtcStream.isSpeakerEnabled()) {
        applyStreamControls(false);
      }
    }
  }

  public void onOpenEyeSurfaceCreated(CameraMember camera) {
    startOpenEyeStream(camera);
  }

  /**
   * Every CameraControl2 value; SYSTEM_ACTIONS is included only while not streaming.
   */
  public List<CameraControl2> getAllControls() {
    List<CameraControl2> list = new ArrayList<>();
    list.add(CameraControl2.GRID_VIEW);
    list.add(CameraControl2.RECORDED);
    list.add(CameraControl2.FULLSCREEN);
    list.add(CameraControl2.RECORD_NOW);
    list.add(CameraControl2.PRESETS);
    list.add(CameraControl2.PRESETS_RECORD_CONTAINER);
    list.add(CameraControl2.SIREN);
    list.add(CameraControl2.LIGHT);
    list.add(CameraControl2.MUTE);
    list.add(CameraControl2.BOTTOM_CONTAINER);
    list.add(CameraControl2.SEASONAL);
    list.add(CameraControl2.SEASONAL_CONTAINER);
    list.add(CameraControl2.STATE_OF_CHARGE);
    list.add(CameraControl2.SETTINGS);
    list.add(CameraControl2.SDK_SAMPLE_APP_LINK_WEBRTC);
    list.add(CameraControl2.SDK_SAMPLE_APP_LINK_RTSP);
    list.add(CameraControl2.SDK_SAMPLE_APP_LINK_OESP);
    list.add(CameraControl2.SDK_SAMPLE_APP_LINK_SRTP);
    list.add(CameraControl2.PRIVACY_MODE);
    if (!isStartingStream()) {
      list.add(CameraControl2.SYSTEM_ACTIONS);
    }
    return list;
  }

  @Override
  public void showMessage(CameraMember camera, String mediaSessionId) {
    this.mediaSessionId = mediaSessionId;
  }

  /**
   * In privacy mode only the fixed controls remain. Otherwise features are added by capability; a
   * single sample-app link is chosen in the order WebRTC, RTSP, OpenEye, then SRTP for the device
   * id matching ENDPOINT_FROM_WEBSERVICE, and only while FeatureFlags.isVideoAvailable(). SETTINGS
   * is never in this list.
   */
  public List<CameraControl2> getStreamingControls() {
    List<CameraControl2> list = new ArrayList<>(getFixedControls());
    if (!isPrivacyModeOn()) {
      if (model.isFullscreenAvailable() && !model.hasPermission()) {
        list.add(CameraControl2.FULLSCREEN);
      }
      if (canRecord()) {
        list.add(CameraControl2.RECORD_NOW);
      }
      if (isWebRtcAvailable()) {
        list.add(CameraControl2.PRESETS);
      }
      if (canRecord() || isWebRtcAvailable()) {
        list.add(CameraControl2.PRESETS_RECORD_CONTAINER);
      }
      list.add(CameraControl2.SIREN);
      if (isStreamSwitchable()) {
        list.add(CameraControl2.LIGHT);
      }
      if (showMuteControls) {
        list.add(CameraControl2.MUTE);
        list.add(CameraControl2.BOTTOM_CONTAINER);
      }
      if (model.isSeasonalAvailable(camera)) {
        list.add(CameraControl2.SEASONAL);
        list.add(CameraControl2.SEASONAL_CONTAINER);
      }
      if (model.isSystemActionsEnabled() && getStreamOptions().hasAssociatedSystemDevices(camera)) {
        list.add(CameraControl2.SYSTEM_ACTIONS);
      }
      if (FeatureFlags.isVideoAvailable()) {
        if (canUseWebRtc()) {
          list.add(CameraControl2.SDK_SAMPLE_APP_LINK_WEBRTC);
        } else {
          CameraMember currentCamera = camera;
          if (currentCamera != null && currentCamera.supportsRtsp()) {
            list.add(CameraControl2.SDK_SAMPLE_APP_LINK_RTSP);
          } else if (isOpenEyeCamera()) {
            list.add(CameraControl2.SDK_SAMPLE_APP_LINK_OESP);
          } else if (camera.getDeviceId() == EndpointSource.ENDPOINT_FROM_WEBSERVICE.getValue()) {
            list.add(CameraControl2.SDK_SAMPLE_APP_LINK_SRTP);
          }
        }
      }
      if (isPrivacyModeEnabled()) {
        list.add(CameraControl2.PRIVACY_MODE);
      }
    }
    return list;
  }

  /**
   * Ignored in privacy mode or without a view or camera. Multi view also announces the camera
   * after starting.
   */
  public void playVideo(int assetId, boolean fromUser) {
    if (!isPrivacyModeOn()) {
      StreamLogManager logger = this.streamLogger;
      if (logger != null) {
        logger.markUserInitiated();
      }
      Logger2.logVerbose("[WebRTC] playVideoButtonClicked");
      if (getView() != null) {
        CameraMember currentCamera = camera;
        if (currentCamera != null) {
          model.onPlayClicked(currentCamera, assetId, fromUser);
          startStream(camera, null, true);
          if (!isMotionDetectionMode()) {
            getView().announceCamera(camera);
          }
        }
      }
    }
  }

  /**
   * Acts on the presenter's own camera; the camera argument is not read. Focusing toggles the
   * controls, then auto-hide is re-armed unless a login is pending.
   */
  @Override
  public void setCameraEnabled(CameraMember camera, boolean interactive) {
    this.interactive = interactive;
    onCameraFocused(this.camera);
    if (!getApplication().hasPendingLogin()) {
      refreshDebouncer.schedule(this.camera);
    }
  }

  protected boolean isMotionDetectionMode() {
    return model.isMotionDetectionMode();
  }

  public void openCameraDetails(CameraMember camera) {
    LiveVideoModel liveVideoModel = this.model;
    if (liveVideoModel != null) {
      liveVideoModel.openCameraDetails(camera);
    }
  }

  /**
   * A null response leaves the tile as it is. An incompatible device resolution releases the
   * logger and posts the preview reset; otherwise a source is built with the selected resolution
   * and played.
   */
  @Override
  public void onOpenEyeLoaded(CameraMember selectedCamera, GetOpenEyeStreamPropertiesResponse response) {
    if (response == null) {
      return;
    }
    if (response.getOespStreamEndpoint().getStreamQualityRetrievalResult() == ResolutionCheckResult.ERROR_INCOMPATIBLE_DEVICE_RESOLUTION) {
      releaseStreamLogger();
      postResetCameraViewState();
      return;
    }
    openEyeStream.setStreamSource(createOpenEyeStreamSource(response, selectedCamera, model.getResolution(selectedCamera.getMacAddress())));
    openEyeStream.play();
  }

  @Override
  public void hideControls() {
    refreshDebouncer.schedule(camera);
  }

  /**
   * Acts as a toggle: an Inactive siren is activated, an Active one deactivated, each with its
   * analytics event.
   */
  @Override
  public void onStateChanged(SytaTor state) {
    if (state instanceof SytaTor.Inactive) {
      PendoAnalytics.trackFeatureLocationEvent(VideoSection.INSTANCE, ScreenRegistry.INSTANCE.getCurrentScreen(), SirenActivateClick.INSTANCE.getEventName());
      activateSiren();
    }
    if (state instanceof SytaTor.Active) {
      PendoAnalytics.trackFeatureLocationEvent(VideoSection.INSTANCE, ScreenRegistry.INSTANCE.getCurrentScreen(), SirenDeactivateClick.INSTANCE.getEventName());
      deactivateSiren();
    }
  }

  @Override
  public void onStreamError2(CameraMember camera) {
    updateUiStreamConnected(null, true);
  }

  /**
   * Persists the active stream for a handoff. In privacy mode everything is stopped and nothing is
   * registered. For full duplex on a camera where isNestCamera() is false, an end-full-duplex
   * request is wrapped in the stop listener handed to persistStream. The logger is handed over
   * only while streaming, and the session id, player and failed WebRTC set are registered last.
   */
  @Override
  public void updateCameraStatus(StreamRegistry registry, CameraMember camera) {
    if (isPrivacyModeOn()) {
      stopAllStreams();
      return;
    }
    FullDuplexStopListener stopListener;
    if (hasFullDuplexSupport()) {
      if (activeStream.hasFullDuplexStarted()) {
        model.onFullDuplexStopped();
        getView().hideSpinner();
      }
      if (!isCameraStreaming()) {
        EndFullDuplexRequest request = new EndFullDuplexRequest(appServices.getCustomerId(), getCamera().getDeviceId());
        request.setListener(new MwsRequest<>(request, appServices));
        stopListener = new FullDuplexStopListener(appServices, request);
      } else {
        stopListener = null;
      }
    } else {
      stopListener = null;
    }
    if (activeStream.isStreaming()) {
      StreamLogManager logger = this.streamLogger;
      if (logger != null) {
        logger.markHandoffSent();
        registry.registerStreamLogManager(activeStream.getIdentifier(), this.streamLogger, this);
      }
      resetStreamLogger();
    }
    HandoffStreamSource handoffStream = activeStream.persistStream(appServices.getContext(), stopListener);
    applyHalfDuplexAudio(registry, handoffStream);
    registry.registerPlayer(handoffStream);
    registry.setFailedWebRtcCameras(failedWebRtcCameras);
  }

  /**
   * Passed to updateEnhancedUi in the same position as the model's PTZ indicator color for non-PTZ
   * cameras; subclasses may override it.
   */
  protected int getLayoutDefault() {
    return -16777216;
  }

  @Override
  public void refreshThumbnail(CameraMember camera) {
    Logger2.logVerbose("Presenter: rtsp surface created");
    startRtspStreamIfReady();
  }

  public boolean isSpeakerEnabledDefault() {
    return isMotionDetectionMode();
  }

  /**
   * model.isRecording() works as a toggle here: when true it is cleared and nothing else happens;
   * when false it is set and the controls are shown. Single view without suppression shows the
   * streaming controls while streaming outside privacy mode, else the fixed ones with auto-hide
   * cancelled. Mute controls go through updateEvents when offered but not streaming or suppressed.
   */
  @Override
  public void onCameraFocused(CameraMember camera) {
    LiveVideoView view = getView();
    if (view != null) {
      boolean streaming = isStreaming(null);
      controlsEnabled = computeControlsEnabled();
      if (model.isRecording()) {
        model.setRecording(false);
        return;
      }
      model.setRecording(true);
      view.showToast(model.isAvailable(), this.camera.getName());
      List<CameraControl2> list = new ArrayList<>();
      if (!controlsSuppressed && isMotionDetectionMode()) {
        if (streaming && !isPrivacyModeOn()) {
          list.addAll(getStreamingControls());
        } else {
          list.addAll(getFixedControls());
          openTimeline();
        }
        view.setEvents(list);
      }
      if (showMuteControls && (!streaming || controlsSuppressed)) {
        List<CameraControl2> muteControls = new ArrayList<>();
        muteControls.add(CameraControl2.MUTE);
        muteControls.add(CameraControl2.BOTTOM_CONTAINER);
        view.updateEvents(muteControls);
      }
      model.setOverlayVisible(true);
    }
  }

  /**
   * The failed WebRTC set is taken from the handoff state before the null check, so it is replaced
   * even when no handoff exists. Only a handed-off stream that is still streaming is adopted:
   * session id and logger are restored and startStream installs its source; otherwise false is
   * returned.
   */
  protected boolean tryHandoff(CameraMember selectedCamera) {
    StreamPlayerAspect handoff = model.getCameraInfo(selectedCamera);
    failedWebRtcCameras = streamLogFactory.getHandoffState().getFailedWebRtcCameras();
    if (handoff == null) {
      return false;
    }
    HandoffStreamSource stream = handoff.getPersistentStreamPlayer();
    aspectRatio = handoff.getAspectRatio();
    if (stream.isStreaming()) {
      mediaSessionId = model.getMediaSessionId(stream.getIdentifier());
      StreamLogManager logger = streamLogFactory.getHandoffState().restoreLogger(stream.getIdentifier(), streamLogFactory.getSettings(), this);
      streamLogger = logger;
      if (logger != null) {
        logger.markHandoffReceived();
      } else {
        Logger2.logDebug("Error during handoff, StreamLogManager is null");
      }
      startStream(camera, stream.getStreamSource(), true);
      return true;
    }
    return false;
  }

  /**
   * An online camera whose stream ended is reset to the stopped UI; every other case posts the
   * status UI.
   */
  @Override
  public void applyPrivacy(CameraMember camera, ConnectionStatus status, boolean streamEnded) {
    if (status == ConnectionStatus.ONLINE && streamEnded) {
      postResetStreamState();
      return;
    }
    postStreamStatus(status);
  }

  public void resetStream(LiveVideoView view) {
    postResetStreamState();
  }

  @Override
  public void onResolutionChanged(int width, int height) {
    getView().setCameraSize(camera, width, height);
  }

  protected void showAudioTooltip() {
    LiveVideoView view = getView();
    if (view == null) {
      return;
    }
    model.showAudioTooltip(view, view.getAnchor());
  }

  /**
   * The size change is forwarded only when more than one page exists.
   */
  @Override
  public void onPageChanged(int position, int count) {
    if (model != null && count > 1 && getView() != null) {
      getView().onVideoSizeChanged(position, count);
    }
  }

  @Override
  public void onStateConnected(String message) {
    StreamLogManager logger = this.streamLogger;
    if (logger != null) {
      logger.markPlayingStarted();
    }
    mainHandler.post(() -> updateStreamMessage(message));
  }

  @Override
  public void updatePlayback(LiveVideoView view, boolean enabled, TalkMode talkMode) {
    model.onTalkModeChanged(view, enabled, talkMode);
  }

  @Override
  public void restartStream() {
    playVideo(-1, false);
  }

  /**
   * PTZ cameras reset their PTZ position; others refresh the view and reset digital zoom with this
   * presenter's zoom controller.
   */
  @Override
  public void unbindView(LiveVideoView view) {
    CameraMember currentCamera = getCamera();
    String macAddress = currentCamera.getMacAddress();
    view.setLoadingState(currentCamera, true, true);
    if (currentCamera.isPtzCapable()) {
      model.resetPtz(macAddress, currentCamera.getDeviceId());
      return;
    }
    view.refreshCamera(currentCamera);
    model.resetDigitalZoom(macAddress, currentCamera.getDeviceId(), getZoomController());
  }

  @Override
  public String viewMode() {
    if (isMotionDetectionMode()) {
      return "Single";
    }
    return "Multi";
  }

  /**
   * The loading mark is logged here only when the active holder is a StreamWrapper (the MJPEG
   * holder); the other transports log it in onStreamStartLoad.
   */
  @Override
  public void onStateConnecting() {
    updateUiConnecting();
    if (activeStream instanceof StreamWrapper) {
      StreamLogManager logger = this.streamLogger;
      if (logger != null) {
        logger.markLoadingStarted();
      }
    }
  }

  @Override
  public void onCameraChanged(CameraMember camera) {
    model.onCameraInfoRequested(this.camera);
  }

  public void updateTalkMode() {
    LiveVideoView view = getView();
    if (view == null) {
      return;
    }
    view.showCameraList(getTalkMode());
  }

  public void restoreHandoff() {
    CameraMember currentCamera = camera;
    if (currentCamera != null) {
      tryHandoff(currentCamera);
    }
  }

  /**
   * Posts the offline UI, marks the logger failed and finished, then resets it for the next
   * attempt.
   */
  @Override
  public void onStateCantConnect() {
    postStreamStatus(ConnectionStatus.OFFLINE);
    StreamLogManager logger = this.streamLogger;
    if (logger != null) {
      logger.markFailed();
      this.streamLogger.finish();
    }
    resetStreamLogger();
  }

  public void detachView() {
    view = null;
  }

  public boolean isTalking() {
    return talking;
  }

  protected boolean isFirstFramedRendered() {
    return firstFrameRendered;
  }

  /**
   * Ignored in privacy mode; otherwise the pending sign-in flag is cleared before replaying the
   * stream start.
   */
  @Override
  public void setStreamProfile(CameraMember camera, int assetId, boolean fromUser) {
    if (isPrivacyModeOn()) {
      return;
    }
    cameraSwitchPending.set(false);
    playVideo(assetId, fromUser);
  }

  @Override
  public void onStateStreamEnded() {
    postResetStreamState();
    StreamLogManager logger = this.streamLogger;
    if (logger != null) {
      logger.finish();
    }
    resetStreamLogger();
  }

  /**
   * GRID_VIEW when the model offers it, RECORDED when controlsEnabled, and STATE_OF_CHARGE when
   * enabled and a battery trouble exists; refreshControls and getStreamingControls build on this
   * list.
   */
  public List<CameraControl2> getFixedControls() {
    List<CameraControl2> list = new ArrayList<>();
    if (model.isGridViewAvailable()) {
      list.add(CameraControl2.GRID_VIEW);
    }
    if (controlsEnabled) {
      list.add(CameraControl2.RECORDED);
    }
    if (isStateOfChargeEnabled() && audioTogglable) {
      list.add(CameraControl2.STATE_OF_CHARGE);
    }
    return list;
  }

  /**
   * The logger is finished and replaced before the holders stop, so stop callbacks log to the next
   * logger. stopMjpegStream also clears both flags, and the idle UI is posted last.
   */
  protected void stopAllStreams() {
    StreamLogManager logger = this.streamLogger;
    if (logger != null) {
      logger.finish();
    }
    resetStreamLogger();
    activeStream.stop();
    stopMjpegStream();
    rtspStream.stop();
    webRtcStream.stop();
    openEyeStream.stop();
    postApplyStreamState(false);
  }

  /**
   * Stops the WebRTC holder and posts the idle UI.
   */
  @Override
  public void playCamera(CameraMember camera) {
    Logger2.logVerbose("Presenter: webrtc surface destroyed");
    webRtcStream.stop();
    postApplyStreamState(false);
  }

  public void showPermissionsError(LiveVideoView view) {
    view.startStream(camera);
  }

  /**
   * Long-press is ignored once a trigger has completed (TriggerState) or the devices are already
   * expanded.
   */
  @Override
  public void onStop() {
    LockState state = streamState;
    if (!(state instanceof LockState.TriggerState) && !(state instanceof LockState.Expanded)) {
      LockState.Expanded newState = getStreamOptions().createDeviceState(camera);
      if (newState != null) {
        streamState = newState;
        refreshStateUi();
      }
    }
  }

  /**
   * Clears firstFrameRendered so the new WebRTC stream shows its controls once more, then starts
   * it.
   */
  @Override
  public void onCameraUpdated(CameraMember camera) {
    Logger2.logVerbose("[WebRTC] Presenter: webrtc surface created");
    firstFrameRendered = false;
    initAndPlayWebRtcStream();
  }

  /**
   * Shows the preview with the placeholder, binds the thumbnail when the network is connected and
   * the camera has live footage, and picks the player state: Idle with progress for a waking
   * multi-view camera, else the state from speakerStateHolder unless that is Loading.
   */
  @Override
  public void setCameraListener(CameraPreviewPlaceholder placeholder) {
    LiveVideoView view = getView();
    MultipleLiveVideoView cameraView = model.getLiveView();
    if (view != null && cameraView != null && camera != null) {
      if (!isStreamPermitted()) {
        view.startStream(camera);
        return;
      }
      view.showPreview(camera, placeholder);
      if (canShowThumbnail()) {
        view.bindVideoView(camera, ImageRequestsKt.buildImageRequest(appServices.getCustomerId(), getRecordingLabel()), cameraView);
      }
      if (isSpeakerAvailable()) {
        view.setProgressVisible(true);
        view.applyCameraSettings(camera, PlayerState.IdleState.INSTANCE);
      } else {
        view.setProgressVisible(false);
        PlayerState uiState = getPrivacyUiState();
        if (!uiState.equals(PlayerState.LoadingState.INSTANCE)) {
          view.applyCameraSettings(camera, uiState);
        }
      }
      refreshControls();
      view.showToast(model.isAvailable(), camera.getName());
      updateStatusText(camera, "", false);
    }
  }

  @Override
  public void onSave() {
    PendoAnalytics.trackFeatureLocationEvent(VideoSection.INSTANCE, ScreenRegistry.INSTANCE.getCurrentScreen(), SeasonalClickEvent.INSTANCE.getEventName());
    model.openSeasonal(camera.getDeviceId());
  }

  @Override
  public CameraMember getSelectedCamera() {
    return camera;
  }

  @Override
  public String getConnectionType() {
    return ConnectionTypeFormatter.INSTANCE.format(activeStream.getStreamType());
  }

  @Override
  public String getErrorType() {
    return "FAILED_TO_CONNECT";
  }

  /**
   * Maps the model's location to the analytics label; any location not listed becomes "Unknown".
   */
  @Override
  public String getLocation() {
    String location = model.getLocation();
    switch (location) {
      case "Feature Screen":
        return "Feature_Screen";
      case "Actionable Notification":
        return "Push_Notification";
      case "Dashboard":
        return "Dashboard";
      case "peek_in_fragment":
        return "VideoDeviceInstallation";
      case "Fullscreen":
        return "Fullscreen";
      default:
        return "Unknown";
    }
  }

  /**
   * Only a WebRTC connection asks the player; an UnsupportedOperationException is logged and the
   * method falls back to NO_PRELOADING, as do all other protocols.
   */
  @Override
  public WebRTCPreloadingSupport getStreamPreloadStrategy() {
    switch (getConnectionTypeEnum()) {
      case WEBRTC:
        try {
          return webRtcStream.getStreamPreloadStrategy();
        } catch (UnsupportedOperationException e) {
          Logger2.logErrorThrowable(e, e.getMessage());
          break;
        }
      default:
        break;
    }
    return WebRTCPreloadingSupport.NO_PRELOADING;
  }

  @Override
  public Surface getSurfaceForVideoStream() {
    if (getView() == null) {
      return null;
    }
    return getView().createSurface(camera);
  }

  /**
   * Same pattern as getStreamPreloadStrategy: WebRTC timing data when the player supports it, an
   * empty map otherwise.
   */
  @Override
  public Map<String, StreamTimingEventEntry> getTimingData() {
    switch (getConnectionTypeEnum()) {
      case WEBRTC:
        try {
          return webRtcStream.getTimingData();
        } catch (UnsupportedOperationException e) {
          Logger2.logErrorThrowable(e, e.getMessage());
          break;
        }
      default:
        break;
    }
    return Collections.EMPTY_MAP;
  }

  @Override
  public LiveVideoView getView() {
    return view;
  }

  @Override
  public void onRetry() {
    model.showPresets(camera);
  }

  /**
   * May be called from stream threads; the UI update is posted to the main thread.
   */
  public void updateUiStreamConnected(String streamType, boolean allowControls) {
    Logger2.logVerbose("updateUiStreamConnected");
    mainHandler.post(() -> applyStreamConnected(allowControls, streamType));
  }

  @Override
  public void selectGroup(CameraGroupModel cameraGroup, boolean selected) {
    AlarmLogger.r("this class does not support camera groups");
  }

  /**
   * Starts from every control and removes those available outside the overlay: GRID_VIEW when
   * offered, GRID_VIEW and RECORDED when recording is possible, and STATE_OF_CHARGE when shown as
   * a fixed control. For example, with recording possible, the list loses GRID_VIEW and RECORDED
   * but keeps SIREN.
   */
  public List<CameraControl2> getVisibleControls() {
    List<CameraControl2> list = new ArrayList<>(getAllControls());
    if (model.isGridViewAvailable()) {
      list.remove(CameraControl2.GRID_VIEW);
    }
    if (canRecord()) {
      list.removeAll(java.util.Arrays.asList(CameraControl2.GRID_VIEW, CameraControl2.RECORDED));
    }
    if (isStateOfChargeEnabled() && audioTogglable) {
      list.remove(CameraControl2.STATE_OF_CHARGE);
    }
    return list;
  }

  @Override
  public void onCameraTapped(CameraMember camera) {
    model.setTappedCamera(camera);
  }

  /**
   * Shows the controls and cancels the pending auto-hide.
   */
  @Override
  public void showControls() {
    onCameraFocused(camera);
    refreshDebouncer.cancel();
  }

  /**
   * Reports the active holder's speaker only when there is a talk session or downstream-only
   * audio; otherwise false.
   */
  @Override
  public boolean isSpeakerEnabled() {
    return (isTalkSessionActive() || hasDownstreamAudioOnly()) && activeStream.isSpeakerEnabled();
  }

  public void onSirenInfoUpdated() {
    refreshSiren();
    LiveVideoView view = getView();
    CameraMember currentCamera = getCamera();
    if (view != null && currentCamera != null) {
      showCameraStatus(view, currentCamera);
    }
  }

  @Override
  public void onCameraStarted(CameraMember camera) {
    cameraSwitchPending.set(false);
  }

  /**
   * Opens the trouble item for the camera's device when one is found in the cached issues.
   */
  @Override
  public void onBack() {
    PendoAnalytics.trackFeatureLocationEvent(VideoSection.INSTANCE, ScreenRegistry.INSTANCE.getCurrentScreen(), StateOfChargeClick.INSTANCE.getEventName());
    BrivoFenResponse response = appServices.getCachedResponse(BrivoFenResponse.class);
    List issues = response != null ? response.getTroubleItems() : Collections.EMPTY_LIST;
    int deviceId = camera.getDeviceId();
    TroubleItemActionSheetItem troubleItem = TroubleMapper.INSTANCE.getTroubleDisplay(issues, deviceId);
    if (troubleItem != null) {
      model.showTroubleItem(troubleItem, deviceId);
    }
  }

  protected void postApplyStreamState(boolean stopped) {
    mainHandler.post(() -> applyStreamState(stopped));
  }

  @Override
  public void openTimeline() {
    refreshDebouncer.cancel();
  }

  @Override
  public AlarmAppContract getApplication() {
    return appServices;
  }

  /**
   * Both runnables are posted in order, so the speaker state holder is back to (false, true)
   * before applyStreamState(true) runs.
   */
  protected void postResetStreamState() {
    mainHandler.post(this::resetSpeakerStateHolder);
    postApplyStreamState(true);
  }

  /**
   * For cameras where isOesp() is true, the talkState machine decides: a first press records and
   * waits in Connecting, a press while Talking marks talking, and a release during Connecting only
   * records the release. Other cameras forward every press and release; an ADC WebRTC source
   * without upstream audio shows a warning hidden after 3 s and records nothing. For example,
   * press from HoldToTalk gives Connecting, then onUpstreamAudioBackchannelReady advances to
   * Talking.
   */
  @Override
  public void setLoadingVisible(boolean pressed) {
    if (camera.isOesp()) {
      if (pressed && talkState == MicButtonState.HoldToTalk.INSTANCE) {
        talkState = MicButtonState.Connecting.INSTANCE;
        getView().onError(talkState);
        ADCAnalyticsUtilsActions.feature("Two Way Audio", "Video Stream", "Hold To Talk Pressed");
        activeStream.record();
        return;
      }
      if (pressed && talkState == MicButtonState.Talking.INSTANCE) {
        talking = true;
        model.onTalkButtonPressed(pressed);
        getView().onFullDuplexChanged(pressed, false);
        getView().onError(talkState);
        return;
      }
      if (!pressed && talkState == MicButtonState.Connecting.INSTANCE) {
        talkState = MicButtonState.ConnectingUnpushed.INSTANCE;
        getView().onError(talkState);
        return;
      }
      if (!pressed) {
        talkState = MicButtonState.HoldToTalk.INSTANCE;
        model.onTalkButtonPressed(pressed);
        ADCAnalyticsUtilsActions.feature("Two Way Audio", "Video Stream", "Hold To Talk Released");
        activeStream.playBack();
        getView().onFullDuplexChanged(pressed, false);
        getView().onError(talkState);
      }
      return;
    }
    model.onTalkButtonPressed(pressed);
    if (pressed) {
      StreamSource source = activeStream.getStreamSource();
      if (source instanceof ADCWebRTCStreamSource) {
        if (!((ADCWebRTCStreamSource) source).isUpstreamAudioAvailable()) {
          getView().setPopupMessageText(camera, StringResources.live_video_upstream_audio_simultaneous_use_not_available);
          getView().setPopupMessageVisible(camera, true);
          muteWarningDebouncer.schedule(camera);
        } else {
          ADCAnalyticsUtilsActions.feature("Two Way Audio", "Video Stream", "Hold To Talk Pressed");
          talking = true;
          activeStream.record();
        }
      } else {
        ADCAnalyticsUtilsActions.feature("Two Way Audio", "Video Stream", "Hold To Talk Pressed");
        talking = true;
        activeStream.record();
      }
    } else {
      ADCAnalyticsUtilsActions.feature("Two Way Audio", "Video Stream", "Hold To Talk Released");
      activeStream.playBack();
    }
    getView().onFullDuplexChanged(pressed, false);
  }

  /**
   * Does nothing without a view.
   */
  @Override
  public void release() {
    LiveVideoView view = getView();
    if (view == null) {
      return;
    }
    stopViewAndRelease(view);
  }

  /**
   * With streaming permission the recordings open; without it only an analytics event and a
   * permission toast.
   */
  @Override
  public void onRefresh() {
    if (isStreamPermitted()) {
      PendoAnalytics.trackFeatureLocationEvent(VideoSection.INSTANCE, ScreenRegistry.INSTANCE.getCurrentScreen(), GoToRecordingsClickEvent.INSTANCE.getEventName());
      model.openRecordings(camera.getDeviceId());
      return;
    }
    PendoAnalytics.trackFeatureLocationEvent(VideoSection.INSTANCE, ScreenRegistry.INSTANCE.getCurrentScreen(), GoToRecordingsNoStreamingPermissionEvent.INSTANCE.getEventName());
    model.showToastMessage(StringResources.streaming_insufficient_permissions);
  }

  /**
   * Stops the OpenEye holder and posts the idle UI.
   */
  @Override
  public void openCamera(CameraMember camera) {
    openEyeStream.stop();
    postApplyStreamState(false);
  }

  /**
   * True when the camera supports downstream audio, no talk session is active and at least one
   * holder is set.
   */
  protected boolean hasDownstreamAudioOnly() {
    if (getCamera() != null && isVpnForcedDelay() && !isTalkSessionActive()) {
      return !webRtcStream.isNull() || !rtspStream.isNull() || !openEyeStream.isNull();
    }
    return false;
  }

  /** Starts the camera's stream as autoStartIfNeeded does. */
  protected void startPlayback(CameraMember camera) {
    startStream(camera, null, true);
  }

  /**
   * Doorbells auto-start only when the model allows doorbell auto-play. Nothing starts while a
   * stream is loading, connected or deferred, and the loading flag is set before startStream, so a
   * second call in between does not start again.
   */
  public void autoStartIfNeeded() {
    if ((camera.getCameraType() != DeviceKind.DOORBELL || hasNextCamera()) && !isFallbackActive() && !isStartingStream() && !model.isStreamingDeferred()) {
      setFallbackInProgress(true);
      startStream(camera, null, true);
    }
  }

  @Override
  public void updateZoom(CameraMember camera, int assetId, boolean fromUser) {
    setStreamProfile(camera, assetId, fromUser);
  }

  /**
   * Cancels the pending return-to-Idle only when a trigger was in progress, then goes to Idle at
   * once.
   */
  @Override
  public void onDone() {
    if (streamState instanceof LockState.TriggerState) {
      mainHandler.removeCallbacks2(updateStateRunnable);
    }
    boolean canLongPress = getStreamOptions().isAmbientAvailable(camera);
    streamState = new LockState.Idle(canLongPress);
    refreshStateUi();
  }

  /**
   * Needs push-to-talk or full-duplex support and at least one set holder; for doorbell cameras a
   * set activeStream also counts (the && binds before the ||).
   */
  protected boolean isTalkSessionActive() {
    if (getCamera() != null && (isPushToTalkSupported() || hasFullDuplexSupport())) {
      return !webRtcStream.isNull() || !rtspStream.isNull() || !openEyeStream.isNull() || getCamera().getCameraListItem().isDoorbellCamera() && !activeStream.isNull();
    }
    return false;
  }

  @Override
  public boolean isCameraOnline(CameraMember other) {
    return camera != null && other != null && getCameraGroup().containsCamera(other);
  }

  /**
   * Flips talkback. The first toggle for a stream tells the model full duplex started and, for a
   * camera where isNestCamera() is false, asks the server to start it. Turning talk on also forces
   * the speaker on, since talking with the speaker off is not allowed here.
   */
  public void toggleFullDuplexTalk() {
    if (hasFullDuplexSupport()) {
      talkback = !talkback;
      if (isCameraStreaming()) {
        sendNestTalkBack(talkback);
      }
      toggleMicrophone();
      if (!activeStream.hasFullDuplexStarted()) {
        model.onFullDuplexStarted();
        if (!isCameraStreaming()) {
          model.startFullDuplex(getCamera().getDeviceId());
        }
      }
      activeStream.setMicrophoneEnabled(talkback);
      if (talkback && !activeStream.isSpeakerEnabled()) {
        activeStream.setSpeakerEnabled(true);
      }
      if (talkback) {
        talking = true;
        LiveVideoView view = getView();
        boolean microphoneOn = talkback;
        view.onFullDuplexChanged(microphoneOn, microphoneOn);
      }
    }
  }

  /**
   * The view is cleared before the streams stop, so the posted applyStreamState finds no view and
   * changes no UI.
   */
  @Override
  public void onDestroy() {
    view = null;
    stopAllStreams();
  }

  @Override
  public void onDidReceiveInvalidNalu(int nalu) {
    Logger2.logWarning("Received invalid Nalu value: " + nalu);
  }

  /**
   * The no-error code is ignored; any other code is handled on the main thread.
   */
  @Override
  public void onDidReceiveUpstreamAudioStreamError(int errorCode) {
    Logger2.logWarning("Received Upstream Audio Stream Error: " + errorCode);
    if (errorCode != TwoWayAudioError.NoError.getErrorCode()) {
      mainHandler.post(() -> handleUpstreamError(errorCode));
    }
  }

  @Override
  public void onException(StreamSource source, Exception exception) {
    Logger2.logWarningPiiThrowable(exception, "Exception caught when attempting to stop stream decoder");
  }

  /**
   * The listener is removed first so the preloader reports at most once; the stream is not played
   * when the view is already gone.
   */
  @Override
  public void onMediaStreamAvailable(ADCWebRTCStreamPreloader preloader) {
    Logger2.logVerbose(String.format("[WebRTC] Calling onMediaStreamAvailable for preloader %s", getCamera().getIdentifier()));
    preloader.setPreloadListener(null);
    if (getView() == null) {
      Logger2.logWarning("View was made null by the time the media stream was available. Returning.");
      return;
    }
    playPreloadedStream(preloader);
  }

  /**
   * While a push-to-talk press is still Connecting on cameras where isOesp() is true, the update
   * is dropped so the button keeps showing Connecting.
   */
  @Override
  public void onMicrophoneEnabled(boolean enabled) {
    Logger2.logVerbose("Microphone enabled: " + enabled);
    LiveVideoView view = getView();
    if (view == null || camera.isOesp() && talkState == MicButtonState.Connecting.INSTANCE) {
      return;
    }
    view.onFullDuplexChanged(enabled, activeStream.hasFullDuplexStarted());
  }

  /**
   * Full duplex is stopped before the streams, so the model hears about it while the active holder
   * is still running.
   */
  @Override
  public void onPause() {
    LiveVideoView view = getView();
    if (view == null) {
      return;
    }
    stopFullDuplex();
    stopViewAndRelease(view);
  }

  /**
   * The Error entry is cached so the next initAndPlayFromPreloader for this MAC goes straight to
   * the fallback, and the camera is excluded from WebRTC. The fallback starts now only while the
   * tile is still loading.
   */
  @Override
  public void onPreloadingFailed(ADCWebRTCStreamPreloader preloader) {
    Logger2.logVerbose(String.format("[WebRTC] Calling onPreloadingFailed for preloader %s", getCamera().getIdentifier()));
    preloader.setPreloadListener(null);
    VideoStreamPreloaderCacheImpl.INSTANCE.cacheWebRTCStreamPreloader(camera.getMacAddress(),
            new VideoStreamPreloaderCache.Entry.Error<>(preloader));
    failedWebRtcCameras.add(camera.getIdentifier());
    if (isFallbackActive()) {
      mainHandler.post(this::startPreloadFallbackAfterFail);
    }
  }

  @Override
  public void onSDPOffer(SessionDescription description) {
    model.sendSdpOffer(getCamera(), description.description);
  }

  @Override
  public void onSpeakerEnabled(boolean enabled) {
    mainHandler.post(() -> updateSpeakerUi(enabled));
  }

  @Override
  public void onStreamAspectRatioChanged(StreamSource source, float ratio) {
    aspectRatio = ratio;
  }

  @Override
  public void onStreamConnectionTypeChanged(StreamSource source, StreamEndpointEnum streamEndpointEnum) {
    Logger2.logDebugPii(String.format("Stream connection type changed to: %s for stream: %s", streamEndpointEnum, source.getIdentifier()));
  }

  @Override
  public void onStreamEnd(StreamSource source) {
    postResetStreamState();
  }

  @Override
  public void onStreamError(StreamSource source, GStreamerError error) {
    Logger2.logError(String.format(Locale.US, "onStreamError Identifier: %s Error: %s", source.getIdentifier(),
            error.toString()));
  }

  /**
   * A failed ADC WebRTC stream moves to the next transport; any other source is posted offline.
   * The model is told in both cases.
   */
  @Override
  public void onStreamFailedToConnect(StreamSource source) {
    StreamLogManager logger = this.streamLogger;
    if (logger != null) {
      logger.markFailed();
    }
    if (source instanceof ADCWebRTCStream) {
      startFallbackStream();
    } else {
      postStreamStatus(ConnectionStatus.OFFLINE);
    }
    model.onStreamFailedToConnect();
  }

  @Override
  public void onStreamProgress(StreamSource source, long progressSeconds) {
    mainHandler.post(() -> updateProgress(progressSeconds));
  }

  @Override
  public void onStreamSpsChanged(StreamSource source, byte[] sps) {
  }

  @Override
  public void onStreamStabilityChanged(StreamSource source, boolean stable) {
    mainHandler.post(() -> updateStreamStability(stable));
  }

  /**
   * ADC WebRTC sources allow the controls on connect; other sources pass allowControls false, so
   * they appear with the first progress tick.
   */
  @Override
  public void onStreamStart(StreamSource source) {
    PendoAnalytics.trackFeatureLocationEvent(VideoSection.INSTANCE, ScreenRegistry.INSTANCE.getCurrentScreen(), StreamStarted.INSTANCE.getEventName());
    StreamLogManager logger = this.streamLogger;
    if (logger != null) {
      logger.markPlayingStarted();
    }
    if (source instanceof ADCWebRTCStreamSource) {
      Logger2.logVerbose(String.format("[WebRTC] Updating UI to stream connected for %s", source.getIdentifier()));
      updateUiStreamConnected(((ADCWebRTCStreamSource) source).getDebugLabel(), true);
      return;
    }
    updateUiStreamConnected(source.getStreamType() == null ? null : source.getStreamType().getStr(), false);
  }

  @Override
  public void onStreamStartLoad(StreamSource source) {
    Logger2.logDebugPii(String.format("Stream did start loading: %s with connection type: %s", source.getIdentifier(),
            source.getStreamType()));
    StreamLogManager logger = this.streamLogger;
    if (logger != null) {
      logger.markLoadingStarted();
    }
  }

  /**
   * Cleanup order: logger finished and replaced, light turned off for fullscreen, server full
   * duplex ended, the WebRTC session for a camera where isNestCamera() is true stopped, local full
   * duplex state cleared, and the streaming flag dropped last.
   */
  @Override
  public void onStreamStop(StreamSource source) {
    PendoAnalytics.trackFeatureLocationEvent(VideoSection.INSTANCE, ScreenRegistry.INSTANCE.getCurrentScreen(), StreamStopped.INSTANCE.getEventName());
    StreamLogManager logger = this.streamLogger;
    if (logger != null) {
      logger.finish();
    }
    resetStreamLogger();
    stopAfterHandoff();
    stopFullDuplexIfNeeded();
    stopStreamIfNeeded();
    stopFullDuplex();
    setStartingStream(false);
  }

  /**
   * Posted so the talk state advances on the main thread.
   */
  @Override
  public void onUpstreamAudioBackchannelReady() {
    mainHandler.post(this::advanceTalkState);
  }

  @Override
  public void onWebRTCConnectionTypeAvailable(StreamEndpointEnum streamEndpointEnum) {
    StreamLogManager logger = this.streamLogger;
    if (logger != null) {
      logger.refreshConnectionType();
    }
    mainHandler.post(() -> updateStreamEndpoint(streamEndpointEnum));
  }

  @Override
  public void onWebRTCResolutionChanged(int width, int height) {
    getView().setCameraSize(camera, width, height);
  }

  /**
   * Opens the RTSP sample app with the properties of the last RTSP stream built here.
   */
  @Override
  public void onStart() {
    CameraMember currentCamera = getCamera();
    if (currentCamera != null && currentCamera.supportsRtsp()) {
      RtspStreamProperties properties = this.rtspProperties;
      if (properties != null) {
        model.openRtspSampleApp(currentCamera, properties);
      }
    }
  }

  /**
   * In multi view, unless the holder says loading, a view not in the list is set to Loading with
   * every control passed to updateEvents. The holder then becomes (true, false) for multi view and
   * (false, true) for single view.
   */
  @Override
  public void showCameraList(LiveVideoView presenter, List<LiveVideoView> cameras, boolean isMultipleCamera) {
    if (isMultipleCamera && !speakerStateHolder.getFirst().booleanValue() && !cameras.contains(presenter)) {
      presenter.applyCameraSettings(camera, PlayerState.LoadingState.INSTANCE);
      presenter.updateEvents(getAllControls());
    }
    presenter.showToast(model.isAvailable(), camera.getName());
    speakerStateHolder.set(isMultipleCamera, !isMultipleCamera);
  }

  /**
   * A server response is handled as coming from a stalled stream, so turning privacy off replays
   * through setStreamProfile.
   */
  @Override
  public void onPrivacyModeChanged(SetTalteRixModeStateResponse response) {
    CameraMember currentCamera = getCamera();
    if (currentCamera != null) {
      LiveVideoView view = getView();
      if (view != null) {
        view.onStateChanged(currentCamera, CameraPanelState.Content.INSTANCE);
        handlePrivacyModeState(response.getTalteRixModeInfo().getPrivacyMode(), currentCamera, view, true);
      }
    }
  }

  @Override
  public boolean post(Runnable runnable) {
    return mainHandler.post(runnable);
  }

  @Override
  public boolean postDelayed(Runnable runnable, long delayMillis) {
    return mainHandler.postDelayed2(runnable, delayMillis);
  }

  public void onAudioTooltipRequested() {
    showAudioTooltip();
  }

  /**
   * An Idle panel without long-press support ignores taps; any other state asks the system-device
   * presenter for the next state.
   */
  @Override
  public void onOpen() {
    LockState state = streamState;
    if (!(state instanceof LockState.Idle) || ((LockState.Idle) state).getCanLongPress()) {
      LockState newState = getStreamOptions().onDeviceTapped(camera);
      if (newState != null) {
        streamState = newState;
        refreshStateUi();
      }
    }
  }

  @Override
  public void bindCamera(LiveVideoView view, CameraGroupModel cameraGroup, CameraPreviewPlaceholder placeholder) {
    AlarmLogger.r("this class does not support camera groups");
  }

  /**
   * Only for the device id matching ENDPOINT_FROM_WEBSERVICE, and only once SRTP properties are
   * set.
   */
  @Override
  public void onReset2() {
    CameraMember currentCamera = getCamera();
    if (currentCamera != null && currentCamera.getDeviceId() == EndpointSource.ENDPOINT_FROM_WEBSERVICE.getValue()) {
      SrtpStreamProperties properties = this.srtpProperties;
      if (properties != null) {
        model.openSrtpSampleApp(currentCamera, properties);
      }
    }
  }

  /**
   * Only the disabling case acts: the preview and thumbnail come back unless playback is enabled,
   * every control is passed to updateEvents, and stream controls are disabled.
   */
  @Override
  public void setDoorbellMode(boolean enabled) {
    if (!enabled) {
      LiveVideoView view = getView();
      MultipleLiveVideoView cameraView = model.getLiveView();
      if (view != null && camera != null && cameraView != null) {
        view.onViewDetached();
        if (!camera.isPlaybackEnabled()) {
          view.showPreview(camera, null);
          if (canShowThumbnail()) {
            view.bindVideoView(camera, ImageRequestsKt.buildImageRequest(appServices.getCustomerId(), getRecordingLabel()), cameraView);
          }
        }
        view.updateEvents(getAllControls());
        model.setControlsShown(false);
        updateStreamControls(view, false, false);
      }
    }
  }

  @Override
  public boolean isInteractive() {
    return interactive;
  }

  @Override
  public String serverName() {
    return "Video";
  }

  /**
   * An action type with no associated items shows no sheet.
   */
  @Override
  public void onRangeChanged(int actionType, int position) {
    List<Parcelable> actionItems = getStreamOptions().getAssociatedParcelables(actionType, camera);
    List<Integer> actionIds = getStreamOptions().getAssociatedItemIds(actionType, camera);
    if (actionItems.isEmpty()) {
      return;
    }
    String label = model.getActionLabels().getLabel(actionType);
    model.showActionSheet(actionItems, actionIds, actionType, label);
  }

  /**
   * Applies the audio default (on in single view) and the live-view state, then the stream
   * controls in single view, both only while model.isRecording() is false.
   */
  public void applyStreamControls(boolean allowFullDuplex) {
    LiveVideoView view = getView();
    if (view == null) {
      Logger2.logInfo(String.format("LiveVideoView became detached before showing camera controls %s", allowFullDuplex ? "during stream hand-off" : ""));
      return;
    }

    view.setAudioOn(camera, isSpeakerEnabledDefault());
    if (!model.isRecording()) {
      updateLiveViewState();
    }

    if (isMotionDetectionMode() && !model.isRecording()) {
      showCameraControls(allowFullDuplex, view);
    }
  }

  /**
   * Without streaming permission only the permission view is shown. Reselecting the current camera
   * outside privacy mode first tries a handoff, which is evaluated only when the earlier
   * conditions hold; without one, the tile shows paused or online as flagged and schedules a retry
   * when it is neither playing nor loading.
   */
  @Override
  public void setSingleCamera(CameraMember selectedCamera, boolean startStream) {
    Logger2.logDebugPii("onCameraSelected " + selectedCamera.toString());
    if (!isStreamPermitted() && getView() != null) {
      getView().startStream(selectedCamera);
      return;
    }
    CameraMember currentCamera = camera;
    if (currentCamera != null && currentCamera.equals(selectedCamera) && !isPrivacyModeOn() && !tryHandoff(selectedCamera) && startStream) {
      if (camera.isPlaybackEnabled()) {
        camera.setPlaybackEnabled(true);
        getView().pauseCamera(camera);
      }
      if (!camera.isOnlineStatusShown()) {
        camera.setOnlineStatusShown(false);
        getView().showOnline(camera);
      }
      if (!camera.isPlaybackEnabled() && !isFallbackActive() && !isStartingStream()) {
        scheduleStreamRetry();
      }
    }
  }

  /**
   * Only when privacy mode can be changed: the panel is reset to Content and the button is
   * re-evaluated.
   */
  @Override
  public void refreshPrivacyMode() {
    if (isPrivacyModeEnabled()) {
      CameraMember currentCamera = getCamera();
      if (currentCamera != null) {
        CameraStateListener view = getView();
        if (view != null) {
          view.onStateChanged(currentCamera, CameraPanelState.Content.INSTANCE);
          refreshPrivacyModeState();
        }
      }
    }
  }

  /**
   * Applies only with a talk session or downstream-only audio, and only while a view exists.
   */
  @Override
  public void setSpeakerEnabled(boolean enabled) {
    if (isTalkSessionActive() || hasDownstreamAudioOnly()) {
      LiveVideoView view = getView();
      if (view != null) {
        view.onPttEnabledChanged(enabled);
        activeStream.setSpeakerEnabled(enabled);
      }
    }
  }

  /**
   * Mutes the microphone only when full duplex is supported and started, then clears the tapped
   * camera.
   */
  public void onCameraReleased() {
    if (activeStream.supportsFullDuplex() && activeStream.hasFullDuplexStarted()) {
      activeStream.setMicrophoneEnabled(false);
    }
    model.setTappedCamera(null);
  }

  @Override
  public LiveVideoModel getListener() {
    return model;
  }

  /**
   * Moves a streaming RTSP holder's output onto a texture surface from the new view.
   */
  @Override
  public void setCameraView(LiveVideoView view, CameraMember camera) {
    if (rtspStream.isStreaming()) {
      rtspStream.setOutputSurface(view.createTextureSurface(this.camera));
    }
  }

  /**
   * The local UI is updated before the request is sent, as for a stalled stream, so the replay
   * goes through setStreamProfile.
   */
  public void disablePrivacyMode(CameraMember camera) {
    LiveVideoView view = getView();
    if (view != null) {
      handlePrivacyModeDisabled(camera, view, true);
    }
    reportActiveState(false);
    model.setPrivacyMode(getCamera(), false);
  }

  /**
   * Opens the WebRTC sample app only when both saved parameter sets exist, meaning an
   * endpoint-based WebRTC stream was built.
   */
  @Override
  public void onResume() {
    CameraMember currentCamera = getCamera();
    if (currentCamera != null && currentCamera.supportsWebRtc()) {
      WebRTCAudioParameters audioParams = this.webRtcAudioParams;
      if (audioParams != null) {
        SignalingServerParameters signalingParams = this.signalingParams;
        if (signalingParams != null) {
          model.openWebRtcSampleApp(currentCamera, audioParams, signalingParams);
        }
      }
    }
  }

  /**
   * Stores the session id and passes the SDP as the answer to the WebRTC holder.
   */
  @Override
  public void setStreamUrls(CameraMember camera, String sdp, String mediaSessionId) {
    this.mediaSessionId = mediaSessionId;
    webRtcStream.setSDPAnswer(new SessionDescription(SessionDescription.Type.ANSWER, sdp));
  }

  @Override
  public CameraGroupModel getCameraGroup() {
    return camera.createMjpegStream();
  }

  @Override
  public void onClose2() {
    LiveVideoView view = getView();
    if (view != null) {
      PendoAnalytics.trackFeatureLocationEvent(VideoSection.INSTANCE, ScreenRegistry.INSTANCE.getCurrentScreen(), SettingsClick.INSTANCE.getEventName());
      CameraMember currentCamera = getCamera();
      String macAddress = currentCamera.getMacAddress();
      view.setAudioEnabled(true);
      model.openSettings(macAddress, currentCamera.getDeviceId());
    }
  }

  @Override
  public void setCameraState(CameraMember camera, boolean loading, boolean playing) {
    speakerStateHolder.set(loading, playing);
  }

  /**
   * Hides the controls: the name toast is shown only while not streaming, and the overlay stays
   * visible when not streaming or while controls are suppressed.
   */
  @Override
  public void onDebounced(CameraMember camera) {
    LiveVideoView cameraView = getView();
    if (cameraView != null) {
      boolean streaming = isStreaming(null);
      refreshControls();
      cameraView.showToast(streaming ? false : model.isAvailable(), null);
      model.setRecording(false);
      boolean showOverlay = !streaming || controlsSuppressed;
      model.setOverlayVisible(showOverlay);
    }
  }

  /**
   * Cameras in MANUFACTURE_MODEL_LIST are always reported as SRTP; other cameras report
   * getConnectionTypeEnum(), so WebRTC turns into RTSP after a fallback. An unlisted enum value
   * throws IncompatibleClassChangeError.
   */
  @Override
  public String protocolType() {
    StreamProtocol connectionTypeEnum = getConnectionTypeEnum();
    StreamProtocol reportedProtocol = MANUFACTURE_MODEL_LIST.contains(camera.getCameraListItem().getModel()) ? StreamProtocol.SRTP : connectionTypeEnum;
    switch (reportedProtocol) {
      case UNKNOWN:
        return "Unknown";
      case RTSP:
        return "RTSP";
      case SRTP:
        return "SRTP";
      case WEBRTC:
        return "WEBRTC";
      case MJPEG:
        return "MJPEG";
      case OESP:
        return "OESP";
      case RTSPS:
        return "RTSPS";
      default:
        throw new IncompatibleClassChangeError();
    }
  }

  /**
   * The panel goes to Loading before the request is sent and the analytics event is logged.
   */
  public void enablePrivacyMode() {
    CameraMember currentCamera = getCamera();
    if (currentCamera == null) {
      return;
    }
    CameraStateListener view = getView();
    if (view != null) {
      view.onStateChanged(currentCamera, CameraPanelState.Loading.INSTANCE);
    }
    reportActiveState(true);
    model.setPrivacyMode(currentCamera, true);
  }

  protected boolean hasHandoffStream(CameraMember camera) {
    return streamLogFactory.getHandoffState().hasStream(camera);
  }

  @Override
  public void onDelete() {
    PendoAnalytics.trackFeatureLocationEvent(VideoSection.INSTANCE, ScreenRegistry.INSTANCE.getCurrentScreen(), FullscreenEvent.INSTANCE.getEventName());
    model.openFullscreen(camera);
  }

  /**
   * Both checks ignore the camera argument and report the presenter's own flags:
   * fallbackInProgress here, startingStream in isStreaming.
   */
  @Override
  public boolean isLoading(CameraMember camera) {
    return isFallbackActive();
  }

  public boolean isStreaming(CameraMember camera) {
    return isStartingStream();
  }

  /**
   * Opens the OpenEye sample app only when properties were saved by createOpenEyeStreamSource.
   */
  @Override
  public void onNext() {
    CameraMember currentCamera = getCamera();
    if (currentCamera != null && isOpenEyeCamera()) {
      OpenEyeStreamProperties properties = this.openEyeProperties;
      if (properties != null) {
        model.openOpenEyeSampleApp(currentCamera, properties);
      }
    }
  }

  /**
   * Unsupported privacy mode hides the button; missing privacy info is handled as UNKNOWN, which
   * also hides it.
   */
  public void refreshPrivacyModeState() {
    CameraMember currentCamera = getCamera();
    if (currentCamera != null) {
      LiveVideoView view = getView();
      if (view != null) {
        if (!isPrivacyModeSupported()) {
          view.onOpenButtonChanged(currentCamera, OpenButtonState.Hidden.INSTANCE);
          return;
        }
        TalteRixModeInfo privacyInfo = model.getPrivacyModeInfo(currentCamera);
        handlePrivacyModeState(privacyInfo != null ? privacyInfo.getPrivacyMode() : PrivacyModeState.UNKNOWN, currentCamera, view, false);
      }
    }
  }

  /**
   * Only for enhanced single-view cameras without PTZ. The scale is locked once scaleFactor²/25 +
   * 1 exceeds the camera's max zoom: a factor of 5 gives 2, so a max zoom of 1.5 locks it.
   */
  @Override
  public void onTouchZoom(LiveVideoView view, CameraMember cameraMember, float x, float y, float scaleFactor) {
    if (!isFullDuplexFlag() || camera.isPtzCapable()) {
      return;
    }

    setZoom(x, y, scaleFactor);
    boolean scaleLocked = (float) (Math.pow(scaleFactor, 2.0) / Math.pow(5.0, 2.0)) + 1.0F > camera.getMaxZoom();
    view.updateEnhancedUi(camera, scaleLocked, false, getLayoutDefault());
  }

  /**
   * A LightOff state calls setLightState(true) and a LightOn state setLightState(false); other
   * states change nothing.
   */
  @Override
  public void onDataLoaded(CameraLightUiState newState) {
    if (newState instanceof CameraLightUiState.Visible.LightOff) {
      enableRecording();
      return;
    }
    if (newState instanceof CameraLightUiState.Visible.LightOn) {
      disableRecording();
    }
  }

  public void refreshLockState() {
    updateStreamState();
  }

  @Override
  public void onViewDetached(LiveVideoView view) {
    stopViewAndRelease(view);
  }

  @Override
  public void showDevice(MicButtonState micState) {
    model.setMicButtonState(micState);
  }

  protected boolean hasNextCamera() {
    return model.allowsDoorbellAutoPlay();
  }

  @Override
  public void onError() {
    model.recordNow(camera);
  }

  /**
   * Checks run in order: permission, cell data limit, then sign-in for cameras where
   * isNestCamera() is true. The first usable transport becomes activeStream: WebRTC unless failed,
   * then OpenEye, RTSP and MJPEG; a handed-off source is installed into that holder. Nothing plays
   * here: onCameraUpdated, onOpenEyeSurfaceCreated, refreshThumbnail and showError start the
   * transports once view.startPlayback prepares the surface.
   */
  protected void startStream(CameraMember selectedCamera, StreamSource source, boolean startStream) {
    LiveVideoView view = getView();
    if (view != null) {
      if (!isStreamPermitted()) {
        view.startStream(selectedCamera);
        return;
      }
      CellConnectorInformation cellConnector = selectedCamera.getCellConnectorInfo();
      if (cellConnector != null && cellConnector.getHasReachedCellDataLimit()) {
        view.setCameraName(selectedCamera, cellConnector.getCellDataLimitReachedErrorMessage());
        return;
      }
      camera = selectedCamera;
      if (!getCamera().isNestCamera() || connectionSettings.isSignedIn()) {
        if (canUseWebRtc()) {
          VideoStreamPreloaderCacheImpl.INSTANCE.cacheRecentlyStreamedMacAddress(camera.getMacAddress());
          if (source != null) {
            ResolutionInfo selectedResolution = model.getResolution(camera.getMacAddress());
            if (selectedResolution != null) {
              // A handed-off source that is not an ADC WebRTC stream throws ClassCastException
              // here; it is caught and the stream keeps its own resolution.
              try {
                ((ADCWebRTCStreamSource) source).setResolutionOverride(selectedResolution.getStreamId(), CameraResolutionUtils.formatResolution(selectedResolution));
              } catch (ClassCastException e) {
                // The handed-off source is not an ADC WebRTC stream; keep its resolution.
              }
            }
            webRtcStream.setStreamSource(source);
          }
          activeStream = webRtcStream;
          if (tryStartFullDuplexStream(startStream)) {
            return;
          }
        } else if (isOpenEyeCamera()) {
          if (source != null) {
            openEyeStream.setStreamSource(source);
          }
          activeStream = openEyeStream;
        } else if (selectedCamera.supportsRtsp()) {
          if (source != null) {
            rtspStream.setStreamSource(source);
          }
          activeStream = rtspStream;
          if (tryStartFullDuplexStream(startStream)) {
            return;
          }
        } else if (selectedCamera.hasMjpeg()) {
          if (source != null) {
            mjpegStream.setStreamSource(source);
          }
          activeStream = mjpegStream;
        } else {
          Logger2.logWarning("Attempted to start unknown stream type started");
        }
        // Only doorbells in multi view with more than one visible tile are center-cropped;
        // everything else fits inside the tile.
        AspectRatioMeasurer.ScaleType scaleType = !isMotionDetectionMode() && view.getVisibleCount() > 1 && getCamera().getCameraListItem().isDoorbellCamera()
                ? AspectRatioMeasurer.ScaleType.CENTER_CROP
                : AspectRatioMeasurer.ScaleType.FIT_CENTER;
        view.startPlayback(camera, getConnectionTypeEnum(), isFullDuplexFlag());
        view.setScaleType(selectedCamera, scaleType);
        return;
      }
      // The sign-in request is sent once. cameraSwitchPending stays set until setStreamProfile or
      // onCameraStarted clears it, so repeated selections do not stack sign-in prompts.
      if (!cameraSwitchPending.get()) {
        cameraSwitchPending.set(true);
        model.requestGoogleSignIn(getCamera());
      }
    }
  }

  /**
   * Restarts the current camera's stream unless the model defers streaming.
   */
  @Override
  public void setKeepScreenOn(boolean visible) {
    if (model.isStreamingDeferred()) {
      return;
    }
    startStream(camera, null, true);
  }

  @Override
  public boolean canRecord(CameraMember camera) {
    return canRecord();
  }

  // LivePresenter's members below are paired with none of this presenter's own by any file; as in
  // MultiCameraPresenter (the group's presenter), they do nothing here.
  @Override
  public boolean hasAudio(CameraMember camera) {
    return false;
  }

  @Override
  public void bindView(LiveVideoView view) {
  }

  @Override
  public void setSelectedView(LiveVideoView view) {
  }

  @Override
  public void onItemSelected(CameraMember camera) {
  }

  @Override
  public void onCameraAttached(CameraMember camera) {
  }

  @Override
  public void hideCamera(CameraMember camera) {
  }

  @Override
  public void onSytaTorChanged(SytaTor state) {
  }

  @Override
  public void endSession() {
  }

  @Override
  public void clearSelection() {
  }

  @Override
  public void startTalk() {
  }

  @Override
  public void pauseAllStreams() {
  }

  @Override
  public void onHidden() {
  }

  @Override
  public void closeSession() {
  }

  @Override
  public void startVoice() {
  }

  @Override
  public void stopPlayback() {
  }

  @Override
  public void onCameraDetached() {
  }

  @Override
  public void onViewAttached() {
  }

  @Override
  public void onPause2() {
  }

  @Override
  public void updateLayout() {
  }

  @Override
  public void onRefresh2() {
  }

  @Override
  public void retry() {
  }

  /**
   * Identifiers for the overlay controls; getAllControls, getFixedControls, getVisibleControls and
   * getStreamingControls build their lists from these values.
   */
  public enum CameraControl2 {
    PRESETS,
    RECORD_NOW,
    PRESETS_RECORD_CONTAINER,
    SEASONAL,
    SEASONAL_CONTAINER,
    GRID_VIEW,
    RECORDED,
    STATE_OF_CHARGE,
    FULLSCREEN,
    SIREN,
    LIGHT,
    BOTTOM_CONTAINER,
    MUTE,
    SYSTEM_ACTIONS,
    SETTINGS,
    SDK_SAMPLE_APP_LINK_WEBRTC,
    SDK_SAMPLE_APP_LINK_RTSP,
    SDK_SAMPLE_APP_LINK_OESP,
    SDK_SAMPLE_APP_LINK_SRTP,
    PRIVACY_MODE
  }
}
