/*
 * Binds the EnterMac screen: a ConstraintLayout root with an info icon, a title and a description
 * text view, plus an included edit-text sub-layout wrapped in its own BrandedEditTextBinding. bind
 * resolves them in a fixed order and throws, naming the id, on the first one not found. Callers
 * inflate the layout elsewhere and hand its root to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnterMacBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: its inner views are reached through it, and its root is the view
   * found under enter_mac_container.
   */
  @NonNull
  public final BrandedEditTextBinding enterMacContainer;

  @NonNull
  public final ImageView ivEnterMacInfo;

  @NonNull
  public final TextView tvEnterMacDescription;

  @NonNull
  public final TextView tvEnterMacTitle;

  private EnterMacBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedEditTextBinding enterMacContainer, @NonNull ImageView ivEnterMacInfo,
      @NonNull TextView tvEnterMacDescription, @NonNull TextView tvEnterMacTitle) {
    this.rootView = rootView;
    this.enterMacContainer = enterMacContainer;
    this.ivEnterMacInfo = ivEnterMacInfo;
    this.tvEnterMacDescription = tvEnterMacDescription;
    this.tvEnterMacTitle = tvEnterMacTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterMacBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.enter_mac_container;
      // Looked up as a plain View, since bind only needs it to pass on to the nested binding.
      View enterMacContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterMacContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates here, before the info icon and text views
      // are checked.
      BrandedEditTextBinding binding_enterMacContainer = BrandedEditTextBinding.bind(enterMacContainer);

      id = R.id.iv_enter_mac_info;
      ImageView ivEnterMacInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterMacInfo == null) {
        break missingId;
      }

      id = R.id.tv_enter_mac_description;
      TextView tvEnterMacDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterMacDescription == null) {
        break missingId;
      }

      id = R.id.tv_enter_mac_title;
      TextView tvEnterMacTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterMacTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once every child has been found.
      return new EnterMacBinding((ConstraintLayout) rootView, binding_enterMacContainer,
          ivEnterMacInfo, tvEnterMacDescription, tvEnterMacTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
