/*
 * Binds a filter picker whose ConstraintLayout root holds a title, a chip group, a select button
 * and a bottom barrier. Only bind is offered, so the caller supplies an already inflated root.
 * bind checks four children by ID and takes the layout field from the root itself instead of
 * looking it up.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.google.android.material.chip.ChipGroup;

public final class FilterSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrierFilterBottom;

    @NonNull
    public final AlarmButton filterSelectButton;

    /**
     * The same object as the root, exposed as a public field while rootView stays private and is
     * reached through getRoot.
     */
    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final ChipGroup group;

    @NonNull
    public final TextView title;

    private FilterSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierFilterBottom, @NonNull AlarmButton filterSelectButton,
            @NonNull ConstraintLayout filterLayout, @NonNull ChipGroup group,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.barrierFilterBottom = barrierFilterBottom;
        this.filterSelectButton = filterSelectButton;
        this.filterLayout = filterLayout;
        this.group = group;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterSelectBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.barrier_filter_bottom;
            Barrier barrierFilterBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierFilterBottom == null) {
                break missingId;
            }

            id = R.id.filter_select_button;
            AlarmButton filterSelectButton = ViewBindings.findChildViewById(rootView, id);
            if (filterSelectButton == null) {
                break missingId;
            }

            // filterLayout needs no lookup: the root is cast and used directly. Because this cast
            // sits between lookups, a root of the wrong type throws ClassCastException only after
            // the barrier and button have been found.
            ConstraintLayout filterLayout = (ConstraintLayout) rootView;

            id = R.id.group;
            ChipGroup group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This cast repeats the one above on the same object, so it cannot fail once that one
            // has passed.
            return new FilterSelectBinding((ConstraintLayout) rootView, barrierFilterBottom,
                    filterSelectButton, filterLayout, group, title);
        }
        // id holds the last ID tried. If the chip group is absent, for example, the message names
        // group and title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
