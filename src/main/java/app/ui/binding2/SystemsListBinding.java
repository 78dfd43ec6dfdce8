/*
 * Binds a list screen on a NestedScrollView root holding a header text, a control-devices text and
 * a RecyclerView for systems. bind looks up the three ids and fails on the first with no view.
 * Otherwise it returns a binding whose final fields keep those views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SystemsListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AlarmTextView controlDevicesText;

  @NonNull
  public final RecyclerView systemRecyclerView;

  @NonNull
  public final AlarmTextView systemsHeader;

  private SystemsListBinding(@NonNull NestedScrollView rootView,
      @NonNull AlarmTextView controlDevicesText, @NonNull RecyclerView systemRecyclerView,
      @NonNull AlarmTextView systemsHeader) {
    this.rootView = rootView;
    this.controlDevicesText = controlDevicesText;
    this.systemRecyclerView = systemRecyclerView;
    this.systemsHeader = systemsHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is control_devices_text, system_recycler_view, systems_header; when several
      // are missing, the first in this order is the one reported.
      id = R.id.control_devices_text;
      AlarmTextView controlDevicesText = ViewBindings.findChildViewById(rootView, id);
      if (controlDevicesText == null) {
        break missingId;
      }

      id = R.id.system_recycler_view;
      RecyclerView systemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (systemRecyclerView == null) {
        break missingId;
      }

      id = R.id.systems_header;
      AlarmTextView systemsHeader = ViewBindings.findChildViewById(rootView, id);
      if (systemsHeader == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; another scroll container class fails this cast.
      return new SystemsListBinding((NestedScrollView) rootView, controlDevicesText,
          systemRecyclerView, systemsHeader);
    }
    // Example: a layout missing only systems_header passes the first two lookups and reports
    // systems_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
