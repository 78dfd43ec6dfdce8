/*
 * Binds a LinearLayout that shows an icon and a text, and exposes the root a second time as
 * container. Only the icon and text are looked up by id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class ThermostatEventTransparencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Not a separate child: bind sets it to the same object as the root, so container and getRoot()
   * return the same view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  private ThermostatEventTransparencyBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView icon, @NonNull final LinearLayout container,
      @NonNull final TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static ThermostatEventTransparencyBinding bind(@NonNull final View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The icon is checked first, so a layout missing both the icon and the text reports
      // thermostat_event_transparency_icon.
      id = R.id.thermostat_event_transparency_icon;
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so no id is checked and nothing can be missing at
      // this step. The cast throws ClassCastException if the root is not a LinearLayout, and this
      // happens before the text lookup runs.
      final LinearLayout container = (LinearLayout) rootView;

      id = R.id.thermostat_event_transparency_text;
      final TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ThermostatEventTransparencyBinding((LinearLayout) rootView, icon, container, text);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
