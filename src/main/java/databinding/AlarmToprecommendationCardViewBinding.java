/*
 * Inflates or wraps a recommendation card layout and exposes its title, description, image and a
 * progress bar for the thumbnail. Both inflate overloads reach bind, which resolves the four ids
 * in order: description, image, title, then progress bar. It builds the binding only if all four
 * are present below a FrameLayout root. A failed lookup ends the labeled block early, and the
 * method throws with the name of the id that was not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of alarm_toprecommendation_card_view: the views its screen reads, looked up by id.
 */
public final class AlarmToprecommendationCardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ProgressBar thumbnailProgressBar;

  private AlarmToprecommendationCardViewBinding(@NonNull FrameLayout rootView, @NonNull TextView cardDescription, @NonNull ImageView cardImage, @NonNull TextView cardTitle, @NonNull ProgressBar thumbnailProgressBar) {
    this.rootView = rootView;
    this.cardDescription = cardDescription;
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
    this.thumbnailProgressBar = thumbnailProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmToprecommendationCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams from the root's layout_ attributes.
    // Use the three-argument overload with the intended container when those sizes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmToprecommendationCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_toprecommendation_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmToprecommendationCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_description;
      TextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.card_image;
      // Each found view is cast by its assignment type. An id present with another view class
      // therefore fails here with ClassCastException, not with the missing-view message.
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail_progress_bar;
      ProgressBar thumbnailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailProgressBar == null) {
        break missingId;
      }

      return new AlarmToprecommendationCardViewBinding((FrameLayout) rootView, cardDescription, cardImage, cardTitle, thumbnailProgressBar);
    }
    // This is reached only via break, where id is the first of the four that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
