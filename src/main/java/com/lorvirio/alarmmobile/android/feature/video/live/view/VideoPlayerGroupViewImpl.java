/*
 * Shows a group of live camera players in the inherited grid, keeping one LivePlayerView per
 * CameraMember and routing calls between callers and those players. bindCameras rebuilds the grid
 * and creates a CompositeVideoPlayerViewImpl for each member, placing each in the cell that
 * matches its list position; when not compact it places only the primary camera, in cell 0. Calls
 * that name a member look up its player and forward to it, returning quietly, or giving null,
 * false or NOT_DEFINED, when the member has no player. Gesture and frame callbacks from the
 * players go the other way, straight to the event listener set by setLivePlayerViewEventListener,
 * which must be set before any of them arrive.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Surface;
import android.widget.ImageView;

import app.analytics4.DecoderSurfaceLifecycleCoordinator;
import app.analytics4.DecoderSurfaceListener;
import app.analytics4.NoOpDecoderSurfaceListener;
import app.camera.presentation.StreamProtocol;
import app.camera2.CameraGroupModel;
import app.camera2.CameraMember;
import app.camera2.PlayerState;
import app.ui.cameraoverlay.OpenButtonState;
import app.ui.doorbell.CompositeVideoPlayerConfig;
import app.ui.doorbell.VideoPlaybackState;
import app.ui.doorbell.VideoViewHolderView;
import app.util4.Logger2;

import com.lorvirio.alarmmobile.android.fragment.CameraPreviewPlaceholder;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.util.DecoderInitListener;
import com.lorvirio.alarmmobile.android.view.AspectRatioMeasurer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

import org.webrtc.EglBase;
import org.webrtc.VideoSink;

import compat.ContextColors;

public class VideoPlayerGroupViewImpl extends VideoGridLayout implements VideoViewHolderView, LivePlayerView.LivePlayerViewEventListener {

    /**
     * Players keyed by member in insertion order, which matches the grid index order that
     * bindCameras assigns; lookups rely on CameraMember's equals and hashCode. A repeated member
     * replaces the earlier entry, while the earlier player stays in its cell.
     */
    private final Map<CameraMember, LivePlayerView> cameraViews;
    /**
     * Null until setLivePlayerViewEventListener runs; every forwarding callback uses it without a
     * check, so a callback that arrives earlier throws NullPointerException.
     */
    private LivePlayerView.LivePlayerViewEventListener eventListener;
    /**
     * One coordinator instance, handed to every player created while the config reports WebRTC
     * cameras, so those players share a single surface listener.
     */
    private final DecoderSurfaceListener frameRenderer = new DecoderSurfaceLifecycleCoordinator();

    public VideoPlayerGroupViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraViews = new LinkedHashMap<>(1);
    }

    @Override
    public void createVideoView(CameraMember member, StreamProtocol protocol, boolean showPopup, boolean startVisible) {
        // Logs an error and does nothing for a member that bindCameras did not bind, so call this
        // only after binding.
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            Logger2.logError("createVideoView - CompositeVideoPlayerView is null");
            return;
        }

        compositeVideoPlayerView.showCameraStream(member, protocol, showPopup, startVisible);
    }

    @Override
    public void onFirstFrameConsumed(CameraMember member) {
        // Passes straight to the event listener, as each onCell callback and canDragCell below
        // also do.
        eventListener.onFirstFrameConsumed(member);
    }

    @Override
    public boolean isInteractionEnabled() {
        return eventListener.isInteractionEnabled();
    }

    @Override
    public ImageView getImageView(CameraMember member) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return null;
        }
        return compositeVideoPlayerView.getThumbnailView(member);
    }

    @Override
    public void onCellClicked(CameraMember member) {
        eventListener.onCellClicked(member);
    }

    @Override
    public void releaseAll() {
        // Releases each player's resources but leaves the map and the grid unchanged, so lookups
        // still reach the released players until the next bindCameras.
        cameraViews.forEach((camera, compositeVideoPlayerView) -> compositeVideoPlayerView.releaseResources());
    }

    @Override
    public void setVolume(CameraMember member, int volume) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        // The volume goes unchanged as the second argument of the player's setCellLayoutIndex.
        compositeVideoPlayerView.setCellLayoutIndex(member, volume);
    }

    @Override
    public void setAudioEnabled(CameraMember member, boolean isEnabled, boolean withAnimation) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        // Both flags go to the player's setCameraControlsEnabled, the same call that
        // setCameraControlsEnabled below makes.
        compositeVideoPlayerView.setCameraControlsEnabled(member, isEnabled, withAnimation);
    }

    @Override
    public void onCellScrolled(CameraMember gestureStateUpdate, int x1, int x2) {
        eventListener.onCellScrolled(gestureStateUpdate, x1, x2);
    }

    @Override
    public void onCellDoubleTap(CameraMember gestureStateUpdate) {
        eventListener.onCellDoubleTap(gestureStateUpdate);
    }

    @Override
    public void onCellLongPress(CameraMember gestureStateUpdate) {
        eventListener.onCellLongPress(gestureStateUpdate);
    }

    @Override
    public void onCellRelease(CameraMember gestureStateUpdate) {
        eventListener.onCellRelease(gestureStateUpdate);
    }

    @Override
    public void setCameraActive(CameraMember member, boolean showLiveIndicator) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        // The live-indicator flag goes unchanged to the player's setAudioMuted.
        compositeVideoPlayerView.setAudioMuted(member, showLiveIndicator);
    }

    @Override
    public void destroyView(CameraMember member) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        // Calls only the player's showPopup; the player stays in the map and in its cell.
        compositeVideoPlayerView.showPopup(member);
    }

    @Override
    public void setTimestamp(CameraMember member, Long timeStamp) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        compositeVideoPlayerView.setTimestamp(member, timeStamp);
    }

    @Override
    public VideoSink getVideoSink(CameraMember member) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return null;
        }
        return compositeVideoPlayerView.getVideoSink(member);
    }

    @Override
    public boolean canDragCell(CameraMember gestureStateUpdate) {
        return eventListener.canDragCell(gestureStateUpdate);
    }

    @Override
    public BlockingQueue<Bitmap> getFrameQueue(CameraMember member) {
        // Frame queues come from the event listener, not from the players.
        return eventListener.getFrameQueue(member);
    }

    @Override
    public void onCellFocused(CameraMember gestureStateUpdate) {
        eventListener.onCellFocused(gestureStateUpdate);
    }

    @Override
    public void onCellBlurred(CameraMember gestureStateUpdate) {
        eventListener.onCellBlurred(gestureStateUpdate);
    }

    @Override
    public Surface getSurface(CameraMember member) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return null;
        }
        return compositeVideoPlayerView.getSurface(member);
    }

    @Override
    public void onCellEntered(CameraMember gestureStateUpdate) {
        eventListener.onCellEntered(gestureStateUpdate);
    }

    @Override
    public EglBase getEglBase(CameraMember member) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return null;
        }
        return compositeVideoPlayerView.getEglBase(member);
    }

    @Override
    public void onCellExited(CameraMember gestureStateUpdate) {
        eventListener.onCellExited(gestureStateUpdate);
    }

    @Override
    public void onCellMoved(CameraMember gestureStateUpdate) {
        eventListener.onCellMoved(gestureStateUpdate);
    }

    @Override
    public void onCellResized(CameraMember gestureStateUpdate) {
        eventListener.onCellResized(gestureStateUpdate);
    }

    @Override
    public void onCellShown(CameraMember gestureStateUpdate) {
        eventListener.onCellShown(gestureStateUpdate);
    }

    @Override
    public void updateAspectRatio(CameraMember member, float ratio) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            Logger2.logError("updateAspectRatio - CompositeVideoPlayerView is null");
            return;
        }
        // The ratio goes to the player as its zoom level.
        compositeVideoPlayerView.setZoomLevel(member, ratio);
    }

    @Override
    public LivePlayerView getCameraView(CameraMember member) {
        // The containsKey check means an unbound member gives null, the same result get alone
        // would give.
        if (cameraViews.containsKey(member)) {
            return cameraViews.get(member);
        }
        return null;
    }

    @Override
    public void setCameraName(CameraMember member, String name) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        // The name goes to the player's setStatusText.
        compositeVideoPlayerView.setStatusText(member, name);
    }

    @Override
    public void onCellHidden(CameraMember gestureStateUpdate) {
        eventListener.onCellHidden(gestureStateUpdate);
    }

    @Override
    public void refreshView(CameraMember member) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        // Calls the player's onCellSelected for this member.
        compositeVideoPlayerView.onCellSelected(member);
    }

    @Override
    public void setFrameInfo(CameraMember member, OpenButtonState openButtonState) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        compositeVideoPlayerView.attachStream(member, openButtonState);
    }

    @Override
    public void onCellZoomIn(CameraMember gestureStateUpdate) {
        eventListener.onCellZoomIn(gestureStateUpdate);
    }

    @Override
    public Surface getCameraSurface(CameraMember member) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return null;
        }
        // Returns the player's decoder surface, whereas getSurface above returns the player's
        // getSurface.
        return compositeVideoPlayerView.getDecoderSurface(member);
    }

    @Override
    public void onCellZoomOut(CameraMember gestureStateUpdate) {
        eventListener.onCellZoomOut(gestureStateUpdate);
    }

    @Override
    public void onCellPanStart(CameraMember gestureStateUpdate) {
        eventListener.onCellPanStart(gestureStateUpdate);
    }

    @Override
    public Point getGridCellSize() {
        // With more than one player, each cell is taken as half of each side, e.g. four cameras in
        // a 1080 by 720 grid give 540 by 360; with one player or none, the full size is returned.
        if (cameraViews.size() > 1) {
            return super.getGridCellSize();
        }
        return super.getGridSize();
    }

    public int getGridPosition() {
        // Always 0, because the group keeps no position of its own; setGridPosition below ignores
        // its argument.
        return 0;
    }

    public int getNumberOfCamerasInGrid() {
        // Counts mapped players. After a compact bind this equals the member count, even with more
        // than four members, when the grid built no cells for them.
        return cameraViews.size();
    }

    @Override
    public DecoderInitListener getDecoderInitListener(CameraMember member) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return null;
        }
        return compositeVideoPlayerView.getDecoderInitListener(member);
    }

    @Override
    public void onCellPanEnd(CameraMember gestureStateUpdate) {
        eventListener.onCellPanEnd(gestureStateUpdate);
    }

    @Override
    public void setOverlayText(CameraMember member, String text, boolean showProgress) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        // The text and progress flag go to the player's setCameraStatus.
        compositeVideoPlayerView.setCameraStatus(member, text, showProgress);
    }

    @Override
    public void onCellTap(CameraMember member) {
        eventListener.onCellTap(member);
    }

    @Override
    public void onCellRotate(CameraMember member, float touchStartX, float touchStartY, float delta) {
        eventListener.onCellRotate(member, touchStartX, touchStartY, delta);
    }

    @Override
    public void onCellScale(CameraMember member, float impactXValue) {
        eventListener.onCellScale(member, impactXValue);
    }

    @Override
    public void selectCamera(CameraMember member) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        // Selecting a member retries its stream, the same call that retryStream below makes.
        compositeVideoPlayerView.retryStream(member);
    }

    @Override
    public void setOnScreenVisibility(CameraMember member, boolean showComponent) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        // The flag goes unchanged to the player's setFullscreen.
        compositeVideoPlayerView.setFullscreen(member, showComponent);
    }

    @Override
    public void onCellWeightChanged(boolean isMaximized) {
    }

    @Override
    public void onCellPress(CameraMember member) {
        eventListener.onCellPress(member);
    }

    public void setGridPosition(int position) {
    }

    @Override
    public void releaseView(CameraMember member) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        // Stops the member's stream only; the player stays bound, the same as with stopStream
        // below.
        compositeVideoPlayerView.stopStream(member);
    }

    @Override
    public boolean isPopupShown(CameraMember member) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return false;
        }
        // Answers with the player's isStreamActive result for this member.
        return compositeVideoPlayerView.isStreamActive(member);
    }

    @Override
    public void onCellSwipe(CameraMember member) {
        eventListener.onCellSwipe(member);
    }

    @Override
    public void setFrameDimensions(CameraMember member, int x, int y) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        // The dimensions go to the player's setViewportSize.
        compositeVideoPlayerView.setViewportSize(member, x, y);
    }

    @Override
    public void onCellFling(CameraMember member) {
        eventListener.onCellFling(member);
    }

    @Override
    public void setPlaybackInfo(CameraMember member, CameraPreviewPlaceholder placeholder) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        // The placeholder goes to the player's showDialog.
        compositeVideoPlayerView.showDialog(member, placeholder);
    }

    @Override
    public void setLivePlayerViewEventListener(LivePlayerView.LivePlayerViewEventListener listener) {
        eventListener = listener;
    }

    @Override
    public void setOnScreenCameraName(CameraMember member, String name) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        compositeVideoPlayerView.setOnScreenCameraName(member, name);
    }

    @Override
    public void setOnScreenDateTimeVisibility(CameraMember member, int visibility) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        compositeVideoPlayerView.setOnScreenDateTimeVisibility(member, visibility);
    }

    @Override
    public void setPopupImage(CameraMember member, int resId) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        compositeVideoPlayerView.setPopupImage(member, resId);
    }

    @Override
    public void setPopupMessageText(CameraMember member, int message) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        compositeVideoPlayerView.setPopupMessageText(member, message);
    }

    @Override
    public void setScaleType(CameraMember member, AspectRatioMeasurer.ScaleType cropToFill) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            Logger2.logError("createVideoView - CompositeVideoPlayerView is null");
            return;
        }

        compositeVideoPlayerView.setScaleType(member, cropToFill);
    }

    @Override
    public void setVideoBackgroundColor(int colorId) {
        // colorId is a color resource id, resolved against this view's context before it becomes
        // the background.
        setBackgroundColor(ContextColors.getColor(getContext(), colorId));
    }

    @Override
    public boolean isLive(CameraMember member) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return false;
        }
        // Answers with the player's isRecording result, the same check that isRecording below
        // makes.
        return compositeVideoPlayerView.isRecording(member);
    }

    @Override
    public void setPreviewMode(CameraMember member, int signalStrength, boolean isLoud) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        // The strength and loudness flag go to the player's setSignalStrength.
        compositeVideoPlayerView.setSignalStrength(member, signalStrength, isLoud);
    }

    @Override
    public void onCellHover(CameraMember gestureStateUpdate) {
        eventListener.onCellHover(gestureStateUpdate);
    }

    @Override
    public void setSurfaceVisible(CameraMember member, boolean isVisible) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        // The visibility flag goes unchanged to the player's setLoading.
        compositeVideoPlayerView.setLoading(member, isVisible);
    }

    @Override
    public void setMuteState(CameraMember member, boolean showSnapshotButton) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        // The flag goes unchanged to the player's setSnapshotEnabled.
        compositeVideoPlayerView.setSnapshotEnabled(member, showSnapshotButton);
    }

    @Override
    public void onCellCancel(CameraMember gestureStateUpdate) {
        eventListener.onCellCancel(gestureStateUpdate);
    }

    @Override
    public VideoPlaybackState getPlaybackState(CameraMember member) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            // An unbound member reports NOT_DEFINED rather than null.
            return VideoPlaybackState.NOT_DEFINED;
        }
        return compositeVideoPlayerView.getCameraInfo(member);
    }

    @Override
    public void bindCameras(CompositeVideoPlayerConfig config, CameraGroupModel model,
                            LivePlayerView.StreamCallback streamCallback) {
        // The grid is rebuilt before the map is cleared and players are created, so the new cells
        // exist when addCellView runs; old players lose their cells at the rebuild but are not
        // released here.
        List<CameraMember> members = model.getMembers();
        boolean containsWebRtcCameras = config.getContainsWebRTCCameras();
        // rebuild the layout
        super.rebuildLayout(config.isCompact(), members.size());

        cameraViews.clear();
        if (config.isCompact()) {
            // In compact mode member i goes to cell i, e.g. three members fill cells 0 and 1 on
            // top and cell 2 below. With more than four members the grid builds no cells, so each
            // player is mapped but none is shown.
            for (int i = 0; i < members.size(); i++) {
                CameraMember member = members.get(i);
                // Groups with WebRTC cameras share frameRenderer, while in any other group each
                // player gets its own NoOpDecoderSurfaceListener.
                CompositeVideoPlayerViewImpl videoPlayerView = new CompositeVideoPlayerViewImpl(getContext(), member,
                        this, streamCallback, config, containsWebRtcCameras ? frameRenderer : new NoOpDecoderSurfaceListener());
                videoPlayerView.setGridPosition(i);

                cameraViews.put(member, videoPlayerView);
                // add the video player to the cell view
                addCellView(i, videoPlayerView);
            }
        } else {
            // Non-compact mode shows only the primary camera, in the single cell 0, whatever the
            // member count.
            CameraMember member = model.getPrimaryCamera();

            CompositeVideoPlayerViewImpl videoPlayerView = new CompositeVideoPlayerViewImpl(getContext(), member, this,
                    streamCallback, config, containsWebRtcCameras ? frameRenderer : new NoOpDecoderSurfaceListener());
            videoPlayerView.setGridPosition(0);
            cameraViews.put(member, videoPlayerView);
            // add the video player to the cell view
            addCellView(0, videoPlayerView);
        }
    }

    @Override
    public void setStreamInfo(CameraMember member, PlayerState playerState) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        // The player state goes to the player's setCameraDetails.
        compositeVideoPlayerView.setCameraDetails(member, playerState);
    }

    @Override
    public void setCameraControlsEnabled(CameraMember member, boolean enabled, boolean interactive) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        compositeVideoPlayerView.setCameraControlsEnabled(member, enabled, interactive);
    }

    @Override
    public void retryStream(CameraMember member) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        compositeVideoPlayerView.retryStream(member);
    }

    @Override
    public void stopStream(CameraMember member) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        if (compositeVideoPlayerView == null) {
            return;
        }
        compositeVideoPlayerView.stopStream(member);
    }

    @Override
    public boolean isRecording(CameraMember member) {
        LivePlayerView compositeVideoPlayerView = cameraViews.get(member);
        // An unbound member counts as not recording.
        return compositeVideoPlayerView != null && compositeVideoPlayerView.isRecording(member);
    }

    /**
     * The grid's cells (LivePlayerView) hold no talk control: the page's own talk button follows
     * setPttEnabled, so nothing in the grid changes.
     */
    @Override
    public void setTalkEnabled(CameraMember member, boolean isEnabled) {
    }
}
