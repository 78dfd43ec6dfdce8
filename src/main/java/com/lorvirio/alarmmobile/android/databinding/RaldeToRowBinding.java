/*
 * Wraps a single rule row laid out in a ConstraintLayout and exposes its title, descriptions,
 * icons, caret, create button, switch, divider and two visibility groups as typed fields. bind
 * looks up eleven children by id in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names it. Only when all are found does it call the private
 * constructor, so every field of a returned object is non-null. The class declares bind but not
 * inflate, so callers pass a row view already in a tree, as RaldeToFragmentBinding does for each
 * rule row.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;
import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class RaldeToRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton createButton;

  @NonNull
  public final View divider;

  @NonNull
  public final RtlImageView gotoRuleCaret;

  @NonNull
  public final AlarmTextView ruleDescription;

  @NonNull
  public final RtlImageView ruleIcon;

  /**
   * Same object as rootView; bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout ruleLayout;

  @NonNull
  public final AlarmTextView ruleSensorDescription;

  @NonNull
  public final RtlImageView ruleSensorIcon;

  @NonNull
  public final AlarmTextView ruleTitle;

  /**
   * Group is a ConstraintLayout helper that applies its own visibility to the views it references,
   * so setting this group's visibility changes all of those row views at once.
   */
  @NonNull
  public final Group scheduledViewsGroup;

  @NonNull
  public final Group sensorBasedViewsGroup;

  @NonNull
  public final BrandedSwitch switchButton;

  /**
   * Private, so bind is the only way to build an instance, and it passes a looked-up, non-null
   * view for each parameter.
   */
  private RaldeToRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton createButton, @NonNull View divider,
      @NonNull RtlImageView gotoRuleCaret, @NonNull AlarmTextView ruleDescription,
      @NonNull RtlImageView ruleIcon, @NonNull ConstraintLayout ruleLayout,
      @NonNull AlarmTextView ruleSensorDescription, @NonNull RtlImageView ruleSensorIcon,
      @NonNull AlarmTextView ruleTitle, @NonNull Group scheduledViewsGroup,
      @NonNull Group sensorBasedViewsGroup, @NonNull BrandedSwitch switchButton) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.divider = divider;
    this.gotoRuleCaret = gotoRuleCaret;
    this.ruleDescription = ruleDescription;
    this.ruleIcon = ruleIcon;
    this.ruleLayout = ruleLayout;
    this.ruleSensorDescription = ruleSensorDescription;
    this.ruleSensorIcon = ruleSensorIcon;
    this.ruleTitle = ruleTitle;
    this.scheduledViewsGroup = scheduledViewsGroup;
    this.sensorBasedViewsGroup = sensorBasedViewsGroup;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * RaldeToFragmentBinding also calls this for each rule row. An exception thrown here passes
   * unchanged through that caller's bind.
   */
  @NonNull
  public static RaldeToRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.create_button;
      // The generic lookup casts to the declared type at this assignment, so a view with this id
      // but of another class fails with ClassCastException rather than the missing-view exception.
      DefaultButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.goto_rule_caret;
      RtlImageView gotoRuleCaret = ViewBindings.findChildViewById(rootView, id);
      if (gotoRuleCaret == null) {
        break missingId;
      }

      id = R.id.rule_description;
      AlarmTextView ruleDescription = ViewBindings.findChildViewById(rootView, id);
      if (ruleDescription == null) {
        break missingId;
      }

      id = R.id.rule_icon;
      RtlImageView ruleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleIcon == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException, after the five
      // lookups above have already succeeded.
      ConstraintLayout ruleLayout = (ConstraintLayout) rootView;

      id = R.id.rule_sensor_description;
      AlarmTextView ruleSensorDescription = ViewBindings.findChildViewById(rootView, id);
      if (ruleSensorDescription == null) {
        break missingId;
      }

      id = R.id.rule_sensor_icon;
      RtlImageView ruleSensorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleSensorIcon == null) {
        break missingId;
      }

      // Lookups stop at the first null, so if both rule_title and switch_button are absent the
      // exception names rule_title.
      id = R.id.rule_title;
      AlarmTextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.scheduled_views_group;
      Group scheduledViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (scheduledViewsGroup == null) {
        break missingId;
      }

      id = R.id.sensor_based_views_group;
      Group sensorBasedViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (sensorBasedViewsGroup == null) {
        break missingId;
      }

      id = R.id.switch_button;
      BrandedSwitch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      return new RaldeToRowBinding((ConstraintLayout) rootView, createButton, divider,
          gotoRuleCaret, ruleDescription, ruleIcon, ruleLayout, ruleSensorDescription, ruleSensorIcon,
          ruleTitle, scheduledViewsGroup, sensorBasedViewsGroup, switchButton);
    }
    // getResourceName turns the int id into package:type/entry text, so the message ends with a
    // readable name such as id/switch_button instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
