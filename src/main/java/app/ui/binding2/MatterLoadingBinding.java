/*
 * Binds a ConstraintLayout-rooted loading view with a title, a description and a branded progress
 * bar. bind looks each one up by ID under the root, in the order description, progress bar, title,
 * and the private constructor stores them. The root is reached only through getRoot.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import resources.R;

public final class MatterLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView descriptionText;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final AlarmTextView titleText;

  private MatterLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView descriptionText, @NonNull BrandedProgressBar progressBar,
      @NonNull AlarmTextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatterLoadingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's ID, which skips
    // the constructor call.
    missingId: {
      id = R.id.matter_loading_description_text;
      AlarmTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.matter_loading_progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.matter_loading_title;
      AlarmTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only here, after all three children were found, and a
      // non-ConstraintLayout root throws ClassCastException.
      return new MatterLoadingBinding((ConstraintLayout) rootView, descriptionText, progressBar,
          titleText);
    }
    // getResourceName turns the numeric ID into its full name. For example, a missing title gives
    // a message ending in package:id/matter_loading_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
