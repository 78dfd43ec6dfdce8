/*
 * Binds the lights_row layout: a LinearLayout row with name labels, a glyph frame, on, off and
 * single power buttons with their glyphs, a color badge, a group arrow and a dimmer SeekBar with
 * its label. Either form of inflate builds the tree and passes its root to bind. bind resolves
 * seventeen child views by ID in a fixed order and returns a binding only if every one is found;
 * the root itself fills rowLayout and rootView. Every field is final and set once in the
 * constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

/** View binding for {@code @layout/lights_row}. */
public final class LightsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by buttons_linear_layout, not by a container ID; it is a child view, unlike
   * rowLayout.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Found under dimming_linear_layout, but the view there must be a ConstraintLayout. A
   * LinearLayout at that ID fails the generic assignment with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout dimmingLayout;

  @NonNull
  public final RelativeLayout lightRowLightGlyphFrame;

  @NonNull
  public final AlarmTextView lightRowLightName;

  @NonNull
  public final AlarmTextView lightRowLightNameCenter;

  @NonNull
  public final ImageView lightRowLightOffButtonGlyph;

  @NonNull
  public final LinearLayout lightRowLightOnButton;

  @NonNull
  public final ImageView lightRowLightOnButtonGlyph;

  @NonNull
  public final RelativeLayout lightRowLightSingleButton;

  @NonNull
  public final ImageView lightRowLightSinglePowerGlyph;

  @NonNull
  public final RtlImageView lightGroupArrow;

  /**
   * This is the root view itself, the same object getRoot returns; it is taken by cast, not by
   * lookup.
   */
  @NonNull
  public final LinearLayout rowLayout;

  /**
   * Typed as plain View, so a view of any class at light_row_light_color_badge is accepted.
   */
  @NonNull
  public final View lightRowLightColorBadge;

  @NonNull
  public final SeekBar lightRowLightDimmer;

  @NonNull
  public final AlarmTextView lightRowLightDimmerLabel;

  @NonNull
  public final ImageView lightRowLightGlyph;

  @NonNull
  public final LinearLayout lightRowLightOffButton;

  @NonNull
  public final ImageView lightRowLightSingleStateGlyph;

  /**
   * The parameter order differs from the field order. Parameters follow the order in which bind
   * passes them, and each assignment below matches by name, so a change to the parameter list must
   * be matched in bind's call.
   */
  private LightsRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ConstraintLayout dimmingLayout, @NonNull RtlImageView lightGroupArrow,
      @NonNull LinearLayout rowLayout, @NonNull View lightRowLightColorBadge,
      @NonNull SeekBar lightRowLightDimmer, @NonNull AlarmTextView lightRowLightDimmerLabel,
      @NonNull ImageView lightRowLightGlyph, @NonNull RelativeLayout lightRowLightGlyphFrame,
      @NonNull AlarmTextView lightRowLightName, @NonNull AlarmTextView lightRowLightNameCenter,
      @NonNull LinearLayout lightRowLightOffButton,
      @NonNull ImageView lightRowLightOffButtonGlyph, @NonNull LinearLayout lightRowLightOnButton,
      @NonNull ImageView lightRowLightOnButtonGlyph,
      @NonNull RelativeLayout lightRowLightSingleButton,
      @NonNull ImageView lightRowLightSinglePowerGlyph,
      @NonNull ImageView lightRowLightSingleStateGlyph) {
    this.rootView = rootView;
    this.container = container;
    this.dimmingLayout = dimmingLayout;
    this.lightRowLightGlyphFrame = lightRowLightGlyphFrame;
    this.lightRowLightName = lightRowLightName;
    this.lightRowLightNameCenter = lightRowLightNameCenter;
    this.lightRowLightOffButtonGlyph = lightRowLightOffButtonGlyph;
    this.lightRowLightOnButton = lightRowLightOnButton;
    this.lightRowLightOnButtonGlyph = lightRowLightOnButtonGlyph;
    this.lightRowLightSingleButton = lightRowLightSingleButton;
    this.lightRowLightSinglePowerGlyph = lightRowLightSinglePowerGlyph;
    this.lightGroupArrow = lightGroupArrow;
    this.rowLayout = rowLayout;
    this.lightRowLightColorBadge = lightRowLightColorBadge;
    this.lightRowLightDimmer = lightRowLightDimmer;
    this.lightRowLightDimmerLabel = lightRowLightDimmerLabel;
    this.lightRowLightGlyph = lightRowLightGlyph;
    this.lightRowLightOffButton = lightRowLightOffButton;
    this.lightRowLightSingleStateGlyph = lightRowLightSingleStateGlyph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand passes no parent, so the row is not attached and gets no parent-derived
    // layout params; its root's layout_ attributes from XML are therefore not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, while a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(LayoutIds.lights_row, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightsRowBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    // Lookups run from buttons_linear_layout to the single-button state glyph, and the first
    // missing ID ends the search. For example, a row lacking only the dimmer label reports
    // light_row_light_dimmer_label after five lookups succeed.
    missingId: {
      id = ViewIds.buttons_linear_layout;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.dimming_linear_layout;
      ConstraintLayout dimmingLayout = ViewBindings.findChildViewById(rootView, id);
      if (dimmingLayout == null) {
        break missingId;
      }

      id = ViewIds.light_group_arrow;
      RtlImageView lightGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (lightGroupArrow == null) {
        break missingId;
      }

      // rowLayout is the root cast to LinearLayout. A root of any other type throws
      // ClassCastException here, after the first three lookups have already run.
      LinearLayout rowLayout = (LinearLayout) rootView;

      id = ViewIds.light_row_light_color_badge;
      // findChildViewById searches beneath rootView's children, so the root itself never matches
      // an ID here.
      View lightRowLightColorBadge = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightColorBadge == null) {
        break missingId;
      }

      id = ViewIds.light_row_light_dimmer;
      SeekBar lightRowLightDimmer = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightDimmer == null) {
        break missingId;
      }

      id = ViewIds.light_row_light_dimmer_label;
      AlarmTextView lightRowLightDimmerLabel = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightDimmerLabel == null) {
        break missingId;
      }

      id = ViewIds.light_row_light_glyph;
      ImageView lightRowLightGlyph = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightGlyph == null) {
        break missingId;
      }

      id = ViewIds.light_row_light_glyph_frame;
      RelativeLayout lightRowLightGlyphFrame = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightGlyphFrame == null) {
        break missingId;
      }

      id = ViewIds.light_row_light_name;
      AlarmTextView lightRowLightName = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightName == null) {
        break missingId;
      }

      id = ViewIds.light_row_light_name_center;
      AlarmTextView lightRowLightNameCenter = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightNameCenter == null) {
        break missingId;
      }

      id = ViewIds.light_row_light_off_button;
      LinearLayout lightRowLightOffButton = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightOffButton == null) {
        break missingId;
      }

      id = ViewIds.light_row_light_off_button_glyph;
      ImageView lightRowLightOffButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightOffButtonGlyph == null) {
        break missingId;
      }

      id = ViewIds.light_row_light_on_button;
      LinearLayout lightRowLightOnButton = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightOnButton == null) {
        break missingId;
      }

      id = ViewIds.light_row_light_on_button_glyph;
      ImageView lightRowLightOnButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightOnButtonGlyph == null) {
        break missingId;
      }

      id = ViewIds.light_row_light_single_button;
      RelativeLayout lightRowLightSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightSingleButton == null) {
        break missingId;
      }

      // The ID light_row_light_single_button_power_glyph fills the field
      // lightRowLightSinglePowerGlyph.
      id = ViewIds.light_row_light_single_button_power_glyph;
      ImageView lightRowLightSinglePowerGlyph = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightSinglePowerGlyph == null) {
        break missingId;
      }

      id = ViewIds.light_row_light_single_button_state_glyph;
      ImageView lightRowLightSingleStateGlyph = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightSingleStateGlyph == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, which is not the field
      // order. Two same-typed views swapped here would still compile but bind the wrong views.
      return new LightsRowBinding((LinearLayout) rootView, container, dimmingLayout,
          lightGroupArrow, rowLayout, lightRowLightColorBadge, lightRowLightDimmer,
          lightRowLightDimmerLabel, lightRowLightGlyph, lightRowLightGlyphFrame, lightRowLightName,
          lightRowLightNameCenter, lightRowLightOffButton, lightRowLightOffButtonGlyph,
          lightRowLightOnButton, lightRowLightOnButtonGlyph, lightRowLightSingleButton,
          lightRowLightSinglePowerGlyph, lightRowLightSingleStateGlyph);
    }
    // Only a failed lookup reaches this point. getResourceName gives the message the resource's
    // full name, with package and type included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
