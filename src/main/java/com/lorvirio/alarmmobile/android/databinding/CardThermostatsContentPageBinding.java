/*
 * Wraps an already-inflated thermostat card page whose root is a LinearLayout, giving typed,
 * non-null access to fourteen child views and one nested binding. The static bind looks up every
 * child id in a fixed order, stops at the first one it cannot find, and throws
 * NullPointerException naming that id. Otherwise it passes all the lookups to the private
 * constructor, and the resulting object just holds the references for callers to read through its
 * public final fields and getRoot. The class offers bind but no inflate, so the caller supplies a
 * view tree it has already inflated.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.ui.binding2.ThermostatEventTransparencyBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CardThermostatsContentPageBinding implements ViewBinding {
  /**
   * The exact object given to bind, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is non-null once bind returns, because bind throws
   * before construction if any lookup came back null.
   */
  @NonNull
  public final LinearLayout cardThermostatNameAndIcons;

  @NonNull
  public final ImageView cardThermostatPageFanGlyph;

  @NonNull
  public final AlarmTextView cardThermostatPageHyphen;

  /**
   * The two lower-bound buttons and the value text are separate lookups checked down, then up,
   * then value, so of these three the down button is reported first if more than one is absent.
   */
  @NonNull
  public final ImageView cardThermostatPageLowerBoundDownButton;

  @NonNull
  public final ImageView cardThermostatPageLowerBoundUpButton;

  @NonNull
  public final AlarmTextView cardThermostatPageLowerBoundValue;

  @NonNull
  public final LinearLayout cardThermostatPageLowerUpperBoundValues;

  @NonNull
  public final ImageView cardThermostatPageModeGlyph;

  @NonNull
  public final AlarmTextView cardThermostatPageMultiSensorIndicator;

  @NonNull
  public final ImageView cardThermostatPageSchedulesGlyph;

  @NonNull
  public final AlarmTextView cardThermostatPageThermostatName;

  /**
   * The upper-bound trio mirrors the lower-bound one and is looked up last among the plain views,
   * just before the nested event layout.
   */
  @NonNull
  public final ImageView cardThermostatPageUpperBoundDownButton;

  @NonNull
  public final ImageView cardThermostatPageUpperBoundUpButton;

  @NonNull
  public final AlarmTextView cardThermostatPageUpperBoundValue;

  /**
   * Held as a binding object rather than a View: bind finds the child by id and wraps it with
   * ThermostatEventTransparencyBinding.bind, so callers reach its contents through that object's
   * fields.
   */
  @NonNull
  public final ThermostatEventTransparencyBinding thermostatEventLayout;

  /**
   * Private so that bind is the only way to build an instance; it stores its arguments without
   * checking them and relies on bind's null checks.
   */
  private CardThermostatsContentPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardThermostatNameAndIcons, @NonNull ImageView cardThermostatPageFanGlyph,
      @NonNull AlarmTextView cardThermostatPageHyphen,
      @NonNull ImageView cardThermostatPageLowerBoundDownButton,
      @NonNull ImageView cardThermostatPageLowerBoundUpButton,
      @NonNull AlarmTextView cardThermostatPageLowerBoundValue,
      @NonNull LinearLayout cardThermostatPageLowerUpperBoundValues,
      @NonNull ImageView cardThermostatPageModeGlyph,
      @NonNull AlarmTextView cardThermostatPageMultiSensorIndicator,
      @NonNull ImageView cardThermostatPageSchedulesGlyph,
      @NonNull AlarmTextView cardThermostatPageThermostatName,
      @NonNull ImageView cardThermostatPageUpperBoundDownButton,
      @NonNull ImageView cardThermostatPageUpperBoundUpButton,
      @NonNull AlarmTextView cardThermostatPageUpperBoundValue,
      @NonNull ThermostatEventTransparencyBinding thermostatEventLayout) {
    this.rootView = rootView;
    this.cardThermostatNameAndIcons = cardThermostatNameAndIcons;
    this.cardThermostatPageFanGlyph = cardThermostatPageFanGlyph;
    this.cardThermostatPageHyphen = cardThermostatPageHyphen;
    this.cardThermostatPageLowerBoundDownButton = cardThermostatPageLowerBoundDownButton;
    this.cardThermostatPageLowerBoundUpButton = cardThermostatPageLowerBoundUpButton;
    this.cardThermostatPageLowerBoundValue = cardThermostatPageLowerBoundValue;
    this.cardThermostatPageLowerUpperBoundValues = cardThermostatPageLowerUpperBoundValues;
    this.cardThermostatPageModeGlyph = cardThermostatPageModeGlyph;
    this.cardThermostatPageMultiSensorIndicator = cardThermostatPageMultiSensorIndicator;
    this.cardThermostatPageSchedulesGlyph = cardThermostatPageSchedulesGlyph;
    this.cardThermostatPageThermostatName = cardThermostatPageThermostatName;
    this.cardThermostatPageUpperBoundDownButton = cardThermostatPageUpperBoundDownButton;
    this.cardThermostatPageUpperBoundUpButton = cardThermostatPageUpperBoundUpButton;
    this.cardThermostatPageUpperBoundValue = cardThermostatPageUpperBoundValue;
    this.thermostatEventLayout = thermostatEventLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CardThermostatsContentPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id of the lookup
    // that failed.
    int id;
    // A labeled block used as a jump target: each break skips the return and falls through to the
    // throw below, so the error code appears once for all fifteen lookups.
    missingId: {
      id = R.id.card_thermostat_name_and_icons;
      // findChildViewById is generic, so this assignment casts to the declared type; a view with
      // this id but of another class fails with ClassCastException, not with the missing-view
      // error.
      LinearLayout cardThermostatNameAndIcons = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the search and later ids are not tried, so one bind call reports one
      // absent view at a time.
      if (cardThermostatNameAndIcons == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_fan_glyph;
      ImageView cardThermostatPageFanGlyph = ViewBindings.findChildViewById(rootView, id);
      if (cardThermostatPageFanGlyph == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_hyphen;
      AlarmTextView cardThermostatPageHyphen = ViewBindings.findChildViewById(rootView, id);
      if (cardThermostatPageHyphen == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_lower_bound_down_button;
      ImageView cardThermostatPageLowerBoundDownButton = ViewBindings.findChildViewById(rootView, id);
      if (cardThermostatPageLowerBoundDownButton == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_lower_bound_up_button;
      ImageView cardThermostatPageLowerBoundUpButton = ViewBindings.findChildViewById(rootView, id);
      if (cardThermostatPageLowerBoundUpButton == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_lower_bound_value;
      AlarmTextView cardThermostatPageLowerBoundValue = ViewBindings.findChildViewById(rootView, id);
      if (cardThermostatPageLowerBoundValue == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_lower_upper_bound_values;
      LinearLayout cardThermostatPageLowerUpperBoundValues = ViewBindings.findChildViewById(rootView, id);
      if (cardThermostatPageLowerUpperBoundValues == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_mode_glyph;
      ImageView cardThermostatPageModeGlyph = ViewBindings.findChildViewById(rootView, id);
      if (cardThermostatPageModeGlyph == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_multi_sensor_indicator;
      AlarmTextView cardThermostatPageMultiSensorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardThermostatPageMultiSensorIndicator == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_schedules_glyph;
      ImageView cardThermostatPageSchedulesGlyph = ViewBindings.findChildViewById(rootView, id);
      if (cardThermostatPageSchedulesGlyph == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_thermostat_name;
      AlarmTextView cardThermostatPageThermostatName = ViewBindings.findChildViewById(rootView, id);
      if (cardThermostatPageThermostatName == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_upper_bound_down_button;
      ImageView cardThermostatPageUpperBoundDownButton = ViewBindings.findChildViewById(rootView, id);
      if (cardThermostatPageUpperBoundDownButton == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_upper_bound_up_button;
      ImageView cardThermostatPageUpperBoundUpButton = ViewBindings.findChildViewById(rootView, id);
      if (cardThermostatPageUpperBoundUpButton == null) {
        break missingId;
      }

      id = R.id.card_thermostat_page_upper_bound_value;
      AlarmTextView cardThermostatPageUpperBoundValue = ViewBindings.findChildViewById(rootView, id);
      if (cardThermostatPageUpperBoundValue == null) {
        break missingId;
      }

      id = R.id.thermostat_event_layout;
      // Found as a plain View because only the nested binding works with its concrete type.
      View thermostatEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatEventLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      ThermostatEventTransparencyBinding binding_thermostatEventLayout = ThermostatEventTransparencyBinding.bind(thermostatEventLayout);

      // The root is cast, not looked up: if the view handed to bind is not a LinearLayout this
      // throws ClassCastException even after all child lookups succeeded.
      return new CardThermostatsContentPageBinding((LinearLayout) rootView,
          cardThermostatNameAndIcons, cardThermostatPageFanGlyph, cardThermostatPageHyphen,
          cardThermostatPageLowerBoundDownButton, cardThermostatPageLowerBoundUpButton,
          cardThermostatPageLowerBoundValue, cardThermostatPageLowerUpperBoundValues,
          cardThermostatPageModeGlyph, cardThermostatPageMultiSensorIndicator,
          cardThermostatPageSchedulesGlyph, cardThermostatPageThermostatName,
          cardThermostatPageUpperBoundDownButton, cardThermostatPageUpperBoundUpButton,
          cardThermostatPageUpperBoundValue, binding_thermostatEventLayout);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form so the
    // message is readable; the local may share the label's name because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the hyphen view is absent, id still holds
    // R.id.card_thermostat_page_hyphen and the message ends with :id/card_thermostat_page_hyphen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
