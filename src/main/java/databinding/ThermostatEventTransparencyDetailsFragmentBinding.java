/*
 * Binds thermostat_event_transparency_details_fragment: a FrameLayout root plus a button, an image
 * and three text views, each stored in a final public field. Callers either inflate the layout,
 * optionally adding it to a parent, or pass an already inflated tree to bind. bind looks the five
 * views up in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * A returned binding therefore has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of thermostat_event_transparency_details_fragment: the views its screen reads, looked up by id.
 */
public final class ThermostatEventTransparencyDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as Button, so the view with id temperature_settings_button must be a Button or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final Button temperatureSettingsButton;

  @NonNull
  public final TextView temperatureSettingsFlairMessage;

  @NonNull
  public final ImageView thermostatEventTransparencyIcon;

  @NonNull
  public final TextView transparencyDesc;

  @NonNull
  public final TextView transparencyTitle;

  private ThermostatEventTransparencyDetailsFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button temperatureSettingsButton, @NonNull TextView temperatureSettingsFlairMessage, @NonNull ImageView thermostatEventTransparencyIcon, @NonNull TextView transparencyDesc, @NonNull TextView transparencyTitle) {
    this.rootView = rootView;
    this.temperatureSettingsButton = temperatureSettingsButton;
    this.temperatureSettingsFlairMessage = temperatureSettingsFlairMessage;
    this.thermostatEventTransparencyIcon = thermostatEventTransparencyIcon;
    this.transparencyDesc = transparencyDesc;
    this.transparencyTitle = transparencyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThermostatEventTransparencyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root carries no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThermostatEventTransparencyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.thermostat_event_transparency_details_fragment, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThermostatEventTransparencyDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only route to the error below. Each id is assigned before
    // its lookup, so the error reports the right one.
    missingId: {
      id = R.id.temperature_settings_button;
      Button temperatureSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSettingsButton == null) {
        break missingId;
      }

      id = R.id.temperature_settings_flair_message;
      TextView temperatureSettingsFlairMessage = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSettingsFlairMessage == null) {
        break missingId;
      }

      id = R.id.thermostat_event_transparency_icon;
      ImageView thermostatEventTransparencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (thermostatEventTransparencyIcon == null) {
        break missingId;
      }

      id = R.id.transparency_desc;
      TextView transparencyDesc = ViewBindings.findChildViewById(rootView, id);
      if (transparencyDesc == null) {
        break missingId;
      }

      // Example: with the title missing but the four earlier views present, id ends as
      // R.id.transparency_title and the message names transparency_title.
      id = R.id.transparency_title;
      TextView transparencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (transparencyTitle == null) {
        break missingId;
      }

      return new ThermostatEventTransparencyDetailsFragmentBinding((FrameLayout) rootView, temperatureSettingsButton, temperatureSettingsFlairMessage, thermostatEventTransparencyIcon, transparencyDesc, transparencyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
