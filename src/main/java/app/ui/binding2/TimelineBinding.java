/*
 * Binds a ConstraintLayout to its two message texts, two DefaultButton actions and a progress bar.
 * bind looks up all five by ID and returns a binding only when every one exists. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class TimelineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView endOfResults;

    @NonNull
    public final TextView limitedTimeframe;

    @NonNull
    public final DefaultButton loadMore;

    @NonNull
    public final BrandedProgressBar progressBar;

    @NonNull
    public final DefaultButton searchForOlderVideoClips;

    /**
     * Private, so instances come only from bind, which guarantees that every argument is non-null.
     */
    private TimelineBinding(@NonNull ConstraintLayout root, @NonNull TextView endOfResults, @NonNull TextView limitedTimeframe, @NonNull DefaultButton loadMore, @NonNull BrandedProgressBar progressBar, @NonNull DefaultButton searchForOlderVideoClips) {
        this.root = root;
        this.endOfResults = endOfResults;
        this.limitedTimeframe = limitedTimeframe;
        this.loadMore = loadMore;
        this.progressBar = progressBar;
        this.searchForOlderVideoClips = searchForOlderVideoClips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each field comes from its ID with the timeline_ prefix removed, for example loadMore from
     * timeline_load_more. Lookups run in field order, and a null result breaks out with id left on
     * the failing ID.
     */
    @NonNull
    public static TimelineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.timeline_end_of_results;
            TextView endOfResults = ViewBindings.findChildViewById(rootView, id);
            if (endOfResults == null) {
                break missingId;
            }

            id = R.id.timeline_limited_timeframe;
            TextView limitedTimeframe = ViewBindings.findChildViewById(rootView, id);
            if (limitedTimeframe == null) {
                break missingId;
            }

            id = R.id.timeline_load_more;
            DefaultButton loadMore = ViewBindings.findChildViewById(rootView, id);
            if (loadMore == null) {
                break missingId;
            }

            id = R.id.timeline_progress_bar;
            BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.timeline_search_for_older_video_clips;
            DefaultButton searchForOlderVideoClips = ViewBindings.findChildViewById(rootView, id);
            if (searchForOlderVideoClips == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout. It runs only after all five
            // lookups succeed, so a missing child is reported before a wrong root type.
            return new TimelineBinding((ConstraintLayout) rootView, endOfResults, limitedTimeframe,
                    loadMore, progressBar, searchForOlderVideoClips);
        }
        // Example: if timeline_end_of_results is found but timeline_limited_timeframe is not, the
        // message names timeline_limited_timeframe and no later view is searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
