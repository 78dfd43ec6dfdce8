/*
 * Wraps an already inflated NestedScrollView and holds typed references to its two
 * FragmentContainerView children and one AlarmButton, each found by resource id. The static bind
 * method does all three lookups before calling the private constructor, so a binding exists only
 * when every view was found. There is no inflate method, so callers inflate the layout themselves
 * and pass its root to bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;

public final class AmbientProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView ambientProfileContainer;

  @NonNull
  public final FragmentContainerView ambientSettingsContainer;

  @NonNull
  public final AlarmButton removeLogin;

  private AmbientProfileSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView ambientProfileContainer,
      @NonNull FragmentContainerView ambientSettingsContainer,
      @NonNull AlarmButton removeLogin) {
    this.rootView = rootView;
    this.ambientProfileContainer = ambientProfileContainer;
    this.ambientSettingsContainer = ambientSettingsContainer;
    this.removeLogin = removeLogin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientProfileSettingsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null the break leaves id naming
    // exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.ambient_profile_settings_fragment_container;
      FragmentContainerView ambientProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (ambientProfileContainer == null) {
        break missingId;
      }

      id = R.id.ambient_settings_fragment_container;
      FragmentContainerView ambientSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ambientSettingsContainer == null) {
        break missingId;
      }

      id = R.id.remove_login;
      AlarmButton removeLogin = ViewBindings.findChildViewById(rootView, id);
      if (removeLogin == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a
      // NestedScrollView fails here with a ClassCastException, not with the missing-view message.
      return new AmbientProfileSettingsBinding((NestedScrollView) rootView,
          ambientProfileContainer, ambientSettingsContainer, removeLogin);
    }
    // Reached only through a break. The numeric id is turned into its full resource name for the
    // message: a layout with both containers but no remove_login reports remove_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
