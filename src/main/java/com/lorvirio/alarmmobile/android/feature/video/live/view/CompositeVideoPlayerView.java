package com.lorvirio.alarmmobile.android.feature.video.live.view;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Surface;
import android.widget.ImageView;

import com.lorvirio.alarmmobile.android.feature.video.businessobject.StreamProtocolEnum;
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupModel;
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraMemberModel;
import com.lorvirio.alarmmobile.android.feature.video.live.model.RestartLayoutState;
import com.lorvirio.alarmmobile.android.videostreamer.OnCellWeightChangedListener;
import com.lorvirio.alarmmobile.android.view.AspectRatioViewDelegate;

import java.util.concurrent.BlockingQueue;

import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSink;

/**
 * Per-camera view operations for the live player. Almost every call takes a CameraMemberModel to
 * pick the camera's cell. The interface also extends OnCellWeightChangedListener, so
 * implementations receive cell weight changes as well.
 */
public interface CompositeVideoPlayerView extends OnCellWeightChangedListener {

    void createVideoView(CameraMemberModel cameraMember, StreamProtocolEnum streamProtocol, boolean showAudioControls,
                         boolean enhancedModeSupported);

    void setLivePlayerViewEventListener(LivePlayerViewEventListener livePlayerViewEventListener);

    void updateRestartLayoutState(CameraMemberModel cameraMember, RestartLayoutState restartLayoutState);

    void createEnhancedModeSurface(CameraMemberModel cameraMember);

    // Playback
    void showLiveVideoPlayer(CameraMemberModel cameraMember, boolean toShow);
    void clearVideoSurface();
    /**
     * The status listener passed here is separate from the one set through
     * setLivePlayerViewEventListener.
     */
    void switchToGridView(boolean isInGridMode, CameraGroupModel cameraGroupModel, CameraStatusListener mediaStatusListener);

    // Status
    CameraStatus getCameraStatus(CameraMemberModel cameraMember);
    void showStreamType(CameraMemberModel cameraMember, String streamType, boolean isStreaming);
    void showSlowConnectionMessage(CameraMemberModel cameraMember, boolean showMessage);
    void showNotSupported(CameraMemberModel cameraMember, int messageId, boolean showGeneratePinIcon);
    void showUnableToConnect(CameraMemberModel cameraMember);
    void showNotEnabled(CameraMemberModel cameraMember);
    void setVideoBackgroundColor(int colorId);
    void clearPreviewImage(CameraMemberModel cameraMember);

    // Siren
    void showHideSirenOverlay(CameraMemberModel cameraMember, boolean isShown, boolean shouldAnimate);
    boolean shouldPerformEnhanceAnimation(CameraMemberModel cameraMember);

    // OnScreen Date and Time
    void updateOnScreenDateTime(CameraMemberModel cameraMember, Long dateTimeToShow);
    void setOnScreenDateTimeVisibility(CameraMemberModel cameraMember, int visibility);

    // Get Renderer
    EglBase getWebRTCSurfaceRenderer(CameraMemberModel cameraMember);
    VideoSink getWebRTCVideoSink(CameraMemberModel cameraMember);
    Surface getEnhancedModeSurface(CameraMemberModel cameraMember);
    Surface getRtspSurface(CameraMemberModel cameraMember);
    ImageView getPreviewImageView(CameraMemberModel cameraMember);

    void updateAspectRatio(CameraMemberModel cameraMember, float visibleAspectRatio);
    void showEnhancedModeView(CameraMemberModel cameraMember, int visibility);
    void setOnScreenCameraName(CameraMemberModel cameraMember, String cameraName);
    void setScaleType(CameraMemberModel cameraMember, AspectRatioViewDelegate.ScaleType scaleType);
    void blockGesturesOnVideoPlayer(CameraMemberModel cameraMember, boolean shouldGestureBeBlocked);

    interface CameraStatusListener {
        void onStatusChanged(CameraMemberModel cameraMember, CameraStatus status);
    }

    /**
     * Callbacks from the player view back to its owner. Surface create/destroy pairs exist per
     * protocol (OESP, RTSP, MJPEG, WebRTC, synchronous), so each protocol's stream can follow its
     * own surface lifecycle.
     */
    interface LivePlayerViewEventListener {
        void onOespSurfaceCreated(CameraMemberModel cameraMember);

        void onOespSurfaceDestroyed(CameraMemberModel cameraMember);

        void onRtspSurfaceCreated(CameraMemberModel cameraMember);

        void onRtspSurfaceDestroyed(CameraMemberModel cameraMember);

        void onMjpegSurfaceDestroyed(CameraMemberModel cameraMember);

        void onWebRTCSurfaceCreated(CameraMemberModel cameraMember);

        /**
         * The SurfaceViewRenderer being torn down is passed along with the camera.
         */
        void onWebRTCSurfaceDestroyed(CameraMemberModel cameraMember, SurfaceViewRenderer surfaceViewRenderer);

        void onWebRTCSurfaceFirstFrameRendered(CameraMemberModel cameraMember);

        /**
         * The listener supplies the queue of Bitmap frames for the camera. A consumer taking from
         * a BlockingQueue waits while it is empty.
         */
        BlockingQueue<Bitmap> getVideoFrameStream(CameraMemberModel cameraMember);

        void onMjpegSurfaceCreated(CameraMemberModel cameraMember);

        void onFirstMjpegFrameConsumed(CameraMemberModel cameraMember);

        void onLongPressed(CameraMemberModel cameraMember, int xPosition, int yPosition);

        void onLivePlayerSingleTap(CameraMemberModel cameraMember);

        void enhancedModeSurfaceCreated(CameraMemberModel cameraMember);

        /**
         * The listener decides whether a touch on this camera's player is handled at all.
         */
        boolean isLivePlayerTouchEventRelevant(CameraMemberModel cameraMember);

        void onScaleChanged(CameraMemberModel cameraMember, float scale);

        /**
         * Carries scale and scroll together, so every value of one change arrives in a single
         * call.
         */
        void onSynchronizedScaleOrPositionChanged(CameraMemberModel cameraMember, float scale, float scrollX, float scrollY);

        void onSingleTap(CameraMemberModel cameraMember);

        void onEnhanceAnimationEnd(CameraMemberModel cameraMember);

        void onSynchronousSurfaceDestroyed(CameraMemberModel cameraMember);

        void onSynchronousSurfaceCreated(CameraMemberModel cameraMember);

        boolean isInFullscreenMode();

        void onRestartButtonClicked(CameraMemberModel cameraMember);

        void onTroubleshootClicked(CameraMemberModel cameraMember);

        Point getGridCellSize();

        void onRetryClicked(CameraMemberModel cameraMember);
    }
}
