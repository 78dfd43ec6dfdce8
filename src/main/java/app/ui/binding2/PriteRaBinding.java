/*
 * Binds a LinearLayout root, which also serves as container, to a close-button image and a text
 * view found by the panic_messages_* ids. bind looks up the two children, reuses the cast root for
 * container, and reports the first missing id in a NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class PriteRaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView priteRaText;

  private PriteRaBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull LinearLayout container, @NonNull TextView priteRaText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.priteRaText = priteRaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriteRaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.panic_messages_close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // container is rootView itself, so it needs no lookup and cannot be missing; the same object
      // is passed as both root and container. This cast runs between the two lookups, so a root
      // that is not a LinearLayout fails here before the text view is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.panic_messages_text;
      TextView priteRaText = ViewBindings.findChildViewById(rootView, id);
      if (priteRaText == null) {
        break missingId;
      }

      return new PriteRaBinding((LinearLayout) rootView, closeButton, container,
          priteRaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
