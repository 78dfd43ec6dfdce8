/*
 * Declares the view side of the live player, where each camera gets its own cell, created with
 * createVideoView and addressed afterwards by the same CameraMember. Callers use the getters under
 * Get Renderer to obtain that cell's rendering targets and use the status, siren and date-time
 * methods to change its overlays. Events go the other way through the LivePlayerViewEventListener
 * passed to setLivePlayerViewEventListener. That listener reports, per camera, surface creation
 * and destruction, taps, scaling and button clicks. Status changes arrive through the
 * CameraStatusListener given to switchToGridView.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Surface;
import android.widget.ImageView;

import com.lorvirio.alarmmobile.android.feature.video.businessobject.StreamProtocolEnum;
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupModel;
import app.camera2.CameraMember;
import com.lorvirio.alarmmobile.android.feature.video.live.model.RestartLayoutState;
import com.lorvirio.alarmmobile.android.videostreamer.OnCellWeightChangedListener;
import com.lorvirio.alarmmobile.android.view.AspectRatioMeasurer;

import java.util.concurrent.BlockingQueue;

import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSink;

/**
 * Per-camera view operations for the live player. Almost every call takes a CameraMember to
 * pick the camera's cell. The interface also extends OnCellWeightChangedListener, so
 * implementations receive cell weight changes as well.
 */
public interface CompositeVideoPlayerView extends OnCellWeightChangedListener {

    /**
     * Takes the stream protocol and whether audio controls and enhanced mode are offered; the
     * methods below find the cell again by the same CameraMember.
     */
    void createVideoView(CameraMember cameraMember, StreamProtocolEnum streamProtocol, boolean showAudioControls,
                         boolean enhancedModeSupported);

    void setLivePlayerViewEventListener(LivePlayerViewEventListener livePlayerViewEventListener);

    void updateRestartLayoutState(CameraMember cameraMember, RestartLayoutState restartLayoutState);

    void createEnhancedModeSurface(CameraMember cameraMember);

    // Playback
    void showLiveVideoPlayer(CameraMember cameraMember, boolean toShow);
    /**
     * Unlike most methods here it takes no CameraMember, so its signature does not scope it to one
     * camera.
     */
    void clearVideoSurface();
    /**
     * The listener passed here is the only way this interface pushes CameraStatus changes;
     * getCameraStatus reads a status on demand instead.
     */
    void switchToGridView(boolean isInGridMode, CameraGroupModel cameraGroupModel, CameraStatusListener mediaStatusListener);

    // Status
    CameraStatus getCameraStatus(CameraMember cameraMember);
    void showStreamType(CameraMember cameraMember, String streamType, boolean isStreaming);
    void showSlowConnectionMessage(CameraMember cameraMember, boolean showMessage);
    void showNotSupported(CameraMember cameraMember, int messageId, boolean showGeneratePinIcon);
    void showUnableToConnect(CameraMember cameraMember);
    void showNotEnabled(CameraMember cameraMember);
    /**
     * Takes no CameraMember, so its signature does not tie the colour to one cell.
     */
    void setVideoBackgroundColor(int colorId);
    void clearPreviewImage(CameraMember cameraMember);

    // Siren
    void showHideSirenOverlay(CameraMember cameraMember, boolean isShown, boolean shouldAnimate);
    /**
     * Pairs with LivePlayerViewEventListener.onEnhanceAnimationEnd, which reports when that
     * camera's animation finishes.
     */
    boolean shouldPerformEnhanceAnimation(CameraMember cameraMember);

    // OnScreen Date and Time
    void updateOnScreenDateTime(CameraMember cameraMember, Long dateTimeToShow);
    /**
     * Visibility is an int, as in showEnhancedModeView, not a boolean like the other show methods.
     */
    void setOnScreenDateTimeVisibility(CameraMember cameraMember, int visibility);

    // Get Renderer
    EglBase getWebRTCSurfaceRenderer(CameraMember cameraMember);
    /**
     * Which of these getters a caller needs depends on the stream protocol used for that camera's
     * cell.
     */
    VideoSink getWebRTCVideoSink(CameraMember cameraMember);
    Surface getEnhancedModeSurface(CameraMember cameraMember);
    Surface getRtspSurface(CameraMember cameraMember);
    ImageView getPreviewImageView(CameraMember cameraMember);

    void updateAspectRatio(CameraMember cameraMember, float visibleAspectRatio);
    void showEnhancedModeView(CameraMember cameraMember, int visibility);
    void setOnScreenCameraName(CameraMember cameraMember, String cameraName);
    void setScaleType(CameraMember cameraMember, AspectRatioMeasurer.ScaleType scaleType);
    void blockGesturesOnVideoPlayer(CameraMember cameraMember, boolean shouldGestureBeBlocked);

    /**
     * Receives each camera's status from the grid set up by switchToGridView.
     */
    interface CameraStatusListener {
        void onStatusChanged(CameraMember cameraMember, CameraStatus status);
    }

    /**
     * OESP, RTSP, MJPEG, WebRTC and synchronous surfaces each have a created and destroyed
     * callback, while enhanced mode only reports creation. Only the WebRTC destroy callback also
     * passes the SurfaceViewRenderer.
     */
    interface LivePlayerViewEventListener {
        void onOespSurfaceCreated(CameraMember cameraMember);

        void onOespSurfaceDestroyed(CameraMember cameraMember);

        void onRtspSurfaceCreated(CameraMember cameraMember);

        void onRtspSurfaceDestroyed(CameraMember cameraMember);

        void onMjpegSurfaceDestroyed(CameraMember cameraMember);

        void onWebRTCSurfaceCreated(CameraMember cameraMember);

        void onWebRTCSurfaceDestroyed(CameraMember cameraMember, SurfaceViewRenderer surfaceViewRenderer);

        void onWebRTCSurfaceFirstFrameRendered(CameraMember cameraMember);

        /**
         * A BlockingQueue lets the reader wait for the next Bitmap frame instead of polling for
         * it.
         */
        BlockingQueue<Bitmap> getVideoFrameStream(CameraMember cameraMember);

        void onMjpegSurfaceCreated(CameraMember cameraMember);

        void onFirstMjpegFrameConsumed(CameraMember cameraMember);

        void onLongPressed(CameraMember cameraMember, int xPosition, int yPosition);

        void onLivePlayerSingleTap(CameraMember cameraMember);

        void enhancedModeSurfaceCreated(CameraMember cameraMember);

        /**
         * Returns a boolean so the listener, not the view, decides whether touches on this
         * camera's cell are acted on.
         */
        boolean isLivePlayerTouchEventRelevant(CameraMember cameraMember);

        void onScaleChanged(CameraMember cameraMember, float scale);

        /**
         * Carries the scroll offsets along with the scale so another cell can be given the same
         * zoom and position.
         */
        void onSynchronizedScaleOrPositionChanged(CameraMember cameraMember, float scale, float scrollX, float scrollY);

        void onSingleTap(CameraMember cameraMember);

        void onEnhanceAnimationEnd(CameraMember cameraMember);

        void onSynchronousSurfaceDestroyed(CameraMember cameraMember);

        void onSynchronousSurfaceCreated(CameraMember cameraMember);

        /**
         * Takes no CameraMember, so its signature ties it to no single camera.
         */
        boolean isInFullscreenMode();

        void onRestartButtonClicked(CameraMember cameraMember);

        void onTroubleshootClicked(CameraMember cameraMember);

        /**
         * Returns a single Point for the whole grid, not per camera.
         */
        Point getGridCellSize();

        void onRetryClicked(CameraMember cameraMember);
    }
}
