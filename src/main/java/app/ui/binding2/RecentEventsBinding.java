/*
 * Binds a recent-events section: a RecyclerView, a bottom divider and two custom text views under
 * a ConstraintLayout root. Only bind is offered, so the caller must already have the view tree.
 * bind walks the four ids in a fixed order and either returns a populated binding or throws naming
 * the first absent id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecentEventsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recentEventRecyclerview;

    /**
     * Typed as plain View, so any view type with this id satisfies the lookup.
     */
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final AlarmTextView recentEventText;

    @NonNull
    public final AlarmTextView viewMoreButton;

    private RecentEventsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recentEventRecyclerview, @NonNull View dividerBottom,
            @NonNull AlarmTextView recentEventText, @NonNull AlarmTextView viewMoreButton) {
        this.rootView = rootView;
        this.recentEventRecyclerview = recentEventRecyclerview;
        this.dividerBottom = dividerBottom;
        this.recentEventText = recentEventText;
        this.viewMoreButton = viewMoreButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentEventsBinding bind(@NonNull View rootView) {
        // Every required child view must be present; a missing one leads to the exception below.
        int id;
        // The recycler view id is checked first, so if both it and the divider are missing the
        // message names the recycler view's id.
        missingId: {
            id = R2.ViewIds.alarm_assessment_recent_event_recyclerview;
            RecyclerView recentEventRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recentEventRecyclerview == null) {
                break missingId;
            }

            id = R2.ViewIds.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R2.ViewIds.recent_event_text;
            AlarmTextView recentEventText = ViewBindings.findChildViewById(rootView, id);
            if (recentEventText == null) {
                break missingId;
            }

            id = R2.ViewIds.view_more_button;
            AlarmTextView viewMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreButton == null) {
                break missingId;
            }

            // Arguments follow the constructor's order: recycler view, divider, recentEventText,
            // then viewMoreButton; swapping the two text views here would compile but bind each to
            // the other's field.
            return new RecentEventsBinding((ConstraintLayout) rootView, recentEventRecyclerview,
                    dividerBottom, recentEventText, viewMoreButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
