/*
 * Wraps one business-hour item row: a LinearLayout root holding an arrow image, event text, a
 * status glyph, time stamp text, an inner LinearLayout and a divider. inflate creates the row and
 * calls bind, and bind can also be used on a row inflated elsewhere. bind looks up the six
 * children by id in a fixed order and builds the binding only if every lookup succeeds; otherwise
 * it throws, naming the first id not found. The fields are final, so a binding stays tied to the
 * one row it was created from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class CardBusinessHourItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView businessArrow;

    @NonNull
    public final TextView eventText;

    /**
     * A child LinearLayout found by id, separate from the root that getRoot returns.
     */
    @NonNull
    public final LinearLayout itemAll;

    @NonNull
    public final ImageView statusGlyph;

    @NonNull
    public final TextView timeStampText;

    @NonNull
    public final View divider;

    /**
     * The constructor takes itemAll after timeStampText, in the order bind finds them, not in
     * field order.
     */
    private CardBusinessHourItemBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView businessArrow,
                                        @NonNull TextView eventText,
                                        @NonNull ImageView statusGlyph,
                                        @NonNull TextView timeStampText,
                                        @NonNull LinearLayout itemAll, @NonNull View divider) {
        this.rootView = rootView;
        this.businessArrow = businessArrow;
        this.eventText = eventText;
        this.statusGlyph = statusGlyph;
        this.timeStampText = timeStampText;
        this.itemAll = itemAll;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardBusinessHourItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the return value is the row itself, with parent supplying only
        // layout params here.
        View root = inflater.inflate(R2.LayoutIds.card_business_hour_item, parent, false);
        // When this is true, parent must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBusinessHourItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every lookup below follows the same steps: set id, search, and break on null. After a
        // break, the id left behind is the one reported.
        missingId: {
            id = R2.ViewIds.card_business_arrow;
            ImageView businessArrow = ViewBindings.findChildViewById(rootView, id);
            if (businessArrow == null) {
                break missingId;
            }

            id = R2.ViewIds.card_business_hour_event_text;
            TextView eventText = ViewBindings.findChildViewById(rootView, id);
            if (eventText == null) {
                break missingId;
            }

            // The glyph is found under the medium status glyph id, and the error names that id if
            // it is absent.
            id = R2.ViewIds.card_business_hour_status_glyph_medium;
            ImageView statusGlyph = ViewBindings.findChildViewById(rootView, id);
            if (statusGlyph == null) {
                break missingId;
            }

            id = R2.ViewIds.card_business_hour_time_stamp;
            TextView timeStampText = ViewBindings.findChildViewById(rootView, id);
            if (timeStampText == null) {
                break missingId;
            }

            id = R2.ViewIds.card_business_item_all;
            LinearLayout itemAll = ViewBindings.findChildViewById(rootView, id);
            if (itemAll == null) {
                break missingId;
            }

            // The divider is typed as a plain View, so any view type carrying this id satisfies
            // the lookup.
            id = R2.ViewIds.card_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other type makes this cast throw
            // ClassCastException after all six lookups have succeeded.
            return new CardBusinessHourItemBinding((LinearLayout) rootView, businessArrow, eventText,
                    statusGlyph, timeStampText, itemAll, divider);
        }
        // For example, if card_business_item_all is missing, four lookups succeed, id is
        // R2.ViewIds.card_business_item_all, and its resource name is put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
