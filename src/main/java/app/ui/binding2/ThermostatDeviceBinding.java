/*
 * Inflates the thermostat device layout and binds its two included sections, a content card and a
 * setup view, each wrapped in its own nested binding. bind finds each include under the
 * LinearLayout root and wraps it with ThermostatCardBinding.bind or ThermostatSetupBinding.bind
 * right after its null check. It throws a NullPointerException naming the first missing include
 * id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThermostatDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * These fields are nested bindings, not views; callers reach the children of each include
   * through these objects.
   */
  @NonNull
  public final ThermostatCardBinding thermostatsContentLayout;

  @NonNull
  public final ThermostatSetupBinding thermostatsSetupLayout;

  private ThermostatDeviceBinding(@NonNull LinearLayout root,
      @NonNull ThermostatCardBinding thermostatsContentLayout,
      @NonNull ThermostatSetupBinding thermostatsSetupLayout) {
    this.root = root;
    this.thermostatsContentLayout = thermostatsContentLayout;
    this.thermostatsSetupLayout = thermostatsSetupLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with parent.addView
   * after being inflated detached.
   */
  @NonNull
  public static ThermostatDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.thermostat_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThermostatDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.thermostats_content_layout;
      View thermostatsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatsContentLayout == null) {
        break missingId;
      }
      // The content include is wrapped before the setup include is even looked up, so nested
      // binding happens in the same order as the lookups.
      ThermostatCardBinding binding_thermostatsContentLayout = ThermostatCardBinding.bind(thermostatsContentLayout);

      id = ViewIds.thermostats_setup_layout;
      View thermostatsSetupLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatsSetupLayout == null) {
        break missingId;
      }
      ThermostatSetupBinding binding_thermostatsSetupLayout = ThermostatSetupBinding.bind(thermostatsSetupLayout);

      return new ThermostatDeviceBinding((LinearLayout) rootView, binding_thermostatsContentLayout,
          binding_thermostatsSetupLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
