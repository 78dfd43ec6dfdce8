/*
 * Binds the profile photo layout, a ConstraintLayout root, to its background image, two horizontal
 * guidelines, photo card and photo image. bind searches below the root for each id in a fixed
 * order and returns the holder only when all five are found. Otherwise it throws a
 * NullPointerException with the first missing id's resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class ProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtlImageView backgroundImage;

  /**
   * Guidelines are required here just like the visible views, so both must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final Guideline bottomAvatarGuideline;

  @NonNull
  public final Guideline topAvatarGuideline;

  @NonNull
  public final CardView photoCard;

  @NonNull
  public final ImageView photoImage;

  private ProfilePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlImageView backgroundImage, @NonNull Guideline bottomAvatarGuideline,
      @NonNull Guideline topAvatarGuideline, @NonNull CardView photoCard,
      @NonNull ImageView photoImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bottomAvatarGuideline = bottomAvatarGuideline;
    this.topAvatarGuideline = topAvatarGuideline;
    this.photoCard = photoCard;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewIds.background is a broad id; the lookup takes the first descendant with it in child
      // order, and that view must be an RtlImageView or the assignment throws ClassCastException.
      id = ViewIds.background;
      RtlImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = ViewIds.horizontal_guideline_bottom_avatar;
      Guideline bottomAvatarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomAvatarGuideline == null) {
        break missingId;
      }

      id = ViewIds.horizontal_guideline_top_avatar;
      Guideline topAvatarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topAvatarGuideline == null) {
        break missingId;
      }

      id = ViewIds.user_profile_photo_card;
      CardView photoCard = ViewBindings.findChildViewById(rootView, id);
      if (photoCard == null) {
        break missingId;
      }

      // The image is looked up from the root, not from photoCard, so it is found wherever it sits
      // below the root.
      id = ViewIds.user_profile_photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // Reached only when all five lookups passed; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ProfilePhotoBinding((ConstraintLayout) rootView, backgroundImage,
          bottomAvatarGuideline, topAvatarGuideline, photoCard, photoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
