/*
 * Binds one entry of a scanned device list. The entry has text views for the identifier and name,
 * a device image, a signal strength icon and an inner ConstraintLayout, all under a
 * ConstraintLayout root. inflate creates the item from its layout and hands it to bind. bind
 * resolves the five children by ID, and a binding exists only when every one is found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class BleMultipleDeviceListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView deviceIdentifier;

    @NonNull
    public final AppCompatImageView deviceImage;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final ImageView icnSignalStrength;

    /**
     * Found among the root's children by the scanned_ble_device ID, so it is a nested layout and a
     * separate object from the private root.
     */
    @NonNull
    public final ConstraintLayout scannedBleDevice;

    private BleMultipleDeviceListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView deviceIdentifier, @NonNull AppCompatImageView deviceImage,
            @NonNull TextView deviceName, @NonNull ImageView icnSignalStrength,
            @NonNull ConstraintLayout scannedBleDevice) {
        this.rootView = rootView;
        this.deviceIdentifier = deviceIdentifier;
        this.deviceImage = deviceImage;
        this.deviceName = deviceName;
        this.icnSignalStrength = icnSignalStrength;
        this.scannedBleDevice = scannedBleDevice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates against the parent for layout parameters without attaching. The manual addView
     * keeps the item root as the returned view, and parent must not be null when attachToParent is
     * true.
     */
    @NonNull
    public static BleMultipleDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ble_multiple_device_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BleMultipleDeviceListItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Each ID is written to id before its lookup, so a break leaves the ID of the first absent
        // child for the exception message.
        missingId: {
            id = R.id.device_identifier;
            TextView deviceIdentifier = ViewBindings.findChildViewById(rootView, id);
            if (deviceIdentifier == null) {
                break missingId;
            }

            id = R.id.device_image;
            AppCompatImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
            if (deviceImage == null) {
                break missingId;
            }

            id = R.id.device_name;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.icn_signal_strength;
            ImageView icnSignalStrength = ViewBindings.findChildViewById(rootView, id);
            if (icnSignalStrength == null) {
                break missingId;
            }

            id = R.id.scanned_ble_device;
            ConstraintLayout scannedBleDevice = ViewBindings.findChildViewById(rootView, id);
            if (scannedBleDevice == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout only after all five children exist; a root of
            // another type throws ClassCastException at this point.
            return new BleMultipleDeviceListItemBinding((ConstraintLayout) rootView,
                    deviceIdentifier, deviceImage, deviceName, icnSignalStrength, scannedBleDevice);
        }
        // Example: a layout without the signal icon yields a message ending in a name of the form
        // package:id/icn_signal_strength.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
