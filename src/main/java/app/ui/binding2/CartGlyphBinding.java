/*
 * Binds a cart glyph widget whose LinearLayout root holds an image and a quantity text. bind
 * resolves the two children, or throws a NullPointerException naming the missing ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CartGlyphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cartGlyph;

  /**
   * References the same LinearLayout as the root, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final LinearLayout cartGlyphLayout;

  @NonNull
  public final AlarmTextView cartQuantity;

  private CartGlyphBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView cartGlyph,
      @NonNull final AlarmTextView cartQuantity, @NonNull final LinearLayout cartGlyphLayout) {
    this.rootView = rootView;
    this.cartGlyph = cartGlyph;
    this.cartQuantity = cartQuantity;
    this.cartGlyphLayout = cartGlyphLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartGlyphBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ViewIds.cart_glyph;
      final ImageView cartGlyph = ViewBindings.findChildViewById(rootView, id);
      if (cartGlyph != null) {
        id = ViewIds.cart_quantity;
        final AlarmTextView cartQuantity = ViewBindings.findChildViewById(rootView, id);
        if (cartQuantity != null) {
          // This value comes from casting the root itself rather than from a lookup, so it can
          // never be reported missing. The root must be a LinearLayout, or the cast throws.
          final LinearLayout cartGlyphLayout = (LinearLayout) rootView;
          return new CartGlyphBinding((LinearLayout) rootView, cartGlyph, cartQuantity, cartGlyphLayout);
        }
      }
      break missingId;
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
