/*
 * Binds a LinearLayout holding a close image and a progress bar. bind looks up
 * polling_close_button_image first, then polling_progress_bar, and throws a NullPointerException
 * carrying the first missing id's resource name. A binding exists only when both children were
 * found.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * Binds the polling section, its close image and progress bar. CynoRelContentBinding reaches
 * it through its polling_layout include.
 */
public final class CynoRelContentPollingLayoutBinding implements ViewBinding {
  /**
   * The include's root as passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pollingCloseButtonImage;

  @NonNull
  public final ProgressBar pollingProgressBar;

  private CynoRelContentPollingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pollingCloseButtonImage, @NonNull ProgressBar pollingProgressBar) {
    this.rootView = rootView;
    this.pollingCloseButtonImage = pollingCloseButtonImage;
    this.pollingProgressBar = pollingProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CynoRelContentPollingLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // If both children are missing, the message names polling_close_button_image, since it is
      // checked first.
      id = R.id.polling_close_button_image;
      ImageView pollingCloseButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (pollingCloseButtonImage == null) {
        break missingId;
      }

      id = R.id.polling_progress_bar;
      ProgressBar pollingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pollingProgressBar == null) {
        break missingId;
      }

      // Cast to LinearLayout after both lookups; any other root type throws ClassCastException.
      return new CynoRelContentPollingLayoutBinding((LinearLayout) rootView,
          pollingCloseButtonImage, pollingProgressBar);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
