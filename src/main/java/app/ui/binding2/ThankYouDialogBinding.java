/*
 * Binds a dialog layout whose only required child is an ImageView under a ConstraintLayout root.
 * Two inflate overloads build R.layout.thank_you_dialog and pass it to bind, which finds the image
 * by ID or throws naming its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class ThankYouDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thankYouGif;

  private ThankYouDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView thankYouGif) {
    this.rootView = rootView;
    this.thankYouGif = thankYouGif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent and no attachment, the root is created
   * without parent layout params.
   */
  @NonNull
  public static ThankYouDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.thank_you_dialog, parent, false);
    // Adds the root after inflation only when requested, and parent must be non-null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.thank_you_dialog_gif;
      ImageView thankYouGif = ViewBindings.findChildViewById(rootView, id);
      if (thankYouGif == null) {
        break missingId;
      }

      // Reached only when thank_you_dialog_gif was found. The root must be a ConstraintLayout for
      // this cast.
      return new ThankYouDialogBinding((ConstraintLayout) rootView, thankYouGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
