/*
 * Wraps a live video tile whose root is a FrameLayout, exposing thirteen children: status and
 * connection texts, a lock icon, four pan arrows, a pan-tilt overlay, a progress bar, a selection
 * indicator, a status text layout and the container for the video player. Both inflate overloads
 * load the tv_live_video_frame_layout layout and pass its root to bind. bind looks up the thirteen
 * IDs in a fixed order and returns a binding only when every one is found; the first missing ID
 * stops the search and is named in a NullPointerException. The fields are final and set once in
 * the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class TvLiveVideoFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView liveVideoConnectionType;

    @NonNull
    public final ImageView liveVideoLock;

    @NonNull
    public final ImageView liveVideoPanDown;

    @NonNull
    public final ImageView liveVideoPanLeft;

    @NonNull
    public final ImageView liveVideoPanRight;

    @NonNull
    public final RelativeLayout liveVideoPanTiltOverlay;

    @NonNull
    public final ImageView liveVideoPanUp;

    @NonNull
    public final ProgressBar liveVideoProgressBar;

    /**
     * Typed as plain View, so any view class under this ID passes the lookup.
     */
    @NonNull
    public final View liveVideoSelectionIndicator;

    @NonNull
    public final TextView liveVideoStatusSubtext;

    @NonNull
    public final TextView liveVideoStatusText;

    @NonNull
    public final LinearLayout liveVideoStatusTextLayout;

    /**
     * Found by ID among the root's descendants, so it is a different FrameLayout from the one
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout videoPlayerContainer;

    private TvLiveVideoFrameBinding(@NonNull FrameLayout rootView,
            @NonNull TextView liveVideoConnectionType, @NonNull ImageView liveVideoLock,
            @NonNull ImageView liveVideoPanDown, @NonNull ImageView liveVideoPanLeft,
            @NonNull ImageView liveVideoPanRight, @NonNull RelativeLayout liveVideoPanTiltOverlay,
            @NonNull ImageView liveVideoPanUp, @NonNull ProgressBar liveVideoProgressBar,
            @NonNull View liveVideoSelectionIndicator, @NonNull TextView liveVideoStatusSubtext,
            @NonNull TextView liveVideoStatusText, @NonNull LinearLayout liveVideoStatusTextLayout,
            @NonNull FrameLayout videoPlayerContainer) {
        this.rootView = rootView;
        this.liveVideoConnectionType = liveVideoConnectionType;
        this.liveVideoLock = liveVideoLock;
        this.liveVideoPanDown = liveVideoPanDown;
        this.liveVideoPanLeft = liveVideoPanLeft;
        this.liveVideoPanRight = liveVideoPanRight;
        this.liveVideoPanTiltOverlay = liveVideoPanTiltOverlay;
        this.liveVideoPanUp = liveVideoPanUp;
        this.liveVideoProgressBar = liveVideoProgressBar;
        this.liveVideoSelectionIndicator = liveVideoSelectionIndicator;
        this.liveVideoStatusSubtext = liveVideoStatusSubtext;
        this.liveVideoStatusText = liveVideoStatusText;
        this.liveVideoStatusTextLayout = liveVideoStatusTextLayout;
        this.videoPlayerContainer = videoPlayerContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the view passed to bind; every other field lies beneath it.
        return rootView;
    }

    @NonNull
    public static TvLiveVideoFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the inflater cannot generate layout
        // parameters for the root from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvLiveVideoFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; a given parent only shapes the root's layout parameters, and
        // attaching is left to the next lines.
        View root = inflater.inflate(R2.LayoutIds.tv_live_video_frame_layout, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so that choice requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvLiveVideoFrameBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still names the view whose lookup
        // returned null.
        int id;
        // A break from any check skips the return and lands on the throw after this block.
        missingId: {
            id = R2.ViewIds.live_video_connection_type;
            // findChildViewById searches only beneath rootView and returns null if nothing carries
            // the ID; the assignment casts the result, so a view of the wrong class fails with
            // ClassCastException instead.
            TextView liveVideoConnectionType = ViewBindings.findChildViewById(rootView, id);
            if (liveVideoConnectionType == null) {
                break missingId;
            }

            id = R2.ViewIds.live_video_lock;
            ImageView liveVideoLock = ViewBindings.findChildViewById(rootView, id);
            if (liveVideoLock == null) {
                break missingId;
            }

            id = R2.ViewIds.live_video_pan_down;
            ImageView liveVideoPanDown = ViewBindings.findChildViewById(rootView, id);
            if (liveVideoPanDown == null) {
                break missingId;
            }

            id = R2.ViewIds.live_video_pan_left;
            ImageView liveVideoPanLeft = ViewBindings.findChildViewById(rootView, id);
            if (liveVideoPanLeft == null) {
                break missingId;
            }

            id = R2.ViewIds.live_video_pan_right;
            ImageView liveVideoPanRight = ViewBindings.findChildViewById(rootView, id);
            if (liveVideoPanRight == null) {
                break missingId;
            }

            // pan_tilt_overlay is checked between the pan_right and pan_up lookups, so when
            // several views are missing the one reported follows this sequence.
            id = R2.ViewIds.live_video_pan_tilt_overlay;
            RelativeLayout liveVideoPanTiltOverlay = ViewBindings.findChildViewById(rootView, id);
            if (liveVideoPanTiltOverlay == null) {
                break missingId;
            }

            id = R2.ViewIds.live_video_pan_up;
            ImageView liveVideoPanUp = ViewBindings.findChildViewById(rootView, id);
            if (liveVideoPanUp == null) {
                break missingId;
            }

            id = R2.ViewIds.live_video_progress_bar;
            ProgressBar liveVideoProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (liveVideoProgressBar == null) {
                break missingId;
            }

            id = R2.ViewIds.live_video_selection_indicator;
            View liveVideoSelectionIndicator = ViewBindings.findChildViewById(rootView, id);
            if (liveVideoSelectionIndicator == null) {
                break missingId;
            }

            id = R2.ViewIds.live_video_status_subtext;
            TextView liveVideoStatusSubtext = ViewBindings.findChildViewById(rootView, id);
            if (liveVideoStatusSubtext == null) {
                break missingId;
            }

            id = R2.ViewIds.live_video_status_text;
            TextView liveVideoStatusText = ViewBindings.findChildViewById(rootView, id);
            if (liveVideoStatusText == null) {
                break missingId;
            }

            id = R2.ViewIds.live_video_status_text_layout;
            LinearLayout liveVideoStatusTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveVideoStatusTextLayout == null) {
                break missingId;
            }

            id = R2.ViewIds.video_player_container;
            FrameLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerContainer == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all thirteen lookups succeed, so a root
            // of another class fails here with ClassCastException.
            return new TvLiveVideoFrameBinding((FrameLayout) rootView, liveVideoConnectionType, liveVideoLock,
                    liveVideoPanDown, liveVideoPanLeft, liveVideoPanRight, liveVideoPanTiltOverlay,
                    liveVideoPanUp, liveVideoProgressBar, liveVideoSelectionIndicator, liveVideoStatusSubtext,
                    liveVideoStatusText, liveVideoStatusTextLayout, videoPlayerContainer);
        }
        // Example: with live_video_lock and live_video_pan_up both absent, the search stops at
        // live_video_lock once the connection type has passed, and only that ID's resource name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
