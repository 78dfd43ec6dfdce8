/*
 * Wraps an already-inflated thermostat card with a LinearLayout root. It holds a name-and-icons
 * row, mode, fan and schedules glyphs, a multi-sensor indicator, a thermostat name, and an
 * included event section. It also holds a lower and an upper bound, each with a value text and up
 * and down image buttons. bind resolves all fifteen children by ID in one pass and binds the event
 * section through ThermostatEventTransparencyBinding. It then passes everything to the private
 * constructor, and the resulting holder never changes.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class ThermostatCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout nameAndIcons;

  public final ImageView fanGlyph;

  public final AlarmTextView hyphen;

  public final ImageView lowerBoundDownButton;

  public final ImageView lowerBoundUpButton;

  public final AlarmTextView lowerBoundValue;

  public final LinearLayout lowerUpperBoundValues;

  public final ImageView modeGlyph;

  public final AlarmTextView multiSensorIndicator;

  public final ImageView schedulesGlyph;

  public final AlarmTextView thermostatName;

  /**
   * Holds a nested binding rather than a view; its root is the view found under
   * thermostat_event_layout.
   */
  public final ThermostatEventTransparencyBinding thermostatEvent;

  public final ImageView upperBoundDownButton;

  public final ImageView upperBoundUpButton;

  public final AlarmTextView upperBoundValue;

  /**
   * Parameter order differs from both field order and lookup order: thermostatEvent comes last
   * here. A new argument must therefore go at the matching position in the constructor call at the
   * end of bind.
   */
  private ThermostatCardBinding(LinearLayout rootView,
      LinearLayout nameAndIcons, ImageView fanGlyph,
      AlarmTextView hyphen, ImageView lowerBoundDownButton,
      ImageView lowerBoundUpButton, AlarmTextView lowerBoundValue,
      LinearLayout lowerUpperBoundValues, ImageView modeGlyph,
      AlarmTextView multiSensorIndicator, ImageView schedulesGlyph,
      AlarmTextView thermostatName, ImageView upperBoundDownButton,
      ImageView upperBoundUpButton, AlarmTextView upperBoundValue,
      ThermostatEventTransparencyBinding thermostatEvent) {
    this.rootView = rootView;
    this.nameAndIcons = nameAndIcons;
    this.fanGlyph = fanGlyph;
    this.hyphen = hyphen;
    this.lowerBoundDownButton = lowerBoundDownButton;
    this.lowerBoundUpButton = lowerBoundUpButton;
    this.lowerBoundValue = lowerBoundValue;
    this.lowerUpperBoundValues = lowerUpperBoundValues;
    this.modeGlyph = modeGlyph;
    this.multiSensorIndicator = multiSensorIndicator;
    this.schedulesGlyph = schedulesGlyph;
    this.thermostatName = thermostatName;
    this.thermostatEvent = thermostatEvent;
    this.upperBoundDownButton = upperBoundDownButton;
    this.upperBoundUpButton = upperBoundUpButton;
    this.upperBoundValue = upperBoundValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups go in ID-name order, which puts the lower-bound controls before the upper-bound ones.
   * For example, if both lower_bound_value and upper_bound_value are missing, the error names the
   * lower one. Any view found with a different class than its cast makes bind throw
   * ClassCastException.
   */
  public static ThermostatCardBinding bind(View rootView) {
    // Each break leaves with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_thermostat_name_and_icons;
      LinearLayout nameAndIcons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameAndIcons == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_fan_glyph;
      ImageView fanGlyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fanGlyph == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_hyphen;
      AlarmTextView hyphen = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (hyphen == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_lower_bound_down_button;
      ImageView lowerBoundDownButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lowerBoundDownButton == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_lower_bound_up_button;
      ImageView lowerBoundUpButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lowerBoundUpButton == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_lower_bound_value;
      AlarmTextView lowerBoundValue = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (lowerBoundValue == null) {
        break missingId;
      }

      // The container of both bound values is itself required, even though each value inside it is
      // also looked up separately from the root.
      id = R.id.card_thermostat_page_lower_upper_bound_values;
      LinearLayout lowerUpperBoundValues = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lowerUpperBoundValues == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_mode_glyph;
      ImageView modeGlyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (modeGlyph == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_multi_sensor_indicator;
      AlarmTextView multiSensorIndicator = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (multiSensorIndicator == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_schedules_glyph;
      ImageView schedulesGlyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (schedulesGlyph == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_thermostat_name;
      AlarmTextView thermostatName = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (thermostatName == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_upper_bound_down_button;
      ImageView upperBoundDownButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (upperBoundDownButton == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_upper_bound_up_button;
      ImageView upperBoundUpButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (upperBoundUpButton == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_upper_bound_value;
      AlarmTextView upperBoundValue = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (upperBoundValue == null) {
        break missingId;
      }

      id = R.id.thermostat_event_layout;
      // Found as a plain View; a missing include exits here, before the nested bind below is
      // attempted.
      View thermostatEvent = ViewBindings.findChildViewById(rootView, id);
      if (thermostatEvent == null) {
        break missingId;
      }
      // Runs only after all fourteen direct children were found, so it is the last step before the
      // holder is built.
      ThermostatEventTransparencyBinding binding_thermostatEvent = ThermostatEventTransparencyBinding.bind(thermostatEvent);

      // The root cast happens last; a root that is not a LinearLayout fails with
      // ClassCastException only after every lookup succeeded.
      return new ThermostatCardBinding((LinearLayout) rootView, nameAndIcons, fanGlyph, hyphen,
          lowerBoundDownButton, lowerBoundUpButton, lowerBoundValue, lowerUpperBoundValues,
          modeGlyph, multiSensorIndicator, schedulesGlyph, thermostatName, upperBoundDownButton,
          upperBoundUpButton, upperBoundValue, binding_thermostatEvent);
    }
    // id holds the earliest failing ID from the sequence above, converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
