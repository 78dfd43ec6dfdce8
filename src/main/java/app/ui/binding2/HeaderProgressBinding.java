/*
 * Gives typed access to a header text and a progress bar inside a ConstraintLayout root. There is
 * no inflate method, so the caller must supply a view that is already inflated. bind looks up both
 * children in order and throws on the first one missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class HeaderProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final BrandedProgressBar progressBar;

  private HeaderProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText,
      @NonNull BrandedProgressBar progressBar) {
    this.root = rootView;
    this.headerText = headerText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so if both views are missing only
      // headerText's ID is reported, because the block exits on the first failure.
      id = R2.ViewIds.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R2.ViewIds.progressBar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new HeaderProgressBinding((ConstraintLayout) rootView, headerText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
