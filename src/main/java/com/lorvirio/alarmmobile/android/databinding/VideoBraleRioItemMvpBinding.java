/*
 * Binds video_brale_rio_item_mvp and exposes thirteen child views under a ConstraintLayout root:
 * three FrameLayouts, a CheckBox, five ImageViews, a ViewFlipper and three AlarmTextViews. Both
 * inflate overloads end in bind, which checks the IDs in field order and constructs the binding
 * only after all thirteen resolve. The first missing ID aborts with a NullPointerException that
 * names it. Nothing here decides which of these views is shown; the binding only holds them.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * One saved clip row: thumbnail (still or animated), glyphs, texts and the selection checkbox.
 */
public final class VideoBraleRioItemMvpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both this holder and videoBraleRioCheckbox are required IDs of their own, and bind fails if
   * either one is absent.
   */
  @NonNull
  public final FrameLayout checkboxHolder;

  @NonNull
  public final CheckBox videoBraleRioCheckbox;

  @NonNull
  public final FrameLayout videoBraleRioThumbnailWrapper;

  /**
   * The still thumbnail and the ViewFlipper below are distinct required views; the binding treats
   * neither as preferred.
   */
  @NonNull
  public final ImageView videoBraleRioThumbnail;

  @NonNull
  public final ViewFlipper videoBraleRioThumbnailAnimated;

  @NonNull
  public final FrameLayout videoBraleRioLoadingLayout;

  @NonNull
  public final ImageView videoBraleRioPlayGlyph;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final ImageView protectedGlyph;

  @NonNull
  public final ImageView donatedGlyph;

  @NonNull
  public final AlarmTextView videoBraleRioCameraName;

  @NonNull
  public final AlarmTextView videoBraleRioDescription;

  /**
   * Uses the same R.id.video_brale_rio_timestamp constant as VideoBraleRioDateItemBinding, so the
   * two layouts share one ID for their timestamp text.
   */
  @NonNull
  public final AlarmTextView videoBraleRioTimestamp;

  private VideoBraleRioItemMvpBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout checkboxHolder, @NonNull CheckBox videoBraleRioCheckbox, @NonNull FrameLayout videoBraleRioThumbnailWrapper, @NonNull ImageView videoBraleRioThumbnail, @NonNull ViewFlipper videoBraleRioThumbnailAnimated, @NonNull FrameLayout videoBraleRioLoadingLayout, @NonNull ImageView videoBraleRioPlayGlyph, @NonNull ImageView placeholder, @NonNull ImageView protectedGlyph, @NonNull ImageView donatedGlyph, @NonNull AlarmTextView videoBraleRioCameraName, @NonNull AlarmTextView videoBraleRioDescription, @NonNull AlarmTextView videoBraleRioTimestamp) {
    this.rootView = rootView;
    this.checkboxHolder = checkboxHolder;
    this.videoBraleRioCheckbox = videoBraleRioCheckbox;
    this.videoBraleRioThumbnailWrapper = videoBraleRioThumbnailWrapper;
    this.videoBraleRioThumbnail = videoBraleRioThumbnail;
    this.videoBraleRioThumbnailAnimated = videoBraleRioThumbnailAnimated;
    this.videoBraleRioLoadingLayout = videoBraleRioLoadingLayout;
    this.videoBraleRioPlayGlyph = videoBraleRioPlayGlyph;
    this.placeholder = placeholder;
    this.protectedGlyph = protectedGlyph;
    this.donatedGlyph = donatedGlyph;
    this.videoBraleRioCameraName = videoBraleRioCameraName;
    this.videoBraleRioDescription = videoBraleRioDescription;
    this.videoBraleRioTimestamp = videoBraleRioTimestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBraleRioItemMvpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given: the row is built detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBraleRioItemMvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attach false the root gets layout params from parent without being added;
    // a true flag requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.video_brale_rio_item_mvp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBraleRioItemMvpBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and breaking out leaves it at the missing ID; a layout
    // with every view up to placeholder but no protected_glyph reports protected_glyph and never
    // checks the rest.
    missingId: {
      id = R.id.checkbox_holder;
      FrameLayout checkboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHolder == null) {
        break missingId;
      }

      id = R.id.video_brale_rio_checkbox;
      CheckBox videoBraleRioCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (videoBraleRioCheckbox == null) {
        break missingId;
      }

      id = R.id.video_brale_rio_thumbnail_wrapper;
      FrameLayout videoBraleRioThumbnailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videoBraleRioThumbnailWrapper == null) {
        break missingId;
      }

      id = R.id.video_brale_rio_thumbnail;
      ImageView videoBraleRioThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoBraleRioThumbnail == null) {
        break missingId;
      }

      // findChildViewById is generic, so this assignment casts the found view; a view with this ID
      // of another class throws ClassCastException instead of reaching the null check.
      id = R.id.video_brale_rio_thumbnail_animated;
      ViewFlipper videoBraleRioThumbnailAnimated = ViewBindings.findChildViewById(rootView, id);
      if (videoBraleRioThumbnailAnimated == null) {
        break missingId;
      }

      id = R.id.video_brale_rio_loading_layout;
      FrameLayout videoBraleRioLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoBraleRioLoadingLayout == null) {
        break missingId;
      }

      id = R.id.video_brale_rio_play_glyph;
      ImageView videoBraleRioPlayGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoBraleRioPlayGlyph == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.protected_glyph;
      ImageView protectedGlyph = ViewBindings.findChildViewById(rootView, id);
      if (protectedGlyph == null) {
        break missingId;
      }

      id = R.id.donated_glyph;
      ImageView donatedGlyph = ViewBindings.findChildViewById(rootView, id);
      if (donatedGlyph == null) {
        break missingId;
      }

      id = R.id.video_brale_rio_camera_name;
      AlarmTextView videoBraleRioCameraName = ViewBindings.findChildViewById(rootView, id);
      if (videoBraleRioCameraName == null) {
        break missingId;
      }

      id = R.id.video_brale_rio_description;
      AlarmTextView videoBraleRioDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoBraleRioDescription == null) {
        break missingId;
      }

      id = R.id.video_brale_rio_timestamp;
      AlarmTextView videoBraleRioTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (videoBraleRioTimestamp == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the root is cast to ConstraintLayout, which throws for any
      // other root type.
      return new VideoBraleRioItemMvpBinding((ConstraintLayout) rootView, checkboxHolder, videoBraleRioCheckbox, videoBraleRioThumbnailWrapper, videoBraleRioThumbnail, videoBraleRioThumbnailAnimated, videoBraleRioLoadingLayout, videoBraleRioPlayGlyph, placeholder, protectedGlyph, donatedGlyph, videoBraleRioCameraName, videoBraleRioDescription, videoBraleRioTimestamp);
    }
    // Resolves the integer ID to its resource name so the message shows a layout ID rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
