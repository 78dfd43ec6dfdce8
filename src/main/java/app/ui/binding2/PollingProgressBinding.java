/*
 * Binds a polling progress layout with a close image and a progress bar under a LinearLayout root.
 * bind resolves both views or throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

public final class PollingProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButtonImage;

  @NonNull
  public final ProgressBar progressBar;

  private PollingProgressBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView closeButtonImage, @NonNull final ProgressBar progressBar) {
    this.rootView = rootView;
    this.closeButtonImage = closeButtonImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollingProgressBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The close image is looked up first, so it is the one reported when both views are absent.
      id = ViewIds.polling_close_button_image;
      final ImageView closeButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonImage != null) {
        id = ViewIds.polling_progress_bar;
        final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
          return new PollingProgressBinding((LinearLayout) rootView, closeButtonImage, progressBar);
        }
      }
      break missingId;
    }
    // Reached only through the break, with id holding the failed lookup's ID, which
    // getResourceName turns into a readable package:type/name string.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
