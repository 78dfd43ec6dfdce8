/*
 * Ties fragment_setpoint_types, a FrameLayout tree with forty-five required child views, to typed
 * final fields. Most fields come in parallel sets by prefix: away, home, sleep and custom each
 * have a cool layout, a heat layout, a label, a value, and up and down buttons. Away, home and
 * sleep also have an inactive icon and layout, while custom has a mode layout instead. Heat and
 * cool icon sets, sensor views, rts_row and day_rows_container complete it. bind finds every id in
 * a fixed order and builds the object only when all are found, or throws NullPointerException
 * naming the first missing one.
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
 * Typed views of fragment_setpoint_types: the views its screen reads, looked up by id.
 */
public final class FragmentSetpointTypesBinding implements ViewBinding {
  /**
   * This is the FrameLayout the layout inflates to. getRoot returns it, and every lookup in bind
   * searches it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so a tree missing this view and any other required view reports
   * additional_sensors_text.
   */
  @NonNull
  public final TextView additionalSensorsText;

  /**
   * First of the away set. Away, home, sleep and custom each supply a cool layout and a heat
   * layout as FrameLayout, and a lookup whose view is another class throws ClassCastException at
   * its assignment.
   */
  @NonNull
  public final FrameLayout awayCoolLayout;

  /**
   * The up and down buttons are typed Button, so each matching view must be a Button or a subclass
   * of it.
   */
  @NonNull
  public final Button awayDownButton;

  @NonNull
  public final FrameLayout awayHeatLayout;

  /**
   * The inactive icon and inactive layout exist only for away, home and sleep; custom has no such
   * pair.
   */
  @NonNull
  public final ImageView awayInactiveIcon;

  @NonNull
  public final FrameLayout awayInactiveLayout;

  @NonNull
  public final TextView awayLabel;

  @NonNull
  public final Button awayUpButton;

  /**
   * Each value is a TextView held apart from its label, so the label and the value are separate
   * views in the tree.
   */
  @NonNull
  public final TextView awayValue;

  /**
   * There is one cool icon per prefix (away, custom, home and sleep), matching the heat icon set
   * further down.
   */
  @NonNull
  public final ImageView coolAwayIcon;

  @NonNull
  public final ImageView coolCustomIcon;

  @NonNull
  public final ImageView coolHomeIcon;

  @NonNull
  public final ImageView coolSleepIcon;

  /**
   * The custom set has cool and heat layouts, buttons, a label and a value, like the other sets.
   */
  @NonNull
  public final FrameLayout customCoolLayout;

  @NonNull
  public final Button customDownButton;

  @NonNull
  public final FrameLayout customHeatLayout;

  @NonNull
  public final TextView customLabel;

  /**
   * customModeLayout is the one layout specific to the custom set, held in place of the inactive
   * icon and layout the other sets have.
   */
  @NonNull
  public final FrameLayout customModeLayout;

  @NonNull
  public final Button customUpButton;

  @NonNull
  public final TextView customValue;

  @NonNull
  public final FrameLayout dayRowsContainer;

  /**
   * There is one heat icon per prefix, parallel to the cool icons above; all eight icons are
   * ImageView.
   */
  @NonNull
  public final ImageView heatAwayIcon;

  @NonNull
  public final ImageView heatCustomIcon;

  @NonNull
  public final ImageView heatHomeIcon;

  @NonNull
  public final ImageView heatSleepIcon;

  /**
   * The home set has the same shape as away: cool and heat layouts, buttons, inactive icon and
   * layout, label and value.
   */
  @NonNull
  public final FrameLayout homeCoolLayout;

  @NonNull
  public final Button homeDownButton;

  @NonNull
  public final FrameLayout homeHeatLayout;

  @NonNull
  public final ImageView homeInactiveIcon;

  @NonNull
  public final FrameLayout homeInactiveLayout;

  @NonNull
  public final TextView homeLabel;

  @NonNull
  public final Button homeUpButton;

  @NonNull
  public final TextView homeValue;

  /**
   * rtsRow and sensorRow are typed as plain View. Any view class is accepted for them, and callers
   * need a cast to use subclass methods.
   */
  @NonNull
  public final View rtsRow;

  /**
   * sensorIcon and sensorNameText are looked up from the root, separately from sensorRow. bind
   * does not check that they sit inside that row.
   */
  @NonNull
  public final ImageView sensorIcon;

  @NonNull
  public final TextView sensorNameText;

  @NonNull
  public final View sensorRow;

  /**
   * The sleep set mirrors away and home and is looked up last in bind.
   */
  @NonNull
  public final FrameLayout sleepCoolLayout;

  @NonNull
  public final Button sleepDownButton;

  @NonNull
  public final FrameLayout sleepHeatLayout;

  @NonNull
  public final ImageView sleepInactiveIcon;

  @NonNull
  public final FrameLayout sleepInactiveLayout;

  @NonNull
  public final TextView sleepLabel;

  @NonNull
  public final Button sleepUpButton;

  /**
   * sleepValue is the final lookup, so a tree that lacks only this view passes forty-four checks
   * before failing.
   */
  @NonNull
  public final TextView sleepValue;

  /**
   * Arguments are stored in the order bind passes them. Many neighbours share a type, such as
   * FrameLayout or ImageView, so swapping two of them in the call at the end of bind still
   * compiles but wires the wrong views to the fields.
   */
  private FragmentSetpointTypesBinding(@NonNull FrameLayout rootView, @NonNull TextView additionalSensorsText, @NonNull FrameLayout awayCoolLayout, @NonNull Button awayDownButton, @NonNull FrameLayout awayHeatLayout, @NonNull ImageView awayInactiveIcon, @NonNull FrameLayout awayInactiveLayout, @NonNull TextView awayLabel, @NonNull Button awayUpButton, @NonNull TextView awayValue, @NonNull ImageView coolAwayIcon, @NonNull ImageView coolCustomIcon, @NonNull ImageView coolHomeIcon, @NonNull ImageView coolSleepIcon, @NonNull FrameLayout customCoolLayout, @NonNull Button customDownButton, @NonNull FrameLayout customHeatLayout, @NonNull TextView customLabel, @NonNull FrameLayout customModeLayout, @NonNull Button customUpButton, @NonNull TextView customValue, @NonNull FrameLayout dayRowsContainer, @NonNull ImageView heatAwayIcon, @NonNull ImageView heatCustomIcon, @NonNull ImageView heatHomeIcon, @NonNull ImageView heatSleepIcon, @NonNull FrameLayout homeCoolLayout, @NonNull Button homeDownButton, @NonNull FrameLayout homeHeatLayout, @NonNull ImageView homeInactiveIcon, @NonNull FrameLayout homeInactiveLayout, @NonNull TextView homeLabel, @NonNull Button homeUpButton, @NonNull TextView homeValue, @NonNull View rtsRow, @NonNull ImageView sensorIcon, @NonNull TextView sensorNameText, @NonNull View sensorRow, @NonNull FrameLayout sleepCoolLayout, @NonNull Button sleepDownButton, @NonNull FrameLayout sleepHeatLayout, @NonNull ImageView sleepInactiveIcon, @NonNull FrameLayout sleepInactiveLayout, @NonNull TextView sleepLabel, @NonNull Button sleepUpButton, @NonNull TextView sleepValue) {
    this.rootView = rootView;
    this.additionalSensorsText = additionalSensorsText;
    this.awayCoolLayout = awayCoolLayout;
    this.awayDownButton = awayDownButton;
    this.awayHeatLayout = awayHeatLayout;
    this.awayInactiveIcon = awayInactiveIcon;
    this.awayInactiveLayout = awayInactiveLayout;
    this.awayLabel = awayLabel;
    this.awayUpButton = awayUpButton;
    this.awayValue = awayValue;
    this.coolAwayIcon = coolAwayIcon;
    this.coolCustomIcon = coolCustomIcon;
    this.coolHomeIcon = coolHomeIcon;
    this.coolSleepIcon = coolSleepIcon;
    this.customCoolLayout = customCoolLayout;
    this.customDownButton = customDownButton;
    this.customHeatLayout = customHeatLayout;
    this.customLabel = customLabel;
    this.customModeLayout = customModeLayout;
    this.customUpButton = customUpButton;
    this.customValue = customValue;
    this.dayRowsContainer = dayRowsContainer;
    this.heatAwayIcon = heatAwayIcon;
    this.heatCustomIcon = heatCustomIcon;
    this.heatHomeIcon = heatHomeIcon;
    this.heatSleepIcon = heatSleepIcon;
    this.homeCoolLayout = homeCoolLayout;
    this.homeDownButton = homeDownButton;
    this.homeHeatLayout = homeHeatLayout;
    this.homeInactiveIcon = homeInactiveIcon;
    this.homeInactiveLayout = homeInactiveLayout;
    this.homeLabel = homeLabel;
    this.homeUpButton = homeUpButton;
    this.homeValue = homeValue;
    this.rtsRow = rtsRow;
    this.sensorIcon = sensorIcon;
    this.sensorNameText = sensorNameText;
    this.sensorRow = sensorRow;
    this.sleepCoolLayout = sleepCoolLayout;
    this.sleepDownButton = sleepDownButton;
    this.sleepHeatLayout = sleepHeatLayout;
    this.sleepInactiveIcon = sleepInactiveIcon;
    this.sleepInactiveLayout = sleepInactiveLayout;
    this.sleepLabel = sleepLabel;
    this.sleepUpButton = sleepUpButton;
    this.sleepValue = sleepValue;
  }

  /**
   * Returns the FrameLayout root given to bind, whether it came from inflate or from a tree the
   * caller already had.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetpointTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetpointTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setpoint_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetpointTypesBinding bind(@NonNull View rootView) {
    // id always holds the resource of the most recent lookup, which is what the exception after
    // the block reports.
    int id;
    // Every break from this labeled block skips the constructor call and falls through to the
    // exception, so a partly filled binding is never created.
    missingId: {
      id = R.id.additional_sensors_text;
      TextView additionalSensorsText = ViewBindings.findChildViewById(rootView, id);
      if (additionalSensorsText == null) {
        break missingId;
      }

      // Lookups continue in the order written here, so of two missing views the earlier one is
      // named. With away_label and sleep_value both absent, the break happens at away_label.
      id = R.id.away_cool_layout;
      FrameLayout awayCoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (awayCoolLayout == null) {
        break missingId;
      }

      id = R.id.away_down_button;
      Button awayDownButton = ViewBindings.findChildViewById(rootView, id);
      if (awayDownButton == null) {
        break missingId;
      }

      id = R.id.away_heat_layout;
      FrameLayout awayHeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (awayHeatLayout == null) {
        break missingId;
      }

      id = R.id.away_inactive_icon;
      ImageView awayInactiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (awayInactiveIcon == null) {
        break missingId;
      }

      id = R.id.away_inactive_layout;
      FrameLayout awayInactiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (awayInactiveLayout == null) {
        break missingId;
      }

      id = R.id.away_label;
      TextView awayLabel = ViewBindings.findChildViewById(rootView, id);
      if (awayLabel == null) {
        break missingId;
      }

      id = R.id.away_up_button;
      Button awayUpButton = ViewBindings.findChildViewById(rootView, id);
      if (awayUpButton == null) {
        break missingId;
      }

      id = R.id.away_value;
      TextView awayValue = ViewBindings.findChildViewById(rootView, id);
      if (awayValue == null) {
        break missingId;
      }

      // The four cool icons are found between the away and custom sets, so a missing
      // cool_home_icon stops the search before any custom view is checked.
      id = R.id.cool_away_icon;
      ImageView coolAwayIcon = ViewBindings.findChildViewById(rootView, id);
      if (coolAwayIcon == null) {
        break missingId;
      }

      id = R.id.cool_custom_icon;
      ImageView coolCustomIcon = ViewBindings.findChildViewById(rootView, id);
      if (coolCustomIcon == null) {
        break missingId;
      }

      id = R.id.cool_home_icon;
      ImageView coolHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (coolHomeIcon == null) {
        break missingId;
      }

      id = R.id.cool_sleep_icon;
      ImageView coolSleepIcon = ViewBindings.findChildViewById(rootView, id);
      if (coolSleepIcon == null) {
        break missingId;
      }

      id = R.id.custom_cool_layout;
      FrameLayout customCoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (customCoolLayout == null) {
        break missingId;
      }

      id = R.id.custom_down_button;
      Button customDownButton = ViewBindings.findChildViewById(rootView, id);
      if (customDownButton == null) {
        break missingId;
      }

      id = R.id.custom_heat_layout;
      FrameLayout customHeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (customHeatLayout == null) {
        break missingId;
      }

      id = R.id.custom_label;
      TextView customLabel = ViewBindings.findChildViewById(rootView, id);
      if (customLabel == null) {
        break missingId;
      }

      // If custom_mode_layout is missing, the custom_up_button and custom_value lookups and all
      // later ones do not run.
      id = R.id.custom_mode_layout;
      FrameLayout customModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (customModeLayout == null) {
        break missingId;
      }

      id = R.id.custom_up_button;
      Button customUpButton = ViewBindings.findChildViewById(rootView, id);
      if (customUpButton == null) {
        break missingId;
      }

      id = R.id.custom_value;
      TextView customValue = ViewBindings.findChildViewById(rootView, id);
      if (customValue == null) {
        break missingId;
      }

      // day_rows_container must be a FrameLayout; a view of a different class throws
      // ClassCastException here before the null check is reached.
      id = R.id.day_rows_container;
      FrameLayout dayRowsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayRowsContainer == null) {
        break missingId;
      }

      id = R.id.heat_away_icon;
      ImageView heatAwayIcon = ViewBindings.findChildViewById(rootView, id);
      if (heatAwayIcon == null) {
        break missingId;
      }

      id = R.id.heat_custom_icon;
      ImageView heatCustomIcon = ViewBindings.findChildViewById(rootView, id);
      if (heatCustomIcon == null) {
        break missingId;
      }

      id = R.id.heat_home_icon;
      ImageView heatHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (heatHomeIcon == null) {
        break missingId;
      }

      id = R.id.heat_sleep_icon;
      ImageView heatSleepIcon = ViewBindings.findChildViewById(rootView, id);
      if (heatSleepIcon == null) {
        break missingId;
      }

      id = R.id.home_cool_layout;
      FrameLayout homeCoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeCoolLayout == null) {
        break missingId;
      }

      id = R.id.home_down_button;
      Button homeDownButton = ViewBindings.findChildViewById(rootView, id);
      if (homeDownButton == null) {
        break missingId;
      }

      id = R.id.home_heat_layout;
      FrameLayout homeHeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHeatLayout == null) {
        break missingId;
      }

      id = R.id.home_inactive_icon;
      ImageView homeInactiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeInactiveIcon == null) {
        break missingId;
      }

      id = R.id.home_inactive_layout;
      FrameLayout homeInactiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeInactiveLayout == null) {
        break missingId;
      }

      id = R.id.home_label;
      TextView homeLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeLabel == null) {
        break missingId;
      }

      id = R.id.home_up_button;
      Button homeUpButton = ViewBindings.findChildViewById(rootView, id);
      if (homeUpButton == null) {
        break missingId;
      }

      id = R.id.home_value;
      TextView homeValue = ViewBindings.findChildViewById(rootView, id);
      if (homeValue == null) {
        break missingId;
      }

      id = R.id.rts_row;
      // The result is assigned to View, so a view of any class with this id passes, and only a
      // missing view triggers the break.
      View rtsRow = ViewBindings.findChildViewById(rootView, id);
      if (rtsRow == null) {
        break missingId;
      }

      id = R.id.sensor_icon;
      ImageView sensorIcon = ViewBindings.findChildViewById(rootView, id);
      if (sensorIcon == null) {
        break missingId;
      }

      id = R.id.sensor_name_text;
      TextView sensorNameText = ViewBindings.findChildViewById(rootView, id);
      if (sensorNameText == null) {
        break missingId;
      }

      // sensor_row is checked after sensor_icon and sensor_name_text, so if all three are missing
      // the icon's id is reported.
      id = R.id.sensor_row;
      View sensorRow = ViewBindings.findChildViewById(rootView, id);
      if (sensorRow == null) {
        break missingId;
      }

      id = R.id.sleep_cool_layout;
      FrameLayout sleepCoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepCoolLayout == null) {
        break missingId;
      }

      id = R.id.sleep_down_button;
      Button sleepDownButton = ViewBindings.findChildViewById(rootView, id);
      if (sleepDownButton == null) {
        break missingId;
      }

      id = R.id.sleep_heat_layout;
      FrameLayout sleepHeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepHeatLayout == null) {
        break missingId;
      }

      id = R.id.sleep_inactive_icon;
      ImageView sleepInactiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (sleepInactiveIcon == null) {
        break missingId;
      }

      id = R.id.sleep_inactive_layout;
      FrameLayout sleepInactiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepInactiveLayout == null) {
        break missingId;
      }

      id = R.id.sleep_label;
      TextView sleepLabel = ViewBindings.findChildViewById(rootView, id);
      if (sleepLabel == null) {
        break missingId;
      }

      id = R.id.sleep_up_button;
      Button sleepUpButton = ViewBindings.findChildViewById(rootView, id);
      if (sleepUpButton == null) {
        break missingId;
      }

      id = R.id.sleep_value;
      TextView sleepValue = ViewBindings.findChildViewById(rootView, id);
      if (sleepValue == null) {
        break missingId;
      }

      // Reached only after all forty-five lookups succeed. The cast throws ClassCastException if
      // the root is not a FrameLayout, and the argument order must match the constructor's
      // parameter list.
      return new FragmentSetpointTypesBinding((FrameLayout) rootView, additionalSensorsText, awayCoolLayout, awayDownButton, awayHeatLayout, awayInactiveIcon, awayInactiveLayout, awayLabel, awayUpButton, awayValue, coolAwayIcon, coolCustomIcon, coolHomeIcon, coolSleepIcon, customCoolLayout, customDownButton, customHeatLayout, customLabel, customModeLayout, customUpButton, customValue, dayRowsContainer, heatAwayIcon, heatCustomIcon, heatHomeIcon, heatSleepIcon, homeCoolLayout, homeDownButton, homeHeatLayout, homeInactiveIcon, homeInactiveLayout, homeLabel, homeUpButton, homeValue, rtsRow, sensorIcon, sensorNameText, sensorRow, sleepCoolLayout, sleepDownButton, sleepHeatLayout, sleepInactiveIcon, sleepInactiveLayout, sleepLabel, sleepUpButton, sleepValue);
    }
    // getResourceName turns the numeric id of the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
