/*
 * Wraps the car fuel layout, exposing its root both as rootView and as layout, along with two text
 * views and a nested fuel-level binding. inflate builds the layout and passes its root to bind.
 * bind casts the root, finds the children by id in order, and builds the nested fuel-level binding
 * through CarFuelLevelBinding2.bind. Any missing child ends in an exception naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;

public final class CarFuelLayoutBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds the same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AlarmTextView fuelLevelText;

    @NonNull
    public final CarFuelLevelBinding2 fuelLevelView;

    @NonNull
    public final AlarmTextView tankText;

    private CarFuelLayoutBinding2(@NonNull ConstraintLayout rootView, @NonNull
    ConstraintLayout layout,
            @NonNull AlarmTextView fuelLevelText,
            @NonNull CarFuelLevelBinding2 fuelLevelView,
            @NonNull AlarmTextView tankText) {
        this.rootView = rootView;
        this.layout = layout;
        this.fuelLevelText = fuelLevelText;
        this.fuelLevelView = fuelLevelView;
        this.tankText = tankText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarFuelLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's root. Attaching is done below only
        // when asked, and then parent must be non-null.
        View root = inflater.inflate(R2.LayoutIds.car_fuel_layout_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarFuelLayoutBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // This cast comes before any id is set, so a root that is not a ConstraintLayout
            // throws ClassCastException rather than reaching the missing-view path.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R2.ViewIds.car_fuel_level_text;
            AlarmTextView fuelLevelText = ViewBindings.findChildViewById(rootView, id);
            if (fuelLevelText == null) {
                break missingId;
            }

            id = R2.ViewIds.car_fuel_level_view;
            // Found as a plain View because it is the root of a nested layout, whose own children
            // CarFuelLevelBinding2.bind resolves.
            View fuelLevelView = ViewBindings.findChildViewById(rootView, id);
            if (fuelLevelView == null) {
                break missingId;
            }
            // The nested binding is built before car_tank_text is looked up.
            CarFuelLevelBinding2 binding_fuelLevelView = CarFuelLevelBinding2.bind(fuelLevelView);

            id = R2.ViewIds.car_tank_text;
            AlarmTextView tankText = ViewBindings.findChildViewById(rootView, id);
            if (tankText == null) {
                break missingId;
            }

            return new CarFuelLayoutBinding2((ConstraintLayout) rootView,
                    layout,
                    fuelLevelText, binding_fuelLevelView, tankText);
        }
        // For example, if car_tank_text is absent after the first two lookups succeed, id holds
        // R2.ViewIds.car_tank_text and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
