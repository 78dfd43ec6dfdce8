/*
 * Wraps a daily summary card whose root is a CardView holding a second, content CardView and a
 * header wrapped as an ImportHeaderBinding. bind finds the content container, then the header
 * view, wraps the header, and throws naming whichever of the two IDs is missing first.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class TimelineDailySummaryBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * A separate CardView found among the root's descendants, not the root card itself.
     */
    @NonNull
    public final CardView timelineDailySummaryContentContainer;

    @NonNull
    public final ImportHeaderBinding timelineDailySummaryHeader;

    private TimelineDailySummaryBinding(@NonNull CardView rootView,
            @NonNull CardView timelineDailySummaryContentContainer,
            @NonNull ImportHeaderBinding timelineDailySummaryHeader) {
        this.rootView = rootView;
        this.timelineDailySummaryContentContainer = timelineDailySummaryContentContainer;
        this.timelineDailySummaryHeader = timelineDailySummaryHeader;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineDailySummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R2.ViewIds.timeline_daily_summary_content_container;
            CardView timelineDailySummaryContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (timelineDailySummaryContentContainer == null) {
                break missingId;
            }

            id = R2.ViewIds.timeline_daily_summary_header;
            View timelineDailySummaryHeader = ViewBindings.findChildViewById(rootView, id);
            if (timelineDailySummaryHeader == null) {
                break missingId;
            }
            // Wrapped at once, so the binding stores the ImportHeaderBinding and not the header
            // view.
            ImportHeaderBinding binding_timelineDailySummaryHeader = ImportHeaderBinding.bind(timelineDailySummaryHeader);

            // The root is cast to CardView last, after both children are found.
            return new TimelineDailySummaryBinding((CardView) rootView,
                    timelineDailySummaryContentContainer, binding_timelineDailySummaryHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
