/*
 * Binds a card layout that holds two nested sub-layouts, a collapsed one and an expanded one, each
 * wrapped by its own binding class. bind finds each container by id in order and hands it to the
 * nested binding's bind. It builds the outer binding only once both succeed; the first missing id
 * ends the search with an exception.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import app.resources2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CollapsibleCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TimelineMultipleEventsBinding2 collapsedView;

    @NonNull
    public final TimelineMultipleEventsBinding3 expandedView;

    private CollapsibleCardBinding(@NonNull MaterialCardView rootView,
            @NonNull TimelineMultipleEventsBinding2 collapsedView,
            @NonNull TimelineMultipleEventsBinding3 expandedView) {
        this.rootView = rootView;
        this.collapsedView = collapsedView;
        this.expandedView = expandedView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CollapsibleCardBinding bind(@NonNull View rootView) {
        // Every required child view must be present; a missing one leads to the exception below.
        int id;
        missingId: {
            id = R2.ViewIds.collapsed;
            View collapsed = ViewBindings.findChildViewById(rootView, id);
            if (collapsed == null) {
                break missingId;
            }
            // The nested bind runs before the expanded container is looked up, so a missing view
            // inside the collapsed layout fails here with that binding's own error, even if the
            // expanded container is also absent.
            TimelineMultipleEventsBinding2 collapsedView = TimelineMultipleEventsBinding2.bind(collapsed);

            id = R2.ViewIds.expanded;
            View expanded = ViewBindings.findChildViewById(rootView, id);
            if (expanded == null) {
                break missingId;
            }
            TimelineMultipleEventsBinding3 expandedView = TimelineMultipleEventsBinding3.bind(expanded);

            return new CollapsibleCardBinding((MaterialCardView) rootView, collapsedView, expandedView);
        }
        // Reached only by a break, with id still holding whichever container id was not found; the
        // resource name is appended to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
