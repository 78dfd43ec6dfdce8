/*
 * Binds the three children of an info-window layout whose root is a ConstraintLayout: one text
 * view and two plain views. inflate() creates the tree from its layout resource and forwards the
 * root to bind(). bind() looks up each child by id in a fixed order and stops at the first absent
 * one with a NullPointerException whose message carries that id's resource name. Callers reach the
 * children through the public final fields and the root through getRoot().
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class AmbientInfoWindowBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.TextView locationTime;
    public final android.view.View tooltipBorder;
    public final android.view.View tooltipView;

    private AmbientInfoWindowBinding(
        androidx.constraintlayout.widget.ConstraintLayout rootView,
        android.widget.TextView locationTime,
        android.view.View tooltipBorder,
        android.view.View tooltipView) {
        this.rootView = rootView;
        this.locationTime = locationTime;
        this.tooltipBorder = tooltipBorder;
        this.tooltipView = tooltipView;
    }

    public static AmbientInfoWindowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.ambient_info_window_adapter, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AmbientInfoWindowBinding bind(View rootView) {
        // id is reassigned before every lookup so that, when a check fails, getMissingId reports
        // the id of the view that was just searched for.
        int id;
        id = ViewIds.location_time;
        // The cast runs before the null check: a null result casts without error and is caught on
        // the next line, while a view of the wrong class throws ClassCastException instead.
        android.widget.TextView locationTime =
                (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
        if (locationTime == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.tooltip_border;
        // Both tooltip views are kept as plain View, so no cast is involved and any widget type
        // carrying these ids is accepted.
        android.view.View tooltipBorder = ViewBindings.findChildViewById(rootView, id);
        if (tooltipBorder == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.tooltip_view;
        android.view.View tooltipView = ViewBindings.findChildViewById(rootView, id);
        if (tooltipView == null) throw new NullPointerException(getMissingId(rootView, id));
        // The root is cast only here, after every child lookup has passed, so a wrong root type is
        // reported only when all children are present.
        return new AmbientInfoWindowBinding(
                (androidx.constraintlayout.widget.ConstraintLayout) rootView,
                locationTime,
                tooltipBorder,
                tooltipView);
    }

    private static String getMissingId(View rootView, int id) {
        return "Missing required view with ID: " + rootView.getResources().getResourceName(id);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
