/*
 * Binds a ConstraintLayout tile made of an icon container, an icon image and a title. inflate
 * creates the layout under an optional parent and hands the root to bind. bind looks up the three
 * ids in order and either returns a binding holding all of them or throws naming the first absent
 * id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CardTileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind checks only that the view is present, not its subtype. Anything
   * beyond View methods needs a cast.
   */
  @NonNull
  public final View tileIconContainer;

  @NonNull
  public final ImageView tileIconView;

  @NonNull
  public final AlarmTextView tileTitle;

  private CardTileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View tileIconContainer, @NonNull ImageView tileIconView,
      @NonNull AlarmTextView tileTitle) {
    this.rootView = rootView;
    this.tileIconContainer = tileIconContainer;
    this.tileIconView = tileIconView;
    this.tileTitle = tileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root correct layout params and
    // leaves adding it to the caller. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.card_tile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTileItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.tile_icon_container;
      View tileIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (tileIconContainer == null) {
        break missingId;
      }

      id = R.id.tile_icon_view;
      ImageView tileIconView = ViewBindings.findChildViewById(rootView, id);
      if (tileIconView == null) {
        break missingId;
      }

      id = R.id.tile_title;
      AlarmTextView tileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tileTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups. Example: if tile_title is missing,
      // the NullPointerException naming it comes first, and a non-ConstraintLayout root is never
      // reached.
      return new CardTileItemBinding((ConstraintLayout) rootView, tileIconContainer, tileIconView,
          tileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
