/*
 * Binds a card layout whose root is a MaterialCardView to four children: two text views and two
 * image views. bind finds each child by id in a fixed order and builds the instance through the
 * private constructor. If an id is absent, it throws a NullPointerException naming the first such
 * id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding2 implements ViewBinding {
  private final MaterialCardView rootView;

  public final AlarmTextView body;

  public final AlarmTextView footnote;

  public final ImageView icon;

  public final ImageView open;

  private CardItemBinding2(MaterialCardView rootView, AlarmTextView body, AlarmTextView footnote,
      ImageView icon, ImageView open) {
    this.rootView = rootView;
    this.body = body;
    this.footnote = footnote;
    this.icon = icon;
    this.open = open;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id assigned before each lookup is what the error reports after a break. The order of the
    // lookups therefore decides which missing view is named.
    missingId: {
      id = R.id.body;
      AlarmTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.footnote;
      AlarmTextView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.open;
      ImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      // The cast to MaterialCardView is made only after all four children were found. It throws
      // ClassCastException if the root is another view type.
      return new CardItemBinding2((MaterialCardView) rootView, body, footnote, icon, open);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
