/*
 * Inflates and binds a view with a header, a device-name text and a bottom divider under a
 * LinearLayout root. inflate creates the tree and calls bind. bind locates the three children by
 * id and constructs the binding only when all are present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R;

public final class NearbyDevicesEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView deviceName;

  /**
   * Typed as a plain View, so the divider may be any view class in the layout.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView header;

  private NearbyDevicesEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView deviceName, @NonNull View dividerBottom, @NonNull TextView header) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.dividerBottom = dividerBottom;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyDevicesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nearby_devices_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyDevicesEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_name;
      AlarmTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The field is header while the id is nearby_devices_header; renaming one does not rename
      // the other.
      id = R.id.nearby_devices_header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new NearbyDevicesEmptyBinding((LinearLayout) rootView, deviceName, dividerBottom,
          header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
