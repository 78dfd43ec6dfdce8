/*
 * Holds typed references to seven child views of a ConstraintLayout row, plus the root itself, so
 * callers can reach them without repeating lookups. The static bind method is the only way to
 * build an instance. It finds each child by ID, stops at the first one that is absent and throws
 * an exception naming it, and otherwise passes every view to the private constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AdtFrameBinding implements ViewBinding {
    /**
     * Root view, returned by getRoot; bind stores the same object in container as well.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout adtFrameAddAndRemove;

    @NonNull
    public final ImageView adtImageAddAndRemove;

    @NonNull
    public final ImageView deviceIcon;

    @NonNull
    public final AlarmTextView deviceName;

    @NonNull
    public final AlarmTextView deviceStatus;

    @NonNull
    public final FrameLayout layoutBackground;

    @NonNull
    public final AlarmTextView textValue;

    /**
     * Refers to the same view as root, because bind casts rootView once for each field; it is a
     * second, public name for the root.
     */
    @NonNull
    public final ConstraintLayout container;

    private AdtFrameBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adtFrameAddAndRemove, @NonNull ImageView adtImageAddAndRemove, @NonNull ImageView deviceIcon, @NonNull AlarmTextView deviceName, @NonNull AlarmTextView deviceStatus, @NonNull FrameLayout layoutBackground, @NonNull AlarmTextView textValue, @NonNull ConstraintLayout container) {
        this.root = root;
        this.adtFrameAddAndRemove = adtFrameAddAndRemove;
        this.adtImageAddAndRemove = adtImageAddAndRemove;
        this.deviceIcon = deviceIcon;
        this.deviceName = deviceName;
        this.deviceStatus = deviceStatus;
        this.layoutBackground = layoutBackground;
        this.textValue = textValue;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up the views in a fixed order. id is set before each lookup, so when a lookup returns
     * null and the code breaks out of the missingId block, id still holds that view's ID.
     */
    @NonNull
    public static AdtFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adt_frame_add_and_remove;
            FrameLayout adtFrameAddAndRemove = ViewBindings.findChildViewById(rootView, id);
            if (adtFrameAddAndRemove == null) {
                break missingId;
            }

            id = R.id.adt_image_add_and_remove;
            ImageView adtImageAddAndRemove = ViewBindings.findChildViewById(rootView, id);
            if (adtImageAddAndRemove == null) {
                break missingId;
            }

            id = R.id.device_icon;
            ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (deviceIcon == null) {
                break missingId;
            }

            id = R.id.device_name;
            AlarmTextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.device_status;
            AlarmTextView deviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (deviceStatus == null) {
                break missingId;
            }

            id = R.id.layout_background;
            FrameLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
            if (layoutBackground == null) {
                break missingId;
            }

            id = R.id.text_value;
            AlarmTextView textValue = ViewBindings.findChildViewById(rootView, id);
            if (textValue == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a missing child is reported before a root of
            // the wrong type fails with ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new AdtFrameBinding((ConstraintLayout) rootView, adtFrameAddAndRemove,
                    adtImageAddAndRemove, deviceIcon, deviceName, deviceStatus, layoutBackground,
                    textValue, container);
        }
        // Reached only through a break. Example: if adt_frame_add_and_remove and
        // adt_image_add_and_remove are found but device_icon is not, id is R.id.device_icon here.
        // The message then ends with its full resource name, in the form <package>:id/device_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
