/*
 * Binds a setup step that adds an instruction list and an action button to the header-and-image
 * step layout. bind resolves the header text, the list, the button, the header include and the
 * image in that order, wrapping the include in TorriDexHeaderBinding as soon as it is found, and
 * throws on the first absent id. No inflate method is offered, so the caller supplies an already
 * inflated root.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;

public final class PostInstallationSimpleTextImageInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView instructionsHeader;

  @NonNull
  public final ListView instructionsListView;

  @NonNull
  public final AlarmButton postInstallButton;

  @NonNull
  public final TorriDexHeaderBinding simpleTextImageStepHeader;

  @NonNull
  public final ImageView simpleTextImageStepImage;

  private PostInstallationSimpleTextImageInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView instructionsHeader, @NonNull ListView instructionsListView,
      @NonNull AlarmButton postInstallButton,
      @NonNull TorriDexHeaderBinding simpleTextImageStepHeader,
      @NonNull ImageView simpleTextImageStepImage) {
    this.rootView = rootView;
    this.instructionsHeader = instructionsHeader;
    this.instructionsListView = instructionsListView;
    this.postInstallButton = postInstallButton;
    this.simpleTextImageStepHeader = simpleTextImageStepHeader;
    this.simpleTextImageStepImage = simpleTextImageStepImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostInstallationSimpleTextImageInstructionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.instructions_header;
      // instructions_header is a plain TextView, separate from the header include that is looked
      // up later under simple_text_image_step_header.
      TextView instructionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (instructionsHeader == null) {
        break missingId;
      }

      id = R.id.instructions_list_view;
      // findChildViewById casts to the variable's type, so a view under this id that is not a
      // ListView fails with a ClassCastException rather than with the missing-view exception.
      ListView instructionsListView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsListView == null) {
        break missingId;
      }

      id = R.id.post_install_button;
      AlarmButton postInstallButton = ViewBindings.findChildViewById(rootView, id);
      if (postInstallButton == null) {
        break missingId;
      }

      // This uses the same header and image ids as the plain text-and-image step, so both bindings
      // make these lookups and build the same kind of nested header binding.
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

      return new PostInstallationSimpleTextImageInstructionsBinding((ConstraintLayout) rootView,
          instructionsHeader, instructionsListView, postInstallButton,
          binding_simpleTextImageStepHeader, simpleTextImageStepImage);
    }
    // If several ids are absent, only the first in order is named; for example, with both
    // post_install_button and the image missing, the message ends in id/post_install_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
