/*
 * Binds the views of a location-issues layout whose root is a ScrollView and exposes them as
 * fields. bind looks up each required child by id, in a fixed order, inside a labeled block. The
 * first lookup that returns null breaks out with its id still set, and the code after the block
 * turns that id into a resource name for the exception. The constructor runs only after all six
 * views are found, so every field of a built instance is non-null.
 */
package viewbinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvirio.alarmmobile.core.view.AlarmRowView;

import resources.Ids;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationIssuesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AlarmRowView locationIssueBattery;

  @NonNull
  public final AlarmRowView locationIssueBatteryAppSpecific;

  @NonNull
  public final AlarmRowView locationIssueLocationServices;

  @NonNull
  public final AlarmRowView locationIssueWifiOff;

  @NonNull
  public final TextView description;

  @NonNull
  public final View dividerTop;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private LocationIssuesBinding(@NonNull ScrollView rootView,
      @NonNull AlarmRowView locationIssueBattery,
      @NonNull AlarmRowView locationIssueBatteryAppSpecific,
      @NonNull AlarmRowView locationIssueLocationServices,
      @NonNull AlarmRowView locationIssueWifiOff, @NonNull TextView description,
      @NonNull View dividerTop) {
    this.rootView = rootView;
    this.locationIssueBattery = locationIssueBattery;
    this.locationIssueBatteryAppSpecific = locationIssueBatteryAppSpecific;
    this.locationIssueLocationServices = locationIssueLocationServices;
    this.locationIssueWifiOff = locationIssueWifiOff;
    this.description = description;
    this.dividerTop = dividerTop;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationIssuesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = Ids.location_issue_battery;
      AlarmRowView locationIssueBattery = ViewBindings.findChildViewById(rootView, id);
      if (locationIssueBattery == null) {
        break missingId;
      }

      id = Ids.location_issue_battery_app_specific;
      AlarmRowView locationIssueBatteryAppSpecific = ViewBindings.findChildViewById(rootView, id);
      if (locationIssueBatteryAppSpecific == null) {
        break missingId;
      }

      id = Ids.location_issue_location_services;
      AlarmRowView locationIssueLocationServices = ViewBindings.findChildViewById(rootView, id);
      if (locationIssueLocationServices == null) {
        break missingId;
      }

      id = Ids.location_issue_wifi_off;
      AlarmRowView locationIssueWifiOff = ViewBindings.findChildViewById(rootView, id);
      if (locationIssueWifiOff == null) {
        break missingId;
      }

      id = Ids.location_issues_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = Ids.location_issues_row_divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a root of another type throws ClassCastException even
      // when all children are present.
      return new LocationIssuesBinding((ScrollView) rootView, locationIssueBattery,
          locationIssueBatteryAppSpecific, locationIssueLocationServices, locationIssueWifiOff,
          description, dividerTop);
    }
    // The id left by the failing lookup names the missing view; getResourceName itself throws if
    // that id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
