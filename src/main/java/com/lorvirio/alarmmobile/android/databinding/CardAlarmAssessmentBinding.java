/*
 * Binds an alarm assessment card made of a thumbnail recycler view and two included sub-layouts,
 * each wrapped in its own binding. bind finds each included root by id and hands it to that
 * layout's own bind. A missing view inside an include is therefore reported by the nested binding,
 * not by this class.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class CardAlarmAssessmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the recent events include; its views are reached through this object, not
   * as fields of this class.
   */
  @NonNull
  public final AlarmAssessmentRecentEventsBinding alarmAssessmentRecentEvents;

  @NonNull
  public final RecyclerView alarmAssessmentThumbnails;

  @NonNull
  public final AlarmAssessmentVerbalPasscodeBinding alarmAssessmentVerbalPasscode;

  private CardAlarmAssessmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmAssessmentRecentEventsBinding alarmAssessmentRecentEvents,
      @NonNull RecyclerView alarmAssessmentThumbnails,
      @NonNull AlarmAssessmentVerbalPasscodeBinding alarmAssessmentVerbalPasscode) {
    this.rootView = rootView;
    this.alarmAssessmentRecentEvents = alarmAssessmentRecentEvents;
    this.alarmAssessmentThumbnails = alarmAssessmentThumbnails;
    this.alarmAssessmentVerbalPasscode = alarmAssessmentVerbalPasscode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAlarmAssessmentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.alarm_assessment_recent_events;
      // Held as a plain View because only its presence is checked here; the typed wrapper comes
      // from the nested bind on the next step.
      View alarmAssessmentRecentEvents = ViewBindings.findChildViewById(rootView, id);
      if (alarmAssessmentRecentEvents == null) {
        break missingId;
      }
      // This nested bind can throw its own missing-view exception before the thumbnails lookup
      // runs, so a fault inside the include surfaces first.
      AlarmAssessmentRecentEventsBinding binding_alarmAssessmentRecentEvents = AlarmAssessmentRecentEventsBinding.bind(alarmAssessmentRecentEvents);

      id = R.id.alarm_assessment_thumbnails;
      RecyclerView alarmAssessmentThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (alarmAssessmentThumbnails == null) {
        break missingId;
      }

      id = R.id.alarm_assessment_verbal_passcode;
      View alarmAssessmentVerbalPasscode = ViewBindings.findChildViewById(rootView, id);
      if (alarmAssessmentVerbalPasscode == null) {
        break missingId;
      }
      // Same pattern as recent events: the verbal passcode include is bound only after its root is
      // found, and a failure inside it stops construction.
      AlarmAssessmentVerbalPasscodeBinding binding_alarmAssessmentVerbalPasscode = AlarmAssessmentVerbalPasscodeBinding.bind(alarmAssessmentVerbalPasscode);

      return new CardAlarmAssessmentBinding((ConstraintLayout) rootView,
          binding_alarmAssessmentRecentEvents, alarmAssessmentThumbnails,
          binding_alarmAssessmentVerbalPasscode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
