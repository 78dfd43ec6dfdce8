/*
 * Inflates or wraps a menu card whose MaterialCardView root holds a glyph image and a title text.
 * inflate builds it from menu_item_card and then calls bind. bind requires both children to be
 * present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class MenuItemCardBinding implements ViewBinding {
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  public final MaterialCardView card;

  public final ImageView glyph;

  public final AlarmTextView title;

  private MenuItemCardBinding(MaterialCardView rootView,
      MaterialCardView card, ImageView glyph, AlarmTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.glyph = glyph;
    this.title = title;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static MenuItemCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is set to false here so that attaching depends only on attachToParent; a true flag
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.menu_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuItemCardBinding bind(View rootView) {
    // Each break leaves with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Taken directly from the root before any ID is set, so a root of another class fails here
      // with ClassCastException before any child lookup.
      MaterialCardView card = (MaterialCardView) rootView;

      // The glyph is checked before the title, so when both are absent the error names
      // menu_item_glyph.
      id = R.id.menu_item_glyph;
      ImageView glyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (glyph == null) {
        break missingId;
      }

      id = R.id.menu_item_title;
      AlarmTextView title = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MenuItemCardBinding((MaterialCardView) rootView, card, glyph, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
