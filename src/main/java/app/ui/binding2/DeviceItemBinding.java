/*
 * Binds a list item layout with a ConstraintLayout root. It finds five required children by id and
 * exposes the root twice: once as the private root and once as the public itemLayout field. bind
 * throws naming the first missing id, and the root cast happens only after all lookups succeed.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;

public final class DeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final AlarmTextView deviceName;

  @NonNull
  public final AlarmTextView deviceStatus;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * This is the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AlarmTextView textView2;

  /**
   * The parameter order puts textView2 before itemLayout, unlike the field order, and bind's call
   * must follow this positional order.
   */
  private DeviceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deviceIcon,
      @NonNull AlarmTextView deviceName, @NonNull AlarmTextView deviceStatus,
      @NonNull FrameLayout frameLayout2, @NonNull AlarmTextView textView2,
      @NonNull ConstraintLayout itemLayout) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.deviceStatus = deviceStatus;
    this.frameLayout2 = frameLayout2;
    this.textView2 = textView2;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R2.ViewIds.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.device_name;
      AlarmTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R2.ViewIds.device_status;
      AlarmTextView deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      // frameLayout2 comes from layout_background and textView2 below comes from text_value, so
      // renaming an id in the layout means changing these lookups, not the field names.
      id = R2.ViewIds.layout_background;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R2.ViewIds.text_value;
      AlarmTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the child
      // checks, so a missing child is reported in preference to a wrong root type.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      return new DeviceItemBinding((ConstraintLayout) rootView, deviceIcon, deviceName,
          deviceStatus, frameLayout2, textView2, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
