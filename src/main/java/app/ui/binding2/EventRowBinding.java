/*
 * Binds a LinearLayout row made of two sub-layouts, each wrapped in its own binding class. inflate
 * builds the row from cancel_verify_video_event_item and then calls bind. bind finds the event row
 * child and binds it through RecentEventItemBinding.bind, then does the same for the thumbnail
 * holder through TimelineThumbnailHolderBinding.bind. A missing child ends the labeled block,
 * which leads to a NullPointerException naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.Layouts;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * A nested binding rather than a view, so the row's inner views are reached through this
     * field.
     */
    @NonNull
    public final RecentEventItemBinding eventRow;

    @NonNull
    public final TimelineThumbnailHolderBinding thumbnailHolder;

    private EventRowBinding(@NonNull LinearLayout root, @NonNull RecentEventItemBinding eventRow,
                            @NonNull TimelineThumbnailHolderBinding thumbnailHolder) {
        this.root = root;
        this.eventRow = eventRow;
        this.thumbnailHolder = thumbnailHolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EventRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(Layouts.cancel_verify_video_event_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EventRowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.event_row;
            // Looked up as a plain View and handed whole to the nested binding, which resolves its
            // own children.
            View eventRow = ViewBindings.findChildViewById(rootView, id);
            if (eventRow != null) {
                // Bound before the thumbnail holder is searched for, so anything thrown here
                // surfaces before a missing thumbnail holder could be reported.
                RecentEventItemBinding binding_eventRow = RecentEventItemBinding.bind(eventRow);
                id = ViewIds.thumbnail_holder;
                View thumbnailHolder = ViewBindings.findChildViewById(rootView, id);
                // Unlike the other bind methods, there is no break: a null here falls off the end
                // of the block into the same throw, with id set to thumbnail_holder.
                if (thumbnailHolder != null) {
                    TimelineThumbnailHolderBinding binding_thumbnailHolder = TimelineThumbnailHolderBinding
                            .bind(thumbnailHolder);
                    // The LinearLayout cast of the root happens only once both nested bindings
                    // exist.
                    return new EventRowBinding((LinearLayout) rootView, binding_eventRow, binding_thumbnailHolder);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
