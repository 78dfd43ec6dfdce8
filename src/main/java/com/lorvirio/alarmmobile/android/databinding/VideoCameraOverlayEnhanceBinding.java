/*
 * Binds a LinearLayout that is itself the enhance toggle, holding its icon, a progress bar and a
 * text label. Only bind is offered, so the caller supplies an already inflated view. The three
 * children are found by id, and the toggle field is the root itself.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class VideoCameraOverlayEnhanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout enhanceToggle;

  @NonNull
  public final ImageView enhanceToggleIcon;

  @NonNull
  public final BrandedProgressBar enhanceToggleProgressBar;

  @NonNull
  public final AlarmTextView enhancedToggleText;

  private VideoCameraOverlayEnhanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout enhanceToggle, @NonNull ImageView enhanceToggleIcon,
      @NonNull BrandedProgressBar enhanceToggleProgressBar,
      @NonNull AlarmTextView enhancedToggleText) {
    this.rootView = rootView;
    this.enhanceToggle = enhanceToggle;
    this.enhanceToggleIcon = enhanceToggleIcon;
    this.enhanceToggleProgressBar = enhanceToggleProgressBar;
    this.enhancedToggleText = enhancedToggleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCameraOverlayEnhanceBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the exception below.
    int id;
    missingId: {
      // This cast cannot trigger the break, so id is always set by a later lookup before the
      // handler reads it; a root of the wrong type throws ClassCastException here.
      LinearLayout enhanceToggle = (LinearLayout) rootView;

      id = R.id.enhance_toggle_icon;
      ImageView enhanceToggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (enhanceToggleIcon == null) {
        break missingId;
      }

      // Lookups run icon, progress bar, text; with the progress bar and text both absent, only
      // enhance_toggle_progress_bar is reported.
      id = R.id.enhance_toggle_progress_bar;
      BrandedProgressBar enhanceToggleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (enhanceToggleProgressBar == null) {
        break missingId;
      }

      id = R.id.enhanced_toggle_text;
      AlarmTextView enhancedToggleText = ViewBindings.findChildViewById(rootView, id);
      if (enhancedToggleText == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, once as the root and once as enhanceToggle.
      return new VideoCameraOverlayEnhanceBinding((LinearLayout) rootView, enhanceToggle,
          enhanceToggleIcon, enhanceToggleProgressBar, enhancedToggleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
