/*
 * Binds a thermostat device view that is inflated straight into a caller's parent, and uses that
 * parent as the binding's root. Two child views are wrapped in their own bindings, one for card
 * content and one for setup instructions. inflate requires a non-null parent, attaches the layout
 * to it and then calls bind on the parent. The root is kept as a plain View, so any container type
 * works.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ThermostatsBinding implements ViewBinding {
  private final View root;

  public final CardThermostatBinding contentLayout;

  public final SetupInstructionsBinding setupLayout;

  private ThermostatsBinding(View root, CardThermostatBinding contentLayout,
      SetupInstructionsBinding setupLayout) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.setupLayout = setupLayout;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ThermostatsBinding bind(View root) {
    int id;
    missingId:
    {
      // contentLayout is bound before setupLayout is looked up, so an error raised inside
      // CardThermostatBinding.bind surfaces before a missing setup view would be reported.
      id = ViewIds.thermostats_content_layout;
      View contentLayout = ViewBindings.findChildViewById(root, id);
      if (contentLayout != null) {
        CardThermostatBinding binding_contentLayout = CardThermostatBinding.bind(contentLayout);
        id = ViewIds.thermostats_setup_layout;
        View setupLayout = ViewBindings.findChildViewById(root, id);
        if (setupLayout != null) {
          SetupInstructionsBinding binding_setupLayout = SetupInstructionsBinding.bind(setupLayout);
          return new ThermostatsBinding(root, binding_contentLayout, binding_setupLayout);
        }
        // Reached only when setupLayout is absent. It leaves the block with id equal to
        // ViewIds.thermostats_setup_layout, the same as falling out. The label and the later local
        // variable share the name missingId, which Java allows because labels and variables live
        // in separate namespaces.
        break missingId;
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The explicit null check gives a clear message before inflation. The two-argument inflate
   * attaches the layout to parent, and bind then searches under parent. Calling this twice on the
   * same parent adds a second copy of the layout.
   */
  public static ThermostatsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.thermostat_device_view_v2, parent);
    return bind(parent);
  }
}
