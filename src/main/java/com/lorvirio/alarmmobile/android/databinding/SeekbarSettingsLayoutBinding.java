/*
 * Binds the seekbar_settings_layout layout to final typed fields: a ConstraintLayout root holding
 * an image, a BrandedSeekBar and a title text. The only inflate method inflates detached,
 * optionally attaches the root to parent, and then calls bind. bind is also the entry point for a
 * root that was inflated elsewhere. It checks the three ids in the order image, seekbar, title and
 * throws for the first absent one, so no binding ever exists with a missing view.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSeekBar;

public final class SeekbarSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView settingsImageView;

  @NonNull
  public final BrandedSeekBar settingsSeekbar;

  @NonNull
  public final AlarmTextView settingsTitle;

  private SeekbarSettingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView settingsImageView, @NonNull BrandedSeekBar settingsSeekbar,
      @NonNull AlarmTextView settingsTitle) {
    this.rootView = rootView;
    this.settingsImageView = settingsImageView;
    this.settingsSeekbar = settingsSeekbar;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attachment happens explicitly below, so the same
    // bind call works in both modes; a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.seekbar_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarSettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is the only state carried out of this block; it names the view whose lookup broke the
    // sequence.
    missingId: {
      id = R.id.settings_image_view;
      ImageView settingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageView == null) {
        break missingId;
      }

      id = R.id.settings_seekbar;
      BrandedSeekBar settingsSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsSeekbar == null) {
        break missingId;
      }

      id = R.id.settings_title;
      AlarmTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws.
      return new SeekbarSettingsLayoutBinding((ConstraintLayout) rootView, settingsImageView,
          settingsSeekbar, settingsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
