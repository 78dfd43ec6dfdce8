/*
 * Binds the scenes_edit_scene_action_card layout to typed fields: a LinearLayout root holding a
 * content LinearLayout and a MaterialCardView. Both inflate methods end in bind, which finds the
 * two children by id in a fixed order and throws on the first one missing. A returned binding
 * therefore always has every field set.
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
import com.google.android.material.card.MaterialCardView;

public final class ScenesEditSceneActionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout scenesActionContent;

  @NonNull
  public final MaterialCardView scenesCardView;

  private ScenesEditSceneActionCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout scenesActionContent, @NonNull MaterialCardView scenesCardView) {
    this.rootView = rootView;
    this.scenesActionContent = scenesActionContent;
    this.scenesCardView = scenesCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenesEditSceneActionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent; the caller is responsible for adding
    // getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenesEditSceneActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scenes_edit_scene_action_card, parent, false);
    // parent is dereferenced only here, so a null parent is allowed unless attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenesEditSceneActionCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on null. Because the block ends in a return, the code
    // after it runs only after a break.
    missingId: {
      id = R.id.scenes_action_content;
      LinearLayout scenesActionContent = ViewBindings.findChildViewById(rootView, id);
      if (scenesActionContent == null) {
        break missingId;
      }

      id = R.id.scenes_card_view;
      MaterialCardView scenesCardView = ViewBindings.findChildViewById(rootView, id);
      if (scenesCardView == null) {
        break missingId;
      }

      return new ScenesEditSceneActionCardBinding((LinearLayout) rootView, scenesActionContent,
          scenesCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
