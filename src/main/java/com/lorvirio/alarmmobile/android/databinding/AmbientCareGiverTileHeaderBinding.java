/*
 * Binds a header layout of three views. It offers bind but no inflate, so its root must come from
 * a tree built elsewhere; in the shown code, AmbientCareGiverLocationTileViewBinding finds the
 * tile_header view and passes it in.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

/**
 * Instances come only from bind. The three view fields are non-null once built.
 */
public final class AmbientCareGiverTileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtlImageView tileHeaderNavigationArrow;

  @NonNull
  public final AlarmTextView tileHeaderTitle;

  @NonNull
  public final RtlImageView tileHeaderWarningIcon;

  private AmbientCareGiverTileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlImageView tileHeaderNavigationArrow, @NonNull AlarmTextView tileHeaderTitle,
      @NonNull RtlImageView tileHeaderWarningIcon) {
    this.rootView = rootView;
    this.tileHeaderNavigationArrow = tileHeaderNavigationArrow;
    this.tileHeaderTitle = tileHeaderTitle;
    this.tileHeaderWarningIcon = tileHeaderWarningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only under the given root, so ids outside the header are never matched. The root must
   * be a ConstraintLayout, or the cast before construction throws.
   */
  @NonNull
  public static AmbientCareGiverTileHeaderBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with the title and warning icon both missing,
      // the message names tile_header_title.
      id = R.id.tile_header_navigation_arrow;
      RtlImageView tileHeaderNavigationArrow = ViewBindings.findChildViewById(rootView, id);
      if (tileHeaderNavigationArrow == null) {
        break missingId;
      }

      id = R.id.tile_header_title;
      AlarmTextView tileHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tileHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tile_header_warning_icon;
      RtlImageView tileHeaderWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (tileHeaderWarningIcon == null) {
        break missingId;
      }

      // The cast runs after all three lookups succeed.
      return new AmbientCareGiverTileHeaderBinding((ConstraintLayout) rootView,
          tileHeaderNavigationArrow, tileHeaderTitle, tileHeaderWarningIcon);
    }
    // The NullPointerException rises through any caller's bind, such as the tile view binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
