package player;

import android.os.Handler;
import android.view.Surface;
import android.view.View;

import app.analytics4.StreamAnalyticsLogger;
import app.camera2.HandoffStreamSource;
import app.connection.ConnectionState;
import app.livevideo.ui.LiveVideoScreen;
import app.livevideo.ui.StreamControl;
import app.storage2.PlayerManager;
import app.storage2.PlayerManagerImpl;
import app.videostream.VideoStreamEvents;

import com.lorvirio.alarmmobile.android.feature.video.svr.webservice.response.GetOpenEyeStreamPropertiesResponse;
import com.lorvirio.alarmmobile.android.tv.presenter.OpenEyeVideoPresenter;
import com.lorvirio.alarmmobile.android.videostreamer.DummyStreamListener;
import com.lorvirio.alarmmobile.android.videostreamer.GStreamerError;
import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter;
import com.lorvirio.alarmmobile.android.videostreamer.StreamProxyVpnForcedDelay;
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource;
import com.lorvirio.alarmmobile.android.videostreamer.codec.ResolutionParameters;
import streamrequest.LiveStreamRequest;

import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;

/**
 * Plays an OpenEye camera's live stream on a TV frame's screen. Starting asks for the camera's stream
 * properties through its stream request, and the reply starts the stream; a stream that another
 * frame persisted for the same camera is taken over instead. Stream events reach the screen through
 * the handler's thread.
 */
public class PersistentStreamPlayer extends DummyStreamListener implements StreamControl, VideoStreamEvents, OpenEyeVideoPresenter, StreamAdapter {
    private final PlayerManager streamCache = PlayerManagerImpl.INSTANCE;
    private final Handler handler;
    private final CameraListItem camera;
    private final LiveVideoScreen screen;
    private final ResolutionParameters resolution;
    private LiveStreamRequest streamRequest;
    private HandoffStreamSource currentStream = new HandoffStreamSource();

    /**
     * The device's largest decodable size picks the TV size, or the low one below it.
     */
    public PersistentStreamPlayer(Handler handler, CameraListItem camera, LiveVideoScreen screen, int maxWidth, int maxHeight) {
        this.handler = handler;
        this.camera = camera;
        this.screen = screen;
        ResolutionParameters tv = ResolutionParameters.Tv.INSTANCE;
        resolution = maxWidth >= tv.getWidth() && maxHeight >= tv.getHeight() ? tv : ResolutionParameters.Low.INSTANCE;
    }

    public void setStreamRequest(LiveStreamRequest streamRequest) {
        this.streamRequest = streamRequest;
    }

    @Override
    public void startStream() {
        String name = camera.getCameraDescription();
        if (name != null) {
            screen.setCameraName(name);
        }
        HandoffStreamSource cached = streamCache.playerFor(camera);
        if (cached != null && cached.isStreaming()) {
            currentStream = cached;
            currentStream.handOffStream(this, this, null);
            handler.post(() -> screen.setState(ConnectionState.CONNECTED));
        } else {
            screen.setState(ConnectionState.CONNECTING);
            streamRequest.send(camera.getDeviceId());
        }
    }

    @Override
    public void stopStream() {
        stop();
    }

    @Override
    public void startStreamFromOpenEyeStreamPropertiesResponse(GetOpenEyeStreamPropertiesResponse response) {
        currentStream.setStreamSource(StreamProxyVpnForcedDelay.createDirectStreamVpnForcedDelay(
                screen.getFrame().getContext(), response.toOpenEyeStreamProperties(camera), this, this, null,
                new StreamAnalyticsLogger(), resolution));
        currentStream.play();
    }

    @Override
    public void onRequestError() {
        handler.post(() -> screen.setState(ConnectionState.CANT_CONNECT));
    }

    public void pause() {
        currentStream.pause();
    }

    public void stop() {
        currentStream.stop();
        screen.stopRendering();
    }

    /** The running stream goes to the shared cache, where the next player of this camera takes it. */
    @Override
    public void persist() {
        streamCache.attach(currentStream.persist(screen.getFrame().getContext()));
        currentStream = new HandoffStreamSource();
    }

    @Override
    public void onPause() {
        pause();
    }

    @Override
    public void onDestroy() {
        stop();
    }

    @Override
    public Surface getSurfaceForVideoStream() {
        return screen.getSurfaceView().getSurface();
    }

    @Override
    public void onStreamStart(StreamSource source) {
        handler.post(() -> screen.setState(ConnectionState.CONNECTED));
    }

    @Override
    public void onStreamFailedToConnect(StreamSource source) {
        handler.post(() -> screen.setState(ConnectionState.CANT_CONNECT));
    }

    @Override
    public void onStreamError(StreamSource source, GStreamerError error) {
        handler.post(() -> screen.setState(ConnectionState.CANT_CONNECT));
    }

    @Override
    public void onStreamEnd(StreamSource source) {
        handler.post(() -> screen.setState(ConnectionState.STREAM_ENDED));
    }

    /** The stream's time is in seconds, as the screen shows it. */
    @Override
    public void onStreamProgress(StreamSource source, long time) {
        handler.post(() -> screen.updateTimestamp(time));
    }

    /** A size change means frames are drawn, so the on-screen display shows. */
    @Override
    public void onStreamAspectRatioChanged(StreamSource source, float ratio) {
        handler.post(() -> screen.setOnScreenDisplayVisibility(View.VISIBLE));
    }
}
