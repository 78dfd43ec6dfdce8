/*
 * Holds two nested bindings, one for each side of a card built from
 * ambient_card_two_care_recipients. Each is created by WellnessStatusBinding.bind over a container
 * view. The short inflate forwards to the full one with no parent and no attaching. The full
 * inflate builds the tree and calls bind, which finds the left container, then the right, and
 * wraps each before constructing this object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class CareRecipientsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WellnessStatusBinding leftUserInfo;

  @NonNull
  public final WellnessStatusBinding rightUserInfo;

  private CareRecipientsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull WellnessStatusBinding leftUserInfo, @NonNull WellnessStatusBinding rightUserInfo) {
    this.rootView = rootView;
    this.leftUserInfo = leftUserInfo;
    this.rightUserInfo = rightUserInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing null together with false is what makes the absent parent harmless, because addView is
   * then skipped.
   */
  @NonNull
  public static CareRecipientsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareRecipientsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.ambient_card_two_care_recipients, parent, false);
    // Must not be true with a null parent, since addView would then be called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareRecipientsCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.left_user_info_container;
      // The container is kept only as the root of a nested binding; the card exposes no direct
      // reference to it.
      View leftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (leftUserInfo == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here. They escape without the resource-name
      // message below, and the right container is then never looked up.
      WellnessStatusBinding leftUserInfoBinding = WellnessStatusBinding.bind(leftUserInfo);

      id = ViewIds.right_user_info_container;
      View rightUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rightUserInfo == null) {
        break missingId;
      }
      WellnessStatusBinding rightUserInfoBinding = WellnessStatusBinding.bind(rightUserInfo);

      return new CareRecipientsCardBinding((ConstraintLayout) rootView, leftUserInfoBinding,
          rightUserInfoBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
