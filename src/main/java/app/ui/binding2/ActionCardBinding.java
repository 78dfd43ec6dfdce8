/*
 * Holds typed references to the views of an action card whose root is a MaterialCardView. The card
 * is built only through bind, from a view that was already inflated. bind looks up four children
 * by id in a fixed order, passes them with the cast root to the private constructor, and getRoot
 * returns that card.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class ActionCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AlarmTextView label;

  @NonNull
  public final AlarmTextView title;

  private ActionCardBinding(@NonNull final MaterialCardView rootView,
      @NonNull final LinearLayout container, @NonNull final ImageView icon,
      @NonNull final AlarmTextView label, @NonNull final AlarmTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method, so rootView must come from a layout inflated elsewhere. The cast
   * of rootView to MaterialCardView throws ClassCastException if the root has another type, but
   * only after all four children were found.
   */
  @NonNull
  @CheckResult
  public static ActionCardBinding bind(@NonNull final View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionContainer;
      final LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.actionLabel;
      final AlarmTextView label = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.title;
      final AlarmTextView title = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActionCardBinding((MaterialCardView) rootView, container, icon, label, title);
    }
    // Only the first missing view in check order is reported. For example, with both
    // actionContainer and title absent, id still holds R.id.actionContainer at the break, so the
    // message names that id as its full package:type/entry resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
