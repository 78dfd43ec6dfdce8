/*
 * Binds an already inflated LinearLayout containing one required ImageView found under gear_glyph,
 * and fails with a NullPointerException naming that id when it is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

/**
 * ViewBinding for a layout with a gear glyph.
 */
@SuppressWarnings("all")
public final class GearGlyphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView gearGlyph;

  private GearGlyphBinding(@NonNull LinearLayout root, @NonNull ImageView gearGlyph) {
    this.root = root;
    this.gearGlyph = gearGlyph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Only bind exists, so the view must come from elsewhere. A view under gear_glyph that is not an
   * ImageView fails with ClassCastException, and the root is cast to LinearLayout only after the
   * glyph is found.
   */
  @NonNull
  public static GearGlyphBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the missing view.
    int id;
    missingId: {
      id = R2.ViewIds.gear_glyph;
      ImageView gearGlyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gearGlyph == null) {
        break missingId;
      }

      return new GearGlyphBinding((LinearLayout) rootView, gearGlyph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
