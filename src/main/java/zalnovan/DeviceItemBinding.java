/*
 * Holds typed references to a ConstraintLayout root and its glyph image and two text views, found
 * by id in a view the caller has already inflated. There is no inflate method, so the only way to
 * get one is bind, which MultipleZalnoVan calls on its single-elevator child. bind looks up each
 * child in turn and stops at the first one missing.
 */
package zalnovan;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.elevator.resources.ElevatorViewIds;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a ConstraintLayout root with a glyph, a name and a status. MultipleZalnoVan uses it
 * for the single-elevator view.
 */
public final class DeviceItemBinding
        implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView deviceGlyph;

    @NonNull
    public final AlarmTextView deviceName;

    @NonNull
    public final AlarmTextView deviceStatus;

    private DeviceItemBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView deviceGlyph, @NonNull final AlarmTextView deviceName, @NonNull final AlarmTextView deviceStatus) {
        this.rootLayout = rootView;
        this.deviceGlyph = deviceGlyph;
        this.deviceName = deviceName;
        this.deviceStatus = deviceStatus;
    }

    @NonNull
    public static DeviceItemBinding bind(@NonNull final View rootView) {

        // A missing child throws NullPointerException with the id's resource name, so no binding
        // is ever built with a null field.
        final ImageView deviceGlyph = (ImageView) ViewBindings.findChildViewById(rootView, ElevatorViewIds.device_glyph);
        if (deviceGlyph == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(ElevatorViewIds.device_glyph)));
        }

        final AlarmTextView deviceName = (AlarmTextView) ViewBindings.findChildViewById(rootView, ElevatorViewIds.device_name);
        if (deviceName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(ElevatorViewIds.device_name)));
        }

        final AlarmTextView deviceStatus = (AlarmTextView) ViewBindings.findChildViewById(rootView, ElevatorViewIds.device_status);
        if (deviceStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(ElevatorViewIds.device_status)));
        }
        // The cast throws ClassCastException when the root is not a ConstraintLayout, even if all
        // three children were found.
        return new DeviceItemBinding((ConstraintLayout) rootView, deviceGlyph, deviceName, deviceStatus);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root view that was passed to bind.
        return rootLayout;
    }

}
