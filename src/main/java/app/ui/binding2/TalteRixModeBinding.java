/*
 * Binds a FrameLayout that holds a TintableImageView button and a BrandedProgressBar, both found
 * by the camera_privacy_mode ids, and also exposes the root frame as container. bind looks up the
 * button, then the progress bar, and throws naming the first absent id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class TalteRixModeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TintableImageView talteRixModeButton;

  /**
   * Not a child lookup: bind sets this to rootView itself, so container and getRoot return the
   * same FrameLayout object.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BrandedProgressBar talteRixModeProgressBar;

  private TalteRixModeBinding(@NonNull FrameLayout root,
      @NonNull TintableImageView talteRixModeButton, @NonNull FrameLayout container,
      @NonNull BrandedProgressBar talteRixModeProgressBar) {
    this.root = root;
    this.talteRixModeButton = talteRixModeButton;
    this.container = container;
    this.talteRixModeProgressBar = talteRixModeProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TalteRixModeBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.camera_privacy_mode_button;
      TintableImageView talteRixModeButton = ViewBindings.findChildViewById(rootView, id);
      if (talteRixModeButton == null) {
        break missingId;
      }

      // This step needs no lookup and leaves id unchanged. It fails only with ClassCastException
      // when the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = ViewIds.camera_privacy_mode_progress_bar;
      BrandedProgressBar talteRixModeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (talteRixModeProgressBar == null) {
        break missingId;
      }

      return new TalteRixModeBinding((FrameLayout) rootView, talteRixModeButton,
          container, talteRixModeProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
