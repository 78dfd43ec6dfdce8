/*
 * Binds a card whose root is a FrameLayout and which contains two included sub-layouts, one for a
 * permission prompt and one for step content. bind finds the root of each include by ID and passes
 * it to that sub-layout's own bind. The result exposes nested bindings rather than raw views. A
 * missing include, or a missing view inside one, makes binding of the whole card throw.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class AmbientGartaNiaCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding; callers reach the permission button through its fields, not through this
   * class.
   */
  @NonNull
  public final AmbientGartaNiaCardPermissionNeededBinding permissionNeededContent;

  @NonNull
  public final AmbientGartaNiaCardStepsContentBinding stepsContent;

  private AmbientGartaNiaCardBinding(@NonNull FrameLayout rootView,
      @NonNull AmbientGartaNiaCardPermissionNeededBinding permissionNeededContent,
      @NonNull AmbientGartaNiaCardStepsContentBinding stepsContent) {
    this.rootView = rootView;
    this.permissionNeededContent = permissionNeededContent;
    this.stepsContent = stepsContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method here, so this binding only works on a view that has already been
   * inflated.
   */
  @NonNull
  public static AmbientGartaNiaCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      View permissionNeededContent = ViewBindings.findChildViewById(rootView, R.id.permission_needed_content);
      if (permissionNeededContent == null) {
        id = R.id.permission_needed_content;
        break missingId;
      }
      // Binding happens right after the lookup, so a view missing inside this include throws from
      // the nested bind before steps_content is even looked up.
      AmbientGartaNiaCardPermissionNeededBinding binding_permissionNeededContent = AmbientGartaNiaCardPermissionNeededBinding.bind(permissionNeededContent);

      View stepsContent = ViewBindings.findChildViewById(rootView, R.id.steps_content);
      if (stepsContent == null) {
        id = R.id.steps_content;
        break missingId;
      }
      AmbientGartaNiaCardStepsContentBinding binding_stepsContent = AmbientGartaNiaCardStepsContentBinding.bind(stepsContent);

      // Throws ClassCastException if the card's root is not a FrameLayout.
      return new AmbientGartaNiaCardBinding((FrameLayout) rootView, binding_permissionNeededContent,
          binding_stepsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
