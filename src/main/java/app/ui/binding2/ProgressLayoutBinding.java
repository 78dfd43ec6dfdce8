/*
 * Binds a progress screen whose ConstraintLayout root holds a branded progress bar and an inner
 * ConstraintLayout container. bind finds installation_progress and then view_container, and throws
 * with the first missing id's name.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import app.resources2.R2;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedProgressBar installationProgress;

  /**
   * This child ConstraintLayout is found below the root by the view_container id, while the root
   * itself is held separately in rootView.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private ProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedProgressBar installationProgress,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.installationProgress = installationProgress;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R2.ViewIds.installation_progress;
      BrandedProgressBar installationProgress = ViewBindings.findChildViewById(rootView, id);
      if (installationProgress == null) {
        break missingId;
      }

      id = R2.ViewIds.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a missing child is reported before a wrong root
      // type could raise ClassCastException.
      return new ProgressLayoutBinding((ConstraintLayout) rootView, installationProgress,
          viewContainer);
    }
    // id names installation_progress when both children are missing, since that lookup breaks
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
