/*
 * Binds a layout whose only exposed view is its LinearLayout root, which serves both as getRoot
 * and as scenesActionSheetList. bind performs no child lookups, so it can fail only on a null or
 * non-LinearLayout root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ScenesActionSheetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This is the same object as root; bind passes rootView for both constructor arguments.
   */
  @NonNull
  public final LinearLayout scenesActionSheetList;

  private ScenesActionSheetListBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout scenesActionSheetList) {
    this.root = root;
    this.scenesActionSheetList = scenesActionSheetList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScenesActionSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.scenes_action_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenesActionSheetListBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would produce a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScenesActionSheetListBinding((LinearLayout) rootView,
        (LinearLayout) rootView);
  }
}
