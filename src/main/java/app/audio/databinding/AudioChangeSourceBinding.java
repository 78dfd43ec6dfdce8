/*
 * Binds a FrameLayout root that holds a change-source ImageView and an included polling overlay.
 * It looks up both by id and wraps the overlay in AudioPollingOverlayBinding. There is only bind,
 * so the caller supplies an already inflated view. A missing child ends in a NullPointerException
 * that names its id.
 */
package app.audio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.audio.res.IdRes;

public final class AudioChangeSourceBinding implements ViewBinding {

  @NonNull 
  private final FrameLayout rootView;

  @NonNull
  public final ImageView changeSourceButton;

  @NonNull
  public final AudioPollingOverlayBinding pollingOverlay;

  private AudioChangeSourceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView changeSourceButton, @NonNull AudioPollingOverlayBinding pollingOverlay) {
    this.rootView = rootView;
    this.changeSourceButton = changeSourceButton;
    this.pollingOverlay = pollingOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioChangeSourceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = IdRes.audio_change_source_button;
      ImageView changeSourceButton = ViewBindings.findChildViewById(rootView, id);
      if (changeSourceButton == null) {
        break missingId;
      }

      // The field is called pollingOverlay, but the view is found under the
      // audio_polling_overlay_expanded id. Renaming the id requires changing this lookup.
      id = IdRes.audio_polling_overlay_expanded;
      View pollingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pollingOverlay == null) {
        break missingId;
      }
      AudioPollingOverlayBinding binding_pollingOverlay = AudioPollingOverlayBinding.bind(pollingOverlay);

      // The FrameLayout cast runs only after both children are found, so a wrong root type
      // surfaces as ClassCastException only in that case.
      return new AudioChangeSourceBinding((FrameLayout) rootView, changeSourceButton,
          binding_pollingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
