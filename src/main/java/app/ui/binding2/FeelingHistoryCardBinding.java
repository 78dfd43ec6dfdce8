/*
 * Wraps the card-rooted view of the feeling history layout and three of its required children in
 * typed fields. inflate creates the view from its layout resource and optionally adds it to
 * parent. Either way the view reaches bind, which also accepts a view inflated elsewhere. bind
 * checks the children in order and throws a NullPointerException naming the first absent id. The
 * CardView cast on the root happens only after all children are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientFeelingStatusItemView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * A view binding class for the layout {@code ambient_care_giver_feeling_history_card_with_events.xml} that holds ViewBinding's
 * view information. The instance provided can be injected in place of the layout itself with all of the findViewById() calls being
 * replaced by a pre-initialized reference.
 */
public final class FeelingHistoryCardBinding implements ViewBinding {
    /**
     * The view passed to bind, kept typed as a CardView and returned by getRoot.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final LinearLayout feelingReportCard;

    @NonNull
    public final AlarmTextView feelingStatusDate;

    /**
     * Typed as the custom item view, so the cast in bind fails with ClassCastException if the
     * layout puts a different view type under feeling_status_item.
     */
    @NonNull
    public final AmbientFeelingStatusItemView feelingStatusItem;

    private FeelingHistoryCardBinding(@NonNull CardView root, @NonNull LinearLayout feelingReportCard,
                                      @NonNull AlarmTextView feelingStatusDate,
                                      @NonNull AmbientFeelingStatusItemView feelingStatusItem) {
        this.root = root;
        this.feelingReportCard = feelingReportCard;
        this.feelingStatusDate = feelingStatusDate;
        this.feelingStatusItem = feelingStatusItem;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static FeelingHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the card itself, not parent. bind
        // needs the card, because it casts the root to CardView.
        View root = inflater.inflate(R.layout.ambient_care_giver_feeling_history_card_with_events, parent, false);
        // Adding the view here, rather than in inflate, keeps the returned root unchanged whether
        // or not it is attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be used on a view that is already in a hierarchy. It only reads the view tree and never
     * modifies it.
     */
    @NonNull
    public static FeelingHistoryCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.feeling_report_card;
            // If this lookup fails, id stays R.id.feeling_report_card, and the remaining two
            // lookups are skipped.
            final LinearLayout feelingReportCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (feelingReportCard == null) {
                break missingId;
            }

            id = R.id.feeling_status_date;
            final AlarmTextView feelingStatusDate = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (feelingStatusDate == null) {
                break missingId;
            }

            id = R.id.feeling_status_item;
            final AmbientFeelingStatusItemView feelingStatusItem =
                (AmbientFeelingStatusItemView) ViewBindings.findChildViewById(rootView, id);
            if (feelingStatusItem == null) {
                break missingId;
            }

            // The root cast runs last, so a wrong root type is reported only when all three
            // children exist.
            return new FeelingHistoryCardBinding((CardView) rootView, feelingReportCard,
                feelingStatusDate, feelingStatusItem);
        }
        // With id set to R.id.feeling_status_item when only that child is absent, the message ends
        // with that id's package-qualified resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
