/*
 * Connects a live video frame to an RTSP stream that draws onto a synchronous surface view. When
 * the surface is created, the camera's session-token expiry is checked: a valid token creates and
 * plays a direct stream with this object as both adapter and listener, and an expired one tells
 * the frame the session expired. The stream gets its output Surface through
 * getSurfaceForVideoStream. Its start, error and end callbacks are posted to a Handler that sets
 * the camera's network type and the frame's numeric state, then asks the frame to redraw.
 * Destroying the surface stops the stream, logs the connection type to analytics and detaches the
 * surface listener.
 */
package com.lorvirio.alarmmobile.android.tv.util;

import android.content.Context;
import android.os.Handler;
import android.view.Surface;

import app.camera2.CameraMember;

import app.events.model.NetworkType;
import com.lorvirio.alarmmobile.android.feature.video.live.view.LivePlayerViewEventListener;
import com.lorvirio.alarmmobile.android.tv.view.LiveVideoFrame;
import com.lorvirio.alarmmobile.android.tv.view.SynchronousSurfaceView;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import app.util2.ViewGeometry;
import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger;
import com.lorvirio.alarmmobile.android.videostreamer.DummyStreamListener;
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
import com.lorvirio.alarmmobile.core.util.BaseLogger;

public class RtspPlayerViewEventListener extends DummyStreamListener implements LivePlayerViewEventListener, StreamAdapter, StreamListener {

    private Stream mStream;
    private LiveVideoFrame mLiveVideoFrame;
    private Context mContext;
    private CameraListItem mCamera;
    private SynchronousSurfaceView mSynchronousSurfaceView;
    /**
     * Built with no Looper argument, so posted tasks run on the Looper of the thread that ran the
     * constructor, and that thread must have one. Stream callbacks therefore change the camera and
     * frame on that thread, whatever thread they arrive on.
     */
    private Handler mHandler;

    public RtspPlayerViewEventListener(LiveVideoFrame liveVideoFrame, final CameraListItem camera, SynchronousSurfaceView synchronousSurfaceView) {
        mLiveVideoFrame = liveVideoFrame;
        mContext = mLiveVideoFrame.getContext();
        mCamera = camera;
        mSynchronousSurfaceView = synchronousSurfaceView;
        // The frame starts in state 0 before any stream exists; the callbacks below move it to 1
        // on start, 2 on error and 3 on end.
        mLiveVideoFrame.setCurrentState(0);
        mLiveVideoFrame.postUiUpdate();
        mHandler = new Handler();
    }

    public void onRtspSurfaceCreated() {

        // With an expired token no stream is created and mStream stays null, so a later
        // stopStreaming only clears the surface listener.
        if (ViewGeometry.INSTANCE.isSessionTokenValid(mCamera.getCameraSessionTokenExpirationTimeUtc())) {
                initAndPlayRtspStream();
            } else {
                mLiveVideoFrame.sendSessionExpired();
            }
    }

    private void initAndPlayRtspStream() {
        // TV frames pass the Tv resolution parameters; other frames use the overload without them.
        // The two this arguments make this object both the StreamAdapter that supplies the Surface
        // and the StreamListener that gets events.
        if (mLiveVideoFrame.isTvFrame()) {
            mStream = StreamProxy.createDirectStream(mContext, getRtspStreamProperties(mCamera), this, this, null, ResolutionParameters.Tv.INSTANCE);
        } else {
            mStream = StreamProxy.createDirectStream(mContext, getRtspStreamProperties(mCamera), this, this, null);
        }
        mStream.play();
    }

    /** The camera's RTSP stream properties, as the phone's live view builds them. */
    private RtspStreamProperties getRtspStreamProperties(CameraListItem camera) {
        return new CameraMember(camera).createRtspProperties();
    }

    public void onRtspSurfaceDestroyed() {

        stopStreaming();
    }

    public void stopStreaming() {
        // A second call, or a call after an expired token, finds mStream null and skips both stop
        // and the analytics event, so each created stream is logged at most once.
        if (mStream != null) {
            mStream.stop();
            // Cleared before logging, so isStreaming returns false from here on.
            mStream = null;

            logAnalyticsConnectionEvent();
        }

        if (mSynchronousSurfaceView != null) {
            mSynchronousSurfaceView.clearSurfaceListener();
        }
    }

    private void logAnalyticsConnectionEvent() {
        if (mCamera != null) {
            // The type logged is whatever onStreamStart or updateUiStreamCantConnect last set.
            // After an error it is TYPE_FAILED, which matches no case and logs nothing.
            switch (mCamera.getNetworkType()) {
                case TYPE_DIRECT:
                    // The first flag is true for a direct connection and false for VPN; the second
                    // is true in both cases.
                    ADCAnalyticsUtilsActions.logVideoStreamType(true, true);
                    break;
                case TYPE_VPN:
                    ADCAnalyticsUtilsActions.logVideoStreamType(false, true);
                    break;
            }
        }
    }

    @Override
    public Surface getSurfaceForVideoStream() {
        // The stream calls this to get its drawing target; unlike stopStreaming, it does not check
        // mSynchronousSurfaceView for null.
        return mSynchronousSurfaceView.getSurface();
    }

    @Override
    public void onStreamStart(StreamSource source) {
        mHandler.post(() -> {
            // Endpoint types other than VPN and DIRECT leave the camera's network type unchanged,
            // but the frame still moves to state 1.
            if (source.getStreamType() == StreamEndpointEnum.VPN) {
                mCamera.setNetworkType(NetworkType.TYPE_VPN);
            } else if (source.getStreamType() == StreamEndpointEnum.DIRECT) {
                mCamera.setNetworkType(NetworkType.TYPE_DIRECT);
            }

            mLiveVideoFrame.setCurrentState(1);
            mLiveVideoFrame.postUiUpdate();
        });
    }

    @Override
    public void onStreamError(StreamSource source, GStreamerError e) {
        // This sets TYPE_FAILED, so a later stopStreaming logs no stream type for this connection.
        updateUiStreamCantConnect();
    }

    @Override
    public void onStreamEnd(StreamSource source) {
        mHandler.post(() -> {
            mLiveVideoFrame.setCurrentState(3);
            mLiveVideoFrame.postUiUpdate();
        });
    }

    public void updateUiStreamCantConnect() {
        mHandler.post(() -> {
            mCamera.setNetworkType(NetworkType.TYPE_FAILED);
            mLiveVideoFrame.setCurrentState(2);
            mLiveVideoFrame.postUiUpdate();
        });
    }

    /**
     * False when no stream was created or after stopStreaming has run.
     */
    public boolean isStreaming() {
        return (mStream != null && mStream.isStreaming());
    }

    @Override
    public void onException(StreamSource source, Exception exception) {
        String exceptionName = exception.getClass().getName();
        // Only the exception's class name is logged, not its message or stack trace.
        BaseLogger.w("Exception caught when attempting to stop stream decoder " + exceptionName);
    }

    @Override
    public void onDidReceiveInvalidNalu(int i) {
        AlarmVideoLogger.w("Received invalid Nalu value: " + i);
    }

    /**
     * A failed connection changes nothing here; only onStreamError moves the frame to state 2.
     */
    @Override
    public void onStreamFailedToConnect(StreamSource source) {
        //NOOP
    }

    @Override
    public void onStreamStop(StreamSource source) {
        //NOOP
    }

    @Override
    public void onStreamStabilityChanged(StreamSource source, boolean isStable) {
        //NOOP
    }

    @Override
    public void onStreamAspectRatioChanged(StreamSource source, float aspectRatio) {
        //NOOP
    }

    @Override
    public void onStreamProgress(StreamSource source, long l) {
        //NOOP
    }

    @Override
    public void onOespSurfaceCreated() {
        //NOOP
    }

    @Override
    public void onOespSurfaceDestroyed() {
        //NOOP
    }
}
