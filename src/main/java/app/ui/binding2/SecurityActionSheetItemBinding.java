/*
 * Binds a ConstraintLayout row to its BrandedSwitch child. inflate builds the row from its layout,
 * optionally adds it to parent, then calls bind, which locates the switch under the toggle id and
 * either returns the binding or throws a NullPointerException naming that id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

public final class SecurityActionSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from the id it is found by: bind looks this view up as toggle.
   */
  @NonNull
  public final BrandedSwitch brandedSwitch;

  private SecurityActionSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedSwitch brandedSwitch) {
    this.rootView = rootView;
    this.brandedSwitch = brandedSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityActionSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutIds.security_action_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityActionSheetItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R2.ViewIds.toggle;
      BrandedSwitch brandedSwitch = (BrandedSwitch) ViewBindings.findChildViewById(rootView, id);
      if (brandedSwitch == null) {
        break missingId;
      }

      // The root is cast here, so a row whose root is not a ConstraintLayout fails with
      // ClassCastException only after the switch has been found.
      return new SecurityActionSheetItemBinding((ConstraintLayout) rootView, brandedSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
