/*
 * Gives typed access to the glyph and text of a card button whose layout merges its children into
 * a parent the caller supplies, so that parent becomes the binding's root. inflate adds the
 * layout's children to the parent and then has bind look both children up beneath it. bind can
 * also be called on a parent that already holds them.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * Binds a card overlay button: its glyph and text are merged straight into the button, which
 * serves as the root.
 */
public final class CardButtonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final TextView buttonText;

  private CardButtonViewBinding(@NonNull View rootView, @NonNull ImageView buttonImage,
      @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The merged layout has no root of its own, so a parent is required: without one there is
    // nothing to add the children to or to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.card_button_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CardButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a missing child leaves the labeled block with
    // id still naming that child, and the exception after the block reports that resource name.
    missingId: {
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      return new CardButtonViewBinding(rootView, buttonImage, buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
