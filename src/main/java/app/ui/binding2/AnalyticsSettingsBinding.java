/*
 * Holds typed references to the views of an analytics and crash-reporting settings screen whose
 * root is a ScrollView. bind is the only way to build an instance. It looks up nine child views by
 * id in a fixed order, then either hands them all to the private constructor or throws on the
 * first one it cannot find. The view tree must already exist when bind is called. Callers then
 * read getRoot and the public final fields, none of which change after construction.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

public final class AnalyticsSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  private final ScrollView rootView;

  public final AlarmTextView analyticsDescription;

  public final BrandedSwitch analyticsSwitch;

  public final FrameLayout analyticsSwitchContainer;

  public final ConstraintLayout crashReportingContainer;

  public final AlarmTextView crashReportingDescription;

  public final AlarmTextView crashReportingSubtitle;

  public final AlarmTextView crashReportingTitle;

  public final View firstDivider;

  public final View secondDivider;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private AnalyticsSettingsBinding(ScrollView rootView, AlarmTextView analyticsDescription,
      BrandedSwitch analyticsSwitch, FrameLayout analyticsSwitchContainer,
      ConstraintLayout crashReportingContainer, AlarmTextView crashReportingDescription,
      AlarmTextView crashReportingSubtitle, AlarmTextView crashReportingTitle, View firstDivider,
      View secondDivider) {
    this.rootView = rootView;
    this.analyticsDescription = analyticsDescription;
    this.analyticsSwitch = analyticsSwitch;
    this.analyticsSwitchContainer = analyticsSwitchContainer;
    this.crashReportingContainer = crashReportingContainer;
    this.crashReportingDescription = crashReportingDescription;
    this.crashReportingSubtitle = crashReportingSubtitle;
    this.crashReportingTitle = crashReportingTitle;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing id. A view of the wrong class under an
   * expected id throws ClassCastException at its assignment, and so does a root that is not a
   * ScrollView at the final cast.
   */
  @NonNull
  public static AnalyticsSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a break leaves this block id still holds the id
    // that failed. Reordering the assignments would name the wrong view in the error.
    missingId: {
      id = R.id.analytics_description;
      AlarmTextView analyticsDescription = ViewBindings.findChildViewById(rootView, id);
      if (analyticsDescription == null) {
        break missingId;
      }

      id = R.id.analytics_switch;
      BrandedSwitch analyticsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (analyticsSwitch == null) {
        break missingId;
      }

      id = R.id.analytics_switch_container;
      FrameLayout analyticsSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (analyticsSwitchContainer == null) {
        break missingId;
      }

      id = R.id.crash_reporting_container;
      ConstraintLayout crashReportingContainer = ViewBindings.findChildViewById(rootView, id);
      if (crashReportingContainer == null) {
        break missingId;
      }

      id = R.id.crash_reporting_description;
      AlarmTextView crashReportingDescription = ViewBindings.findChildViewById(rootView, id);
      if (crashReportingDescription == null) {
        break missingId;
      }

      id = R.id.crash_reporting_subtitle;
      AlarmTextView crashReportingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (crashReportingSubtitle == null) {
        break missingId;
      }

      id = R.id.crash_reporting_title;
      AlarmTextView crashReportingTitle = ViewBindings.findChildViewById(rootView, id);
      if (crashReportingTitle == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root is cast only after its children
      // were found.
      return new AnalyticsSettingsBinding((ScrollView) rootView, analyticsDescription,
          analyticsSwitch, analyticsSwitchContainer, crashReportingContainer,
          crashReportingDescription, crashReportingSubtitle, crashReportingTitle, firstDivider,
          secondDivider);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // description gives a name ending in id/analytics_description.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat. For an unknown id, getResourceName throws
    // Resources.NotFoundException rather than returning null, so this line then never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
