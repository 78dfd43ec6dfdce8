/*
 * bind finds the branding image view by id inside a root that the caller already has and wraps
 * both; there is no inflate method here.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

/**
 * Binding of the branding block that the toolbar layout includes: the dealer's branding image,
 * which the main screen sizes to the toolbar.
 */
public final class BrandingLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView brandingImageView;

  private BrandingLayoutBinding(@NonNull View rootView, @NonNull ImageView brandingImageView) {
    this.rootView = rootView;
    this.brandingImageView = brandingImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandingLayoutBinding bind(@NonNull View rootView) {
    // The root is kept as a plain View with no cast, so any root type is accepted; only a missing
    // branding_image_view throws, with a NullPointerException naming the resource.
    int id = R2.ViewIds.branding_image_view;
    ImageView brandingImageView = ViewBindings.findChildViewById(rootView, id);
    if (brandingImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BrandingLayoutBinding(rootView, brandingImageView);
  }
}
