/*
 * Binds a layout whose root is a LinearLayout and which holds a single enable-permission button.
 * AmbientGartaNiaCardBinding uses it as the nested binding for its permission_needed_content
 * include.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ActionButton;

public final class AmbientGartaNiaCardPermissionNeededBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton enablePermissionButton;

  private AmbientGartaNiaCardPermissionNeededBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton enablePermissionButton) {
    this.rootView = rootView;
    this.enablePermissionButton = enablePermissionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientGartaNiaCardPermissionNeededBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Even with only one lookup, the labeled block sends the single failure case to the shared
    // throw below.
    missingId: {
      ActionButton enablePermissionButton = ViewBindings.findChildViewById(rootView, R.id.enable_permission_button);
      if (enablePermissionButton == null) {
        id = R.id.enable_permission_button;
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new AmbientGartaNiaCardPermissionNeededBinding((LinearLayout) rootView,
          enablePermissionButton);
    }
    // When called from the card's bind, this exception propagates out of it and aborts binding of
    // the whole card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
