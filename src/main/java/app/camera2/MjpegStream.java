/*
 * Abstract base for MJPEG stream sources. Subclasses implement startPlayback and onStop, and
 * report progress through the notify methods and offerFrame. Decoded frames pass through a
 * one-slot queue that consumers fetch with getFrameQueue; a frame that finds the slot full is
 * dropped, and if nothing has been taken for over ten seconds the stream stops itself on the main
 * thread. State events go to whichever StreamStateListener is currently bound, and unbinding swaps
 * in a LoggingStreamListener. Much of the StreamSource interface, including endpoints, audio,
 * pause and playback rate, throws UnsupportedOperationException here.
 */
package app.camera2;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.Surface;

import app.threading.MainThreadExecutor;
import app.util4.Logger2;

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger;
import com.lorvirio.alarmmobile.android.videostreamer.EndPointUrl;
import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.videostreamer.MainThreadHandler;
import com.lorvirio.alarmmobile.android.videostreamer.PushToTalkListener;
import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter;
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum;
import com.lorvirio.alarmmobile.android.videostreamer.StreamListener;
import com.lorvirio.alarmmobile.android.videostreamer.StreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource;
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStream;
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStreamDelegate;

import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.NotImplementedException;

public abstract class MjpegStream implements StreamSource {
    /**
     * Time in ms of the last frame the queue accepted. It is volatile, so each write is visible to
     * other threads.
     */
    private volatile long lastFrameTime;
    private boolean beingHandedOff;
    /**
     * Stays empty until the task posted by notifyConnected runs.
     */
    private String connectionType = "";
    /**
     * Starts at 0x0, so in debug mode the first frame always reports its resolution.
     */
    private Pair<Integer, Integer> lastResolution = new Pair<Integer, Integer>(0, 0);

    /**
     * Kept in an AtomicReference so bindListener and unbindListeners can swap the target
     * atomically while producer threads call the notify methods.
     */
    private final AtomicReference<StreamStateListener> listenerRef;
    /**
     * Capacity one, so at most one frame waits for the consumer. stop replaces the whole queue, so
     * a consumer holding the old queue must call getFrameQueue again to see new frames.
     */
    private final AtomicReference<ArrayBlockingQueue<Bitmap>> frameQueue = new AtomicReference<>(new ArrayBlockingQueue<Bitmap>(1));
    private final Identifier identifier;
    private final MainThreadExecutor mainHandler;

    protected MjpegStream(StreamStateListener listener, Identifier identifier, MainThreadExecutor mainHandler) {
        this.listenerRef = new AtomicReference<>(listener);
        this.identifier = identifier;
        this.mainHandler = mainHandler;
    }

    protected abstract void startPlayback();

    protected abstract void onStop();

    protected void bindListener(StreamStateListener listener) {
        listenerRef.set(listener);
    }

    public String getConnectionType() {
        return connectionType;
    }

    /**
     * Endpoint and handoff queries throw UnsupportedOperationException for MJPEG, as do the audio,
     * pause, playback and surface methods further down.
     */
    @Override
    public boolean canDirectConnectionWork() {
        throw new UnsupportedOperationException("canDirectConnectionWork is not supported");
    }

    @Override
    public StreamProperties createDirectEndpoint() {
        throw new UnsupportedOperationException("createDirectEndpoint is not supported");
    }

    @Override
    public StreamProperties createVPNEndpoint() {
        throw new UnsupportedOperationException("createVPNEndpoint is not supported");
    }

    /**
     * Returns whichever queue is current at the time of the call.
     */
    public BlockingQueue<Bitmap> getFrameQueue() {
        return frameQueue.get();
    }

    @Override
    public EndPointUrl endPointToUse() {
        throw new UnsupportedOperationException("endPointToUse is not supported");
    }

    /**
     * notifyCantConnect, notifyConnecting and notifyStreamEnded call the bound listener directly
     * on the calling thread.
     */
    protected void notifyCantConnect() {
        listenerRef.get().onStateCantConnect();
    }

    protected void notifyConnected(String connectionType) {
        // connectionType is written through a task handed to mainHandler.post, while the listener
        // below is called at once on the calling thread. The field is updated only when that task
        // runs.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MjpegStream.this.connectionType = connectionType;
            }
        });
        listenerRef.get().onStateConnected(connectionType);
    }

    protected void notifyConnecting() {
        listenerRef.get().onStateConnecting();
    }

    @Override
    public Identifier getIdentifier() {
        return identifier;
    }

    @Override
    public StreamEndpointEnum getStreamType() {
        return StreamEndpointEnum.NONE;
    }

    @Override
    public int getVPNForcedDelay() {
        throw new UnsupportedOperationException("getVPNForcedDelay is not supported");
    }

    protected void notifyStreamEnded() {
        listenerRef.get().onStateStreamEnded();
    }

    @Override
    public void handOffStream(StreamListener streamListener, StreamAdapter streamAdapter, PushToTalkListener pushToTalkListener) {
        throw new UnsupportedOperationException("MjpegStream - handOffStream is not supported");
    }

    @Override
    public boolean hasFullDuplexStarted() {
        throw new UnsupportedOperationException("hasFullDuplexStarted is not supported");
    }

    protected void offerFrame(Bitmap bmp) {
        Logger2.logInfo("Video: producing frames");
        // offer does not block. A full slot means the consumer has not taken the previous frame,
        // and this frame is dropped. Example: the last frame is accepted at t=0 and none is taken
        // after that; a drop at t=5 s only logs, and a drop at t=10.5 s posts stop. Every later
        // drop before stop runs posts another stop, because lastFrameTime is refreshed only on
        // success. ArrayBlockingQueue rejects null, so bmp must be non-null.
        if (!frameQueue.get().offer(bmp)) {
            Logger2.logInfo("Video: dropping frames");
            if(System.currentTimeMillis()-lastFrameTime > 10000) {
                Logger2.logInfo("Video: timing out as a result of frames not being consumed");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MjpegStream.this.stop();
                    }
                });
            }
        } else {
            lastFrameTime = System.currentTimeMillis();
        }
        // Resolution is tracked and reported only when AlarmVideoLogger debug is on; outside debug
        // mode onResolutionChanged is never called from here.
        if (AlarmVideoLogger.isDebug() && (bmp.getWidth() != lastResolution.first || bmp.getHeight() != lastResolution.second)) {
            lastResolution = new Pair<>(bmp.getWidth(), bmp.getHeight());
            listenerRef.get().onResolutionChanged(lastResolution.first, lastResolution.second);
        }
    }

    @Override
    public boolean isBeingHandedOff() {
        return beingHandedOff;
    }

    @Override
    public boolean isDownstreamAudioMutedOnStart() {
        throw new UnsupportedOperationException("isDownstreamAudioMutedOnStart is not supported");
    }

    @Override
    public boolean isMicrophoneEnabled() {
        throw new UnsupportedOperationException("isMicrophoneEnabled is not supported");
    }

    @Override
    public boolean isNull() {
        return false;
    }

    @Override
    public boolean isSpeakerEnabled() {
        throw new UnsupportedOperationException("isSpeakerEnabled is not supported");
    }

    /**
     * Left to subclasses; this default throws NotImplementedException.
     */
    @Override
    public boolean isStreaming() {
        throw new NotImplementedException("derived class should implement this method");
    }

    @Override
    public boolean isStreamingDuringHandoff() {
        // Short-circuits: when the stream is not being handed off it returns false without calling
        // isStreaming. A subclass that leaves isStreaming unimplemented therefore throws here only
        // during a handoff.
        return isBeingHandedOff() && isStreaming();
    }

    @Override
    public void pause() {
        throw new UnsupportedOperationException("pause is not supported");
    }

    @Override
    public void pauseAudioPipelines() {
        throw new UnsupportedOperationException("pauseAudioPipelines is not supported");
    }

    @Override
    public void play() {
        // Starting is left entirely to the subclass.
        startPlayback();
    }

    @Override
    public void playBack() {
        throw new UnsupportedOperationException("playBack is not supported");
    }

    @Override
    public void record() {
        throw new UnsupportedOperationException("record is not supported");
    }

    @Override
    public void resume() {
        throw new UnsupportedOperationException("resume is not supported");
    }

    @Override
    public void resumeAudioPipelines() {
        throw new UnsupportedOperationException("pauseAudioPipelines is not supported");
    }

    @Override
    public void setIsBeingHandedOff(boolean isBeingHandedOff) {
        this.beingHandedOff = isBeingHandedOff;
    }

    @Override
    public void setMainThreadHandler(MainThreadHandler mainHandler) {
        throw new UnsupportedOperationException("setMainThreadHandler is not supported");
    }

    @Override
    public void setMicrophoneEnabled(boolean enabled) {
        throw new UnsupportedOperationException("setMicrophoneEnabled is not supported");
    }

    @Override
    public void setMicrophoneVolume(float gain) {
        throw new UnsupportedOperationException("setMicrophoneVolume is not supported");
    }

    @Override
    public void setOutputSurface(Surface surface) {
        throw new UnsupportedOperationException("setOutputSurface is not supported");
    }

    @Override
    public void setPlaybackRate(float rate, long videoTimeMS) {
        throw new UnsupportedOperationException("setPlaybackRate is not supported");
    }

    @Override
    public void setPushToTalkListener(PushToTalkListener listener) {
        throw new UnsupportedOperationException("setPushToTalkListener is not supported");
    }

    @Override
    public void setSpeakerEnabled(boolean enabled) {
        throw new UnsupportedOperationException("setSpeakerEnabled is not supported");
    }

    @Override
    public void setStartTime(Date startTime) {
        throw new UnsupportedOperationException("setStartTime is not supported");
    }

    @Override
    public void setStreamAdapter(StreamAdapter adapter) {
        throw new UnsupportedOperationException("setStreamAdapter is not supported");
    }

    @Override
    public void setStreamListener(StreamListener listener) {
        throw new UnsupportedOperationException("setStreamListener is not supported");
    }

    @Override
    public void stop() {
        // The queue is replaced before onStop runs, which discards any waiting frame. Frames
        // offered afterwards go to the new, empty queue.
        frameQueue.set(new ArrayBlockingQueue<Bitmap>(1));
        onStop();
    }

    @Override
    public boolean supportsDownstreamAudio() {
        throw new UnsupportedOperationException("supportsDownstreamAudio is not supported");
    }

    @Override
    public boolean supportsFullDuplex() {
        return false;
    }

    @Override
    public boolean supportsUpstreamAudio() {
        throw new UnsupportedOperationException("supportsUpstreamAudio is not supported");
    }

    @Override
    public VideoStreamerStream toVideoStreamerStream(VideoStreamerStreamDelegate delegate) {
        throw new UnsupportedOperationException("toVideoStreamerStream is not supported");
    }

    @Override
    public void unbindListeners(StreamAdapter adapter) {
        // Both overloads ignore their arguments and install a LoggingStreamListener, so later
        // notifications are only logged.
        listenerRef.set(new LoggingStreamListener());
    }

    @Override
    public void unbindListeners(StreamAdapter adapter, StreamListener listener) {
        unbindListeners(adapter);
    }
}
