/*
 * Binds the water meter valve page, whose only view is a ConstraintLayout root that also serves as
 * the layout field. The inflate method builds the page view and can attach it to a parent, then
 * hands it to bind, which only checks for null and casts.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources2.R2;

public final class WaterMeterValveBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout layout;

    private WaterMeterValveBinding2(ConstraintLayout root, ConstraintLayout layout) {
        this.root = root;
        this.layout = layout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static WaterMeterValveBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false to the inflater lets the parent supply layout parameters while the code
        // adds the view itself; if attachToParent is true, parent must not be null.
        View view = inflater.inflate(R2.LayoutIds.water_meter_valve_page_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WaterMeterValveBinding2 bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The body of this binding is the only view in the layout.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        // Both the root and layout refer to the same ConstraintLayout, so neither is a separate
        // child.
        return new WaterMeterValveBinding2(layout, layout);
    }
}
