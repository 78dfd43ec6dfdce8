/*
 * Holds typed references to the five required children of a ConstraintLayout-rooted timeline row:
 * two containers and three text views. Only bind is offered, so the view is inflated elsewhere and
 * passed in. bind checks the ids in a fixed order, stops at the first absent one, and throws a
 * NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * A view binding class that holds ViewBinding's
 * view information. The instance provided can be injected in place of the layout itself with all of the findViewById() calls being
 * replaced by a pre-initialized reference.
 */
public final class TimelineMultipleEventsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout after all children were found.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayout timeContainer;

    @NonNull
    public final LinearLayout multipleEventsIconContainer;

    /**
     * Typed as plain TextView, so any TextView subclass under this id satisfies the cast in bind.
     */
    @NonNull
    public final TextView multipleEventsOverflow;

    /**
     * Unlike the other two text fields, this one is typed as AlarmTextView, so a plain TextView
     * under its id fails the cast with ClassCastException.
     */
    @NonNull
    public final AlarmTextView multipleEventsSecondaryTime;

    @NonNull
    public final TextView multipleEventsTime;

    /**
     * The parameter order matches the field order, and bind passes its values in that order.
     */
    private TimelineMultipleEventsBinding(@NonNull ConstraintLayout root,
                                          @NonNull LinearLayout timeContainer,
                                          @NonNull LinearLayout multipleEventsIconContainer,
                                          @NonNull TextView multipleEventsOverflow,
                                          @NonNull AlarmTextView multipleEventsSecondaryTime,
                                          @NonNull TextView multipleEventsTime) {
        this.root = root;
        this.timeContainer = timeContainer;
        this.multipleEventsIconContainer = multipleEventsIconContainer;
        this.multipleEventsOverflow = multipleEventsOverflow;
        this.multipleEventsSecondaryTime = multipleEventsSecondaryTime;
        this.multipleEventsTime = multipleEventsTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Can be called on any view whose subtree holds these five ids. The root must still be a
     * ConstraintLayout.
     */
    @NonNull
    public static TimelineMultipleEventsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // time_container is checked first, although its id lacks the timeline_multiple_events
            // prefix that the other four share.
            id = R.id.time_container;
            final LinearLayout timeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (timeContainer == null) {
                break missingId;
            }

            id = R.id.timeline_multiple_events_icon_container;
            final LinearLayout multipleEventsIconContainer =
                (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (multipleEventsIconContainer == null) {
                break missingId;
            }

            id = R.id.timeline_multiple_events_overflow;
            final TextView multipleEventsOverflow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (multipleEventsOverflow == null) {
                break missingId;
            }

            id = R.id.timeline_multiple_events_secondary_time;
            final AlarmTextView multipleEventsSecondaryTime =
                (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (multipleEventsSecondaryTime == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return after it means every field will be
            // non-null.
            id = R.id.timeline_multiple_events_time;
            final TextView multipleEventsTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (multipleEventsTime == null) {
                break missingId;
            }

            // A root of another type throws ClassCastException here, after the child lookups have
            // succeeded.
            return new TimelineMultipleEventsBinding((ConstraintLayout) rootView, timeContainer,
                multipleEventsIconContainer, multipleEventsOverflow, multipleEventsSecondaryTime,
                multipleEventsTime);
        }
        // Example: if only the overflow text view is absent, id equals
        // R.id.timeline_multiple_events_overflow, and the message names that resource.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
