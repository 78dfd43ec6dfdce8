/*
 * Binds an existing layout with a ConstraintLayout root that holds one FuelLevelView, which bind
 * finds by id among the root's descendants. There is no inflate here, so the caller must already
 * have the view tree.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.feature.cars.ui.view.FuelLevelView;

import app.resources2.R2;

public final class CarFuelLevelBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FuelLevelView fuelLevel;

    private CarFuelLevelBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull FuelLevelView fuelLevel
    ) {
        this.rootView = rootView;
        this.fuelLevel = fuelLevel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarFuelLevelBinding2 bind(@NonNull View rootView) {
        // With a single required view no labelled block is needed: a null result throws directly
        // with that view's resource name, before the root is cast.
        int viewId = R2.ViewIds.car_fuel_level;
        FuelLevelView fuelLevel = ViewBindings.findChildViewById(rootView, viewId);
        if (fuelLevel == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new CarFuelLevelBinding2((ConstraintLayout) rootView, fuelLevel);
    }
}
