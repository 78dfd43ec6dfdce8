/*
 * Binds a recent-events section whose ConstraintLayout root holds a LinearLayout list and two
 * AlarmTextViews, one used as a view-more control. Only bind is offered, so the caller must supply
 * a view already inflated elsewhere. bind looks the three children up in order and throws a
 * NullPointerException naming the first id not found.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AlarmAssessmentRecentEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout alarmAssessmentRecentEventsList;

  @NonNull
  public final AlarmTextView recentEventText;

  @NonNull
  public final AlarmTextView viewMoreButton;

  private AlarmAssessmentRecentEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alarmAssessmentRecentEventsList,
      @NonNull AlarmTextView recentEventText, @NonNull AlarmTextView viewMoreButton) {
    this.rootView = rootView;
    this.alarmAssessmentRecentEventsList = alarmAssessmentRecentEventsList;
    this.recentEventText = recentEventText;
    this.viewMoreButton = viewMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmAssessmentRecentEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.alarm_assessment_recent_events_list;
      LinearLayout alarmAssessmentRecentEventsList = ViewBindings.findChildViewById(rootView, id);
      if (alarmAssessmentRecentEventsList == null) {
        break missingId;
      }

      id = R.id.recent_event_text;
      AlarmTextView recentEventText = ViewBindings.findChildViewById(rootView, id);
      if (recentEventText == null) {
        break missingId;
      }

      id = R.id.view_more_button;
      AlarmTextView viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      // The cast requires the supplied view to be a ConstraintLayout; any other root type fails
      // with ClassCastException even after all three lookups pass.
      return new AlarmAssessmentRecentEventsBinding((ConstraintLayout) rootView,
          alarmAssessmentRecentEventsList, recentEventText, viewMoreButton);
    }
    // For example, when the list is present but recent_event_text is not, id still holds
    // R.id.recent_event_text and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
