/*
 * Gives typed access to the views of one lights row: two name labels, a dimmer seek bar with its
 * label, on, off and single-button controls with their glyphs, a color badge and a group arrow.
 * inflate builds the lights_row tree, optionally adds it to a parent, and passes it to bind. bind
 * resolves seventeen children by id, reuses the root LinearLayout as an eighteenth field, and
 * builds the binding through the private constructor. The first id that cannot be found stops the
 * work and is named in a NullPointerException, so bind never returns a partly filled binding.
 */
package com.lorvirio.alarmmobile.android.databinding;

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

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class LightsRowBinding implements ViewBinding {
  /**
   * Same object as lightOptionsLinearLayout; kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLinearLayout;

  @NonNull
  public final ConstraintLayout dimmingLinearLayout;

  @NonNull
  public final RtlImageView lightGroupArrow;

  /**
   * Filled by bind with the root view, not a child. It is the same object as rootView, so changes
   * made through either field show on both.
   */
  @NonNull
  public final LinearLayout lightOptionsLinearLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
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
  public final RelativeLayout lightRowLightGlyphFrame;

  @NonNull
  public final AlarmTextView lightRowLightName;

  /**
   * A second name label, looked up separately from lightRowLightName. Both must be present for
   * bind to succeed.
   */
  @NonNull
  public final AlarmTextView lightRowLightNameCenter;

  @NonNull
  public final LinearLayout lightRowLightOffButton;

  @NonNull
  public final ImageView lightRowLightOffButtonGlyph;

  @NonNull
  public final LinearLayout lightRowLightOnButton;

  @NonNull
  public final ImageView lightRowLightOnButtonGlyph;

  /**
   * The single-button control is required alongside the separate on and off buttons. bind fails if
   * any of the three is missing.
   */
  @NonNull
  public final RelativeLayout lightRowLightSingleButton;

  @NonNull
  public final ImageView lightRowLightSingleButtonPowerGlyph;

  @NonNull
  public final ImageView lightRowLightSingleButtonStateGlyph;

  private LightsRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsLinearLayout,
      @NonNull ConstraintLayout dimmingLinearLayout, @NonNull RtlImageView lightGroupArrow,
      @NonNull LinearLayout lightOptionsLinearLayout, @NonNull View lightRowLightColorBadge,
      @NonNull SeekBar lightRowLightDimmer, @NonNull AlarmTextView lightRowLightDimmerLabel,
      @NonNull ImageView lightRowLightGlyph, @NonNull RelativeLayout lightRowLightGlyphFrame,
      @NonNull AlarmTextView lightRowLightName, @NonNull AlarmTextView lightRowLightNameCenter,
      @NonNull LinearLayout lightRowLightOffButton, @NonNull ImageView lightRowLightOffButtonGlyph,
      @NonNull LinearLayout lightRowLightOnButton, @NonNull ImageView lightRowLightOnButtonGlyph,
      @NonNull RelativeLayout lightRowLightSingleButton,
      @NonNull ImageView lightRowLightSingleButtonPowerGlyph,
      @NonNull ImageView lightRowLightSingleButtonStateGlyph) {
    this.rootView = rootView;
    this.buttonsLinearLayout = buttonsLinearLayout;
    this.dimmingLinearLayout = dimmingLinearLayout;
    this.lightGroupArrow = lightGroupArrow;
    this.lightOptionsLinearLayout = lightOptionsLinearLayout;
    this.lightRowLightColorBadge = lightRowLightColorBadge;
    this.lightRowLightDimmer = lightRowLightDimmer;
    this.lightRowLightDimmerLabel = lightRowLightDimmerLabel;
    this.lightRowLightGlyph = lightRowLightGlyph;
    this.lightRowLightGlyphFrame = lightRowLightGlyphFrame;
    this.lightRowLightName = lightRowLightName;
    this.lightRowLightNameCenter = lightRowLightNameCenter;
    this.lightRowLightOffButton = lightRowLightOffButton;
    this.lightRowLightOffButtonGlyph = lightRowLightOffButtonGlyph;
    this.lightRowLightOnButton = lightRowLightOnButton;
    this.lightRowLightOnButtonGlyph = lightRowLightOnButtonGlyph;
    this.lightRowLightSingleButton = lightRowLightSingleButton;
    this.lightRowLightSingleButtonPowerGlyph = lightRowLightSingleButtonPowerGlyph;
    this.lightRowLightSingleButtonStateGlyph = lightRowLightSingleButtonStateGlyph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the row is inflated without parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static LightsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false. Attaching is done by addView below,
    // which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.lights_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightsRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so it can be named in the exception.
    int id;
    // Example: if light_row_light_dimmer is missing, the first three lookups, the root cast and
    // the badge lookup succeed. id then holds the dimmer id at the break, so the exception names
    // that resource, and later ids are never checked.
    missingId: {
      id = R.id.buttons_linear_layout;
      // findChildViewById returns a generic type, so the assignment casts. A view with this id of
      // the wrong class throws ClassCastException instead of breaking out.
      LinearLayout buttonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.dimming_linear_layout;
      ConstraintLayout dimmingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dimmingLinearLayout == null) {
        break missingId;
      }

      id = R.id.light_group_arrow;
      RtlImageView lightGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (lightGroupArrow == null) {
        break missingId;
      }

      // Taken from the root with a cast, not found by id. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining ids are checked.
      LinearLayout lightOptionsLinearLayout = (LinearLayout) rootView;

      id = R.id.light_row_light_color_badge;
      // Any view type is accepted for the badge because it is looked up as View.
      View lightRowLightColorBadge = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightColorBadge == null) {
        break missingId;
      }

      id = R.id.light_row_light_dimmer;
      SeekBar lightRowLightDimmer = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightDimmer == null) {
        break missingId;
      }

      id = R.id.light_row_light_dimmer_label;
      AlarmTextView lightRowLightDimmerLabel = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightDimmerLabel == null) {
        break missingId;
      }

      id = R.id.light_row_light_glyph;
      ImageView lightRowLightGlyph = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightGlyph == null) {
        break missingId;
      }

      id = R.id.light_row_light_glyph_frame;
      RelativeLayout lightRowLightGlyphFrame = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightGlyphFrame == null) {
        break missingId;
      }

      id = R.id.light_row_light_name;
      AlarmTextView lightRowLightName = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightName == null) {
        break missingId;
      }

      id = R.id.light_row_light_name_center;
      AlarmTextView lightRowLightNameCenter = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightNameCenter == null) {
        break missingId;
      }

      id = R.id.light_row_light_off_button;
      LinearLayout lightRowLightOffButton = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightOffButton == null) {
        break missingId;
      }

      id = R.id.light_row_light_off_button_glyph;
      ImageView lightRowLightOffButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightOffButtonGlyph == null) {
        break missingId;
      }

      id = R.id.light_row_light_on_button;
      LinearLayout lightRowLightOnButton = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightOnButton == null) {
        break missingId;
      }

      id = R.id.light_row_light_on_button_glyph;
      ImageView lightRowLightOnButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightOnButtonGlyph == null) {
        break missingId;
      }

      id = R.id.light_row_light_single_button;
      RelativeLayout lightRowLightSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightSingleButton == null) {
        break missingId;
      }

      id = R.id.light_row_light_single_button_power_glyph;
      ImageView lightRowLightSingleButtonPowerGlyph = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightSingleButtonPowerGlyph == null) {
        break missingId;
      }

      id = R.id.light_row_light_single_button_state_glyph;
      ImageView lightRowLightSingleButtonStateGlyph = ViewBindings.findChildViewById(rootView, id);
      if (lightRowLightSingleButtonStateGlyph == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, so every @NonNull field of the
      // new binding holds a view.
      return new LightsRowBinding((LinearLayout) rootView, buttonsLinearLayout,
          dimmingLinearLayout, lightGroupArrow, lightOptionsLinearLayout, lightRowLightColorBadge,
          lightRowLightDimmer, lightRowLightDimmerLabel, lightRowLightGlyph, lightRowLightGlyphFrame,
          lightRowLightName, lightRowLightNameCenter, lightRowLightOffButton,
          lightRowLightOffButtonGlyph, lightRowLightOnButton, lightRowLightOnButtonGlyph,
          lightRowLightSingleButton, lightRowLightSingleButtonPowerGlyph,
          lightRowLightSingleButtonStateGlyph);
    }
    // Runs only after a break. id still holds the last id assigned, which is the one whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
