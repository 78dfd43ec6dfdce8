/*
 * Binds a setup step made of a header include and an image under a ConstraintLayout root. Only
 * bind is offered, so the caller passes an already inflated view; bind finds the header, wraps it
 * in TorriDexHeaderBinding, then finds the image, and throws naming the first absent id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class PostInstallationSimpleTextImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the header include; the header's inner views are reached through this
   * object.
   */
  @NonNull
  public final TorriDexHeaderBinding simpleTextImageStepHeader;

  @NonNull
  public final ImageView simpleTextImageStepImage;

  private PostInstallationSimpleTextImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorriDexHeaderBinding simpleTextImageStepHeader,
      @NonNull ImageView simpleTextImageStepImage) {
    this.rootView = rootView;
    this.simpleTextImageStepHeader = simpleTextImageStepHeader;
    this.simpleTextImageStepImage = simpleTextImageStepImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostInstallationSimpleTextImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.simple_text_image_step_header;
      View simpleTextImageStepHeader = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextImageStepHeader == null) {
        break missingId;
      }
      TorriDexHeaderBinding binding_simpleTextImageStepHeader = TorriDexHeaderBinding.bind(simpleTextImageStepHeader);

      id = R.id.simple_text_image_step_image;
      ImageView simpleTextImageStepImage = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextImageStepImage == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed; a root of another type fails with a
      // ClassCastException, not with the missing-view exception.
      return new PostInstallationSimpleTextImageBinding((ConstraintLayout) rootView,
          binding_simpleTextImageStepHeader, simpleTextImageStepImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
