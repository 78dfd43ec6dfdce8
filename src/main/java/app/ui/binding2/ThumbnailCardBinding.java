/*
 * Binds an already inflated CardView to its thumbnail image and progress bar. The card is the root
 * itself, taken by cast, so card and getRoot return the same object. The other two are required
 * children looked up by id, and bind throws naming the first one missing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.view.AspectRatioImageViewNew;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import app.resources2.R;

public final class ThumbnailCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AspectRatioImageViewNew thumbnailImage;

  @NonNull
  public final BrandedProgressBar progressBar;

  private ThumbnailCardBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull AspectRatioImageViewNew thumbnailImage,
      @NonNull BrandedProgressBar progressBar) {
    this.rootView = rootView;
    this.card = card;
    this.thumbnailImage = thumbnailImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even if the children are present.
      CardView card = (CardView) rootView;

      id = R.id.thumbnail_image;
      AspectRatioImageViewNew thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // Reached only if thumbnail_image was found; otherwise the message names thumbnail_image.
      id = R.id.thumbnail_progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The same card is passed for both rootView and card.
      return new ThumbnailCardBinding(card, card, thumbnailImage, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
