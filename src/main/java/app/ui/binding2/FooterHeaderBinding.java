/*
 * Inflates or binds a LinearLayout-rooted layout with a single arrow glyph image. inflate creates
 * the tree unattached, optionally adds it to the parent, then calls bind, which requires the glyph
 * id and throws a NullPointerException with its resource name if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Binding for the root LinearLayout element.
 */
public final class FooterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowGlyph;

  private FooterHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowGlyph) {
    this.rootView = rootView;
    this.arrowGlyph = arrowGlyph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned view is this
    // layout's root and not the parent.
    View root = inflater.inflate(LayoutIds.card_footer_tab_rotating_arrow_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.footer_header_open_closed_glyph;
      ImageView arrowGlyph = ViewBindings.findChildViewById(rootView, id);
      if (arrowGlyph == null) {
        break missingId;
      }

      // Root must be a LinearLayout or the cast throws ClassCastException.
      return new FooterHeaderBinding((LinearLayout) rootView, arrowGlyph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
