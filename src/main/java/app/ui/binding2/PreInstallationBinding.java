/*
 * Binds the four required views of an already inflated view tree whose children carry the
 * pre_installation_ ids. The class has no inflate method, so callers pass a root they created
 * themselves. bind either returns the binding or throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreInstallationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView title;

  private PreInstallationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull ImageView image, @NonNull TextView linkText, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.image = image;
    this.linkText = linkText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreInstallationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups go body, image, link text, title. With both image and title absent, the break
    // happens at the image step and the message names pre_installation_image.
    missingId: {
      id = ViewIds.pre_installation_body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ViewIds.pre_installation_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.pre_installation_link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = ViewIds.pre_installation_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all four views are found.
      return new PreInstallationBinding((ConstraintLayout) rootView, body, image, linkText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
