/*
 * Binds a layout whose ScrollView root wraps a single LinearLayout list. inflate builds the tree
 * and hands it to bind. bind looks up that one child and throws a NullPointerException naming its
 * id if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class SelectDeviceBinding implements ViewBinding {
  private final ScrollView rootView;

  /**
   * Filled from the id select_a_thermostat_list, whose name differs from this field's.
   */
  public final LinearLayout selectDeviceList;

  private SelectDeviceBinding(ScrollView rootView, LinearLayout selectDeviceList) {
    this.rootView = rootView;
    this.selectDeviceList = selectDeviceList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent by hand, so bind receives the new view rather than
    // parent.
    View root = inflater.inflate(R.layout.select_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.select_a_thermostat_list;
      LinearLayout selectDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceList == null) {
        break missingId;
      }

      return new SelectDeviceBinding((ScrollView) rootView, selectDeviceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
