/*
 * Wraps a hub item whose ConstraintLayout root also serves as the container field, with a glyph
 * image and a title text found among its children. There is no inflate method, so callers pass an
 * existing view to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class LightguardHubItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView glyph;

  @NonNull
  public final AlarmTextView title;

  private LightguardHubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView glyph, @NonNull AlarmTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.glyph = glyph;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightguardHubItemBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      // container is the root itself, cast rather than looked up, so container and getRoot return
      // the same object. A root that is not a ConstraintLayout throws ClassCastException before
      // any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R2.ViewIds.lightguard_hub_item_glyph;;
      ImageView glyph = ViewBindings.findChildViewById(rootView, id);
      if (glyph == null) {
        break missingId;
      }

      id = R2.ViewIds.lightguard_hub_item_title;;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LightguardHubItemBinding((ConstraintLayout) rootView, container, glyph, title);
    }
    // If the glyph is missing, the title is never checked and the message names
    // lightguard_hub_item_glyph.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
