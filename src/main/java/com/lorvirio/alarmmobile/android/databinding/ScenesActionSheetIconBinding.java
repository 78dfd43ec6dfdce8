/*
 * Holds typed references to the scene glyph ImageView and scene name TextView of the
 * scenes_action_sheet_icon layout, with the root kept as a plain View. bind finds the glyph, then
 * the name, and throws naming the first one missing; both inflate overloads only produce a root
 * for bind.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class ScenesActionSheetIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView sceneGlyph;

  @NonNull
  public final TextView sceneName;

  private ScenesActionSheetIconBinding(@NonNull View rootView, @NonNull ImageView sceneGlyph, @NonNull TextView sceneName) {
    this.rootView = rootView;
    this.sceneGlyph = sceneGlyph;
    this.sceneName = sceneName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenesActionSheetIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenesActionSheetIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate with attachToRoot false returns this layout's root, not parent, so bind gets the
    // view that holds the glyph and the name; addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.scenes_action_sheet_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenesActionSheetIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scene_glyph;
      ImageView sceneGlyph = ViewBindings.findChildViewById(rootView, id);
      if (sceneGlyph == null) {
        break missingId;
      }

      id = R.id.scene_name;
      TextView sceneName = ViewBindings.findChildViewById(rootView, id);
      if (sceneName == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any root class is accepted.
      return new ScenesActionSheetIconBinding(rootView, sceneGlyph, sceneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
