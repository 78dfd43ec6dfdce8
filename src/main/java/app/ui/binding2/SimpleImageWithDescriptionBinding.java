/*
 * Gives typed access to a description text, an image and a loading spinner inside a
 * ConstraintLayout, plus the root itself under a second name. inflate builds the layout and calls
 * bind; bind looks up the three children in order, reuses the root as the container field, and
 * throws a NullPointerException naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.google.android.material.imageview.ShapeableImageView;

public final class SimpleImageWithDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView description;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BrandedProgressBar loadingSpinner;

  @NonNull
  public final ShapeableImageView simpleImage;

  private SimpleImageWithDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView description, @NonNull ConstraintLayout container,
      @NonNull BrandedProgressBar loadingSpinner, @NonNull ShapeableImageView simpleImage) {
    this.rootView = rootView;
    this.description = description;
    this.container = container;
    this.loadingSpinner = loadingSpinner;
    this.simpleImage = simpleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleImageWithDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutIds.simple_image_with_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleImageWithDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R2.ViewIds.description;
      AlarmTextView description = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so the root is taken directly; this cast runs
      // after description is found, so a root of another type is detected only once that lookup
      // has passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Example: with description present and both the spinner and the image absent, id is
      // loading_spinner when the block is left, and that name goes into the message.
      id = R2.ViewIds.loading_spinner;
      BrandedProgressBar loadingSpinner = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R2.ViewIds.simple_image;
      ShapeableImageView simpleImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (simpleImage == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as container, so getRoot and container
      // return one view.
      return new SimpleImageWithDescriptionBinding((ConstraintLayout) rootView, description,
          container, loadingSpinner, simpleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
