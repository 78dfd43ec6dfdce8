/*
 * Binds a settings row with a ConstraintLayout root holding an icon, a label and an
 * AppCompatSpinner. bind looks up the three IDs in order and throws, naming the first missing one;
 * the view must be inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pelrerel.res.IdResources;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtlImageView icon;

  @NonNull
  public final AlarmTextView label;

  /**
   * An AppCompatSpinner, so choices come from whatever adapter the caller sets on it.
   */
  @NonNull
  public final AppCompatSpinner spinner;

  private SettingsItemBinding(@NonNull ConstraintLayout rootView, @NonNull RtlImageView icon,
      @NonNull AlarmTextView label, @NonNull AppCompatSpinner spinner) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = IdResources.settings_item_icon;
      RtlImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdResources.settings_item_label;
      AlarmTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = IdResources.settings_item_spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SettingsItemBinding((ConstraintLayout) rootView, icon, label, spinner);
    }
    // Reached only via break; getResourceName gives the readable ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
