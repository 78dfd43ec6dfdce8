/*
 * Provides typed access to the security_action_sheet_item layout, a ConstraintLayout root with one
 * BrandedSwitch. The single inflate method always goes through bind, which checks that the toggle
 * view exists before any binding is created.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

public final class SecurityActionSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedSwitch toggle;

  private SecurityActionSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedSwitch toggle) {
    this.rootView = rootView;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityActionSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching, so bind runs on the same root whether
    // or not it was added to parent. The addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.security_action_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityActionSheetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toggle;
      BrandedSwitch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type fails here
      // rather than at lookup time.
      return new SecurityActionSheetItemBinding((ConstraintLayout) rootView, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
