/*
 * Inflates the location-services card layout and binds its message text, its navigation text and
 * an included permission-error view. inflate always inflates without attaching, adds the root to
 * parent only when asked, and hands the root to bind. bind resolves each child by id in declared
 * order and throws a NullPointerException naming the first missing one. The permission-error child
 * is wrapped in its own PermissionErrorBinding, so callers reach its views through that nested
 * object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.ui.binding.PermissionErrorBinding;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationServicesCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AlarmTextView locationServicesMessage;

  @NonNull
  public final AlarmTextView locationServicesNavigation;

  /**
   * Nested binding over the included permission-error view, built by PermissionErrorBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final PermissionErrorBinding permissionErrorView;

  private LocationServicesCardBinding(@NonNull ConstraintLayout root,
      @NonNull AlarmTextView locationServicesMessage,
      @NonNull AlarmTextView locationServicesNavigation,
      @NonNull PermissionErrorBinding permissionErrorView) {
    this.root = root;
    this.locationServicesMessage = locationServicesMessage;
    this.locationServicesNavigation = locationServicesNavigation;
    this.permissionErrorView = permissionErrorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Always passing false to the inflater and then calling addView keeps one code path for both
   * cases. When attachToParent is true, parent must be non-null, otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static LocationServicesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.safety_button_card_location_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationServicesCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.location_services_message;
      AlarmTextView locationServicesMessage = ViewBindings.findChildViewById(rootView, id);
      if (locationServicesMessage == null) {
        break missingId;
      }

      id = ViewIds.location_services_navigation;
      AlarmTextView locationServicesNavigation = ViewBindings.findChildViewById(rootView, id);
      if (locationServicesNavigation == null) {
        break missingId;
      }

      id = ViewIds.permission_error_view;
      View permissionErrorView = ViewBindings.findChildViewById(rootView, id);
      if (permissionErrorView == null) {
        break missingId;
      }
      // The include is first found as a plain View and null-checked, so a missing include is
      // reported under the permission_error_view id before the nested binding is attempted.
      PermissionErrorBinding binding_permissionErrorView = PermissionErrorBinding.bind(permissionErrorView);

      return new LocationServicesCardBinding((ConstraintLayout) rootView, locationServicesMessage,
          locationServicesNavigation, binding_permissionErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
