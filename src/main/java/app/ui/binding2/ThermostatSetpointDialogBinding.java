/*
 * Gives typed access to a setpoint dialog built from LayoutIds.thermostat_actions_setpoint_dialog.
 * The dialog has a lower-bound and an upper-bound section, each with its own layout, up and down
 * image buttons, mode glyph and mode text. It also has two target-temperature texts joined by a
 * hyphen text, and two help texts. inflate produces the root and passes it to bind. bind looks up
 * fifteen children by id and also stores the root itself a second time as pageLayout. Any absent
 * child stops binding with a NullPointerException naming that id, so a returned binding has every
 * field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ThermostatSetpointDialogBinding implements ViewBinding {
  /**
   * Always the same object as pageLayout, because bind passes the single root to both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lowerBoundDownButton;

  @NonNull
  public final LinearLayout lowerBoundLayout;

  @NonNull
  public final ImageView lowerBoundModeGlyph;

  @NonNull
  public final AlarmTextView lowerBoundModeText;

  @NonNull
  public final ImageView lowerBoundUpButton;

  @NonNull
  public final AlarmTextView thermostatHelpTextBottom;

  @NonNull
  public final AlarmTextView thermostatHelpTextTop;

  @NonNull
  public final AlarmTextView thermostatPageTargetTempHyphen;

  /**
   * Not a child view: bind fills it by casting the root, so it and rootView refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout pageLayout;

  @NonNull
  public final AlarmTextView thermostatPageTargetTempLowerBound;

  @NonNull
  public final AlarmTextView thermostatPageTargetTempUpperBound;

  @NonNull
  public final ImageView upperBoundDownButton;

  @NonNull
  public final LinearLayout upperBoundLayout;

  @NonNull
  public final ImageView upperBoundModeGlyph;

  @NonNull
  public final AlarmTextView upperBoundModeText;

  @NonNull
  public final ImageView upperBoundUpButton;

  /**
   * Seventeen parameters, many of the same type (ImageView, LinearLayout, AlarmTextView). The call
   * in bind must keep this exact order, since a swap would still compile.
   */
  private ThermostatSetpointDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lowerBoundDownButton, @NonNull LinearLayout lowerBoundLayout,
      @NonNull ImageView lowerBoundModeGlyph, @NonNull AlarmTextView lowerBoundModeText,
      @NonNull ImageView lowerBoundUpButton, @NonNull AlarmTextView thermostatHelpTextBottom,
      @NonNull AlarmTextView thermostatHelpTextTop,
      @NonNull AlarmTextView thermostatPageTargetTempHyphen, @NonNull LinearLayout pageLayout,
      @NonNull AlarmTextView thermostatPageTargetTempLowerBound,
      @NonNull AlarmTextView thermostatPageTargetTempUpperBound,
      @NonNull ImageView upperBoundDownButton, @NonNull LinearLayout upperBoundLayout,
      @NonNull ImageView upperBoundModeGlyph, @NonNull AlarmTextView upperBoundModeText,
      @NonNull ImageView upperBoundUpButton) {
    this.rootView = rootView;
    this.lowerBoundDownButton = lowerBoundDownButton;
    this.lowerBoundLayout = lowerBoundLayout;
    this.lowerBoundModeGlyph = lowerBoundModeGlyph;
    this.lowerBoundModeText = lowerBoundModeText;
    this.lowerBoundUpButton = lowerBoundUpButton;
    this.thermostatHelpTextBottom = thermostatHelpTextBottom;
    this.thermostatHelpTextTop = thermostatHelpTextTop;
    this.thermostatPageTargetTempHyphen = thermostatPageTargetTempHyphen;
    this.pageLayout = pageLayout;
    this.thermostatPageTargetTempLowerBound = thermostatPageTargetTempLowerBound;
    this.thermostatPageTargetTempUpperBound = thermostatPageTargetTempUpperBound;
    this.upperBoundDownButton = upperBoundDownButton;
    this.upperBoundLayout = upperBoundLayout;
    this.upperBoundModeGlyph = upperBoundModeGlyph;
    this.upperBoundModeText = upperBoundModeText;
    this.upperBoundUpButton = upperBoundUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThermostatSetpointDialogBinding bind(@NonNull View view) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labeled block lets any of the fifteen lookups jump to the shared error path. id is
    // updated before each lookup, so after a break it names the failing view. For example, if the
    // five lower-bound views and both help texts are found but the hyphen text is not, id equals
    // ViewIds.thermostat_page_target_temp_hyphen at the break.
    missingId: {
      id = ViewIds.lower_bound_down_button;
      // The lower-bound views are checked first, then the help and target texts, then the
      // upper-bound views, so an error always reports the earliest absent child in that sequence.
      ImageView lowerBoundDownButton = ViewBindings.findChildViewById(view, id);
      if (lowerBoundDownButton == null) {
        break missingId;
      }

      id = ViewIds.lower_bound_layout;
      LinearLayout lowerBoundLayout = ViewBindings.findChildViewById(view, id);
      if (lowerBoundLayout == null) {
        break missingId;
      }

      id = ViewIds.lower_bound_mode_glyph;
      ImageView lowerBoundModeGlyph = ViewBindings.findChildViewById(view, id);
      if (lowerBoundModeGlyph == null) {
        break missingId;
      }

      id = ViewIds.lower_bound_mode_text;
      AlarmTextView lowerBoundModeText = ViewBindings.findChildViewById(view, id);
      if (lowerBoundModeText == null) {
        break missingId;
      }

      id = ViewIds.lower_bound_up_button;
      ImageView lowerBoundUpButton = ViewBindings.findChildViewById(view, id);
      if (lowerBoundUpButton == null) {
        break missingId;
      }

      id = ViewIds.thermostat_help_text_bottom;
      AlarmTextView thermostatHelpTextBottom = ViewBindings.findChildViewById(view, id);
      if (thermostatHelpTextBottom == null) {
        break missingId;
      }

      id = ViewIds.thermostat_help_text_top;
      AlarmTextView thermostatHelpTextTop = ViewBindings.findChildViewById(view, id);
      if (thermostatHelpTextTop == null) {
        break missingId;
      }

      id = ViewIds.thermostat_page_target_temp_hyphen;
      AlarmTextView thermostatPageTargetTempHyphen = ViewBindings.findChildViewById(view, id);
      if (thermostatPageTargetTempHyphen == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, so it cannot trigger the missing-view
      // break. id still holds the hyphen's id here but is reassigned before the next check, so the
      // error message is unaffected. A non-LinearLayout root throws ClassCastException at this
      // point, before any of the later lookups run.
      LinearLayout pageLayout = (LinearLayout) view;

      id = ViewIds.thermostat_page_target_temp_lower_bound;
      // The target-temperature texts come after the root cast, so a wrong root type is reported
      // before an absent bound text.
      AlarmTextView thermostatPageTargetTempLowerBound = ViewBindings.findChildViewById(view, id);
      if (thermostatPageTargetTempLowerBound == null) {
        break missingId;
      }

      id = ViewIds.thermostat_page_target_temp_upper_bound;
      AlarmTextView thermostatPageTargetTempUpperBound = ViewBindings.findChildViewById(view, id);
      if (thermostatPageTargetTempUpperBound == null) {
        break missingId;
      }

      id = ViewIds.upper_bound_down_button;
      ImageView upperBoundDownButton = ViewBindings.findChildViewById(view, id);
      if (upperBoundDownButton == null) {
        break missingId;
      }

      id = ViewIds.upper_bound_layout;
      // Each bound section has its own layout id, so lower_bound_layout and upper_bound_layout
      // must both exist even though their views share types.
      LinearLayout upperBoundLayout = ViewBindings.findChildViewById(view, id);
      if (upperBoundLayout == null) {
        break missingId;
      }

      id = ViewIds.upper_bound_mode_glyph;
      ImageView upperBoundModeGlyph = ViewBindings.findChildViewById(view, id);
      if (upperBoundModeGlyph == null) {
        break missingId;
      }

      id = ViewIds.upper_bound_mode_text;
      AlarmTextView upperBoundModeText = ViewBindings.findChildViewById(view, id);
      if (upperBoundModeText == null) {
        break missingId;
      }

      id = ViewIds.upper_bound_up_button;
      ImageView upperBoundUpButton = ViewBindings.findChildViewById(view, id);
      if (upperBoundUpButton == null) {
        break missingId;
      }

      // The same root is cast again for rootView; together with pageLayout it is passed twice, in
      // the constructor's parameter order.
      return new ThermostatSetpointDialogBinding((LinearLayout) view, lowerBoundDownButton,
          lowerBoundLayout, lowerBoundModeGlyph, lowerBoundModeText, lowerBoundUpButton,
          thermostatHelpTextBottom, thermostatHelpTextTop, thermostatPageTargetTempHyphen,
          pageLayout, thermostatPageTargetTempLowerBound, thermostatPageTargetTempUpperBound,
          upperBoundDownButton, upperBoundLayout, upperBoundModeGlyph, upperBoundModeText,
          upperBoundUpButton);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ThermostatSetpointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached dialog hierarchy with no parent layout parameters, for example as a
    // dialog's content before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThermostatSetpointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent supplies layout parameters only. The later addView
    // attaches the root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.thermostat_actions_setpoint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
