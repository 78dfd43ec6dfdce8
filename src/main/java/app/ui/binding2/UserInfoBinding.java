/*
 * Binds the LayoutIds.ambient_card_single_care_recipient layout, whose ConstraintLayout root
 * contains one included view that WellnessStatusBinding binds in turn. inflate creates the layout
 * and calls bind. bind finds the included view by user_info_container and throws a
 * NullPointerException with its name if it is absent. Otherwise it wraps the nested binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserInfoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout layout;

  /**
   * Nested binding for the view with id user_info_container, built by WellnessStatusBinding.bind
   * rather than held as a plain View.
   */
  @NonNull
  public final WellnessStatusBinding userInfo;

  private UserInfoBinding(@NonNull final ConstraintLayout constraintLayout,
      @NonNull final WellnessStatusBinding userInfo) {
    this.layout = constraintLayout;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return layout;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.ambient_card_single_care_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull final View rootView) {
    int id;
    // Leaves the block with the id of the missing view.
    missingId: {
      id = ViewIds.user_info_container;
      View userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }
      // Runs only after the container was found. An exception from the nested bind passes straight
      // out and skips the missing-id message below.
      WellnessStatusBinding userInfo = WellnessStatusBinding.bind(userInfoView);

      return new UserInfoBinding((ConstraintLayout) rootView, userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
