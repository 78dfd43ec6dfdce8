/*
 * Binds a ConstraintLayout-rooted tree with a background image, two guidelines and an avatar
 * sub-layout, which is exposed as its own ProfilePhotoBinding rather than as a raw view. bind
 * checks the four ids in a fixed order and throws a NullPointerException carrying the resource
 * name of the first one it cannot find.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.core.view.RtlImageView;
import app.resources2.ViewIds;

/**
 * Binding for the root ConstraintLayout element.
 */
public final class AvatarBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the child found under avatar_view, so callers reach its views through this
   * object instead of looking them up again.
   */
  @NonNull
  public final ProfilePhotoBinding avatar;

  @NonNull
  public final RtlImageView background;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline topGuideline;

  private AvatarBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfilePhotoBinding avatar, @NonNull RtlImageView background,
      @NonNull Guideline bottomGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.background = background;
    this.bottomGuideline = bottomGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.avatar_view;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }
      // Built only after the null check, so ProfilePhotoBinding.bind never receives null from
      // here; it runs before the remaining lookups, so it is called even if a later id turns out
      // to be missing.
      ProfilePhotoBinding avatar = ProfilePhotoBinding.bind(avatarView);

      id = ViewIds.background;
      RtlImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ViewIds.horizontal_guideline_bottom;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ViewIds.horizontal_guideline_top;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Cast to ConstraintLayout fails with ClassCastException for any other root type.
      return new AvatarBackgroundBinding((ConstraintLayout) rootView, avatar, background,
          bottomGuideline, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
