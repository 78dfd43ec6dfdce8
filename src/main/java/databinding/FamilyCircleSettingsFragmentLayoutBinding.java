/*
 * Ties family_circle_settings_fragment_layout to two FrameLayout containers and a remove_login
 * TextView; the layout's root is a NestedScrollView, not a FrameLayout. inflate creates the tree,
 * optionally attaches it and calls bind. bind looks up the three ids in order and constructs the
 * binding only once all of them are present. getRoot returns the NestedScrollView, so callers
 * placing this view receive that type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of family_circle_settings_fragment_layout: the views its screen reads, looked up by id.
 */
public final class FamilyCircleSettingsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Both containers are typed FrameLayout. A view with either id that is of another class fails at
   * the lookup assignment with ClassCastException.
   */
  @NonNull
  public final FrameLayout ambientProfileContainer;

  @NonNull
  public final FrameLayout ambientSettingsFragmentContainer;

  @NonNull
  public final TextView removeLogin;

  private FamilyCircleSettingsFragmentLayoutBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout ambientProfileContainer, @NonNull FrameLayout ambientSettingsFragmentContainer, @NonNull TextView removeLogin) {
    this.rootView = rootView;
    this.ambientProfileContainer = ambientProfileContainer;
    this.ambientSettingsFragmentContainer = ambientSettingsFragmentContainer;
    this.removeLogin = removeLogin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyCircleSettingsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyCircleSettingsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here. The actual attach, when
    // requested, is the addView call below.
    View root = inflater.inflate(R.layout.family_circle_settings_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyCircleSettingsFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If both settings containers are missing, the break after ambient_profile_container stops the
    // search, and that id is reported.
    missingId: {
      id = R.id.ambient_profile_container;
      FrameLayout ambientProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (ambientProfileContainer == null) {
        break missingId;
      }

      id = R.id.ambient_settings_fragment_container;
      FrameLayout ambientSettingsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ambientSettingsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.remove_login;
      TextView removeLogin = ViewBindings.findChildViewById(rootView, id);
      if (removeLogin == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a NestedScrollView, and a different root class
      // throws ClassCastException.
      return new FamilyCircleSettingsFragmentLayoutBinding((NestedScrollView) rootView, ambientProfileContainer, ambientSettingsFragmentContainer, removeLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
