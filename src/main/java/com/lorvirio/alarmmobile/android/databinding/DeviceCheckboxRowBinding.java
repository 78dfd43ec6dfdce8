/*
 * Holds the views of one device row that carries a checkbox. inflate loads the row layout and
 * passes its root to bind. bind finds the checkbox, the device name and status text, the status
 * icon, and the insecure glyph and warning text. It wraps them with the LinearLayout root. A row
 * missing any of these six ids makes bind throw, naming the first one not found.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;

public final class DeviceCheckboxRowBinding implements ViewBinding {
  /**
   * The view given to bind is cast to LinearLayout, so the row's top element must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandedCheckBox checkBox;

  @NonNull
  public final AlarmTextView deviceName;

  @NonNull
  public final ImageView deviceStatusIcon;

  @NonNull
  public final AlarmTextView deviceStatusText;

  @NonNull
  public final ImageView insecureGlyph;

  @NonNull
  public final AlarmTextView insecureWarningText;

  private DeviceCheckboxRowBinding(@NonNull LinearLayout rootView,
      @NonNull BrandedCheckBox checkBox, @NonNull AlarmTextView deviceName,
      @NonNull ImageView deviceStatusIcon, @NonNull AlarmTextView deviceStatusText,
      @NonNull ImageView insecureGlyph, @NonNull AlarmTextView insecureWarningText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.deviceName = deviceName;
    this.deviceStatusIcon = deviceStatusIcon;
    this.deviceStatusText = deviceStatusText;
    this.insecureGlyph = insecureGlyph;
    this.insecureWarningText = insecureWarningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row's own root rather than parent, which is what bind
    // expects; parent is still used for layout params.
    View root = inflater.inflate(R.layout.device_checkbox_row, parent, false);
    // Attaching is done by hand, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCheckboxRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Checked from check_box through insecure_warning_text; e.g. a row with no status icon fails
    // at the third lookup, and id is R.id.device_status_icon even if the glyph is also absent.
    missingId: {
      id = R.id.check_box;
      BrandedCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.device_name;
      AlarmTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_status_icon;
      ImageView deviceStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusIcon == null) {
        break missingId;
      }

      id = R.id.device_status_text;
      AlarmTextView deviceStatusText = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusText == null) {
        break missingId;
      }

      id = R.id.insecure_glyph;
      ImageView insecureGlyph = ViewBindings.findChildViewById(rootView, id);
      if (insecureGlyph == null) {
        break missingId;
      }

      id = R.id.insecure_warning_text;
      AlarmTextView insecureWarningText = ViewBindings.findChildViewById(rootView, id);
      if (insecureWarningText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is a ViewGroup of another type
      // fails the LinearLayout cast here.
      return new DeviceCheckboxRowBinding((LinearLayout) rootView, checkBox, deviceName,
          deviceStatusIcon, deviceStatusText, insecureGlyph, insecureWarningText);
    }
    // The id from the failed lookup is resolved to its package:type/entry name so the error names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
