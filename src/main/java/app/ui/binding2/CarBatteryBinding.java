/*
 * Binds the car_battery_layout tree, a LinearLayout root with an icon and two text views, either
 * by inflating it or from an existing root. Unlike the sibling bindings, it also exposes the root
 * itself as container, so rootView and container are the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarBatteryBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Not looked up by ID; bind assigns the cast root here.
     */
    public final LinearLayout container;

    public final ImageView carBatteryIcon;

    public final AlarmTextView carDetailText;

    public final AlarmTextView carMoreDetailText;

    private CarBatteryBinding(LinearLayout rootView, LinearLayout container,
            ImageView carBatteryIcon,
            AlarmTextView carDetailText,
            AlarmTextView carMoreDetailText) {
        this.rootView = rootView;
        this.container = container;
        this.carBatteryIcon = carBatteryIcon;
        this.carDetailText = carDetailText;
        this.carMoreDetailText = carMoreDetailText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument inflate exists. parent must be non-null when attachToParent is true,
     * and inflating with attachToRoot false lets bind receive the inflated root itself.
     */
    public static CarBatteryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.car_battery_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CarBatteryBinding bind(View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with a
            // ClassCastException before a missing child could be reported.
            LinearLayout container = (LinearLayout) rootView;

            id = ViewIds.car_battery_icon;
            ImageView carBatteryIcon = ViewBindings.findChildViewById(rootView, id);
            if (carBatteryIcon == null) {
                break missingId;
            }

            id = ViewIds.car_detail_text;
            AlarmTextView carDetailText = ViewBindings.findChildViewById(rootView, id);
            if (carDetailText == null) {
                break missingId;
            }

            id = ViewIds.car_more_detail_text;
            AlarmTextView carMoreDetailText = ViewBindings.findChildViewById(rootView, id);
            if (carMoreDetailText == null) {
                break missingId;
            }

            return new CarBatteryBinding((LinearLayout) rootView, container, carBatteryIcon,
                    carDetailText, carMoreDetailText);
        }
        // id still holds whichever of the three IDs was tried last. For example, it is
        // car_detail_text when the icon was found but the first text view was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
