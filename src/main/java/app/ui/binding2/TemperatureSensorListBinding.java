/*
 * Binds a LinearLayout-rooted layout to the RecyclerView under temperature_sensor_recycler_view;
 * bind finds it by id, throws with the id's resource name when absent, and otherwise casts the
 * root and stores both.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class TemperatureSensorListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView sensorRecyclerView;

    private TemperatureSensorListBinding(@NonNull final LinearLayout root,
                                         @NonNull final RecyclerView sensorRecyclerView) {
        this.root = root;
        this.sensorRecyclerView = sensorRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TemperatureSensorListBinding bind(@NonNull View rootView) {
        // findChildViewById skips rootView itself, so the RecyclerView must be a descendant, never
        // the root; the binding holds the view only, and setting an adapter or layout manager
        // falls to its users.
        int id = R2.ViewIds.temperature_sensor_recycler_view;
        RecyclerView sensorRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (sensorRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new TemperatureSensorListBinding((LinearLayout) rootView, sensorRecyclerView);
    }
}
