/*
 * Builds a typed holder for a gauge layout: a gauge graph, an icon, a title and subtitle, and a
 * horizontal guideline inside a ConstraintLayout. inflate creates the tree from its layout
 * resource and passes it to bind. bind checks the five children one by one in a fixed order and
 * returns an instance only after all are found. Callers then read the public final fields instead
 * of calling findViewById themselves.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lorvirio.alarmmobile.android.view.gauge.GaugeView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GaugeDisplayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GaugeView gaugeGraph;

    @NonNull
    public final ImageView gaugeIcon;

    @NonNull
    public final AlarmTextView gaugeSubtitle;

    @NonNull
    public final AlarmTextView gaugeTitle;

    /**
     * A Guideline draws nothing, yet it is still a required child, so a layout without it fails to
     * bind.
     */
    @NonNull
    public final Guideline horizontalGuideline;

    private GaugeDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull GaugeView gaugeGraph,
            @NonNull ImageView gaugeIcon, @NonNull AlarmTextView gaugeSubtitle,
            @NonNull AlarmTextView gaugeTitle, @NonNull Guideline horizontalGuideline) {
        this.rootView = rootView;
        this.gaugeGraph = gaugeGraph;
        this.gaugeIcon = gaugeIcon;
        this.gaugeSubtitle = gaugeSubtitle;
        this.gaugeTitle = gaugeTitle;
        this.horizontalGuideline = horizontalGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaugeDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only lends layout params; attaching happens separately
        // below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R2.LayoutIds.value_gauge_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaugeDisplayBinding bind(@NonNull View rootView) {
        // Every required child view must be present; a missing one leads to the exception below.
        int id;
        // Each check assigns id before its lookup, so on a break id names the view not found; for
        // example, if graph, icon and subtitle exist but the title does not, id still holds the
        // title's id and the message names that resource.
        missingId: {
            id = R2.ViewIds.gauge_graph;
            GaugeView gaugeGraph = ViewBindings.findChildViewById(rootView, id);
            if (gaugeGraph == null) {
                break missingId;
            }

            id = R2.ViewIds.gauge_icon;
            ImageView gaugeIcon = ViewBindings.findChildViewById(rootView, id);
            if (gaugeIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.gauge_subtitle;
            AlarmTextView gaugeSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (gaugeSubtitle == null) {
                break missingId;
            }

            id = R2.ViewIds.gauge_title;
            AlarmTextView gaugeTitle = ViewBindings.findChildViewById(rootView, id);
            if (gaugeTitle == null) {
                break missingId;
            }

            id = R2.ViewIds.horizontal_guideline;
            Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuideline == null) {
                break missingId;
            }

            return new GaugeDisplayBinding((ConstraintLayout) rootView, gaugeGraph, gaugeIcon,
                    gaugeSubtitle, gaugeTitle, horizontalGuideline);
        }
        // getResourceName yields the full package:type/entry name and throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
