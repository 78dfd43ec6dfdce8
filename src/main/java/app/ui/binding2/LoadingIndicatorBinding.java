/*
 * Binds a loading indicator layout rooted at a LinearLayout, pairing a description text with a
 * branded progress bar. Only bind exists, so the caller supplies an inflated root; bind looks up
 * both children and builds the binding, or throws naming the missing ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import app.resources2.ViewIds;

public final class LoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView descriptionText;

  @NonNull
  public final BrandedProgressBar loadingIndicator;

  private LoadingIndicatorBinding(@NonNull final LinearLayout rootView,
      @NonNull final AlarmTextView descriptionText,
      @NonNull final BrandedProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingIndicatorBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The description is checked first, so when both views are absent the error names
      // loading_description.
      id = ViewIds.loading_description;
      final AlarmTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText != null) {
        id = ViewIds.loading_indicator;
        final BrandedProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
        if (loadingIndicator != null) {
          // The root is cast without a check; a root of any other type throws a ClassCastException
          // here instead of the missing-view error.
          return new LoadingIndicatorBinding((LinearLayout) rootView, descriptionText, loadingIndicator);
        }
      }
      break missingId;
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
