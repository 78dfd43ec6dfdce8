/*
 * Binds the family_member_add_login_fence_fragment layout, whose root is a LinearLayout, to its
 * Button, RecyclerView and TextView children. inflate turns the layout into a view tree and passes
 * it to bind, which checks the three ids in order and stops at the first one absent. bind also
 * casts the root to LinearLayout, so it accepts only trees rooted in that class.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/** Binds family_member_add_login_fence_fragment: createLoginButton, fencesRecyclerView, locationInfoText. */
public final class FamilyMemberAddLoginFenceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createLoginButton;

  @NonNull
  public final RecyclerView fencesRecyclerView;

  @NonNull
  public final TextView locationInfoText;

  private FamilyMemberAddLoginFenceFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button createLoginButton, @NonNull RecyclerView fencesRecyclerView, @NonNull TextView locationInfoText) {
    this.rootView = rootView;
    this.createLoginButton = createLoginButton;
    this.fencesRecyclerView = fencesRecyclerView;
    this.locationInfoText = locationInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant return: callers get the LinearLayout without casting.
    return rootView;
  }

  @NonNull
  public static FamilyMemberAddLoginFenceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMemberAddLoginFenceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_member_add_login_fence_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; with
    // false the root stays unattached and only its layout params come from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMemberAddLoginFenceFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.create_login_button;
      // The assignment casts the found view to Button, so this id must name a Button or a subclass
      // in the layout.
      Button createLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (createLoginButton == null) {
        break missingId;
      }

      id = R.id.fences_recycler_view;
      RecyclerView fencesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fencesRecyclerView == null) {
        break missingId;
      }

      id = R.id.location_info_text;
      TextView locationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoText == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all lookups, so a missing child is reported before a
      // wrong root class would be.
      return new FamilyMemberAddLoginFenceFragmentBinding((LinearLayout) rootView, createLoginButton, fencesRecyclerView, locationInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
