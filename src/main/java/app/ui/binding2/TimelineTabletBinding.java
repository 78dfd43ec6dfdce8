/*
 * Binds a ConstraintLayout root that holds a toolbar container, a toolbar image, an overlay view
 * and a FragmentContainerView. bind resolves the four IDs in a fixed order and builds the binding
 * only if all exist; otherwise it throws naming the first missing ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimelineTabletBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout toolbarContainer;
    public final ImageView toolbarGlyph;
    public final View overlayView;

    public final FragmentContainerView timelineContainer;

    private TimelineTabletBinding(ConstraintLayout rootView, FrameLayout toolbarContainer, ImageView toolbarGlyph, View overlayView, FragmentContainerView timelineContainer) {
        this.rootView = rootView;
        this.toolbarContainer = toolbarContainer;
        this.toolbarGlyph = toolbarGlyph;
        this.overlayView = overlayView;
        this.timelineContainer = timelineContainer;
    }

    public static TimelineTabletBinding bind(View view) {
        int id;
        id = ViewIds.activity_history_tablet_toolbar;
        FrameLayout toolbarContainer = ViewBindings.findChildViewById(view, id);
        if (toolbarContainer != null) {
            id = ViewIds.activity_history_tablet_toolbar_glyph;
            ImageView toolbarGlyph = ViewBindings.findChildViewById(view, id);
            if (toolbarGlyph != null) {
                id = ViewIds.activity_history_view_overlay;
                View overlayView = ViewBindings.findChildViewById(view, id);
                if (overlayView != null) {
                    id = ViewIds.timeline_fragment_container;
                    // timeline_fragment_container must be a FragmentContainerView; it is looked up
                    // last, so it is only checked once the toolbar, glyph and overlay were all
                    // found.
                    FragmentContainerView timelineContainer = ViewBindings.findChildViewById(view, id);
                    if (timelineContainer != null) {
                        return new TimelineTabletBinding((ConstraintLayout) view, toolbarContainer, toolbarGlyph, overlayView, timelineContainer);
                    }
                }
            }
        }
        // If, for example, only the glyph is missing, `id` holds
        // activity_history_tablet_toolbar_glyph here and the overlay and fragment container are
        // never looked up.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
