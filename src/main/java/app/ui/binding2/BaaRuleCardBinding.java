/*
 * Binds an already inflated card layout whose root is an AlarmSwipeRefreshLayout, exposing the
 * card's chart, overlay, selector and toggle views as typed fields. Only bind is offered, so the
 * caller inflates the tree elsewhere and passes its root. bind looks up twenty-three children by
 * id in a fixed order and turns the first into a nested GarvoDorBinding. It builds the holder only
 * when all of them are found; the first missing id ends in a NullPointerException that names it.
 * The root itself fills both rootView and refreshLayout, so two fields share one object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import app.resources2.ViewIds;

public final class BaaRuleCardBinding implements ViewBinding {
  /**
   * Refers to the same object as refreshLayout. getRoot returns it typed as
   * AlarmSwipeRefreshLayout, so callers need no cast.
   */
  private final AlarmSwipeRefreshLayout rootView;

  /**
   * Holds a nested binding rather than a plain view, so callers reach that section's own children
   * through it.
   */
  public final GarvoDorBinding baaRuleCardContent;

  public final AlarmTextView baaSupportNotSetUp;

  public final ActionButton baaSupportNotSetUpButton;

  public final MaterialCardView barChartContainer;

  public final ConstraintLayout barChartContent;

  public final ConstraintLayout barChartHeader;

  public final AlarmTextView barChartInterval;

  public final AlarmTextView barChartTitle;

  public final LinearLayout barChartWrapper;

  public final MaterialButtonToggleGroup cardToggle;

  public final MaterialCardView circleGraphContainer;

  /**
   * Guidelines, like the Group below, are ConstraintLayout helper views; they are looked up by id
   * like any other child, and a missing one fails the bind.
   */
  public final Guideline guidelineMiddleVertical;

  public final AlarmTextView historicalAverageText;

  public final Guideline horizontalGuideline40Percent;

  public final View innerOverlay;

  public final ProgressBar loadingProgressIndicator;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so showing or
   * hiding it affects several views at once.
   */
  public final Group overlayGroup;

  public final Spinner ruleSelector;

  public final AlarmTextView selectedHistoricalAverage;

  public final AlarmTextView selectedInterval;

  public final AlarmTextView selectedValue;

  /**
   * Not a looked-up child: bind fills it with the root view itself.
   */
  public final AlarmSwipeRefreshLayout refreshLayout;

  public final MaterialButton toggleButtonFirst;

  public final MaterialButton toggleButtonSecond;

  /**
   * Called only from bind with arguments that already passed their null checks. Several parameters
   * share a type, such as barChartContent and barChartHeader, so swapping two arguments would
   * still compile but wire the wrong views.
   */
  private BaaRuleCardBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull GarvoDorBinding baaRuleCardContent,
      @NonNull AlarmTextView baaSupportNotSetUp,
      @NonNull ActionButton baaSupportNotSetUpButton,
      @NonNull MaterialCardView barChartContainer,
      @NonNull ConstraintLayout barChartContent,
      @NonNull ConstraintLayout barChartHeader,
      @NonNull AlarmTextView barChartInterval,
      @NonNull AlarmTextView barChartTitle,
      @NonNull LinearLayout barChartWrapper,
      @NonNull MaterialButtonToggleGroup cardToggle,
      @NonNull MaterialCardView circleGraphContainer,
      @NonNull Guideline guidelineMiddleVertical,
      @NonNull AlarmTextView historicalAverageText,
      @NonNull Guideline horizontalGuideline40Percent,
      @NonNull View innerOverlay,
      @NonNull ProgressBar loadingProgressIndicator,
      @NonNull Group overlayGroup,
      @NonNull Spinner ruleSelector,
      @NonNull AlarmTextView selectedHistoricalAverage,
      @NonNull AlarmTextView selectedInterval,
      @NonNull AlarmTextView selectedValue,
      @NonNull AlarmSwipeRefreshLayout refreshLayout,
      @NonNull MaterialButton toggleButtonFirst,
      @NonNull MaterialButton toggleButtonSecond) {
    this.rootView = rootView;
    this.baaRuleCardContent = baaRuleCardContent;
    this.baaSupportNotSetUp = baaSupportNotSetUp;
    this.baaSupportNotSetUpButton = baaSupportNotSetUpButton;
    this.barChartContainer = barChartContainer;
    this.barChartContent = barChartContent;
    this.barChartHeader = barChartHeader;
    this.barChartInterval = barChartInterval;
    this.barChartTitle = barChartTitle;
    this.barChartWrapper = barChartWrapper;
    this.cardToggle = cardToggle;
    this.circleGraphContainer = circleGraphContainer;
    this.guidelineMiddleVertical = guidelineMiddleVertical;
    this.historicalAverageText = historicalAverageText;
    this.horizontalGuideline40Percent = horizontalGuideline40Percent;
    this.innerOverlay = innerOverlay;
    this.loadingProgressIndicator = loadingProgressIndicator;
    this.overlayGroup = overlayGroup;
    this.ruleSelector = ruleSelector;
    this.selectedHistoricalAverage = selectedHistoricalAverage;
    this.selectedInterval = selectedInterval;
    this.selectedValue = selectedValue;
    this.refreshLayout = refreshLayout;
    this.toggleButtonFirst = toggleButtonFirst;
    this.toggleButtonSecond = toggleButtonSecond;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be an AlarmSwipeRefreshLayout because it is cast twice. The first cast fills
   * refreshLayout before the toggle buttons are looked up; the second happens at construction. A
   * wrong root type therefore throws ClassCastException only after the first twenty-one lookups
   * succeed. If an earlier child is missing, the NullPointerException comes first.
   */
  @NonNull
  public static BaaRuleCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.baa_rule_card_content;
      // Found as a plain View because only its nested binding is kept; the null check must come
      // before bind is called on it.
      View baaRuleCardContent = ViewBindings.findChildViewById(rootView, id);
      if (baaRuleCardContent == null) {
        break missingId;
      }
      // Anything thrown inside this nested bind passes straight out of this method and does not
      // reach the message built at the end.
      GarvoDorBinding binding_baaRuleCardContent = GarvoDorBinding.bind(baaRuleCardContent);

      // When several children are missing, the first in this sequence is named. With
      // bar_chart_title and card_toggle both absent, for example, the error names bar_chart_title.
      id = ViewIds.baa_support_not_set_up;
      AlarmTextView baaSupportNotSetUp = ViewBindings.findChildViewById(rootView, id);
      if (baaSupportNotSetUp == null) {
        break missingId;
      }

      id = ViewIds.baa_support_not_set_up_button;
      ActionButton baaSupportNotSetUpButton = ViewBindings.findChildViewById(rootView, id);
      if (baaSupportNotSetUpButton == null) {
        break missingId;
      }

      id = ViewIds.bar_chart_container;
      MaterialCardView barChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (barChartContainer == null) {
        break missingId;
      }

      id = ViewIds.bar_chart_content;
      ConstraintLayout barChartContent = ViewBindings.findChildViewById(rootView, id);
      if (barChartContent == null) {
        break missingId;
      }

      id = ViewIds.bar_chart_header;
      ConstraintLayout barChartHeader = ViewBindings.findChildViewById(rootView, id);
      if (barChartHeader == null) {
        break missingId;
      }

      id = ViewIds.bar_chart_interval;
      AlarmTextView barChartInterval = ViewBindings.findChildViewById(rootView, id);
      if (barChartInterval == null) {
        break missingId;
      }

      id = ViewIds.bar_chart_title;
      AlarmTextView barChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (barChartTitle == null) {
        break missingId;
      }

      id = ViewIds.bar_chart_wrapper;
      LinearLayout barChartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (barChartWrapper == null) {
        break missingId;
      }

      id = ViewIds.card_toggle;
      MaterialButtonToggleGroup cardToggle = ViewBindings.findChildViewById(rootView, id);
      if (cardToggle == null) {
        break missingId;
      }

      id = ViewIds.circle_graph_container;
      MaterialCardView circleGraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleGraphContainer == null) {
        break missingId;
      }

      id = ViewIds.guideline_middle_vertical;
      Guideline guidelineMiddleVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddleVertical == null) {
        break missingId;
      }

      id = ViewIds.historical_average_text;
      AlarmTextView historicalAverageText = ViewBindings.findChildViewById(rootView, id);
      if (historicalAverageText == null) {
        break missingId;
      }

      id = ViewIds.horizontal_guideline_40_percent;
      Guideline horizontalGuideline40Percent = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline40Percent == null) {
        break missingId;
      }

      id = ViewIds.inner_overlay;
      View innerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (innerOverlay == null) {
        break missingId;
      }

      id = ViewIds.loading_progress_indicator;
      ProgressBar loadingProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressIndicator == null) {
        break missingId;
      }

      id = ViewIds.overlay_group;
      Group overlayGroup = ViewBindings.findChildViewById(rootView, id);
      if (overlayGroup == null) {
        break missingId;
      }

      id = ViewIds.rule_selector;
      Spinner ruleSelector = ViewBindings.findChildViewById(rootView, id);
      if (ruleSelector == null) {
        break missingId;
      }

      id = ViewIds.selected_historical_average;
      AlarmTextView selectedHistoricalAverage = ViewBindings.findChildViewById(rootView, id);
      if (selectedHistoricalAverage == null) {
        break missingId;
      }

      id = ViewIds.selected_interval;
      AlarmTextView selectedInterval = ViewBindings.findChildViewById(rootView, id);
      if (selectedInterval == null) {
        break missingId;
      }

      id = ViewIds.selected_value;
      AlarmTextView selectedValue = ViewBindings.findChildViewById(rootView, id);
      if (selectedValue == null) {
        break missingId;
      }

      // No lookup is made here, so id is not reassigned. It still holds selected_value's id, which
      // is harmless because no break follows before the next assignment.
      AlarmSwipeRefreshLayout refreshLayout = (AlarmSwipeRefreshLayout) rootView;

      // Checked after the root cast above, so a root of the wrong type throws before these buttons
      // are searched.
      id = ViewIds.toggle_button_first;
      MaterialButton toggleButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonFirst == null) {
        break missingId;
      }

      id = ViewIds.toggle_button_second;
      MaterialButton toggleButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonSecond == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. rootView is cast again here and
      // passed alongside refreshLayout, the same object.
      return new BaaRuleCardBinding((AlarmSwipeRefreshLayout) rootView, binding_baaRuleCardContent,
          baaSupportNotSetUp, baaSupportNotSetUpButton, barChartContainer, barChartContent,
          barChartHeader, barChartInterval, barChartTitle, barChartWrapper, cardToggle,
          circleGraphContainer, guidelineMiddleVertical, historicalAverageText,
          horizontalGuideline40Percent, innerOverlay, loadingProgressIndicator, overlayGroup,
          ruleSelector, selectedHistoricalAverage, selectedInterval, selectedValue, refreshLayout,
          toggleButtonFirst, toggleButtonSecond);
    }
    // Resolves the id that the failing lookup stored, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
