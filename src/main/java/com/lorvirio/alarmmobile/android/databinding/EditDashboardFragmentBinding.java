/*
 * Wraps the edit_dashboard_fragment layout. inflate builds it, and bind collects the root
 * FrameLayout, an AlarmTextView and an AlarmRecyclerView into a new instance. The root itself
 * doubles as editDashboardLayout, so only two views are looked up by id. If either is absent, bind
 * throws a NullPointerException naming the first one missing.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.AlarmRecyclerView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class EditDashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root rather than a lookup, so getRoot() ==
   * editDashboardLayout.
   */
  @NonNull
  public final FrameLayout editDashboardLayout;

  @NonNull
  public final AlarmTextView noDevicesText;

  @NonNull
  public final AlarmRecyclerView recyclerViewId;

  private EditDashboardFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout editDashboardLayout, @NonNull AlarmTextView noDevicesText,
      @NonNull AlarmRecyclerView recyclerViewId) {
    this.rootView = rootView;
    this.editDashboardLayout = editDashboardLayout;
    this.noDevicesText = noDevicesText;
    this.recyclerViewId = recyclerViewId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.edit_dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDashboardFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // No id is set before this line, but every break below follows an assignment to id, so the
      // error path always has one. A root that is not a FrameLayout fails here with
      // ClassCastException before any lookup.
      FrameLayout editDashboardLayout = (FrameLayout) rootView;

      id = R.id.no_devices_text;
      AlarmTextView noDevicesText = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesText == null) {
        break missingId;
      }

      // Checked after no_devices_text, so if both are absent the message names no_devices_text.
      id = R.id.recycler_view_id;
      AlarmRecyclerView recyclerViewId = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewId == null) {
        break missingId;
      }

      return new EditDashboardFragmentBinding((FrameLayout) rootView, editDashboardLayout,
          noDevicesText, recyclerViewId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
