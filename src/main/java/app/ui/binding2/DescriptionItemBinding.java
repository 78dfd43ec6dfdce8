/*
 * Holds the title, description and image views of an item layout rooted in a ConstraintLayout;
 * only bind is offered, so callers must supply a view that is already inflated.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

public final class DescriptionItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView description;

  public final ImageView image;

  public final TextView title;

  private DescriptionItemBinding(ConstraintLayout root, TextView description, ImageView image,
      TextView title) {
    this.root = root;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static DescriptionItemBinding bind(View root) {
    int id;
    missingId:
    {
      // The order is description, image, title, and the first absent view is the one reported. For
      // example, if description and image resolve but title does not, id still holds ViewIds.title
      // when the block ends, and that view's resource name follows the message prefix.
      id = ViewIds.description;
      TextView description = ViewBindings.findChildViewById(root, id);
      if (description != null) {
        id = ViewIds.image;
        ImageView image = ViewBindings.findChildViewById(root, id);
        if (image != null) {
          id = ViewIds.title;
          TextView title = ViewBindings.findChildViewById(root, id);
          if (title != null) {
            return new DescriptionItemBinding((ConstraintLayout) root, description, image, title);
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
