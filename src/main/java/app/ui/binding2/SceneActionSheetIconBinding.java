/*
 * Binds the LayoutIds.scenes_action_sheet_icon layout, a LinearLayout that holds an ImageView
 * glyph and an AlarmTextView name. inflate creates the layout and calls bind. bind looks up the
 * glyph and then the name by id and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SceneActionSheetIconBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView glyph;

  /**
   * Refers to the same LinearLayout as rootView, since bind fills both from the root.
   */
  @NonNull public final LinearLayout layout;

  @NonNull public final AlarmTextView name;

  private SceneActionSheetIconBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView glyph,
      @NonNull LinearLayout layout,
      @NonNull AlarmTextView name
  ) {
    this.rootView = rootView;
    this.glyph = glyph;
    this.layout = layout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater accepts a null parent. It then has no parent to take layout params from for the
   * inflated root.
   */
  @NonNull
  public static SceneActionSheetIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.scenes_action_sheet_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneActionSheetIconBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.scene_glyph;
      ImageView glyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (glyph == null) {
        break missingId;
      }

      // The root is cast here, between the two lookups, so a root that is not a LinearLayout
      // throws ClassCastException before scene_name is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = ViewIds.scene_name;
      AlarmTextView name = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new SceneActionSheetIconBinding((LinearLayout) rootView, glyph, layout, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
