/*
 * Hosts an ExoPlayer video view. The constructor reads the PlayerView styled attributes, inflates
 * the binding layout, may insert a SurfaceView at the back of the content frame, and swaps the
 * controller placeholder for an AlarmPlaybackControlView. setPlayer attaches a SimpleExoPlayer to
 * that surface and registers the inner PlayerListener. Its callbacks resize the aspect-ratio
 * frame, hide the shutter on the first frame, forward subtitle cues, refresh artwork and recompute
 * controller visibility. Touch and trackball events toggle or show the controller, and gesture
 * detectors built in a posted task add tap, double-tap and pinch handling. Artwork from an
 * embedded picture frame or a default bitmap is used only when no video track is selected.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.view;

import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.R.styleable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.util.Assertions;

import app.ui.binding2.AlarmPlayerBinding;

import com.google.android.exoplayer2.video.VideoListener;

import app.video.gesture.DoubleTapGestureListener;
import app.video.gesture.VideoGestureDetector;
import app.video.gesture.VideoScaleGestureListener;

import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;

public final class AlarmPlayerView extends FrameLayout {
    /**
     * Created once in the constructor; it holds the content frame, shutter, artwork, subtitles,
     * overlays and buttons that most methods here reach through.
     */
    private final AlarmPlayerBinding binding;
    /**
     * A single instance serves as video, text and player listener, so setPlayer can remove exactly
     * the object it added from the previous player.
     */
    private final PlayerListener playerListener;

    /**
     * Null until setPlayer receives one; the touch, trackball, visibility and artwork paths return
     * early while it is null.
     */
    @Nullable
    private SimpleExoPlayer player;

    /**
     * Null only when the layout has no controller placeholder; being final, its presence is fixed
     * at construction.
     */
    @Nullable
    private final AlarmPlaybackControlView controller;

    /**
     * The SurfaceView placed at index 0 of the content frame, or null when the surface type
     * attribute is 0; setPlayer routes video output to it.
     */
    @Nullable
    private final View videoSurfaceView;

    /**
     * Starts as binding.closeButton from the constructor and can be replaced through
     * setExoPlayerCloseButton.
     */
    @Nullable
    private ImageView exoPlayerCloseButton;

    /**
     * useController is kept false whenever controller is null, both in the constructor and by the
     * check in setUseController.
     */
    private boolean useController;
    private boolean useArtwork;

    @Nullable
    private Bitmap defaultArtwork;
    /**
     * Timeout given to the controller while playback runs; the constructor forces it to 0 when
     * there is no controller.
     */
    private int controllerShowTimeoutMs;

    public AlarmPlayerView(Context context) {
        this(context, null);
    }

    public AlarmPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults apply when attrs is null or an attribute is absent, for example a 3000 ms show
     * timeout and 5000 ms seek steps. The binding must exist before the close button, resize mode,
     * surface and controller steps touch its children. hideController runs after the controller is
     * placed, so the controller starts hidden.
     */
    public AlarmPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        boolean useController = true;
        int surfaceType = 1;
        boolean useArtwork = true;
        int defaultArtworkId = 0;
        int resizeMode = 0;

        int controllerShowTimeoutMs = 3000;
        int controllerRewindIncrementMs = 5000;
        int controllerFastForwardIncrementMs = 5000;
        if (attrs != null) {
            // Reads the library's PlayerView attribute set, so XML for this view uses those
            // attribute names.
            TypedArray a =
                    context
                            .getTheme()
                            .obtainStyledAttributes(attrs, styleable.PlayerView, 0, 0);
            try {
                useArtwork =
                        a.getBoolean(
                                styleable.PlayerView_use_artwork,
                                useArtwork);
                defaultArtworkId =
                        a.getResourceId(
                                styleable.PlayerView_default_artwork, defaultArtworkId);
                useController =
                        a.getBoolean(
                                styleable.PlayerView_use_controller, useController);
                surfaceType =
                        a.getInt(styleable.PlayerView_surface_type, surfaceType);
                resizeMode =
                        a.getInt(styleable.PlayerView_resize_mode, resizeMode);
                controllerShowTimeoutMs =
                        a.getInt(styleable.PlayerView_show_timeout, controllerShowTimeoutMs);
                controllerRewindIncrementMs =
                        a.getInt(styleable.PlayerView_rewind_increment, controllerRewindIncrementMs);
                controllerFastForwardIncrementMs =
                        a.getInt(styleable.PlayerView_fastforward_increment, controllerFastForwardIncrementMs);
            } finally {
                // Done in finally so the TypedArray is returned even if a read throws.
                a.recycle();
            }
        }

        binding = AlarmPlayerBinding.inflate(LayoutInflater.from(context), this);

        playerListener = new PlayerListener();
        // FOCUS_AFTER_DESCENDANTS lets children such as the controller's buttons take focus before
        // this view itself.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        setExoPlayerCloseButton(binding.closeButton);

        applyResizeMode(binding.contentFrame, resizeMode);

        // Create a surface view and insert it into the content frame if required.
        if (surfaceType != 0) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View view = new SurfaceView(context);
            videoSurfaceView = view;
            view.setLayoutParams(params);
            // Index 0 puts the surface beneath the children already in the content frame, so they
            // draw over the video.
            binding.contentFrame.addView(view, 0);
        } else {
            videoSurfaceView = null;
        }

        this.useArtwork = useArtwork;
        // A resource id of 0 means no default artwork was given, so defaultArtwork stays null.
        if (defaultArtworkId != 0) {
            defaultArtwork = BitmapFactory.decodeResource(context.getResources(), defaultArtworkId);
        }

        // Applies the device's caption style and caption text size settings to the subtitle view.
        binding.subtitles.setUserDefaultStyle();
        binding.subtitles.setUserDefaultTextSize();

        // Replace the placeholder with the playback controls, keeping its position and layout.
        View controllerPlaceholder = binding.controllerPlaceholder;
        if (controllerPlaceholder != null) {
            // The controller gets the same attrs this view was inflated with.
            this.controller = new AlarmPlaybackControlView(context, attrs);
            controller.setLayoutParams(controllerPlaceholder.getLayoutParams());
            controller.setRewindIncrementMs(controllerRewindIncrementMs);
            controller.setFastForwardIncrementMs(controllerFastForwardIncrementMs);
            ViewGroup parent = ((ViewGroup) controllerPlaceholder.getParent());
            int controllerIndex = parent.indexOfChild(controllerPlaceholder);
            parent.removeView(controllerPlaceholder);
            parent.addView(controller, controllerIndex);
        } else {
            this.controller = null;
        }
        this.controllerShowTimeoutMs = controller == null ? 0 : controllerShowTimeoutMs;
        // For example, use_controller true with no placeholder in the layout still gives false
        // here.
        this.useController = useController && controller != null;
        hideController();
        // Deferred with post to a later message on the UI thread instead of building the detectors
        // inside the constructor.
        binding.playerContainer.post(() -> initGestureDetectors());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initGestureDetectors() {
        VideoGestureDetector videoGestureDetector = new VideoGestureDetector(binding.contentFrame);

        videoGestureDetector.setSingleTapConfirmedListener(new TouchForwarder(this));
        binding.playerContainer.setDoubleTapListener(videoGestureDetector);
        binding.playerContainer.setScaleGestureDetector(new ScaleGestureDetector(getContext(), new VideoScaleGestureListener(binding.contentFrame, binding.playerContainer, videoGestureDetector)));
        binding.playerContainer.setGestureDetector(new GestureDetector(getContext(), new DoubleTapGestureListener(binding.contentFrame, binding.playerContainer, videoGestureDetector)));
    }

    /**
     * Only calls controller.enableButtons and leaves visibility alone; it requires a non-null
     * controller.
     */
    public void showController() {
        controller.enableButtons();
    }

    /**
     * Only calls controller.disableButtons; it requires a non-null controller.
     */
    public void resumeController() {
        controller.disableButtons();
    }

    /**
     * Only calls controller.hideButtons; it requires a non-null controller.
     */
    public void refreshController() {
        controller.hideButtons();
    }

    /**
     * Checks for null, so the constructor can call it whether or not a controller was created.
     */
    public void hideController() {
        if (controller != null) {
            controller.hide();
        }
    }

    /**
     * Returns 0 when no controller exists, as the constructor sets.
     */
    public int getControllerShowTimeoutMs() {
        return controllerShowTimeoutMs;
    }

    @Nullable
    public Bitmap getDefaultArtwork() {
        return defaultArtwork;
    }

    @Nullable
    public ImageView getExoPlayerCloseButton() {
        return exoPlayerCloseButton;
    }

    @Nullable
    public FrameLayout getOverlayFrameLayout() {
        return binding.overlay;
    }

    @Nullable
    public SimpleExoPlayer getPlayer() {
        return player;
    }

    @Nullable
    public SubtitleView getSubtitleView() {
        return binding.subtitles;
    }

    public boolean getUseArtwork() {
        return useArtwork;
    }

    public boolean getUseController() {
        return useController;
    }

    @Nullable
    public FrameLayout getVideoPlayerOverlayFrameLayout() {
        return binding.playerOverlay;
    }

    @Nullable
    public View getVideoSurfaceView() {
        return videoSurfaceView;
    }

    /**
     * Only ACTION_DOWN is acted on, so one tap toggles the controller once rather than on every
     * move or up event. Returning true consumes that down event. It returns false when controls
     * are off or no player is set.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController || player == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (controller.isControllerVisible()) {
            controller.hide();
        } else {
            // A forced show: updateControllerVisibility shows the controller even while playback
            // runs, using the normal timeout.
            updateControllerVisibility(true);
        }
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        if (!useController || player == null) {
            return false;
        }
        updateControllerVisibility(true);
        return true;
    }

    public void setClipNumberText(String text) {
        controller.setClipNumberText(text);
    }

    /**
     * Only stored; the controller receives the new value the next time updateControllerVisibility
     * runs.
     */
    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        Assertions.checkState(controller != null);
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
    }

    public void setControllerVisibilityListener(AlarmPlaybackControlView.VisibilityListener listener) {
        Assertions.checkState(controller != null);
        controller.setVisibilityListener(listener);
    }

    /**
     * Compares references, so any different Bitmap object triggers updateArtwork, which does
     * nothing until a player is set.
     */
    public void setDefaultArtwork(@Nullable Bitmap defaultArtwork) {
        if (this.defaultArtwork != defaultArtwork) {
            this.defaultArtwork = defaultArtwork;
            updateArtwork();
        }
    }

    public void setExoPlayerCloseButton(@Nullable ImageView imageView) {
        exoPlayerCloseButton = imageView;
    }

    /**
     * Applies to whichever ImageView setExoPlayerCloseButton last stored, by default
     * binding.closeButton.
     */
    public void setExoPlayerCloseButtonListener(@Nullable OnClickListener onClickListener) {
        exoPlayerCloseButton.setOnClickListener(onClickListener);
    }

    public void setFastForwardIncrementMs(int fastForwardIncrementMs) {
        Assertions.checkState(controller != null);
        controller.setFastForwardIncrementMs(fastForwardIncrementMs);
    }

    public void setFeedbackButtonOnClickListener(@Nullable OnClickListener onClickListener) {
        binding.feedbackButtonContainer.setOnClickListener(onClickListener);
    }

    public void setFeedbackButtonVisibility(int visibility) {
        binding.feedbackButtonContainer.setVisibility(visibility);
    }

    public void setNextButtonEnabled(boolean enable) {
        controller.setNextButtonEnabled(enable);
    }

    /**
     * Passing the same instance returns at once. Listeners and the video surface are detached from
     * the old player before the new one is stored, so the old player no longer calls back into
     * this view. Passing null hides the controller and the artwork.
     */
    public void setPlayer(SimpleExoPlayer player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeTextOutput(playerListener);
            this.player.removeVideoListener(playerListener);
            this.player.removeListener(playerListener);
            this.player.clearVideoSurface();
        }
        this.player = player;
        // The controller gets the player only while controls are in use; setUseController hands it
        // over later if they are turned on.
        if (useController) {
            controller.setPlayer(player);
        }
        // The shutter covers the surface on every switch; only PlayerListener.onRenderedFirstFrame hides it again,
        // and it also turns pinch zoom on.
        binding.shutter.setVisibility(View.VISIBLE);
        if (player != null) {
            View view = videoSurfaceView;
            // Picks the player's surface setter from the view's runtime type; when the view is
            // null, neither branch runs and no surface is set.
            if (view instanceof TextureView) {
                player.setVideoTextureView((TextureView) view);
            } else if (view instanceof SurfaceView) {
                player.setVideoSurfaceView((SurfaceView) view);
            }
            player.addVideoListener(playerListener);
            player.addListener(playerListener);
            player.addTextOutput(playerListener);
            // Not forced: the controller appears only if playback counts as ended or it was
            // already showing with no timeout.
            updateControllerVisibility(false);
            updateArtwork();
        } else {
            hideController();
            hideArtwork();
        }
    }

    public void setPlayerOverlayVisibility(int visibility) {
        binding.playerOverlay.setVisibility(visibility);
    }

    public void setPrevButtonEnabled(boolean enable) {
        controller.setPrevButtonEnabled(enable);
    }

    public void setPrevNextOnClickListeners(@Nullable OnClickListener onPrevClickListener, @Nullable OnClickListener onNextClickListener) {
        controller.setPrevNextOnClickListeners(onPrevClickListener, onNextClickListener);
    }

    public void setReplayButtonOnClickListener(@Nullable OnClickListener onClickListener) {
        binding.replayButtonContainer.setOnClickListener(onClickListener);
    }

    public void setReplayButtonText(int stringResId) {
        binding.replayButtonText.setText(stringResId);
    }

    public void setResizeMode(int resizeMode) {
        binding.contentFrame.setResizeMode(resizeMode);
    }

    public void setRewindIncrementMs(int rewindIncrementMs) {
        Assertions.checkState(controller != null);
        controller.setRewindIncrementMs(rewindIncrementMs);
    }

    public void setSeekDispatcher(AlarmPlaybackControlView.SeekDispatcher seekDispatcher) {
        Assertions.checkState(controller != null);
        controller.setSeekDispatcher(seekDispatcher);
    }

    public void setUseArtwork(boolean useArtwork) {
        // Turning artwork on requires the binding to have an artwork view.
        Assertions.checkState(!useArtwork || binding.artwork != null);
        if (this.useArtwork != useArtwork) {
            this.useArtwork = useArtwork;
            updateArtwork();
        }
    }

    public void setUseController(boolean useController) {
        // Turning controls off hides the controller and detaches the player from it; turning them
        // on reattaches the current player, which may be null.
        Assertions.checkState(!useController || controller != null);
        if (this.useController == useController) {
            return;
        }
        this.useController = useController;
        if (useController) {
            controller.setPlayer(player);
        } else {
            controller.hide();
            controller.setPlayer(null);
        }
    }

    /**
     * Playback states 1 and 4, or a false player.getPlayWhenReady(), count as ended; the controller then gets
     * timeout 0 and stays up. Otherwise it gets controllerShowTimeoutMs, such as 3000 ms. A
     * controller already shown with timeout <= 0 is shown again so the new timeout takes effect.
     */
    private void updateControllerVisibility(boolean isForced) {
        if (useController && player != null) {
            int playbackState = player.getPlaybackState();
            boolean playbackEnded = playbackState == 1
                        || playbackState == 4
                        || !player.getPlayWhenReady();
            // Read before setShowTimeoutMs, so it reflects the controller's previous timeout.
            boolean wasShowingIndefinitely = controller.isControllerVisible() && controller.getShowTimeoutMs() <= 0;
            boolean shouldShowIndefinitely = playbackEnded;
            controller.setShowTimeoutMs(shouldShowIndefinitely ? 0 : controllerShowTimeoutMs);
            // Example: playback running, isForced false, and the controller showing with a 3000 ms
            // timeout leave visibility as it is; the new timeout applies on its next show.
            if (isForced || shouldShowIndefinitely || wasShowingIndefinitely) {
                controller.show();
            }
        }
    }

    private void hideArtwork() {
        // A transparent image replaces the old bitmap before hiding, so the view no longer holds
        // the previous artwork.
        binding.artwork.setImageResource(android.R.color.transparent);
        binding.artwork.setVisibility(INVISIBLE);
    }

    /**
     * Returns false for a null bitmap or one with zero width or height, and leaves the views
     * unchanged. Otherwise the content frame takes the bitmap's ratio, so 600x300 gives 2.0, and
     * the image frames like video.
     */
    private boolean applyArtwork(@Nullable Bitmap bitmap) {
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            if (bitmapWidth > 0 && bitmapHeight > 0) {
                binding.contentFrame.setAspectRatio((float) bitmapWidth / bitmapHeight);
                binding.artwork.setImageBitmap(bitmap);
                binding.artwork.setVisibility(VISIBLE);
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first ApicFrame entry is used. If its bytes fail to decode, BitmapFactory returns
     * null and applyArtwork returns false, which ends the search of this metadata without checking
     * later entries.
     */
    private boolean applyMetadataArtwork(Metadata metadata) {
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry metadataEntry = metadata.get(i);
            if (metadataEntry instanceof ApicFrame) {
                byte[] bitmapData = ((ApicFrame) metadataEntry).pictureData;
                Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
                return applyArtwork(bitmap);
            }
        }
        return false;
    }

    /**
     * Static helper used once in the constructor; setResizeMode does the same on the bound frame.
     */
    private static void applyResizeMode(
            AspectRatioFrameLayout contentFrame, int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    /**
     * Checks run in order. A selected video track hides the artwork. Otherwise the shutter is
     * shown, then the first embedded picture that decodes wins, searching every selected track and
     * format, then defaultArtwork. If none applies, or useArtwork is false, the artwork is hidden.
     * With no player it returns without touching any view.
     */
    private void updateArtwork() {
        if (player == null) {
            return;
        }
        TrackSelectionArray trackSelections = player.getCurrentTrackSelections();
        // A selected track of renderer type 2 means video is shown, so no artwork.
        for (int i = 0; i < trackSelections.length; i++) {
            // Index i serves as both the selection index and the renderer index, so the two arrays
            // line up by renderer.
            if (player.getRendererType(i) == 2 && trackSelections.get(i) != null) {
                hideArtwork();
                return;
            }
        }

        // The surface stays covered whenever no video track is selected.
        binding.shutter.setVisibility(VISIBLE);

        if (useArtwork) {
            for (int i = 0; i < trackSelections.length; i++) {
                TrackSelection selection = trackSelections.get(i);
                if (selection != null) {
                    for (int j = 0; j < selection.length(); j++) {
                        Metadata metadata = selection.getFormat(j).metadata;
                        if (metadata != null && applyMetadataArtwork(metadata)) {
                            return;
                        }
                    }
                }
            }

            if (applyArtwork(defaultArtwork)) {
                return;
            }
        }
        hideArtwork();
    }

    private final class PlayerListener
            implements VideoListener, TextOutput, Player.EventListener {

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // The pixel ratio corrects for non-square pixels: 720x576 with ratio 1.0667 gives
            // 768/576, about 1.333. A height of 0 falls back to 1 to avoid dividing by zero.
            float videoAspectRatio =
                    (height == 0 ? 1 : (width * pixelWidthHeightRatio) / height);
            binding.contentFrame.setAspectRatio(videoAspectRatio);
        }

        @Override
        public void onRenderedFirstFrame() {
            binding.shutter.setVisibility(INVISIBLE);
            binding.playerContainer.setScaleGestureDetectorEnabled(true);
        }

        @Override
        public void onCues(List<Cue> cues) {
            binding.subtitles.onCues(cues);
        }

        @Override
        public void onTracksChanged(
                TrackGroupArray tracks, TrackSelectionArray selections) {
            // A track change can add or remove the video track, so artwork and shutter are
            // recomputed.
            updateArtwork();
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // Not forced, so a state change shows the controller only when playback counts as
            // ended or it was already showing with no timeout.
            updateControllerVisibility(false);
        }
    }
}
