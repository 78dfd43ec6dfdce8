/*
 * Hosts one live camera stream inside a reusable frame and drives its status, selection and
 * pan-tilt overlays. Three stream kinds share the frame. A camera with the OESP protocol runs a
 * persistent player on a surface view. A remote camera runs a presenter on a surface view. Any
 * other camera runs an MJPEG requester that feeds a texture view through a frame queue. Whichever
 * stream reference is non-null decides what resume, stop and release do, checked in the order
 * MJPEG, presenter, persistent player. takeOverFrom and handOffTo move a stream between frames by
 * passing these references along or starting a fresh stream for the camera. The integer state and
 * the camera are set first, then postUiUpdate redraws the views on the UI thread from them, and
 * one handler runs the timers that hide the overlays.
 */
package com.lorvirio.alarmmobile.android.tv.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding2.TvLiveVideoFrameBinding;

import app.torvavio.RequestClient;

import app.resources2.AnimationResources;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import app.resources2.StyleableAttrs;

import app.devices.ui.TextViewUtils;

import app.livevideo.ui.DynamicFrameSizeHolderImpl;
import app.livevideo.ui.LiveVideoScreenImpl;
import app.livevideo.ui.VideoSurfaceCallbacks;

import player.PersistentStreamPlayer;
import app.videostream.VideoStreamEvents;

import streamrequest.LiveStreamRequest;

import session.SessionExpiryListener;

import app.video.clips.ResolutionCapabilitiesHelper;

import app.events.model.NetworkType;

import app.camera.presentation.StreamProtocol;

import app.storage2.CameraStreamPresenter;
import app.storage2.FrameQueue;
import app.storage2.MjpegConnection;

import app.util4.Logger2;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.videostreamer.mjpeg.DynamicFrameSizeHolder;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import com.lorvirio.alarmmobile.android.webservice.response.PanTiltPreset;

import java.util.ArrayList;

/**
 * Custom view for displaying the live stream from a camera on the live video layout.  This view
 * encapsulates much of the camera streaming and video/status display functionality, to facilitate
 * stream switching.  Each live video frame represents a single
 * video streaming component, enabling 'frames' to be switched between camera locations.
 */
public class LiveVideoFrame extends FrameLayout
{
    /**
     * Delay in milliseconds (5 s) before the selection overlay fades out, unless the indicator is
     * pinned visible.
     */
    private static final int SELECTION_LOCK_TIMEOUT = 5_000;
    /**
     * Delay in milliseconds (60 s) before the pan-tilt overlay hides itself after being shown.
     */
    private static final int PAN_TILT_OVERLAY_TIMEOUT = 60_000;

    /**
     * Used as a divisor: the lock icon is one fifth of the root height, not a percentage.
     */
    private static final int PERCENT_OF_HEIGHT_FOR_ICON = 5;
    /**
     * Passed as both the default style attribute and the default style resource, so only XML
     * attributes and the theme supply values.
     */
    private static final int MIN_IMG_PADDING = 0;

    /**
     * Listener notified when a camera's session needs to be expired.
     */
    private SessionExpiryListener sessionExpiryListener;

    /**
     * Read once from the XML attribute; without it showPanTiltOverlay never shows the overlay.
     */
    private final boolean panTiltOverlayEnabled;
    /**
     * Defaults to true; when false, no focus listener is installed and the show and hide helpers
     * do nothing.
     */
    private final boolean selectionIndicatorEnabled;

    /**
     * Shared by every texture view this frame creates, so frame size state survives reattaching a
     * new view.
     */
    private final DynamicFrameSizeHolder frameSizeHolder;

    /**
     * Supplies the maximum width and height handed to each persistent player.
     */
    private final ResolutionCapabilitiesHelper deviceInfo = new ResolutionCapabilitiesHelper(getContext());

    private CameraListItem cameraListItem;
    /**
     * Non-null only while this frame owns an MJPEG stream; it takes precedence over the other
     * stream kinds in resume, stop and release.
     */
    private MjpegConnection mjpegVideoStreamRequester;

    // Flag designates whether this frame is locked as the selected frame.
    private boolean locked;

    // Signifies that the parent fragment wants selection to show always
    private boolean keepSelectionIndicatorVisible;

    /**
     * Frame queue shared by the MJPEG requester and the texture view callbacks; attachTextureView
     * reads it, so it must be set before that call.
     */
    private FrameQueue mjpegPlayerViewEventListener;
    /**
     * Used as the customer id of the live stream request built for persistent players; set it
     * before one is attached.
     */
    private int customerId;
    private RequestClient requestProcessor;
    /**
     * Field to determine if this frame is:
     *   TRUE = a TV layout LiveVideoFrame;
     *   FALSE = a phone/tablet layout LiveVideoFrame.
     */
    private boolean tvFrame;

    /**
     * Presenter for remote cameras; set by attachSurfaceView and cleared when another frame takes
     * over.
     */
    private CameraStreamPresenter streamController;
    /**
     * Same number as the "connectivity lost" case in updateUi; the other states appear there only
     * as literals 0 to 6.
     */
    private static final int STATE_CONNECTIVITY_LOST = 5;

    /**
     * Created on the constructing thread's looper and used only to schedule and cancel the two
     * hide runnables.
     */
    private final Handler handler;

    private final TvLiveVideoFrameBinding binding;
    private final FrameLayout videoContainer;
    private final LinearLayout statusLayout;
    private final TextView statusText;
    private final TextView statusSubtext;
    private final ProgressBar progressBar;
    private final View selectionOverlay;
    private final ImageView selectionIcon;
    private final TextView debugText;

    /**
     * Shared by the selection overlay, the lock icon and the pan-tilt overlay.
     */
    private Animation fadeOutAnimation;

    /**
     * Shown only in state 4.
     */
    private String errorMessage = "";

    /**
     * Starts at 0 (loading); updateUi maps 0 to 6 to views and ignores any other value.
     */
    private int currentState;

    private RelativeLayout panTiltOverlay;
    private final Animation fadeInAnimation;

    private LinearLayout onScreenDisplay;
    private TextView onScreenDisplayText;

    /**
     * Persistent player for OESP cameras, replaced on each attachPersistentSurface call.
     */
    private PersistentStreamPlayer persistentPlayer;
    /**
     * Surface view currently in the video container; released before a replacement is built.
     */
    private SynchronousSurfaceView surfaceView;
    /**
     * Points at the presenter or the persistent player, whichever was attached last; persistStream
     * calls persist on it.
     */
    private VideoStreamEvents playerSession;

    /**
     * Kept as fields so removeCallbacks can match the exact instance posted earlier.
     */
    private final Runnable hideSelectionRunnable;
    private final Runnable hidePanTiltRunnable;

    public LiveVideoFrame(final Context context)
    {
        this(context, null);
    }

    public LiveVideoFrame(final Context context, final AttributeSet attributeSet)
    {
        super(context, attributeSet);

        // Inflates the layout without a parent and then adds its root as this frame's only child.
        binding = TvLiveVideoFrameBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());

        final TypedArray attributes = getContext().getTheme().obtainStyledAttributes(
            attributeSet, StyleableAttrs.LiveVideoFrame,
            MIN_IMG_PADDING, MIN_IMG_PADDING);
        panTiltOverlayEnabled = attributes.getBoolean(StyleableAttrs.LiveVideoFrame_enablePanTiltOverlay, false);
        selectionIndicatorEnabled = attributes.getBoolean(StyleableAttrs.LiveVideoFrame_enableSelectionIndicator, true);

        // The typed array must be recycled once both booleans are read.
        attributes.recycle();

        frameSizeHolder = new DynamicFrameSizeHolderImpl();

        // Don't show selection on load
        locked = false;

        currentState = 0;

        // Bound to the looper of the thread that builds the view, normally the UI thread.
        handler = new Handler();

        hideSelectionRunnable = this::hideSelectionIndicator;

        hidePanTiltRunnable = this::hidePanTiltOverlay;

        fadeOutAnimation = AnimationUtils.loadAnimation(context, AnimationResources.tv_fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(context, AnimationResources.tv_fade_in);

        videoContainer = binding.videoPlayerContainer;
        statusLayout = binding.liveVideoStatusTextLayout;
        statusText = binding.liveVideoStatusText;
        statusSubtext = binding.liveVideoStatusSubtext;
        progressBar = binding.liveVideoProgressBar;
        selectionOverlay = binding.liveVideoSelectionIndicator;

        panTiltOverlay = binding.liveVideoPanTiltOverlay;

        selectionIcon = binding.liveVideoLock;
        debugText = binding.liveVideoConnectionType;

        final View root = binding.getRoot();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                final FrameLayout.LayoutParams selectionIconLayoutParams = (LayoutParams) selectionIcon.getLayoutParams();
                // For example, a root 500 px tall gives a 100 px square icon with 50 px padding on
                // the start and bottom edges.
                final int dimen = root.getHeight() / PERCENT_OF_HEIGHT_FOR_ICON;
                selectionIconLayoutParams.height = dimen;
                selectionIconLayoutParams.width = dimen;
                selectionIcon.setLayoutParams(selectionIconLayoutParams);
                selectionIcon.setPadding(dimen / 2, selectionIcon.getPaddingTop(), selectionIcon.getPaddingEnd(), dimen / 2);
                // The listener stays registered while the height is still 0, so a later layout
                // pass sizes the icon again.
                if (root.getHeight() > 0)
                {
                    root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // Kept hidden; it would otherwise show the connection type.
        debugText.setVisibility(GONE);   //set for visibility = View.VISIBLE for connectionType debug overlay

        /* show selection overlay when a camera is selected and hide it when it loses focus */
        if (selectionIndicatorEnabled)
        {
            // Registered only when the selection indicator is enabled.
            setOnFocusChangeListener((view, hasFocus) -> handleFocusChange(view, hasFocus));
        }
    }

    /**
     * Builds a hidden horizontal row with a title and a value text, sized from the video container
     * height, and adds it on top of the current surface view. A surface view must already be
     * attached. Each call builds a new row and points the display fields at it, so
     * setOnScreenDisplayText and setOnScreenDisplayVisibility affect only the newest row.
     */
    private void addOnScreenDisplay(final String onScreenDisplayTextContent)
    {
        final Context context = getContext();
        onScreenDisplay = new LinearLayout(context);
        final TextView title = new TextView(context);
        onScreenDisplayText = new TextView(context);

        final LinearLayout.LayoutParams onScreenDisplayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        onScreenDisplay.setLayoutParams(onScreenDisplayParams);
        onScreenDisplay.setVisibility(View.GONE);
        onScreenDisplay.setOrientation(LinearLayout.HORIZONTAL);
        onScreenDisplay.setBackgroundResource(ColorResources.transparent);

        onScreenDisplay.addView(title);
        onScreenDisplay.addView(onScreenDisplayText);

        TextViewUtils.styleOverlayText(title, videoContainer.getHeight());
        TextViewUtils.styleOverlayText(onScreenDisplayText, videoContainer.getHeight());

        title.setText(onScreenDisplayTextContent);

        surfaceView.addView(onScreenDisplay);
    }

    /**
     * Clears the current camera.
     */
    public void clearCamera()
    {
        cameraListItem = null;
    }

    private void clearMjpegRequester()
    {
        mjpegVideoStreamRequester = null;
        mjpegPlayerViewEventListener = null;
    }

    private void clearPersistentPlayer()
    {
        persistentPlayer = null;
    }

    private void clearStateHandler()
    {
        streamController = null;
    }

    /**
     * Resumes the stream of the current camera, re-attaching the surface for non-MJPEG streams.
     */
    public void resumeStream()
    {
        // Does nothing without a camera; otherwise only the first non-null stream kind, in MJPEG,
        // presenter, persistent order, is resumed.
        if (cameraListItem != null)
        {
            if (mjpegVideoStreamRequester != null)
            {
                // MJPEG frames resume on the existing texture view; paused frames come from
                // releaseStream.
                mjpegVideoStreamRequester.resumeFrames();
                return;
            }

            if (streamController != null)
            {
                // Builds a fresh surface view and presenter; the presenter starts once its surface
                // becomes available.
                attachSurfaceView();
                return;
            }

            if (persistentPlayer != null)
            {
                // Builds a new persistent player on a new surface, replacing the old one.
                attachPersistentSurface();
            }
        }
    }

    /**
     * Helper method to fade in the selection indicator view, and start the timer to fade it once again.
     */
    public void showSelectionIndicator()
    {
        if (selectionIndicatorEnabled)
        {
            // Cancels any pending hide so the timeout restarts from now.
            handler.removeCallbacks(hideSelectionRunnable);

            // Don't restart the animation if the view is already showing!
            if (selectionOverlay.getVisibility() == View.GONE)
            {
                selectionOverlay.startAnimation(fadeInAnimation);
                selectionOverlay.setVisibility(View.VISIBLE);

                // The lock icon fades in together with the overlay only while the frame is locked.
                if (locked)
                {
                    selectionIcon.startAnimation(fadeInAnimation);
                    selectionIcon.setVisibility(View.VISIBLE);
                }
            }

            // A pinned indicator gets no hide timer.
            if (!keepSelectionIndicatorVisible)
            {
                handler.postDelayed(hideSelectionRunnable, SELECTION_LOCK_TIMEOUT);
            }
        }
    }

    /**
     * Restarts the MJPEG stream unless the cell data limit has been reached.
     */
    public void restartStream()
    {
        // Requires a camera, because the cell-limit check reads it directly; when the limit is hit
        // the frame shows state 6 and nothing restarts.
        if (handleCellLimitReached(cameraListItem))
        {
            return;
        }

        if (mjpegVideoStreamRequester != null)
        {
            mjpegVideoStreamRequester.start4();
        }
    }

    /**
     * Returns true and switches the frame to the cell-data-limit state when the camera's cell
     * connector reports the limit; a missing connector counts as not reached.
     */
    private boolean handleCellLimitReached(final CameraListItem cameraListItem)
    {
        if ((cameraListItem.getCellConnectorInformation() != null) && (cameraListItem.getCellConnectorInformation().getHasReachedCellDataLimit()))
        {
            setStateCellLimitReached();
            return true;
        }
        return false;
    }

    /**
     * Stops the live video feed.
     */
    public void stopStream()
    {
        // Only one stream kind is stopped: the MJPEG requester stops, the presenter releases its
        // stream, or the persistent player pauses.
        if (mjpegVideoStreamRequester != null)
        {
            mjpegVideoStreamRequester.stop();
        }
        else if (streamController != null)
        {
            streamController.releaseStream();
        }
        else if (persistentPlayer != null)
        {
            persistentPlayer.pause();
        }
    }

    /**
     * Replaces this frame's stream with the one shown in sourceVideoFrame, for newCameraListItem.
     * This frame's own stream is dropped first by its camera type. Without a camera the MJPEG
     * branch runs, which needs a requester. OESP and remote sources get a fresh stream started
     * here, and the source forgets its reference. An MJPEG source gives up its requester and frame
     * queue to this frame, so exactly one frame holds them afterwards.
     */
    public void takeOverFrom(final CameraListItem newCameraListItem,
                             final LiveVideoFrame sourceVideoFrame)
    {
        if (this.isOespCamera())
        {
            clearPersistentPlayer();
        }
        else if (this.isRemoteCamera())
        {
            clearStateHandler();
        }
        else
        {
            // The MJPEG requester is stopped before the references are cleared, so no frames keep
            // arriving for this frame.
            mjpegVideoStreamRequester.stop();
            clearMjpegRequester();
        }

        if (sourceVideoFrame.isOespCamera())
        {
            startPersistentStream(newCameraListItem);
            sourceVideoFrame.clearPersistentPlayer();
        }
        else if (sourceVideoFrame.isRemoteCamera())
        {
            // The account count is passed as the customerId argument; for a remote camera
            // startTvStream does not use that argument.
            startTvStream(
                newCameraListItem,
                AlarmMobile.getInstance().getAccountCount(),
                sessionExpiryListener);

            sourceVideoFrame.clearStateHandler();
        }
        else
        {
            // Adopts the running requester and its frame queue instead of opening a new
            // connection.
            mjpegVideoStreamRequester = sourceVideoFrame.getMjpegVideoStreamRequester();
            mjpegPlayerViewEventListener = sourceVideoFrame.getMjpegPlayerViewEventListener();
            setCameraListItem(newCameraListItem);
            // Must follow taking the frame queue, because the new texture view's callbacks read
            // it.
            attachTextureView();
            // Redirects the requester's frames and state updates to this frame before frames
            // resume.
            mjpegVideoStreamRequester.setVideoFrame(this);

            mjpegVideoStreamRequester.resumeFrames();
            sourceVideoFrame.clearMjpegRequester();
        }
    }

    /**
     * Moves this frame's camera to destinationFrame. OESP and remote streams are persisted here
     * and restarted on the destination. An MJPEG stream's requester, queue and camera are assigned
     * to the destination, which gets a new texture view, and the requester is pointed at it.
     */
    public void handOffTo(final LiveVideoFrame destinationFrame)
    {
        if (this.isOespCamera())
        {
            persistStream();
            destinationFrame.startPersistentStream(cameraListItem);
            return;
        }
        else if (this.isRemoteCamera())
        {
            persistStream();
            destinationFrame.startTvStream(
                cameraListItem,
                AlarmMobile.getInstance().getAccountCount(),
                sessionExpiryListener);
            return;
        }
        else
        {
            destinationFrame.mjpegVideoStreamRequester = mjpegVideoStreamRequester;
            destinationFrame.mjpegPlayerViewEventListener = mjpegPlayerViewEventListener;
            destinationFrame.setCameraListItem(cameraListItem);
            destinationFrame.attachTextureView();
            mjpegVideoStreamRequester.setVideoFrame(destinationFrame);
        }
    }

    public void toggleLock(final boolean shouldSetSelectionIconVisibility)
    {
        setLocked(!locked, shouldSetSelectionIconVisibility);
    }

    /**
     * Focus, or a pinned indicator, shows the overlay at full opacity at once, with no fade.
     * Losing focus hides it immediately. In every case a pending hide is cancelled first.
     */
    private void handleFocusChange(final View view, final boolean hasFocus)
    {
        handler.removeCallbacks(hideSelectionRunnable);

        if (hasFocus || keepSelectionIndicatorVisible)
        {
            selectionOverlay.setVisibility(View.VISIBLE);
            // Restores full opacity in case a fade left the overlay partly transparent.
            selectionOverlay.setAlpha(1f);
            selectionIcon.setVisibility(locked ? View.VISIBLE : View.INVISIBLE);

            if (!keepSelectionIndicatorVisible)
            {
                handler.postDelayed(hideSelectionRunnable, SELECTION_LOCK_TIMEOUT);
            }
        }
        else
        {
            selectionOverlay.setVisibility(View.GONE);
            selectionIcon.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Replaces whatever is in the video container with a new MJPEG texture view that fills it,
     * centred. Its surface callbacks are wired to the current frame queue.
     */
    private void attachTextureView()
    {
        videoContainer.removeAllViews();

        final VideoPlayerTextureView textureView = new VideoPlayerTextureView(getContext(), frameSizeHolder);
        final TextureView.SurfaceTextureListener listener = new VideoSurfaceCallbacks(textureView, mjpegPlayerViewEventListener);

        textureView.setListener(listener);
        videoContainer.addView(textureView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Creates a new frame queue and stores it in the field as a side effect, then builds an MJPEG
     * connection from the camera's local and remote stream URLs, credentials and MAC address. The
     * connection callback keeps the camera's network type at the highest priority reported so far.
     */
    private MjpegConnection createRequester(
        final CameraListItem cameraListItem,
        final LiveVideoFrame videoFrame,
        final int customerId)
    {
        mjpegPlayerViewEventListener = new FrameQueue();

        final MjpegConnection requester = new MjpegConnection(
            customerId,
            videoFrame,
            cameraListItem.getLocalStreamUrl(),
            cameraListItem.getMjpegStreamUrl(),
            cameraListItem.getUsername(),
            cameraListItem.getPassword(),
            cameraListItem.getMacAddress(),
            mjpegPlayerViewEventListener);

        requester.setListener(
            new MjpegConnection.ConnectionCallback()
            {
                @Override
                public void onConnectionType(final NetworkType connectionType)
                {
                    if (connectionType.isHigherPriorityThan(cameraListItem.getNetworkType()))
                    {
                        cameraListItem.setNetworkType(connectionType);
                        // Compared by reference, so a frame that has since switched to another
                        // camera is not touched.
                        if (videoFrame.getCamera() == cameraListItem)
                        {
                            videoFrame.setCameraListItem(cameraListItem);
                        }
                    }
                }
            });

        return requester;
    }

    /**
     * Swaps in a new surface view and a presenter for a remote camera; the presenter starts and
     * stops as the surface appears and goes away.
     */
    private void attachSurfaceView()
    {
        if (surfaceView != null)
        {
            surfaceView.release();
        }

        videoContainer.removeAllViews();

        surfaceView = new SynchronousSurfaceView(getContext());

        // Forces a 1:1 aspect ratio for cameras flagged as square; other cameras keep the layout's
        // default ratio.
        if ((cameraListItem != null) && (cameraListItem.hasSquareAspectRatio()))
        {
            surfaceView.setAspectRatio(1, 1);
        }

        // The presenter serves as both the stream controller and the session that persistStream
        // uses.
        final CameraStreamPresenter controller = new CameraStreamPresenter(this, cameraListItem, surfaceView);
        streamController = controller;
        playerSession = controller;

        final StreamSurfaceListener surfaceListener = new StreamSurfaceListener(controller);

        surfaceView.setSurfaceListener(surfaceListener);

        videoContainer.addView(surfaceView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Swaps in a new surface view and a persistent player that is posted to on the main looper.
     * The player's stream request uses requestProcessor and customerId, so both setters must run
     * first.
     */
    private void attachPersistentSurface()
    {
        if (surfaceView != null)
        {
            surfaceView.release();
        }

        videoContainer.removeAllViews();

        surfaceView = new SynchronousSurfaceView(getContext());

        // The device's maximum width and height cap the stream resolution the player is given.
        persistentPlayer = new PersistentStreamPlayer(
            new Handler(Looper.getMainLooper()),
            cameraListItem,
            new LiveVideoScreenImpl(this, surfaceView),
            deviceInfo.getMaxWidth(),
            deviceInfo.getMaxHeight());

        playerSession = persistentPlayer;

        final LiveStreamRequest streamRequest = new LiveStreamRequest(requestProcessor, customerId, persistentPlayer);
        persistentPlayer.setStreamRequest(streamRequest);
        final SurfaceEventForwarder surfaceListener = new SurfaceEventForwarder(persistentPlayer);

        surfaceView.setSurfaceListener(surfaceListener);
        videoContainer.addView(surfaceView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void startPersistentStream(final CameraListItem newCameraListItem)
    {
        // Clears any network type left from an earlier stream before the camera is shown.
        newCameraListItem.setNetworkType(NetworkType.TYPE_NONE);
        // Set before the cell-limit check so state 6 can read this camera's limit message.
        setCameraListItem(newCameraListItem);

        if (handleCellLimitReached(newCameraListItem))
        {
            return;
        }

        attachPersistentSurface();
    }

    /**
     * Does nothing but log when no player session has been attached yet.
     */
    private void persistStream()
    {
        if (playerSession == null)
        {
            Logger2.logVerbose("Unable to persist the stream as Persistent Player is not initialized");
            return;

        }
        playerSession.persist();
    }

    /**
     * Runs on the UI thread through postUiUpdate and sets every status view for currentState.
     * Without a camera it only hides the progress bar.
     */
    private void updateUi()
    {
        // Quick bailout
        if (cameraListItem == null)
        {
            progressBar.setVisibility(ProgressBar.GONE);
            return;
        }

        Logger2.logVerbose("LiveVideoFrame state at ui update: " + currentState);

        switch (currentState)
        {
            case 0: // STATE_LOADING:
                // The video container is only shown while loading for remote and OESP cameras
                videoContainer.setVisibility(isRemoteCamera() || isOespCamera() ? View.VISIBLE : View.INVISIBLE);
                statusLayout.setVisibility(View.GONE);
                statusSubtext.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                setOnScreenDisplayVisibility(View.GONE);
                // Also hides the on-screen display row, if one exists.
                showPanTiltOverlay(false);
                break;
            case 1: // STATE_PLAYING:
                videoContainer.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.GONE);
                statusSubtext.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Shows the pan-tilt overlay, for capable cameras, only while playing; every other
                // state hides it.
                showPanTiltOverlay(true);
                break;
            case 2: // STATE_CANT_CONNECT:
                videoContainer.setVisibility(View.INVISIBLE);
                statusLayout.setVisibility(View.VISIBLE);
                statusSubtext.setVisibility(View.GONE);

                // Uses the camera's description in the message when it has one, else a generic
                // message.
                if (cameraListItem != null && cameraListItem.getDescription() != null)
                {
                    statusText.setText(getContext().getString(StringResources.live_video_cant_connect_to, cameraListItem.getDescription()));
                }
                else // should all be camera list items and have names, but if not
                {
                    statusText.setText(StringResources.live_video_cant_connect);
                }

                progressBar.setVisibility(View.GONE);
                showPanTiltOverlay(false);
                break;
            case 4: // STATE_OESP_CAN_NOT_PLAYER:
                videoContainer.setVisibility(View.INVISIBLE);
                statusLayout.setVisibility(View.VISIBLE);
                statusSubtext.setVisibility(View.GONE);
                statusText.setText(errorMessage);
                progressBar.setVisibility(View.GONE);
                showPanTiltOverlay(false);
                break;
            case STATE_CONNECTIVITY_LOST:
                videoContainer.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.VISIBLE);
                statusSubtext.setVisibility(View.GONE);
                statusText.setText(StringResources.live_video_connectivity_lost);
                progressBar.setVisibility(View.GONE);
                showPanTiltOverlay(false);
                break;
            case 3: // STATE_STOPPED:
                videoContainer.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.VISIBLE);
                statusSubtext.setVisibility(View.GONE);

                // A VPN or failed network type selects the VPN variant of the stream-ended
                // message.
                final boolean isOnVpn = (cameraListItem != null && (cameraListItem.getNetworkType() == NetworkType.TYPE_VPN
                    || cameraListItem.getNetworkType() == NetworkType.TYPE_FAILED));

                if (cameraListItem != null && isOnVpn)
                {
                    statusText.setText(StringResources.live_video_stream_ended_vpn);
                }
                else
                {
                    statusText.setText(StringResources.live_video_stream_ended);
                }

                progressBar.setVisibility(View.GONE);
                showPanTiltOverlay(false);
                break;
            case 6: // STATE_CELL_DATA_LIMIT_REACHED
                videoContainer.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.VISIBLE);
                statusSubtext.setVisibility(View.GONE);

                if (cameraListItem != null && cameraListItem.getCellConnectorInformation() != null)
                {
                    // The message comes from the camera's cell connector information rather than a
                    // fixed string.
                    statusText.setText(cameraListItem.getCellConnectorInformation().getCellDataLimitReachedErrorMessage());
                }
                else //should all contain a limit object but if not
                {
                    statusText.setText(StringResources.live_video_cell_limit_reached);
                }

                progressBar.setVisibility(View.GONE);
                showPanTiltOverlay(false);
                break;
            default:
                break;
        }
    }

    public void setKeepSelectionIndicatorVisible(final boolean showOverride)
    {
        keepSelectionIndicatorVisible = showOverride;
    }

    /**
     * Cancels any pending auto-hide, then shows the overlay only if asked to, enabled by attribute
     * and the camera can pan and tilt. Once shown, it hides after 60 s. The camera is dereferenced
     * only when the first two conditions hold.
     */
    public void showPanTiltOverlay(final boolean showOverride)
    {
        handler.removeCallbacks(hidePanTiltRunnable);

        if (showOverride && panTiltOverlayEnabled && cameraListItem.isPanTiltCapable())
        {
            panTiltOverlay.setVisibility(VISIBLE);
            handler.postDelayed(hidePanTiltRunnable, PAN_TILT_OVERLAY_TIMEOUT);
        }
        else
        {
            panTiltOverlay.setVisibility(GONE);
        }
    }

    private void hidePanTiltOverlay()
    {
        // Starting the fade before hiding lets the parent keep drawing the view while the
        // animation runs.
        panTiltOverlay.startAnimation(fadeOutAnimation);
        panTiltOverlay.setVisibility(View.GONE);
    }

    /**
     * Resets the view state.
     */
    public void reset()
    {
        videoContainer.setVisibility(View.INVISIBLE);
        videoContainer.removeAllViews();
        statusLayout.setVisibility(View.GONE);
        statusText.setText("");
        statusSubtext.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        panTiltOverlay.setVisibility(GONE);
        locked = false;
        selectionIcon.setVisibility(View.INVISIBLE);
        currentState = 0;
        // A null token removes every callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public CameraListItem getCamera()
    {
        return cameraListItem;
    }

    public boolean isLocked()
    {
        return locked;
    }

    /**
     * Getter to determine if this frame is from a TV layout LiveVideoFrame.
     * @return: True if TV layout, False otherwise.
     */
    public boolean isTvFrame() {
        return tvFrame;
    }

    public void setCameraListItem(final CameraListItem cameraListItem)
    {
        this.cameraListItem = cameraListItem;
    }

    public void setCurrentState(final int currentState)
    {
        Logger2.logVerbose("LiveVideoFrame setCurrentState: " + currentState);
        this.currentState = currentState;
    }

    public void setCustomerId(final int customerId)
    {
        this.customerId = customerId;
    }

    /**
     * Error message to be used in state <code>STATE_OESP_CAN_NOT_PLAYER</code> in
     * {@link LiveVideoFrame#updateUi()}.
     */
    public void setErrorMessage(final String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    /**
     * This method allows to set the type of layout frame for this class.
     * @param isTvFrame: True if this is a TV layout frame, false otherwise.
     */
    public void setIsTvFrame(boolean isTvFrame) {
        this.tvFrame = isTvFrame;
    }

    public void setLocked(final boolean locked, final boolean setSelectionIconVisibility)
    {
        this.locked = locked;

        // The icon is left untouched when the second argument is false.
        if (setSelectionIconVisibility)
        {
            selectionIcon.setVisibility(locked ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setOnScreenDisplayVisibility(final int visibility)
    {
        if (onScreenDisplay != null)
        {
            onScreenDisplay.setVisibility(visibility);
        }
    }

    public void setOnScreenDisplayText(final String textForOnScreenDisplay)
    {
        if (onScreenDisplayText != null)
        {
            onScreenDisplayText.setText(textForOnScreenDisplay);
        }
    }

    public void setRequestProcessor(final RequestClient requestClient)
    {
        requestProcessor = requestClient;
    }

    /**
     * Delegates to the presenter, so it is meant only for frames running a remote camera.
     */
    public void setStateCantConnect()
    {
        this.streamController.postFailure();
    }

    public void setStateCellLimitReached()
    {
        setCurrentState(6); // STATE_CELL_DATA_LIMIT_REACHED
        postUiUpdate();
    }

    /**
     * Sets the state of the live video frame to connectivity lost.
     */
    public void setStateConnectivityLost()
    {
        // Only presenter and persistent-player frames change state here; MJPEG frames and frames
        // with no stream return unchanged.
        if (streamController != null)
        {
            streamController.cancelCallbacks();
        }
        else if (persistentPlayer != null)
        {
            persistentPlayer.stop();
        }
        else
        {
            return;
        }
        setCurrentState(STATE_CONNECTIVITY_LOST);

        postUiUpdate();
    }

    /**
     * Notifies the session expiry listener that the session of this frame has expired.
     */
    public void sendSessionExpired()
    {
        // Carries this frame's view id so the listener can tell which frame's session expired; the
        // listener is the one set by startTvStream.
        final Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_FRAME_ID_WITH_EXPIRED_SESSION_TOKEN", this.getId());
        sessionExpiryListener.restoreCameraList(bundle);
    }

    /**
     * Pauses the MJPEG frames, or stops the live video feed for other streams.
     */
    public void releaseStream()
    {
        // MJPEG frames are paused so resumeStream can continue them; other streams are stopped
        // through stopStream.
        if (mjpegVideoStreamRequester != null)
        {
            mjpegVideoStreamRequester.pauseFrames();
        }
        else if ((streamController != null) || (persistentPlayer != null))
        {
            stopStream();
        }
    }

    public boolean isPanTiltCapable()
    {
        return cameraListItem.isPanTiltCapable();
    }

    public boolean isOespCamera()
    {
        // False when there is no camera, so callers fall through to the MJPEG branches.
        return (cameraListItem != null) && (cameraListItem.getStreamProtocol() == StreamProtocol.OESP);
    }

    public boolean isRemoteCamera()
    {
        return (cameraListItem != null) && cameraListItem.isRemoteCamera();
    }

    public String getCameraMacAddress()
    {
        return cameraListItem.getMacAddress();
    }

    public ArrayList<PanTiltPreset> getCameraPanTiltPresets()
    {
        return cameraListItem.getPanTiltPresets();
    }

    public MjpegConnection getMjpegVideoStreamRequester()
    {
        return mjpegVideoStreamRequester;
    }

    public FrameQueue getMjpegPlayerViewEventListener()
    {
        return mjpegPlayerViewEventListener;
    }

    public int getCurrentState()
    {
        return currentState;
    }

    public void hideSelectionIndicator()
    {
        if (selectionIndicatorEnabled)
        {
            selectionOverlay.startAnimation(fadeOutAnimation);
            selectionOverlay.setVisibility(View.GONE);

            if (locked)
            {
                selectionIcon.startAnimation(fadeOutAnimation);
                selectionIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Posts the creation of the on-screen display to the main thread.
     */
    public void postOnScreenDisplay(final String onScreenDisplayTextContent)
    {
        // View.post queues the work on the UI thread, so this can be called from a streaming
        // thread.
        post(() -> addOnScreenDisplay(onScreenDisplayTextContent));
    }

    public void postUiUpdate()
    {
        // Lets stream code on any thread request a redraw of the status views.
        post(() -> updateUi());
    }

    /**
     * Starts a stream for a camera in this frame and stores the session expiry listener. A remote
     * camera gets a surface view and presenter, unless its cell limit is reached. Any other camera
     * gets a new MJPEG requester built with customerId and a texture view. The requester is
     * created first because attachTextureView needs the frame queue it sets up.
     */
    public void startTvStream(
        final CameraListItem newCameraListItem,
        final int customerId,
        final SessionExpiryListener sessionExpiryListener)
    {
        newCameraListItem.setNetworkType(NetworkType.TYPE_NONE);

        this.sessionExpiryListener = sessionExpiryListener;

        if (newCameraListItem.isRemoteCamera())
        {
            setCameraListItem(newCameraListItem);

            if (handleCellLimitReached(newCameraListItem))
            {
                return;
            }

            attachSurfaceView();
        }
        else
        {
            mjpegVideoStreamRequester = createRequester(newCameraListItem, this, customerId);
            setCameraListItem(newCameraListItem);
            attachTextureView();
        }
    }
}
