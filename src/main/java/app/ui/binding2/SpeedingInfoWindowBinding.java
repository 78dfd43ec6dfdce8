/*
 * Inflates or binds an info window layout with a FrameLayout root holding a card, icons and many
 * text views for speed, distance, duration and event time values. The one-argument inflate
 * delegates with no parent. The three-argument inflate builds the tree from its layout resource,
 * optionally attaches it, and calls bind. bind checks fifteen child ids in a fixed, alphabetical
 * order and builds the binding only when all are present, so callers can then fill the fields
 * without further lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.resources2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeedingInfoWindowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Label and value text views come in pairs, such as averageLabel with averageSpeed and
     * peakLabel with peakSpeed, each bound by its own id.
     */
    @NonNull
    public final TextView averageLabel;

    @NonNull
    public final TextView averageSpeed;

    @NonNull
    public final ImageView distanceIcon;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final ImageView durationIcon;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView eventTime;

    /**
     * The card is a descendant of the root, distinct from rootView, and is found by id like the
     * text views.
     */
    @NonNull
    public final CardView infoWindowCard;

    @NonNull
    public final TextView peakLabel;

    @NonNull
    public final TextView peakSpeed;

    @NonNull
    public final TextView postedLimitLabel;

    @NonNull
    public final TextView postedSpeed;

    @NonNull
    public final TextView speedAboveLimit;

    @NonNull
    public final TextView speedingEventLabel;

    /**
     * speedingIcon is the last id checked, so it is reported only when every other child was
     * found.
     */
    @NonNull
    public final ImageView speedingIcon;

    /**
     * Fifteen view parameters plus the root, many of the same TextView type; the call in bind must
     * keep this exact order, since a swap between two TextViews compiles yet binds the wrong view.
     */
    private SpeedingInfoWindowBinding(@NonNull FrameLayout rootView,
            @NonNull TextView averageLabel, @NonNull TextView averageSpeed,
            @NonNull ImageView distanceIcon, @NonNull TextView distanceText,
            @NonNull ImageView durationIcon, @NonNull TextView durationText,
            @NonNull TextView eventTime, @NonNull CardView infoWindowCard,
            @NonNull TextView peakLabel, @NonNull TextView peakSpeed,
            @NonNull TextView postedLimitLabel, @NonNull TextView postedSpeed,
            @NonNull TextView speedAboveLimit, @NonNull TextView speedingEventLabel,
            @NonNull ImageView speedingIcon) {
        this.rootView = rootView;
        this.averageLabel = averageLabel;
        this.averageSpeed = averageSpeed;
        this.distanceIcon = distanceIcon;
        this.distanceText = distanceText;
        this.durationIcon = durationIcon;
        this.durationText = durationText;
        this.eventTime = eventTime;
        this.infoWindowCard = infoWindowCard;
        this.peakLabel = peakLabel;
        this.peakSpeed = peakSpeed;
        this.postedLimitLabel = postedLimitLabel;
        this.postedSpeed = postedSpeed;
        this.speedAboveLimit = speedAboveLimit;
        this.speedingEventLabel = speedingEventLabel;
        this.speedingIcon = speedingIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeedingInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeedingInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here even with a parent; the later addView attaches only when
        // attachToParent is true, which then needs parent to be non-null.
        View root = inflater.inflate(R2.LayoutIds.speeding_info_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeedingInfoWindowBinding bind(@NonNull View rootView) {
        // Every required child view must be present; a missing one leads to the exception below.
        int id;
        // With fifteen sequential checks, id always holds the most recent one tried; for example,
        // if only peak_speed is missing, the first nine checks pass, id is set to peak_speed's id
        // on the tenth, and the message names that resource.
        missingId: {
            id = R2.ViewIds.average_label;
            TextView averageLabel = ViewBindings.findChildViewById(rootView, id);
            if (averageLabel == null) {
                break missingId;
            }

            id = R2.ViewIds.average_speed;
            TextView averageSpeed = ViewBindings.findChildViewById(rootView, id);
            if (averageSpeed == null) {
                break missingId;
            }

            id = R2.ViewIds.distance_icon;
            ImageView distanceIcon = ViewBindings.findChildViewById(rootView, id);
            if (distanceIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.distance_text;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            id = R2.ViewIds.duration_icon;
            ImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
            if (durationIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.duration_text;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R2.ViewIds.event_time;
            TextView eventTime = ViewBindings.findChildViewById(rootView, id);
            if (eventTime == null) {
                break missingId;
            }

            // The card is checked between the text views like any other child; a layout without it
            // reports info_window_card even if later text views are also missing.
            id = R2.ViewIds.info_window_card;
            CardView infoWindowCard = ViewBindings.findChildViewById(rootView, id);
            if (infoWindowCard == null) {
                break missingId;
            }

            id = R2.ViewIds.peak_label;
            TextView peakLabel = ViewBindings.findChildViewById(rootView, id);
            if (peakLabel == null) {
                break missingId;
            }

            id = R2.ViewIds.peak_speed;
            TextView peakSpeed = ViewBindings.findChildViewById(rootView, id);
            if (peakSpeed == null) {
                break missingId;
            }

            id = R2.ViewIds.posted_limit_label;
            TextView postedLimitLabel = ViewBindings.findChildViewById(rootView, id);
            if (postedLimitLabel == null) {
                break missingId;
            }

            id = R2.ViewIds.posted_speed;
            TextView postedSpeed = ViewBindings.findChildViewById(rootView, id);
            if (postedSpeed == null) {
                break missingId;
            }

            id = R2.ViewIds.speed_above_limit;
            TextView speedAboveLimit = ViewBindings.findChildViewById(rootView, id);
            if (speedAboveLimit == null) {
                break missingId;
            }

            id = R2.ViewIds.speeding_event_label;
            TextView speedingEventLabel = ViewBindings.findChildViewById(rootView, id);
            if (speedingEventLabel == null) {
                break missingId;
            }

            id = R2.ViewIds.speeding_icon;
            ImageView speedingIcon = ViewBindings.findChildViewById(rootView, id);
            if (speedingIcon == null) {
                break missingId;
            }

            // Argument order mirrors the constructor parameter list one-for-one; the root cast
            // assumes a FrameLayout and throws ClassCastException otherwise.
            return new SpeedingInfoWindowBinding((FrameLayout) rootView, averageLabel, averageSpeed, distanceIcon, distanceText, durationIcon, durationText, eventTime, infoWindowCard, peakLabel, peakSpeed, postedLimitLabel, postedSpeed, speedAboveLimit, speedingEventLabel, speedingIcon);
        }
        // Reached only through a break; getResourceName turns the failing id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
