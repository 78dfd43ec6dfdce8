/*
 * Wraps an inflated card view whose root is a MaterialCardView and exposes its description,
 * dismiss, icon and title children as typed fields. Callers pass the card to bind, which looks up
 * each child by resource id in a fixed order. It either builds the binding or throws, naming the
 * first id it could not find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;

import resources.R;

public final class DismissibleCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AlarmTextView description;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final AlarmTextView title;

  private DismissibleCardBinding(@NonNull MaterialCardView rootView, @NonNull AlarmTextView description,
      @NonNull ImageView dismiss, @NonNull ImageView imageIcon, @NonNull AlarmTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.dismiss = dismiss;
    this.imageIcon = imageIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DismissibleCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a forward jump: every failed lookup breaks out of it, skipping the
    // return, while id still holds the id just tried. If the dismiss icon is absent, for example,
    // id equals R.id.dismiss when control reaches the throw.
    missingId: {
      id = R.id.description;
      // findChildViewById searches only the root's children and their descendants, never the root
      // itself, so a root that is not a ViewGroup yields null here and bind fails on the
      // description id.
      AlarmTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DismissibleCardBinding((MaterialCardView) rootView, description, dismiss, imageIcon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
