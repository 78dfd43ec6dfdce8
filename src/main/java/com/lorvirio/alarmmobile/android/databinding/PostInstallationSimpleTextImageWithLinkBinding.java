/*
 * Binds the header-and-image step layout extended with a link label and a secondary label. bind
 * looks up the two labels, then the header include, which it wraps in TorriDexHeaderBinding, then
 * the image, and stops at the first absent id with an exception naming it. No inflate method
 * exists, so the root is passed in already inflated.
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

public final class PostInstallationSimpleTextImageWithLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain TextView; nothing in this binding makes it clickable or sets its text.
   */
  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TorriDexHeaderBinding simpleTextImageStepHeader;

  @NonNull
  public final ImageView simpleTextImageStepImage;

  private PostInstallationSimpleTextImageWithLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView linkText, @NonNull TextView secondaryText,
      @NonNull TorriDexHeaderBinding simpleTextImageStepHeader,
      @NonNull ImageView simpleTextImageStepImage) {
    this.rootView = rootView;
    this.linkText = linkText;
    this.secondaryText = secondaryText;
    this.simpleTextImageStepHeader = simpleTextImageStepHeader;
    this.simpleTextImageStepImage = simpleTextImageStepImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostInstallationSimpleTextImageWithLinkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.link_text;
      // The labels are checked before the header include, so a missing link_text is reported even
      // when the header is also absent.
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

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

      // The constructor takes the wrapped header binding, not the raw include view, so callers
      // reach the header's children through simpleTextImageStepHeader.
      return new PostInstallationSimpleTextImageWithLinkBinding((ConstraintLayout) rootView,
          linkText, secondaryText, binding_simpleTextImageStepHeader, simpleTextImageStepImage);
    }
    // getResourceName turns the int id back into a package:type/entry string for the message; it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
