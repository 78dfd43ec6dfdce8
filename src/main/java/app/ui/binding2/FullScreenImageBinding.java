/*
 * Wraps a ConstraintLayout root that holds a full-screen ImageView and an included close-button
 * layout, which is wrapped in its own CloseButtonBinding. bind takes a root that is already
 * inflated, resolves the close-button container first and the image second, and throws a
 * NullPointerException naming whichever required view is missing first.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class FullScreenImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CloseButtonBinding closeButton;

    public final ImageView fullScreenImage;

    private FullScreenImageBinding(ConstraintLayout rootView,
        CloseButtonBinding closeButton, ImageView fullScreenImage) {
      this.rootView = rootView;
      this.closeButton = closeButton;
      this.fullScreenImage = fullScreenImage;
    }

    @Override
    public ConstraintLayout getRoot() {
      return rootView;
    }

    public static FullScreenImageBinding bind(View rootView) {
      int id;
      missingId: {
        id = R.id.close_button;
        View closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
          break missingId;
        }
        // The close button is stored as its nested binding, built right after its container is
        // found and before the image is checked.
        CloseButtonBinding binding_closeButton = CloseButtonBinding.bind(closeButton);

        id = R.id.full_screen_image;
        ImageView fullScreenImage = ViewBindings.findChildViewById(rootView, id);
        if (fullScreenImage == null) {
          break missingId;
        }

        return new FullScreenImageBinding((ConstraintLayout) rootView, binding_closeButton,
            fullScreenImage);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
