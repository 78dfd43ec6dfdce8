/*
 * Binds the ambient_edit_name_layout tree, whose root is a LinearLayout, to a typed reference to
 * its one required child, the nickname edit text. inflate creates the tree and calls bind. bind
 * looks up the child, throws if it is absent, and otherwise wraps root and child in a new binding.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

public final class AmbientEditNameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandedEditText nicknameEditText;

  private AmbientEditNameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandedEditText nicknameEditText) {
    this.rootView = rootView;
    this.nicknameEditText = nicknameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientEditNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to the attachToParent
    // check, so a true value requires a non-null parent.
    View root = inflater.inflate(R.layout.ambient_edit_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientEditNameLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.nickname_edit_text;
      BrandedEditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AmbientEditNameLayoutBinding((LinearLayout) rootView, nicknameEditText);
    }
    // This is reached only through the break, so id is still the nickname edit text's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
