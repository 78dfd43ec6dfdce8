/*
 * Binds the included camera item card. bind resolves eight ids under the given root and stores the
 * views in final fields that the peek-in screen reads. Unlike the labeled-block form used
 * elsewhere, the ids sit in one array, and both the lookups and the casts index it by position.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

/**
 * Binding of the camera item card included in the peek-in screen: its title, icon, subtitle,
 * description and footer (which that screen hides), the camera image and the camera name views.
 */
public final class PeekInCameraItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final TextView cardTitle;
  @NonNull
  public final ImageView cardIcon;
  @NonNull
  public final TextView cardSubtitle;
  @NonNull
  public final TextView cardDescription;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView nameLabel;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final View cardFooter;

  private PeekInCameraItemBinding(@NonNull View rootView, @NonNull TextView cardTitle,
      @NonNull ImageView cardIcon, @NonNull TextView cardSubtitle, @NonNull TextView cardDescription,
      @NonNull ImageView image, @NonNull TextView nameLabel, @NonNull TextView nameText,
      @NonNull View cardFooter) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.cardIcon = cardIcon;
    this.cardSubtitle = cardSubtitle;
    this.cardDescription = cardDescription;
    this.image = image;
    this.nameLabel = nameLabel;
    this.nameText = nameText;
    this.cardFooter = cardFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PeekInCameraItemBinding bind(@NonNull View rootView) {
    // This order fixes the indices used below: card_title is 0 and card_footer is 7. Adding or
    // moving an id means updating the casts to match.
    int[] ids = {R.id.card_title, R.id.card_icon, R.id.card_subtitle, R.id.card_description,
        R.id.image, R.id.name_label, R.id.name_text, R.id.card_footer};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Stops at the first missing id in array order: a card without image (index 4) reports image
      // even if later ids are also missing.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Views 1 and 4 must be ImageViews and 0, 2, 3, 5 and 6 TextViews, or the cast throws
    // ClassCastException; the footer at 7 stays a plain View.
    return new PeekInCameraItemBinding(rootView, (TextView) views[0], (ImageView) views[1],
        (TextView) views[2], (TextView) views[3], (ImageView) views[4], (TextView) views[5],
        (TextView) views[6], views[7]);
  }
}
