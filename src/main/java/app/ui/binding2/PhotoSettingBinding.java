/*
 * Binds a FrameLayout-rooted photo setting view holding an ImageView and a LinearLayout. inflate
 * builds it from LayoutIds.photo_setting_image_layout and delegates to bind, which checks that
 * both children exist.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class PhotoSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photoSettingImage;

  @NonNull
  public final LinearLayout photoSettingNoPreview;

  private PhotoSettingBinding(@NonNull FrameLayout rootView, @NonNull ImageView photoSettingImage,
      @NonNull LinearLayout photoSettingNoPreview) {
    this.rootView = rootView;
    this.photoSettingImage = photoSettingImage;
    this.photoSettingNoPreview = photoSettingNoPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching, when asked for, happens through addView
    // below, so bind receives the inflated root itself rather than the parent that inflate would
    // return with attachToRoot true.
    View root = inflater.inflate(LayoutIds.photo_setting_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked first, so a layout missing both children reports photo_setting_image.
      id = ViewIds.photo_setting_image;
      ImageView photoSettingImage = ViewBindings.findChildViewById(rootView, id);
      if (photoSettingImage == null) {
        break missingId;
      }

      id = ViewIds.photo_setting_no_preview;
      LinearLayout photoSettingNoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoSettingNoPreview == null) {
        break missingId;
      }

      // Reached only when both children were found; the FrameLayout cast is the last check on the
      // root.
      return new PhotoSettingBinding((FrameLayout) rootView, photoSettingImage,
          photoSettingNoPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
