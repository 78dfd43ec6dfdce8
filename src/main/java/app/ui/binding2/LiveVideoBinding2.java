/*
 * Binds the live video screen layout, rooted in a FrameLayout, to twelve typed child views: six
 * LiveVideoFrame views, three ListViews, a LinearLayout, a ProgressBar and a TextView. bind
 * requires every one of them, so each public field of a built instance is non-null. inflate and
 * inflateAndAttach create the layout and then call bind on it, so a layout missing any of these
 * ids fails at creation time rather than later.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.android.tv.view.LiveVideoFrame;

public final class LiveVideoBinding2 implements ViewBinding {
    private final FrameLayout root;

    /**
     * frame1 to frame4 and multiFrameLayout are looked up independently from the root; bind does
     * not check how these views are nested relative to each other.
     */
    public final LiveVideoFrame frame1;

    public final LiveVideoFrame frame2;

    public final LiveVideoFrame frame3;

    public final LiveVideoFrame frame4;

    public final ProgressBar initialProgressBar;

    public final LiveVideoFrame loadingFrame;

    public final LinearLayout multiFrameLayout;

    public final TextView noCamerasText;

    public final ListView optionsList;

    public final ListView presetsList;

    public final LiveVideoFrame singleFrame;

    public final ListView unitList;

    /**
     * The constructor is private, so instances come only from bind, which passes non-null views
     * for every argument.
     */
    private LiveVideoBinding2(FrameLayout root, LiveVideoFrame frame1, LiveVideoFrame frame2,
            LiveVideoFrame frame3, LiveVideoFrame frame4, ProgressBar initialProgressBar,
            LiveVideoFrame loadingFrame, LinearLayout multiFrameLayout, TextView noCamerasText,
            ListView optionsList, ListView presetsList, LiveVideoFrame singleFrame, ListView unitList) {
        this.root = root;
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.frame3 = frame3;
        this.frame4 = frame4;
        this.initialProgressBar = initialProgressBar;
        this.loadingFrame = loadingFrame;
        this.multiFrameLayout = multiFrameLayout;
        this.noCamerasText = noCamerasText;
        this.optionsList = optionsList;
        this.presetsList = presetsList;
        this.singleFrame = singleFrame;
        this.unitList = unitList;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Twelve lookups run in a nest of ifs, one level per view. A null at any level skips the rest
     * and leaves the labeled block with id still set to that view, and the code after the block
     * turns it into the exception.
     */
    public static LiveVideoBinding2 bind(View root) {
        int id;
        missingId:
        {
            // Example: if the four numbered frames resolve but the progress bar does not, the nest
            // stops at the fifth level with id equal to ViewIds.live_video_initial_progress_bar,
            // and that name appears in the message.
            id = ViewIds.live_video_frame_1;
            LiveVideoFrame frame1 = ViewBindings.findChildViewById(root, id);
            if (frame1 != null) {
                id = ViewIds.live_video_frame_2;
                LiveVideoFrame frame2 = ViewBindings.findChildViewById(root, id);
                if (frame2 != null) {
                    id = ViewIds.live_video_frame_3;
                    LiveVideoFrame frame3 = ViewBindings.findChildViewById(root, id);
                    if (frame3 != null) {
                        id = ViewIds.live_video_frame_4;
                        LiveVideoFrame frame4 = ViewBindings.findChildViewById(root, id);
                        if (frame4 != null) {
                            id = ViewIds.live_video_initial_progress_bar;
                            ProgressBar initialProgressBar = ViewBindings.findChildViewById(root, id);
                            if (initialProgressBar != null) {
                                id = ViewIds.live_video_loading_frame;
                                LiveVideoFrame loadingFrame = ViewBindings.findChildViewById(root, id);
                                if (loadingFrame != null) {
                                    id = ViewIds.live_video_multi_frame_layout;
                                    LinearLayout multiFrameLayout = ViewBindings.findChildViewById(root, id);
                                    if (multiFrameLayout != null) {
                                        id = ViewIds.live_video_no_cameras_text;
                                        TextView noCamerasText = ViewBindings.findChildViewById(root, id);
                                        if (noCamerasText != null) {
                                            id = ViewIds.live_video_options_list;
                                            ListView optionsList = ViewBindings.findChildViewById(root, id);
                                            if (optionsList != null) {
                                                id = ViewIds.live_video_presets_list;
                                                ListView presetsList = ViewBindings.findChildViewById(root, id);
                                                if (presetsList != null) {
                                                    id = ViewIds.live_video_single_frame;
                                                    LiveVideoFrame singleFrame = ViewBindings.findChildViewById(root, id);
                                                    if (singleFrame != null) {
                                                        id = ViewIds.live_video_unit_list;
                                                        ListView unitList = ViewBindings.findChildViewById(root, id);
                                                        if (unitList != null) {
                                                            // The argument order must match the constructor. The
                                                            // four numbered frames, loadingFrame and singleFrame
                                                            // share a type, as do the three lists, so swapping
                                                            // two of them would still compile.
                                                            return new LiveVideoBinding2((FrameLayout) root, frame1, frame2, frame3, frame4, initialProgressBar, loadingFrame, multiFrameLayout, noCamerasText, optionsList, presetsList, singleFrame, unitList);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of the id; it throws
        // Resources.NotFoundException itself if the id is not a known resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the inflated root gets no layout params from a container until someone adds
     * it to one.
     */
    public static LiveVideoBinding2 inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static LiveVideoBinding2 inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates the tv_activity_live_video layout. parent only supplies layout params here, and
        // the root is added to it only when attachToParent is true, so a null parent is allowed
        // only when attachToParent is false.
        View root = inflater.inflate(LayoutIds.tv_activity_live_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
