/*
 * Binds one gallery snapshot item: a ConstraintLayout root with a thumbnail, an animated thumbnail
 * and their wrapper, a camera name, description and timestamp, a checkbox and its holder, a
 * loading layout, a placeholder image and a protected glyph. Callers either let inflate build the
 * layout or pass an already inflated view to bind. bind looks up twelve IDs in a fixed order,
 * keeping the current one in id, and constructs the binding only after all are found. The first
 * absent ID is turned into its resource name and thrown as a NullPointerException. The returned
 * object only holds references and does no further work.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * View-binding class for {@link LayoutIds#gallery_snapshot_item}
 */
public final class GallerySnapshotItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checkboxHolder;

  @NonNull
  public final AlarmTextView galleryCameraName;

  @NonNull
  public final BrandedCheckBox galleryCheckbox;

  @NonNull
  public final AlarmTextView galleryDescription;

  @NonNull
  public final RelativeLayout galleryLoadingLayout;

  @NonNull
  public final ImageView galleryThumbnail;

  /**
   * A ViewFlipper rather than an ImageView, so the layout must declare gallery_thumbnail_animated
   * with that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewFlipper galleryThumbnailAnimated;

  @NonNull
  public final FrameLayout galleryThumbnailWrapper;

  @NonNull
  public final AlarmTextView galleryTimestamp;

  /**
   * A ConstraintLayout helper rather than a visible view, yet it must still carry the guideline ID
   * or bind fails as it would for any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final ImageView protectedGlyph;

  private GallerySnapshotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkboxHolder, @NonNull AlarmTextView galleryCameraName,
      @NonNull BrandedCheckBox galleryCheckbox, @NonNull AlarmTextView galleryDescription,
      @NonNull RelativeLayout galleryLoadingLayout, @NonNull ImageView galleryThumbnail,
      @NonNull ViewFlipper galleryThumbnailAnimated,
      @NonNull FrameLayout galleryThumbnailWrapper, @NonNull AlarmTextView galleryTimestamp,
      @NonNull Guideline guideline, @NonNull ImageView placeholder,
      @NonNull ImageView protectedGlyph) {
    this.rootView = rootView;
    this.checkboxHolder = checkboxHolder;
    this.galleryCameraName = galleryCameraName;
    this.galleryCheckbox = galleryCheckbox;
    this.galleryDescription = galleryDescription;
    this.galleryLoadingLayout = galleryLoadingLayout;
    this.galleryThumbnail = galleryThumbnail;
    this.galleryThumbnailAnimated = galleryThumbnailAnimated;
    this.galleryThumbnailWrapper = galleryThumbnailWrapper;
    this.galleryTimestamp = galleryTimestamp;
    this.guideline = guideline;
    this.placeholder = placeholder;
    this.protectedGlyph = protectedGlyph;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GallerySnapshotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so inflate returns the item itself; attaching
    // is then done by addView only when asked, which keeps bind working on the item's root in both
    // cases.
    View root = inflater.inflate(LayoutIds.gallery_snapshot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GallerySnapshotItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path, with id
    // naming the view whose lookup came back null.
    missingId: {
      id = ViewIds.checkbox_holder;
      LinearLayout checkboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHolder == null) {
        break missingId;
      }

      id = ViewIds.gallery_camera_name;
      AlarmTextView galleryCameraName = ViewBindings.findChildViewById(rootView, id);
      if (galleryCameraName == null) {
        break missingId;
      }

      id = ViewIds.gallery_checkbox;
      BrandedCheckBox galleryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (galleryCheckbox == null) {
        break missingId;
      }

      id = ViewIds.gallery_description;
      AlarmTextView galleryDescription = ViewBindings.findChildViewById(rootView, id);
      if (galleryDescription == null) {
        break missingId;
      }

      id = ViewIds.gallery_loading_layout;
      RelativeLayout galleryLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLoadingLayout == null) {
        break missingId;
      }

      id = ViewIds.gallery_thumbnail;
      ImageView galleryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (galleryThumbnail == null) {
        break missingId;
      }

      id = ViewIds.gallery_thumbnail_animated;
      ViewFlipper galleryThumbnailAnimated = ViewBindings.findChildViewById(rootView, id);
      if (galleryThumbnailAnimated == null) {
        break missingId;
      }

      id = ViewIds.gallery_thumbnail_wrapper;
      FrameLayout galleryThumbnailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (galleryThumbnailWrapper == null) {
        break missingId;
      }

      id = ViewIds.gallery_timestamp;
      AlarmTextView galleryTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (galleryTimestamp == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      // Lookups run in alphabetical ID order, so when several views are missing the message names
      // only the earliest of them, here guideline ahead of placeholder.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = ViewIds.protected_glyph;
      ImageView protectedGlyph = ViewBindings.findChildViewById(rootView, id);
      if (protectedGlyph == null) {
        break missingId;
      }

      // The thirteen arguments follow the constructor's order; since several share a type, a swap
      // would compile yet bind the wrong views.
      return new GallerySnapshotItemBinding((ConstraintLayout) rootView, checkboxHolder, galleryCameraName, galleryCheckbox, galleryDescription, galleryLoadingLayout, galleryThumbnail, galleryThumbnailAnimated, galleryThumbnailWrapper, galleryTimestamp, guideline, placeholder, protectedGlyph);
    }
    // If only placeholder and protected_glyph are absent, id is still placeholder here, so only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
