/*
 * Binds an alerts screen rooted in a ConstraintLayout. It holds a title and a description inside a
 * ScrollView container, texts for alert range and panel status, and primary and secondary buttons
 * of different classes. inflate creates the layout from its resource and passes it to bind, which
 * finds the seven children by ID in declared order. The first missing child stops binding with a
 * NullPointerException whose message carries its resource name, so callers get either every
 * reference or none.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;

public final class WelleTroAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView alertRangeText;

  @NonNull
  public final AlarmTextView panelStatusText;

  @NonNull
  public final ActionButton primaryAlertButton;

  @NonNull
  public final DefaultButton secondaryAlertButton;

  @NonNull
  public final AlarmTextView swaDescription;

  @NonNull
  public final ScrollView swaDescriptionContainer;

  @NonNull
  public final AlarmTextView swaTitle;

  private WelleTroAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView alertRangeText, @NonNull AlarmTextView panelStatusText,
      @NonNull ActionButton primaryAlertButton, @NonNull DefaultButton secondaryAlertButton,
      @NonNull AlarmTextView swaDescription, @NonNull ScrollView swaDescriptionContainer,
      @NonNull AlarmTextView swaTitle) {
    this.rootView = rootView;
    this.alertRangeText = alertRangeText;
    this.panelStatusText = panelStatusText;
    this.primaryAlertButton = primaryAlertButton;
    this.secondaryAlertButton = secondaryAlertButton;
    this.swaDescription = swaDescription;
    this.swaDescriptionContainer = swaDescriptionContainer;
    this.swaTitle = swaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null here. Inflating without a parent means the root gets no layout parameters
   * from one.
   */
  @NonNull
  public static WelleTroAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the root. Attaching happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R2.LayoutIds.severe_weather_alerts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelleTroAlertsBinding bind(@NonNull View rootView) {
    int id;
    // The id variable carries the ID of the failed lookup out of this labeled block. For example,
    // if swa_description_container is absent, the five lookups before it pass and the message
    // names it.
    missingId: {
      id = R2.ViewIds.alert_range_text;
      AlarmTextView alertRangeText = ViewBindings.findChildViewById(rootView, id);
      if (alertRangeText == null) {
        break missingId;
      }

      id = R2.ViewIds.panel_status_text;
      AlarmTextView panelStatusText = ViewBindings.findChildViewById(rootView, id);
      if (panelStatusText == null) {
        break missingId;
      }

      id = R2.ViewIds.primary_alert_button;
      ActionButton primaryAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryAlertButton == null) {
        break missingId;
      }

      id = R2.ViewIds.secondary_alert_button;
      DefaultButton secondaryAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAlertButton == null) {
        break missingId;
      }

      id = R2.ViewIds.swa_description;
      // The description and its container are each looked up from the root, because
      // findChildViewById searches below the root rather than only its direct children.
      AlarmTextView swaDescription = ViewBindings.findChildViewById(rootView, id);
      if (swaDescription == null) {
        break missingId;
      }

      id = R2.ViewIds.swa_description_container;
      ScrollView swaDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (swaDescriptionContainer == null) {
        break missingId;
      }

      id = R2.ViewIds.swa_title;
      AlarmTextView swaTitle = ViewBindings.findChildViewById(rootView, id);
      if (swaTitle == null) {
        break missingId;
      }

      return new WelleTroAlertsBinding((ConstraintLayout) rootView, alertRangeText,
          panelStatusText, primaryAlertButton, secondaryAlertButton, swaDescription,
          swaDescriptionContainer, swaTitle);
    }
    // getResourceName gives the full resource name for the numeric ID, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
