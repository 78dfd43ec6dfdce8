/*
 * Binds a ConstraintLayout rule card whose eleven required children are a button, a divider,
 * RtlImageViews, AlarmTextViews, two Groups and a BrandedSwitch. bind looks them up one after
 * another, each with its own id constant and its own throw. The first absent child ends the method
 * with a NullPointerException naming its resource. The final constructor call, not the local
 * variable names, decides which view fills which field, and it passes the root itself as
 * ruleInfoRoot.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RuleCardBinding2 implements ViewBinding {

  /**
   * Root returned by getRoot. The same object is also stored in ruleInfoRoot.
   */
  @NonNull
  private final ConstraintLayout layout;

  /**
   * Filled from the view with id create_button.
   */
  @NonNull
  public final DefaultButton button;

  @NonNull
  public final View divider;

  @NonNull
  public final RtlImageView gotoRuleCaret;

  @NonNull
  public final AlarmTextView ruleDescription;

  /**
   * Filled from the view with id rule_icon, which bind keeps in a local named scheduledType.
   */
  @NonNull
  public final RtlImageView ruleIcon;

  /**
   * Holds the root ConstraintLayout itself, not a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout ruleInfoRoot;

  /**
   * Filled from the AlarmTextView with id rule_sensor_description, which bind keeps in a local
   * named ruleInfoRoot.
   */
  @NonNull
  public final AlarmTextView ruleOwner;

  /**
   * Filled from the RtlImageView with id rule_sensor_icon, which bind keeps in a local named
   * ruleOwner.
   */
  @NonNull
  public final RtlImageView ruleRecipientIcon;

  @NonNull
  public final AlarmTextView ruleTitle;

  /**
   * A ConstraintLayout Group references other views by id to set their visibility together. bind
   * requires it to be present even though it draws nothing itself.
   */
  @NonNull
  public final Group scheduledViewsGroup;

  @NonNull
  public final Group sensorBasedViewsGroup;

  @NonNull
  public final BrandedSwitch switchButton;

  /**
   * Parameters follow field order. Three are RtlImageView, three are AlarmTextView, two are Group
   * and two are ConstraintLayout, so swapping two of the same type still compiles; the call in
   * bind must keep this order.
   */
  private RuleCardBinding2(
      @NonNull final ConstraintLayout constraintLayout,
      @NonNull final DefaultButton button,
      @NonNull final View divider,
      @NonNull final RtlImageView gotoRuleCaret,
      @NonNull final AlarmTextView ruleDescription,
      @NonNull final RtlImageView ruleIcon,
      @NonNull final ConstraintLayout ruleInfoRoot,
      @NonNull final AlarmTextView ruleOwner,
      @NonNull final RtlImageView ruleRecipientIcon,
      @NonNull final AlarmTextView ruleTitle,
      @NonNull final Group scheduledViewsGroup,
      @NonNull final Group sensorBasedViewsGroup,
      @NonNull final BrandedSwitch switchButton) {
    this.layout = constraintLayout;
    this.button = button;
    this.divider = divider;
    this.gotoRuleCaret = gotoRuleCaret;
    this.ruleDescription = ruleDescription;
    this.ruleIcon = ruleIcon;
    this.ruleInfoRoot = ruleInfoRoot;
    this.ruleOwner = ruleOwner;
    this.ruleRecipientIcon = ruleRecipientIcon;
    this.ruleTitle = ruleTitle;
    this.scheduledViewsGroup = scheduledViewsGroup;
    this.sensorBasedViewsGroup = sensorBasedViewsGroup;
    this.switchButton = switchButton;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return layout;
  }

  @NonNull
  public static RuleCardBinding2 bind(@NonNull final View rootView) {
    // Each lookup keeps its id in its own constant and throws at once on a miss, so the first
    // absent child in this order is the one reported.
    final int createButtonId = ViewIds.create_button;

    final DefaultButton createButton = (DefaultButton) ViewBindings.findChildViewById(rootView, createButtonId);
    if (createButton == null) {
      // getResourceName resolves the id to its full resource name for the message. It would itself
      // throw Resources.NotFoundException for an id these resources do not know.
      final String missingId = rootView.getResources().getResourceName(createButtonId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int dividerId = ViewIds.divider;

    final View divider = ViewBindings.findChildViewById(rootView, dividerId);
    if (divider == null) {
      final String missingId = rootView.getResources().getResourceName(dividerId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int gotoRuleCaretId = ViewIds.goto_rule_caret;

    final RtlImageView gotoRuleCaret = (RtlImageView) ViewBindings.findChildViewById(rootView, gotoRuleCaretId);
    if (gotoRuleCaret == null) {
      final String missingId = rootView.getResources().getResourceName(gotoRuleCaretId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int ruleDescriptionId = ViewIds.rule_description;

    final AlarmTextView ruleDescription = (AlarmTextView) ViewBindings.findChildViewById(rootView, ruleDescriptionId);
    if (ruleDescription == null) {
      final String missingId = rootView.getResources().getResourceName(ruleDescriptionId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int scheduledTypeId = ViewIds.rule_icon;

    final RtlImageView scheduledType = (RtlImageView) ViewBindings.findChildViewById(rootView, scheduledTypeId);
    if (scheduledType == null) {
      final String missingId = rootView.getResources().getResourceName(scheduledTypeId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int ruleInfoRootId = ViewIds.rule_sensor_description;

    // This id is read as an AlarmTextView. A view of another type under it throws
    // ClassCastException, not the missing-view error.
    final AlarmTextView ruleInfoRoot = (AlarmTextView) ViewBindings.findChildViewById(rootView, ruleInfoRootId);
    if (ruleInfoRoot == null) {
      final String missingId = rootView.getResources().getResourceName(ruleInfoRootId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int ruleOwnerId = ViewIds.rule_sensor_icon;

    final RtlImageView ruleOwner = (RtlImageView) ViewBindings.findChildViewById(rootView, ruleOwnerId);
    if (ruleOwner == null) {
      final String missingId = rootView.getResources().getResourceName(ruleOwnerId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int ruleTitleId = ViewIds.rule_title;

    final AlarmTextView ruleTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView, ruleTitleId);
    if (ruleTitle == null) {
      final String missingId = rootView.getResources().getResourceName(ruleTitleId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int scheduledViewsGroupId = ViewIds.scheduled_views_group;

    final Group scheduledViewsGroup = (Group) ViewBindings.findChildViewById(rootView, scheduledViewsGroupId);
    if (scheduledViewsGroup == null) {
      final String missingId = rootView.getResources().getResourceName(scheduledViewsGroupId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int sensorBasedViewsGroupId = ViewIds.sensor_based_views_group;

    final Group sensorBasedViewsGroup = (Group) ViewBindings.findChildViewById(rootView, sensorBasedViewsGroupId);
    if (sensorBasedViewsGroup == null) {
      final String missingId = rootView.getResources().getResourceName(sensorBasedViewsGroupId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int switchButtonId = ViewIds.switch_button;

    // The last lookup. Getting past this check means all eleven children were found.
    final BrandedSwitch switchButton = (BrandedSwitch) ViewBindings.findChildViewById(rootView, switchButtonId);
    if (switchButton == null) {
      final String missingId = rootView.getResources().getResourceName(switchButtonId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to ConstraintLayout twice, as the layout root and as ruleInfoRoot. The
    // sixth to ninth arguments are scheduledType, the root, ruleInfoRoot and ruleOwner, and they
    // fill ruleIcon, ruleInfoRoot, ruleOwner and ruleRecipientIcon in that order.
    return new RuleCardBinding2((ConstraintLayout) rootView, createButton, divider, gotoRuleCaret, ruleDescription, scheduledType, (ConstraintLayout) rootView, ruleInfoRoot, ruleOwner, ruleTitle, scheduledViewsGroup, sensorBasedViewsGroup, switchButton);
  }
}
