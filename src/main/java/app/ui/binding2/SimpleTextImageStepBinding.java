/*
 * Binds a ConstraintLayout step view to a nested header binding and an ImageView. bind finds the
 * header by id, wraps it with TorriDexHeaderBinding.bind, then finds the image, and throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class SimpleTextImageStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorriDexHeaderBinding header;

  @NonNull
  public final ImageView image;

  private SimpleTextImageStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorriDexHeaderBinding header, @NonNull ImageView image) {
    this.rootView = rootView;
    this.header = header;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextImageStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R2.ViewIds.simple_text_image_step_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is created before the image lookup, so if it throws, that happens
      // before an absent image could be reported.
      TorriDexHeaderBinding binding_header = TorriDexHeaderBinding.bind(header);

      id = R2.ViewIds.simple_text_image_step_image;
      // The cast runs on the found view before the null check; a view of another type under this
      // id throws ClassCastException.
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new SimpleTextImageStepBinding((ConstraintLayout) rootView, binding_header, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
