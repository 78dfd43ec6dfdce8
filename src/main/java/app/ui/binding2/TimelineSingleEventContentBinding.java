/*
 * Binds a timeline event layout, exposing eleven child views of a ConstraintLayout root, one of
 * them wrapped in its own nested binding. bind walks the IDs in a fixed order through nested null
 * checks, keeps the current ID in id, and throws naming the first one not found. Only the
 * thumbnail whitespace view may be missing. inflate builds the tree with the parent's layout
 * params and then calls bind, so both entry points go through the same checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/** View binding for the timeline_single_event_content layout. */
public final class TimelineSingleEventContentBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final Barrier itemHeaderBarrier;

    public final LinearLayout timeContainer;

    public final FragmentContainerView clipContainer;

    public final View dividerBottom;

    public final ImageView glyph;

    public final TextView eventName;

    public final AlarmTextView secondaryTime;

    public final TextView eventStatus;

    /**
     * Holds the nested binding built from the included thumbnail view, not the raw view. Reach the
     * thumbnail's children through this object.
     */
    public final TimelineThumbnailHolderBinding thumbnail;

    /**
     * Can be null after bind, because its lookup has no null check. Any code that uses it must
     * test for null first.
     */
    public final View thumbnailWhitespace;

    public final TextView eventTime;

    private TimelineSingleEventContentBinding(ConstraintLayout root,
            Barrier itemHeaderBarrier,
            LinearLayout timeContainer,
            FragmentContainerView clipContainer,
            View dividerBottom,
            ImageView glyph,
            TextView eventName,
            AlarmTextView secondaryTime,
            TextView eventStatus,
            TimelineThumbnailHolderBinding thumbnail,
            View thumbnailWhitespace,
            TextView eventTime) {
        this.root = root;
        this.itemHeaderBarrier = itemHeaderBarrier;
        this.timeContainer = timeContainer;
        this.clipContainer = clipContainer;
        this.dividerBottom = dividerBottom;
        this.glyph = glyph;
        this.eventName = eventName;
        this.secondaryTime = secondaryTime;
        this.eventStatus = eventStatus;
        this.thumbnail = thumbnail;
        this.thumbnailWhitespace = thumbnailWhitespace;
        this.eventTime = eventTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Ten lookups are required, in this order: barrier, time container, clip container, divider,
     * glyph, name, secondary time, status, thumbnail, time. For example, if the glyph is absent,
     * the four checks before it pass, id is left as the glyph's ID, and the exception names that
     * resource.
     */
    public static TimelineSingleEventContentBinding bind(View view) {
        int id;
        id = ViewIds.item_header_barrier;
        Barrier itemHeaderBarrier = ViewBindings.findChildViewById(view, id);
        if (itemHeaderBarrier != null) {
            id = ViewIds.time_container;
            LinearLayout timeContainer = ViewBindings.findChildViewById(view, id);
            if (timeContainer != null) {
                id = ViewIds.timeline_single_event_clip_container;
                FragmentContainerView clipContainer = ViewBindings.findChildViewById(view, id);
                if (clipContainer != null) {
                    id = ViewIds.timeline_single_event_divider_bottom;
                    View dividerBottom = ViewBindings.findChildViewById(view, id);
                    if (dividerBottom != null) {
                        id = ViewIds.timeline_single_event_glyph;
                        ImageView glyph = ViewBindings.findChildViewById(view, id);
                        if (glyph != null) {
                            id = ViewIds.timeline_single_event_name;
                            TextView eventName = ViewBindings.findChildViewById(view, id);
                            if (eventName != null) {
                                id = ViewIds.timeline_single_event_secondary_time;
                                AlarmTextView secondaryTime = ViewBindings.findChildViewById(view, id);
                                if (secondaryTime != null) {
                                    id = ViewIds.timeline_single_event_status;
                                    TextView eventStatus = ViewBindings.findChildViewById(view, id);
                                    if (eventStatus != null) {
                                        id = ViewIds.timeline_single_event_thumbnail;
                                        View thumbnailView = ViewBindings.findChildViewById(view, id);
                                        if (thumbnailView != null) {
                                            // Wraps the found thumbnail view in its own binding
                                            // class before the remaining lookups. Anything that
                                            // call throws propagates out of bind from here.
                                            TimelineThumbnailHolderBinding thumbnail = TimelineThumbnailHolderBinding.bind(thumbnailView);
                                            // optional view, may be absent
                                            View thumbnailWhitespace = ViewBindings.findChildViewById(view, ViewIds.timeline_single_event_thumbnail_whitespace);
                                            // id is set only for required lookups. The optional
                                            // whitespace lookup above passes its ID directly, so
                                            // that ID can never be the one reported.
                                            id = ViewIds.timeline_single_event_time;
                                            TextView eventTime = ViewBindings.findChildViewById(view, id);
                                            if (eventTime != null) {
                                                return new TimelineSingleEventContentBinding((ConstraintLayout) view, itemHeaderBarrier, timeContainer, clipContainer, dividerBottom, glyph, eventName, secondaryTime, eventStatus, thumbnail, thumbnailWhitespace, eventTime);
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
        // Reached only when a required lookup returned null, and id is the ID of that lookup.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static TimelineSingleEventContentBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params, and attaching happens only through the explicit
        // addView when attachToParent is true.
        View root = inflater.inflate(LayoutIds.timeline_single_event_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
