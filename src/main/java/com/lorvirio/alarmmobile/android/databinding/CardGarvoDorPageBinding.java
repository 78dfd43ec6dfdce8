/*
 * Binds a page view with a ConstraintLayout root and eleven required children, and, unlike the
 * other bindings here, can also inflate that view itself. Both inflate overloads end in bind, so a
 * successful inflate always yields a fully bound instance. bind can also be called directly on a
 * view inflated elsewhere, provided it carries the same ids as
 * R.layout.card_business_activity_analytics_page. A missing child makes bind throw
 * NullPointerException naming the first absent id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CardGarvoDorPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView baaCardButton;

  @NonNull
  public final ViewSwitcher gaugeSwitcher;

  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final ImageView legendIcon;

  @NonNull
  public final AlarmTextView legendTitle;

  @NonNull
  public final AlarmTextView ruleInsight;

  @NonNull
  public final AlarmTextView ruleName;

  @NonNull
  public final AlarmTextView ruleTimestamp;

  /**
   * Guidelines position other children and draw nothing, yet both are required here, so a layout
   * without them fails bind.
   */
  @NonNull
  public final Guideline verticalGuideline25Percent;

  @NonNull
  public final Guideline verticalGuideline75Percent;

  @NonNull
  public final ShapeableImageView viewCameraButton;

  private CardGarvoDorPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView baaCardButton, @NonNull ViewSwitcher gaugeSwitcher,
      @NonNull LinearLayout legendContainer, @NonNull ImageView legendIcon,
      @NonNull AlarmTextView legendTitle, @NonNull AlarmTextView ruleInsight,
      @NonNull AlarmTextView ruleName, @NonNull AlarmTextView ruleTimestamp,
      @NonNull Guideline verticalGuideline25Percent, @NonNull Guideline verticalGuideline75Percent,
      @NonNull ShapeableImageView viewCameraButton) {
    this.rootView = rootView;
    this.baaCardButton = baaCardButton;
    this.gaugeSwitcher = gaugeSwitcher;
    this.legendContainer = legendContainer;
    this.legendIcon = legendIcon;
    this.legendTitle = legendTitle;
    this.ruleInsight = ruleInsight;
    this.ruleName = ruleName;
    this.ruleTimestamp = ruleTimestamp;
    this.verticalGuideline25Percent = verticalGuideline25Percent;
    this.verticalGuideline75Percent = verticalGuideline75Percent;
    this.viewCameraButton = viewCameraButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CardGarvoDorPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGarvoDorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, because with true the inflater would return
    // the parent instead of the inflated view. Attaching separately below means bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.card_business_activity_analytics_page, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. The view is added before bind, so if a lookup then
      // fails the view stays attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGarvoDorPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The block can only be left by its final return or by a break, so the code after it runs only
    // on a miss, with id holding the failed lookup.
    missingId: {
      id = R.id.baa_card_button;
      AlarmTextView baaCardButton = ViewBindings.findChildViewById(rootView, id);
      if (baaCardButton == null) {
        break missingId;
      }

      id = R.id.gauge_switcher;
      ViewSwitcher gaugeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (gaugeSwitcher == null) {
        break missingId;
      }

      id = R.id.legend_container;
      LinearLayout legendContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.legend_icon;
      ImageView legendIcon = ViewBindings.findChildViewById(rootView, id);
      if (legendIcon == null) {
        break missingId;
      }

      id = R.id.legend_title;
      AlarmTextView legendTitle = ViewBindings.findChildViewById(rootView, id);
      if (legendTitle == null) {
        break missingId;
      }

      id = R.id.rule_insight;
      AlarmTextView ruleInsight = ViewBindings.findChildViewById(rootView, id);
      if (ruleInsight == null) {
        break missingId;
      }

      id = R.id.rule_name;
      AlarmTextView ruleName = ViewBindings.findChildViewById(rootView, id);
      if (ruleName == null) {
        break missingId;
      }

      id = R.id.rule_timestamp;
      AlarmTextView ruleTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (ruleTimestamp == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_25_percent;
      Guideline verticalGuideline25Percent = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline25Percent == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_75_percent;
      Guideline verticalGuideline75Percent = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline75Percent == null) {
        break missingId;
      }

      id = R.id.view_camera_button;
      ShapeableImageView viewCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. Several adjacent parameters are
      // AlarmTextView or Guideline, so this order must match the constructor's exactly, since a
      // swap would still compile.
      return new CardGarvoDorPageBinding((ConstraintLayout) rootView, baaCardButton,
          gaugeSwitcher, legendContainer, legendIcon, legendTitle, ruleInsight, ruleName,
          ruleTimestamp, verticalGuideline25Percent, verticalGuideline75Percent, viewCameraButton);
    }
    // If legend_icon and rule_name were both missing, lookup stops at legend_icon, so the message
    // names only legend_icon's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
