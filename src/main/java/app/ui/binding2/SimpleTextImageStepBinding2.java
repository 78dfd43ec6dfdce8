/*
 * Binds an inflated step screen whose root is a ConstraintLayout: two text views, an image, and a
 * header that has its own nested binding. bind finds the header view by id and passes it to
 * TorriDexHeaderBinding.bind, so a failure inside that nested bind also ends this one. Every view
 * is required, and the first missing one raises a NullPointerException naming its id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

public final class SimpleTextImageStepBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Nested binding made from the header view rather than the view itself; callers reach the
   * header's children through it.
   */
  @NonNull
  public final TorriDexHeaderBinding header;

  @NonNull
  public final ImageView image;

  private SimpleTextImageStepBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView linkText, @NonNull TextView secondaryText,
      @NonNull TorriDexHeaderBinding header, @NonNull ImageView image) {
    this.rootView = rootView;
    this.linkText = linkText;
    this.secondaryText = secondaryText;
    this.header = header;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextImageStepBinding2 bind(@NonNull View rootView) {
    // On leaving the block, id holds the required view that was not found.
    int id;
    missingId: {
      id = ViewIds.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = ViewIds.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The header is checked for null before the nested bind is called, so a missing header is
      // reported under this id and not from inside TorriDexHeaderBinding.
      id = ViewIds.simple_text_image_step_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      TorriDexHeaderBinding header_ = TorriDexHeaderBinding.bind(header);

      id = ViewIds.simple_text_image_step_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Gets header_, the nested binding, not the raw header view found above.
      return new SimpleTextImageStepBinding2((ConstraintLayout) rootView, linkText, secondaryText,
          header_, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
