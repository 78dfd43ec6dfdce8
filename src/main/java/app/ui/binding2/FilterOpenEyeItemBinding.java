/*
 * Binds one row of the activity_filter_open_eye_item layout: a divider, an icon and a branded
 * switch in a ConstraintLayout root. bind finds the divider view first and wraps it with
 * RootViewBinding.bind, so the divider field exposes that nested binding rather than a bare view.
 * The icon and switch are then looked up, and the first one that is absent is reported by its ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

public final class FilterOpenEyeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the divider child, not a plain view reference.
   */
  @NonNull
  public final RootViewBinding divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final BrandedSwitch switchView;

  private FilterOpenEyeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RootViewBinding divider, @NonNull ImageView icon,
      @NonNull BrandedSwitch switchView) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOpenEyeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filter_open_eye_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterOpenEyeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, id = R.id.divider);
      if (divider == null) {
        break missingId;
      }
      // The nested bind runs before the icon and switch lookups. Any exception it throws
      // propagates unchanged and is not turned into the missing-ID message below.
      RootViewBinding binding_divider = RootViewBinding.bind(divider);

      ImageView icon = ViewBindings.findChildViewById(rootView, id = R.id.icon);
      if (icon == null) {
        break missingId;
      }

      BrandedSwitch switchView = ViewBindings.findChildViewById(rootView, id = R.id.switch_view);
      if (switchView == null) {
        break missingId;
      }

      return new FilterOpenEyeItemBinding((ConstraintLayout) rootView, binding_divider, icon,
          switchView);
    }
    // id is the divider, icon or switch ID, whichever lookup first came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
