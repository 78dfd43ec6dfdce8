/*
 * Holds the views of a Wi-Fi configuration error screen under a ConstraintLayout root: a retry
 * ActionButton, an error image, and primary and secondary error texts. Only bind is offered, so
 * the caller must inflate the view first. bind checks the four ids in field order and either
 * returns a holder with all four set or throws a NullPointerException naming the first absent id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ActionButton;

public final class ViewWifiConfigErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null by construction, because the constructor is reached only after bind has found every
   * child.
   */
  @NonNull
  public final ActionButton btnRetry;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorPrimaryText;

  @NonNull
  public final TextView errorSecondaryText;

  private ViewWifiConfigErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton btnRetry, @NonNull ImageView errorImage,
      @NonNull TextView errorPrimaryText, @NonNull TextView errorSecondaryText) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.errorImage = errorImage;
    this.errorPrimaryText = errorPrimaryText;
    this.errorSecondaryText = errorSecondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWifiConfigErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break skips straight to the exception code after the block; returning from inside the
    // block is the only way to avoid it.
    missingId: {
      id = R.id.btnRetry;
      ActionButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorPrimaryText;
      TextView errorPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (errorPrimaryText == null) {
        break missingId;
      }

      id = R.id.errorSecondaryText;
      TextView errorSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (errorSecondaryText == null) {
        break missingId;
      }

      return new ViewWifiConfigErrorBinding((ConstraintLayout) rootView, btnRetry, errorImage,
          errorPrimaryText, errorSecondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
