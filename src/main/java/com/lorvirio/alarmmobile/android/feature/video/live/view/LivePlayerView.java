/*
 * Declares the operations a live-video screen performs on a set of camera cells, plus the two
 * callback interfaces the view uses to talk back to its owner. Nearly every call names the
 * CameraMember whose cell it targets. The owner registers a LivePlayerViewEventListener through
 * setLivePlayerViewEventListener. That listener receives per-cell gesture and lifecycle events,
 * and it also answers per-camera queries such as the frame queue and grid cell size. startPlayback
 * takes a StreamCallback that is handed a VideoPlaybackState for a camera with each frame report.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Surface;
import android.widget.ImageView;

import app.camera.presentation.StreamProtocol;
import app.camera2.CameraGroupModel;
import app.camera2.CameraMember;
import app.camera2.PlayerState;
import app.ui.cameraoverlay.OpenButtonState;
import app.ui.doorbell.CompositeVideoPlayerConfig;
import app.ui.doorbell.VideoPlaybackState;

import com.lorvirio.alarmmobile.android.fragment.CameraPreviewPlaceholder;
import com.lorvirio.alarmmobile.android.videostreamer.OnCellWeightChangedListener;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.util.DecoderInitListener;
import com.lorvirio.alarmmobile.android.view.AspectRatioMeasurer;

import java.util.concurrent.BlockingQueue;

import org.webrtc.EglBase;
import org.webrtc.VideoSink;

/**
 * Also receives cell weight changes through the inherited OnCellWeightChangedListener contract.
 */
public interface LivePlayerView extends OnCellWeightChangedListener {

    /**
     * Callbacks from the view to its owner. Most report an event on one camera's cell, while
     * canDragCell, getFrameQueue, getGridCellSize and isInteractionEnabled are questions the owner
     * must answer.
     */
    interface LivePlayerViewEventListener {
        void onCellClicked(CameraMember camera);

        void onCellScrolled(CameraMember camera, int dx, int dy);

        void onCellDoubleTap(CameraMember camera);

        void onCellLongPress(CameraMember camera);

        void onCellRelease(CameraMember camera);

        boolean canDragCell(CameraMember camera);

        /**
         * Supplies the queue of Bitmap frames for one camera; because it is a BlockingQueue, a
         * consumer taking from it can wait until a frame is offered.
         */
        BlockingQueue<Bitmap> getFrameQueue(CameraMember camera);

        void onCellFocused(CameraMember camera);

        void onCellBlurred(CameraMember camera);

        void onCellEntered(CameraMember camera);

        void onCellExited(CameraMember camera);

        void onCellMoved(CameraMember camera);

        void onCellResized(CameraMember camera);

        void onCellShown(CameraMember camera);

        void onCellHidden(CameraMember camera);

        void onCellZoomIn(CameraMember camera);

        void onCellZoomOut(CameraMember camera);

        void onCellPanStart(CameraMember camera);

        void onCellPanEnd(CameraMember camera);

        void onCellTap(CameraMember camera);

        void onCellRotate(CameraMember camera, float x, float y, float z);

        void onCellScale(CameraMember camera, float factor);

        void onCellPress(CameraMember camera);

        void onCellSwipe(CameraMember camera);

        void onCellFling(CameraMember camera);

        void onCellHover(CameraMember camera);

        void onCellCancel(CameraMember camera);

        /**
         * Returns the size of one grid cell as a Point, with the width in x and the height in y.
         */
        Point getGridCellSize();

        boolean isInteractionEnabled();

        /**
         * The first MJPEG frame of the camera's stream was consumed.
         */
        void onFirstFrameConsumed(CameraMember camera);
    }

    /**
     * Passed to startPlayback; each call pairs a camera with its current VideoPlaybackState.
     */
    public static interface StreamCallback {
        void onFrameReceived(CameraMember cameraMember, VideoPlaybackState videoPlaybackState);
    }

    void showCameraStream(CameraMember cameraMember, StreamProtocol streamProtocol, boolean autoPlay, boolean muted);

    ImageView getThumbnailView(CameraMember m);

    public void releaseResources();

    void setCellLayoutIndex(CameraMember m, int layoutIndex);

    void setCameraControlsEnabled(CameraMember m, boolean enabled, boolean interactive);

    void setAudioMuted(CameraMember m, boolean muted);

    public void showPopup(CameraMember cameraMember);

    void setTimestamp(CameraMember m, Long timestamp);

    /**
     * WebRTC rendering targets for one camera: frames can be delivered to the returned VideoSink,
     * and getEglBase supplies the EglBase whose EGL context such rendering uses.
     */
    VideoSink getVideoSink(CameraMember m);

    Surface getSurface(CameraMember m);

    EglBase getEglBase(CameraMember m);

    void setZoomLevel(CameraMember m, float zoomLevel);

    void setStatusText(CameraMember m, String text);

    void onCellSelected(CameraMember m);

    void attachStream(CameraMember m, OpenButtonState openButtonState);

    /**
     * Separate from getSurface, and paired with getDecoderInitListener for a camera whose stream
     * is decoded into a Surface.
     */
    Surface getDecoderSurface(CameraMember m);

    DecoderInitListener getDecoderInitListener(CameraMember m);

    void setCameraStatus(CameraMember m, String status, boolean animate);

    void retryStream(CameraMember m);

    void setFullscreen(CameraMember m, boolean fullscreen);

    void stopStream(CameraMember m);

    boolean isStreamActive(CameraMember m);

    void setViewportSize(CameraMember m, int width, int height);

    void showDialog(CameraMember m, CameraPreviewPlaceholder placeholder);

    boolean isRecording(CameraMember cameraMember);

    void setSignalStrength(CameraMember cameraMember, int strengthPercent, boolean showWarning);

    void setLoading(CameraMember cameraMember, boolean isLoading);

    public void setSnapshotEnabled(CameraMember cameraMember, boolean isSnapshotVisible);

    /**
     * Returns the VideoPlaybackState held for the given camera.
     */
    VideoPlaybackState getCameraInfo(CameraMember cameraMember);

    void startPlayback(CompositeVideoPlayerConfig config, CameraGroupModel cameraGroupModel, StreamCallback callback);

    public void setCameraDetails(CameraMember cameraMember, PlayerState playerState);

    public void setLivePlayerViewEventListener(LivePlayerViewEventListener livePlayerViewEventListener);

    void setScaleType(CameraMember cameraMember, AspectRatioMeasurer.ScaleType scaleType);

    void setOnScreenCameraName(CameraMember cameraMember, String nickname);

    void setOnScreenDateTimeVisibility(CameraMember cameraMember, int visibility);

    void setPopupMessageText(CameraMember cameraMember, int messageId);

    void setPopupImage(CameraMember cameraMember, int imageId);

    /**
     * The only setter here without a CameraMember argument, so it applies to the whole view rather
     * than to one cell.
     */
    void setVideoBackgroundColor(int videoBackgroundColor);
}
