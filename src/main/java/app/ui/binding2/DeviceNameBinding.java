/*
 * Collects the five required children of a device-name section under a LinearLayout root: a
 * header, a description, an edit text, a warning card and an included sync-warning layout bound
 * through SyncDeviceNamesBinding. The caller inflates the layout and passes the root to bind. bind
 * resolves the children in a fixed order and builds the holder only when all of them are present.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import com.google.android.material.card.MaterialCardView;

public final class DeviceNameBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AlarmTextView deviceNameDescription;

    public final BrandedEditText deviceNameEditText;

    public final AlarmTextView deviceNameHeader;

    /**
     * Holds a nested binding object for the included layout rather than a plain View.
     */
    public final SyncDeviceNamesBinding deviceNameSyncWarning;

    public final MaterialCardView deviceNameSyncWarningCard;

    private DeviceNameBinding(LinearLayout rootView,
        AlarmTextView deviceNameDescription, BrandedEditText deviceNameEditText,
        AlarmTextView deviceNameHeader,
        SyncDeviceNamesBinding deviceNameSyncWarning,
        MaterialCardView deviceNameSyncWarningCard) {
      this.rootView = rootView;
      this.deviceNameDescription = deviceNameDescription;
      this.deviceNameEditText = deviceNameEditText;
      this.deviceNameHeader = deviceNameHeader;
      this.deviceNameSyncWarning = deviceNameSyncWarning;
      this.deviceNameSyncWarningCard = deviceNameSyncWarningCard;
    }

    @Override
    public LinearLayout getRoot() {
      return rootView;
    }

    public static DeviceNameBinding bind(View rootView) {
      int id;
      // Lookups run in this order: description, edit text, header, sync warning, card. The first
      // null breaks out with id still set to that view's id. For example, if the header is absent,
      // id equals R.id.device_name_header when the break happens, the message names that resource,
      // and neither the sync-warning binding nor the card lookup is attempted.
      missingId: {
        id = R.id.device_name_description_text;
        AlarmTextView deviceNameDescription = ViewBindings.findChildViewById(rootView, id);
        if (deviceNameDescription == null) {
          break missingId;
        }

        id = R.id.device_name_edit_text;
        BrandedEditText deviceNameEditText = ViewBindings.findChildViewById(rootView, id);
        if (deviceNameEditText == null) {
          break missingId;
        }

        id = R.id.device_name_header;
        AlarmTextView deviceNameHeader = ViewBindings.findChildViewById(rootView, id);
        if (deviceNameHeader == null) {
          break missingId;
        }

        id = R.id.device_name_sync_warning;
        View deviceNameSyncWarning = ViewBindings.findChildViewById(rootView, id);
        if (deviceNameSyncWarning == null) {
          break missingId;
        }
        SyncDeviceNamesBinding binding_deviceNameSyncWarning = SyncDeviceNamesBinding.bind(deviceNameSyncWarning);

        id = R.id.device_name_sync_warning_card;
        MaterialCardView deviceNameSyncWarningCard = ViewBindings.findChildViewById(rootView, id);
        if (deviceNameSyncWarningCard == null) {
          break missingId;
        }

        // The cast happens last, so a root that is not a LinearLayout throws ClassCastException
        // only after every child was found.
        return new DeviceNameBinding((LinearLayout) rootView, deviceNameDescription,
            deviceNameEditText, deviceNameHeader, binding_deviceNameSyncWarning,
            deviceNameSyncWarningCard);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
