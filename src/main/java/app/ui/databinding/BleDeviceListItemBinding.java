/*
 * Gives typed access to one scanned BLE device row: its image, name, identifier and signal
 * strength icon, under a ConstraintLayout root. inflate builds the row detached, adds it to the
 * parent only when asked, and hands it to bind. bind finds the four children in a fixed order and
 * throws on the first one missing. scannedBleDevice comes from no lookup; it is the root itself.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * Binds one row of the scanned BLE camera list (ble_device_list_item): the row itself, the
 * device's image, name and identifier, and its signal strength icon.
 */
public final class BleDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView and getRoot, never a separate child view.
   */
  @NonNull
  public final ConstraintLayout scannedBleDevice;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceIdentifier;

  @NonNull
  public final ImageView icnSignalStrength;

  private BleDeviceListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deviceImage,
      @NonNull TextView deviceName, @NonNull TextView deviceIdentifier,
      @NonNull ImageView icnSignalStrength) {
    this.rootView = rootView;
    // Set from the root rather than passed in, so bind has no lookup for it and it can never be
    // reported missing.
    this.scannedBleDevice = rootView;
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.deviceIdentifier = deviceIdentifier;
    this.icnSignalStrength = icnSignalStrength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ble_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleDeviceListItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, and a null result breaks to the lines after the block, where
    // id's resource name goes into the message. For example, if the first three children are found
    // and the signal icon is not, the message names the signal icon's id.
    int id;
    missingId: {
      id = R.id.device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_identifier;
      TextView deviceIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdentifier == null) {
        break missingId;
      }

      id = R.id.icn_signal_strength;
      ImageView icnSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (icnSignalStrength == null) {
        break missingId;
      }

      return new BleDeviceListItemBinding((ConstraintLayout) rootView, deviceImage, deviceName,
          deviceIdentifier, icnSignalStrength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
