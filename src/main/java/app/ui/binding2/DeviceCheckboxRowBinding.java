/*
 * Binds one device row whose LinearLayout root holds a check box, the device name and status, an
 * insecure glyph and warning text, and an issue icon. inflate creates a row from
 * LayoutIds.device_checkbox_row and binds it at once, while bind can also wrap a row already in
 * the hierarchy. Lookups run in a fixed order and stop at the first missing view, whose resource
 * name goes into the thrown exception. Only the three-argument inflate exists, so callers always
 * pass a parent and say whether to attach.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;

public final class DeviceCheckboxRowBinding implements ViewBinding {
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

  @NonNull
  public final ImageView issueIcon;

  /**
   * Three ImageView and three AlarmTextView parameters mean a swap between same-typed arguments
   * would compile; their order must match the call in bind.
   */
  private DeviceCheckboxRowBinding(@NonNull LinearLayout rootView,
      @NonNull BrandedCheckBox checkBox, @NonNull AlarmTextView deviceName,
      @NonNull ImageView deviceStatusIcon, @NonNull AlarmTextView deviceStatusText,
      @NonNull ImageView insecureGlyph, @NonNull AlarmTextView insecureWarningText,
      @NonNull ImageView issueIcon) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.deviceName = deviceName;
    this.deviceStatusIcon = deviceStatusIcon;
    this.deviceStatusText = deviceStatusText;
    this.insecureGlyph = insecureGlyph;
    this.insecureWarningText = insecureWarningText;
    this.issueIcon = issueIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row take layout params from it, while attaching stays under the
    // caller's control. parent is dereferenced when attachToParent is true, so it must not be null
    // then.
    View root = inflater.inflate(LayoutIds.device_checkbox_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCheckboxRowBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup just tried, so the error reports the first missing view in this
    // order even when several are absent.
    missingId: {
      id = ViewIds.check_box;
      BrandedCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.device_name;
      AlarmTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = ViewIds.device_status_icon;
      ImageView deviceStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusIcon == null) {
        break missingId;
      }

      id = ViewIds.device_status_text;
      AlarmTextView deviceStatusText = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusText == null) {
        break missingId;
      }

      id = ViewIds.insecure_glyph;
      ImageView insecureGlyph = ViewBindings.findChildViewById(rootView, id);
      if (insecureGlyph == null) {
        break missingId;
      }

      id = ViewIds.insecure_warning_text;
      AlarmTextView insecureWarningText = ViewBindings.findChildViewById(rootView, id);
      if (insecureWarningText == null) {
        break missingId;
      }

      id = ViewIds.issue_icon;
      ImageView issueIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueIcon == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new DeviceCheckboxRowBinding((LinearLayout) rootView, checkBox, deviceName,
          deviceStatusIcon, deviceStatusText, insecureGlyph, insecureWarningText, issueIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
