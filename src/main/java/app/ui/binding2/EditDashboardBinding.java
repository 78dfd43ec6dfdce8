/*
 * Gives typed access to the edit_dashboard_fragment layout: its FrameLayout root, an empty-state
 * text view and a recycler view. inflate builds the tree and hands the root to bind. bind checks
 * that both child views exist, then either builds the binding or throws.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.view.AlarmRecyclerView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/** View binding for {@code @layout/edit_dashboard_fragment}. */
public final class EditDashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root: bind fills it from the cast root view, not from an ID
   * lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AlarmTextView noDevicesText;

  @NonNull
  public final AlarmRecyclerView recyclerView;

  private EditDashboardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull AlarmTextView noDevicesText, @NonNull AlarmRecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.noDevicesText = noDevicesText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the returned view. Attaching, when asked for,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.edit_dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDashboardBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails here with
      // ClassCastException before any missing-view check runs.
      FrameLayout container = (FrameLayout) rootView;

      id = ViewIds.no_devices_text;
      AlarmTextView noDevicesText = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesText == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_id;
      AlarmRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both lookups succeeded here; container and the first argument are the same view.
      return new EditDashboardBinding((FrameLayout) rootView, container, noDevicesText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
