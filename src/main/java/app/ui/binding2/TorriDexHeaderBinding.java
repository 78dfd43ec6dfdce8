/*
 * Binds a header rooted at a ConstraintLayout with a description, an end text, an icon, a loading
 * spinner, a title and a RelativeLayout at the card end. bind requires all six children, checks
 * them in the order shown, and throws a NullPointerException naming the first missing resource id.
 * There is no inflate method.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class TorriDexHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView endText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final BrandedProgressBar loadingSpinner;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout cardEndLayout;

  private TorriDexHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView desc, @NonNull final TextView endText,
      @NonNull final ImageView icon, @NonNull final BrandedProgressBar loadingSpinner,
      @NonNull final TextView title, @NonNull final RelativeLayout cardEndLayout) {
    this.rootView = rootView;
    this.desc = desc;
    this.endText = endText;
    this.icon = icon;
    this.loadingSpinner = loadingSpinner;
    this.title = title;
    this.cardEndLayout = cardEndLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static TorriDexHeaderBinding bind(@NonNull final View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.camera_installations_header_desc;
      final TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.camera_installations_header_end_text;
      final TextView endText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.camera_installations_header_icon;
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The spinner is required too, so a layout that leaves it out fails bind even if nothing
      // else is missing.
      id = R.id.camera_installations_header_loading_spinner;
      final BrandedProgressBar loadingSpinner = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.camera_installations_header_title;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // card_end_layout is checked last, so its absence is reported only when the other five views
      // are present.
      id = R.id.card_end_layout;
      final RelativeLayout cardEndLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardEndLayout == null) {
        break missingId;
      }

      // All fields are final, so the binding keeps these exact views for its whole lifetime. The
      // root cast comes after the six checks.
      return new TorriDexHeaderBinding((ConstraintLayout) rootView, desc, endText, icon,
          loadingSpinner, title, cardEndLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
