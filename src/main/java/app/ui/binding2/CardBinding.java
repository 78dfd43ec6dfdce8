/*
 * Binds the four required children of a card layout, two text views and two images, from an
 * existing root. It throws with the resource name of the first one missing, checking in the order
 * body, footnote, icon, open.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {

  private final MaterialCardView rootView;

  public final AlarmTextView body;

  public final AlarmTextView footnote;

  public final ImageView icon;

  public final ImageView open;

  private CardBinding(MaterialCardView rootView, AlarmTextView body,
      AlarmTextView footnote, ImageView icon, ImageView open) {
    this.rootView = rootView;
    this.body = body;
    this.footnote = footnote;
    this.icon = icon;
    this.open = open;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Because id is reassigned before each search, a card lacking both icon and open reports icon,
   * the earlier of the two.
   */
  public static CardBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.body;
      AlarmTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ViewIds.footnote;
      AlarmTextView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.open;
      ImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      // The MaterialCardView cast comes last, after all four views were found, so a wrong root
      // type shows as ClassCastException only then.
      return new CardBinding((MaterialCardView) rootView, body, footnote, icon, open);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
