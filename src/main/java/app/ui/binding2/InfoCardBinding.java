/*
 * Binds the card layout's icon, title text and title container to typed fields, keeping the
 * MaterialCardView root as given. It has no inflate method, so callers inflate the layout
 * elsewhere and pass its root to bind. bind looks up each child by id and stops at the first one
 * it cannot find, throwing a NullPointerException that names that id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final AlarmTextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  private InfoCardBinding(@NonNull MaterialCardView root, @NonNull ImageView infoIcon,
      @NonNull AlarmTextView title, @NonNull ConstraintLayout titleContainer) {
    this.root = root;
    this.infoIcon = infoIcon;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * Looks children up in a fixed order (icon, title, container) inside a labeled block. Each null
   * result breaks out with id still holding the id just tried, so the message names exactly that
   * view.
   */
  @NonNull
  public static InfoCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = ViewIds.title;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A rootView that is not a MaterialCardView
      // fails here with ClassCastException rather than with the missing-view message.
      return new InfoCardBinding((MaterialCardView) rootView, infoIcon, title, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
