/*
 * Binds a timeline date header with a text view and an image view used as a filter button, under a
 * ConstraintLayout root. Only bind is offered, so the caller inflates the layout and passes its
 * root. Both children must be present, or a NullPointerException names the first one missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class TimelineDateHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView timelineDateHeaderText;

    @NonNull
    public final ImageView timelineFilterButton;

    private TimelineDateHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView timelineDateHeaderText, @NonNull ImageView timelineFilterButton) {
        this.rootView = rootView;
        this.timelineDateHeaderText = timelineDateHeaderText;
        this.timelineFilterButton = timelineFilterButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineDateHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // The header text is checked before the filter button, so a layout lacking both reports
        // timeline_date_header_text.
        missingId: {
            id = R.id.timeline_date_header_text;
            TextView timelineDateHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (timelineDateHeaderText == null) {
                break missingId;
            }

            id = R.id.timeline_filter_button;
            ImageView timelineFilterButton = ViewBindings.findChildViewById(rootView, id);
            if (timelineFilterButton == null) {
                break missingId;
            }

            // The root is cast only after both children are found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new TimelineDateHeaderBinding((ConstraintLayout) rootView, timelineDateHeaderText,
                    timelineFilterButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
