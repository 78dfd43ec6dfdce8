/*
 * Shows one camera's live RTSP stream in a SynchronousSurfaceView and drives the LiveVideoFrame's
 * state from stream events. start checks the camera's session token expiry first. It then either
 * takes over a still-streaming HandoffStreamSource from the shared PlayerManagerImpl cache or
 * builds a direct stream through StreamProxy, with this object as both adapter and listener.
 * Stream callbacks are posted to a main-looper Handler before they touch the frame or the camera's
 * network type. persist hands the live source back to the cache and releaseStream stops and drops
 * it, so persist must come first.
 */
package app.storage2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import app.camera2.CameraMember;
import app.camera2.HandoffStreamSource;
import app.events.model.NetworkType;
import app.livevideo.ui.StreamControl;
import app.util2.AnalyticsEvents;
import app.util2.ViewGeometry;
import app.util4.Logger2;
import app.videostream.VideoStreamEvents;

import com.lorvirio.alarmmobile.android.tv.view.LiveVideoFrame;
import com.lorvirio.alarmmobile.android.tv.view.SynchronousSurfaceView;
import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger;
import com.lorvirio.alarmmobile.android.videostreamer.EndPointUrl;
import com.lorvirio.alarmmobile.android.videostreamer.GStreamerError;
import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.Stream;
import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter;
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum;
import com.lorvirio.alarmmobile.android.videostreamer.StreamListener;
import com.lorvirio.alarmmobile.android.videostreamer.StreamProxy;
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource;
import com.lorvirio.alarmmobile.android.videostreamer.StreamerUtils;
import com.lorvirio.alarmmobile.android.videostreamer.codec.ResolutionParameters;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;

public class CameraStreamPresenter implements StreamAdapter, StreamListener, VideoStreamEvents {

    /**
     * Process-wide cache: start looks the camera up in it and persist stores into it.
     */
    private final PlayerManager streamCache = PlayerManagerImpl.INSTANCE;
    private final CameraListItem cameraItem;
    private final SynchronousSurfaceView surfaceView;
    private final LiveVideoFrame videoFrame;
    private final Handler handler;
    /**
     * Filled by startNewStream, swapped for the cached source in startCachedStream, and null after
     * releaseStream.
     */
    private HandoffStreamSource currentStream = new HandoffStreamSource();
    private final Context context;
    // Kept as fields so the same instances can be removed from the handler again
    private final Runnable streamEndedCallback = this::onStreamEnded;
    private final Runnable streamFailedCallback = this::onStreamFailed;

    public CameraStreamPresenter(
            LiveVideoFrame videoFrame,
            CameraListItem cameraItem,
            SynchronousSurfaceView surfaceView) {
        this.videoFrame = videoFrame;
        context = videoFrame.getContext();
        this.cameraItem = cameraItem;
        this.surfaceView = surfaceView;
        // The frame starts in state 0; onStreamPlaying later sets 1, onStreamFailed 2 and
        // onStreamEnded 3.
        this.videoFrame.setCurrentState(0);
        this.videoFrame.postUiUpdate();
        // Bound to the main looper so posted callbacks run on the UI thread, whichever thread the
        // streamer calls back on.
        handler = new Handler(Looper.getMainLooper());
    }

    /** The camera's RTSP stream properties, as the phone's live view builds them. */
    private RtspStreamProperties createStreamProperties(CameraListItem cameraItem) {
        return new CameraMember(cameraItem).createRtspProperties();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void persist() {
        // Stores the current source so that a later presenter's start can find it through
        // playerFor and hand it off instead of reconnecting.
        streamCache.attach(currentStream.persist(context));
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Surface getSurfaceForVideoStream() {
        return surfaceView.getSurface();
    }

    public void cancelCallbacks() {
        // removeCallbacks matches by instance, which is why the two callbacks are fields; lambdas
        // posted by postStreamReady are new each time and are not removed here.
        handler.removeCallbacks(streamEndedCallback);

        handler.removeCallbacks(streamFailedCallback);
    }

    public void start() {
        // An expired token shows the session-expired view and starts nothing; a cache entry is
        // reused only if it is non-null and still reports isStreaming.
        if (ViewGeometry.INSTANCE.isSessionTokenValid(cameraItem.getCameraSessionTokenExpirationTimeUtc())) {
            HandoffStreamSource cache = streamCache.playerFor(cameraItem);
            if (cache != null && cache.isStreaming()) {
                startCachedStream(cache);
            } else {
                startNewStream();
            }
        } else {
            videoFrame.sendSessionExpired();
        }
    }

    private void startCachedStream(HandoffStreamSource cache) {
        Logger2.logDebug("Starting the stream for camera " + cameraItem.getDeviceId() + " from cache");
        currentStream = cache;
        // Rebinds the cached source to this presenter in the same adapter and listener slots that
        // createDirectStream fills.
        currentStream.handOffStream(this, this, null);
        // Posts the ready handling itself, since this presenter took no part in starting the
        // cached source.
        postStreamReady(cache);
    }

    private void startNewStream() {
        Stream stream;
        // TV frames pass ResolutionParameters.Tv.INSTANCE; other frames use the overload without
        // resolution parameters.
        if (videoFrame.isTvFrame()) {
            stream = StreamProxy.createDirectStream(context, createStreamProperties(cameraItem), this, this, null,
                    ResolutionParameters.Tv.INSTANCE);
        } else {
            stream = StreamProxy.createDirectStream(context, createStreamProperties(cameraItem), this, this, null);
        }
        currentStream.setStreamSource(stream);
        currentStream.play();

    }

    private void onStreamPlaying(StreamSource streamSource) {
        // Only VPN and DIRECT endpoints change the network type; other types leave it as it was,
        // while the frame still moves to state 1.
        if (streamSource.getStreamType() == StreamEndpointEnum.VPN) {
            cameraItem.setNetworkType(NetworkType.TYPE_VPN);
        } else if (streamSource.getStreamType() == StreamEndpointEnum.DIRECT) {
            cameraItem.setNetworkType(NetworkType.TYPE_DIRECT);
        }
        videoFrame.setCurrentState(1);
        videoFrame.postUiUpdate();
    }

    private void resetCameraMode() {
        if (cameraItem != null) {
            // Reports the stream type from the network type set by onStreamPlaying or
            // onStreamFailed; TYPE_FAILED and other values report nothing.
            switch (cameraItem.getNetworkType()) {
                case TYPE_DIRECT -> AnalyticsEvents.trackVideoStreamType(true, true);
                case TYPE_VPN -> AnalyticsEvents.trackVideoStreamType(false, true);
                default -> {
                }
            }
        }
    }

    private void onStreamEnded() {
        // A frame in state 5 is left as is here and in onStreamFailed; any other state becomes 3.
        if (videoFrame.getCurrentState() != 5) {
            videoFrame.setCurrentState(3);
            videoFrame.postUiUpdate();
        }
    }

    private void postStreamReady(StreamSource streamSource) {
        handler.post(() -> onStreamPlaying(streamSource));
    }

    private void onStreamFailed() {
        // Set even when the frame is in state 5, so a later resetCameraMode reports nothing.
        cameraItem.setNetworkType(NetworkType.TYPE_FAILED);
        if (videoFrame.getCurrentState() != 5) {
            videoFrame.setCurrentState(2);
            videoFrame.postUiUpdate();
        }
    }

    @Override
    public void onDidReceiveInvalidNalu(int i) {
        AlarmVideoLogger.w("Received invalid Nalu value: " + i);
    }

    @Override
    public void onDidReceiveUpstreamAudioStreamError(int i) {

    }

    @Override
    public void onException(StreamSource streamSource, Exception ex) {
        Logger2.logError("Exception caught when attempting to stop stream decoder " + ex.getClass().getName());
    }

    @Override
    public void onStreamAspectRatioChanged(StreamSource streamSource, float f) {
    }

    @Override
    public void onStreamConnectionTypeChanged(StreamSource streamSource, StreamEndpointEnum streamEndpointEnum) {
    }

    @Override
    public void onStreamEnd(StreamSource streamSource) {
        // Posted so the frame changes on the main thread; cancelCallbacks can still withdraw it
        // before it runs.
        handler.post(streamEndedCallback);
    }

    @Override
    public void onStreamError(StreamSource streamSource, GStreamerError gStreamerError) {
        postFailure();
    }

    @Override
    public void onStreamFailedToConnect(StreamSource streamSource) {

    }

    @Override
    public void onStreamProgress(StreamSource streamSource, long l) {
    }

    @Override
    public void onStreamSpsChanged(StreamSource streamSource, byte[] bytes) {
    }

    @Override
    public void onStreamStabilityChanged(StreamSource streamSource, boolean isUnstable) {
    }

    @Override
    public void onStreamStart(StreamSource streamSource) {
        postStreamReady(streamSource);
    }

    @Override
    public void onStreamStartLoad(StreamSource streamSource) {
    }

    @Override
    public void onStreamStop(StreamSource streamSource) {

    }


    @Override
    public void onUpstreamAudioBackchannelReady() {
    }

    public void stop() {
        releaseStream();
    }

    public void releaseStream() {
        // The null check makes a second call skip stop and the analytics report, while the surface
        // listener is still cleared each time.
        if (currentStream != null) {
            currentStream.stop();
            currentStream = null;
            resetCameraMode();
        }
        if (surfaceView != null) {
            surfaceView.clearSurfaceListener();
        }
    }
    public void postFailure() {
        // Public so callers can drive the same failure path as onStreamError, through the shared
        // callback that cancelCallbacks removes.
        handler.post(streamFailedCallback);
    }
}


// ex: ts=4 sts=4 sw=4 et
