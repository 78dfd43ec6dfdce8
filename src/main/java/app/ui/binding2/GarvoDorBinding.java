/*
 * Holds typed references to the views of the card_business_activity_analytics_page layout: a card
 * button, a view switcher, a legend with icon and title, three rule text labels, two guidelines
 * and a camera button. The one-argument inflate forwards with no parent. The full inflate creates
 * the tree unattached, adds it to the parent when asked, and passes it to bind. bind looks up all
 * eleven children in a fixed order. It builds the binding only when every one is found, and
 * otherwise throws with the name of the first id that was not.
 */
package app.ui.binding2;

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

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class GarvoDorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView baaCardButton;

  /**
   * A ViewSwitcher shows one of its children at a time; choosing which one is left to the code
   * holding this reference.
   */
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
   * Guidelines are constraint helpers that draw nothing, yet bind treats both of them as required,
   * like any visible child.
   */
  @NonNull
  public final Guideline verticalGuideline25Percent;

  @NonNull
  public final Guideline verticalGuideline75Percent;

  @NonNull
  public final ShapeableImageView viewCameraButton;

  private GarvoDorBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static GarvoDorBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag skip addView, so this form needs no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarvoDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root must be a ConstraintLayout, because bind casts it to one.
    View root = inflater.inflate(LayoutIds.card_business_activity_analytics_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarvoDorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.baa_card_button;
      AlarmTextView baaCardButton = ViewBindings.findChildViewById(rootView, id);
      if (baaCardButton == null) {
        break missingId;
      }

      // Lookup order decides the message. With gauge_switcher and view_camera_button both absent,
      // the block exits at gauge_switcher and the later ids are never tried.
      id = ViewIds.gauge_switcher;
      ViewSwitcher gaugeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (gaugeSwitcher == null) {
        break missingId;
      }

      id = ViewIds.legend_container;
      LinearLayout legendContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = ViewIds.legend_icon;
      ImageView legendIcon = ViewBindings.findChildViewById(rootView, id);
      if (legendIcon == null) {
        break missingId;
      }

      id = ViewIds.legend_title;
      AlarmTextView legendTitle = ViewBindings.findChildViewById(rootView, id);
      if (legendTitle == null) {
        break missingId;
      }

      id = ViewIds.rule_insight;
      AlarmTextView ruleInsight = ViewBindings.findChildViewById(rootView, id);
      if (ruleInsight == null) {
        break missingId;
      }

      id = ViewIds.rule_name;
      AlarmTextView ruleName = ViewBindings.findChildViewById(rootView, id);
      if (ruleName == null) {
        break missingId;
      }

      id = ViewIds.rule_timestamp;
      AlarmTextView ruleTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (ruleTimestamp == null) {
        break missingId;
      }

      // The 25 and 75 percent appear only in the id names; the guideline positions come from the
      // layout resource, not from this code.
      id = ViewIds.vertical_guideline_25_percent;
      Guideline verticalGuideline25Percent = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline25Percent == null) {
        break missingId;
      }

      id = ViewIds.vertical_guideline_75_percent;
      Guideline verticalGuideline75Percent = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline75Percent == null) {
        break missingId;
      }

      id = ViewIds.view_camera_button;
      ShapeableImageView viewCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraButton == null) {
        break missingId;
      }

      // The cast happens only after all eleven children are found. A root of another type then
      // fails with ClassCastException rather than with the missing-view message.
      return new GarvoDorBinding((ConstraintLayout) rootView, baaCardButton,
          gaugeSwitcher, legendContainer, legendIcon, legendTitle, ruleInsight, ruleName,
          ruleTimestamp, verticalGuideline25Percent, verticalGuideline75Percent, viewCameraButton);
    }
    // id is the constant set before the failed lookup, resolved here to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
