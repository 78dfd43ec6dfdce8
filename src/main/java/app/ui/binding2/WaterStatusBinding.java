/*
 * Binds a ConstraintLayout status view with a description text and an icon, and exposes the root
 * again as container. bind looks up the two children by id and throws a NullPointerException
 * naming the first one missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class WaterStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind assigns the cast root here, not a child it looked up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AlarmTextView description;

  @NonNull
  public final ImageView icon;

  private WaterStatusBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout container, @NonNull final AlarmTextView description,
      @NonNull final ImageView icon) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static WaterStatusBinding bind(@NonNull final View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // container needs no lookup, so id stays unassigned until the description check. Any break
      // can therefore report only water_status_description or water_status_glyph.
      final ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.water_status_description;
      final AlarmTextView description = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.water_status_glyph;
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, both cast from the same
      // reference.
      return new WaterStatusBinding((ConstraintLayout) rootView, container, description, icon);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
