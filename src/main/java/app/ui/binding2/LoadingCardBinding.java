/*
 * Binds a MaterialCardView root to two children, information and loading_bar, for a view that is
 * already inflated. bind checks information first, so when both are missing the error names
 * information, and it returns a binding only when both are found.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.google.android.material.card.MaterialCardView;

public final class LoadingCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final AlarmTextView information;

  @NonNull
  public final BrandedProgressBar loadingBar;

  /**
   * Private, so bind is the only way to build an instance, and every field it sets has passed a
   * null check.
   */
  private LoadingCardBinding(@NonNull MaterialCardView root, @NonNull AlarmTextView information,
      @NonNull BrandedProgressBar loadingBar) {
    this.root = root;
    this.information = information;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static LoadingCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.information;
      AlarmTextView information = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      BrandedProgressBar loadingBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a MaterialCardView.
      return new LoadingCardBinding((MaterialCardView) rootView, information, loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
