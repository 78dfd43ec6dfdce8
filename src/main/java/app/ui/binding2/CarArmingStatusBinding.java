/*
 * Binds a car arming status layout rooted at a ConstraintLayout, exposing three child views plus
 * the root again as container. inflate creates the layout from car_arming_status_layout and hands
 * it to bind. bind looks up the children by id in order, throws naming the first missing one, and
 * otherwise builds the instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;

public final class CarArmingStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AlarmTextView carArmedDisarmedText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView carIcon;

    @NonNull
    public final AlarmTextView carStatusText;

    private CarArmingStatusBinding(@NonNull final ConstraintLayout root,
                                   @NonNull final AlarmTextView carArmedDisarmedText,
                                   @NonNull final ConstraintLayout container,
                                   @NonNull final ImageView carIcon,
                                   @NonNull final AlarmTextView carStatusText) {
        this.root = root;
        this.carArmedDisarmedText = carArmedDisarmedText;
        this.container = container;
        this.carIcon = carIcon;
        this.carStatusText = carStatusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CarArmingStatusBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @NonNull ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand makes root the layout's
        // own top view rather than parent, which is what bind needs; parent is still passed so the
        // root gets layout params generated for that parent type.
        View root = inflater.inflate(R2.LayoutIds.car_arming_status_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarArmingStatusBinding bind(@NonNull final View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R2.ViewIds.car_armed_disarmed_text;
            AlarmTextView carArmedDisarmedText = ViewBindings.findChildViewById(rootView, id);
            if (carArmedDisarmedText == null) {
                break missingId;
            }

            // container is not looked up: it is rootView cast to ConstraintLayout, the same object
            // as root, and this cast runs before car_icon is checked, so a wrong root type throws
            // ClassCastException even when later views are missing.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R2.ViewIds.car_icon;
            ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
            if (carIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.car_status_text;
            AlarmTextView carStatusText = ViewBindings.findChildViewById(rootView, id);
            if (carStatusText == null) {
                break missingId;
            }

            // Both root and container receive the same rootView cast, so either field reaches the
            // top ConstraintLayout.
            return new CarArmingStatusBinding((ConstraintLayout) rootView, carArmedDisarmedText,
                    container, carIcon, carStatusText);
        }
        // Reached only through a break; id is whichever of the three lookups returned null, and
        // its resource name becomes the message suffix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
