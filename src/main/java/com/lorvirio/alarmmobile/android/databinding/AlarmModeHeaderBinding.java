/*
 * Binds the alarm mode header: a ConstraintLayout root with a LinearLayout list and two
 * DefaultButtons for confirm and deny. inflate builds the tree from alarm_mode_header and passes
 * it to bind. bind looks up the list, then confirm, then deny, and builds the binding only when
 * all three are found. The first absent one ends the lookup with a NullPointerException naming its
 * id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.DefaultButton;

public final class AlarmModeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout alarmModeAlarmList;

  @NonNull
  public final DefaultButton alarmModeConfirm;

  @NonNull
  public final DefaultButton alarmModeDeny;

  private AlarmModeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alarmModeAlarmList, @NonNull DefaultButton alarmModeConfirm,
      @NonNull DefaultButton alarmModeDeny) {
    this.rootView = rootView;
    this.alarmModeAlarmList = alarmModeAlarmList;
    this.alarmModeConfirm = alarmModeConfirm;
    this.alarmModeDeny = alarmModeDeny;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmModeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the manual addView below does that instead
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.alarm_mode_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmModeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.alarm_mode_alarm_list;
      LinearLayout alarmModeAlarmList = ViewBindings.findChildViewById(rootView, id);
      if (alarmModeAlarmList == null) {
        break missingId;
      }

      id = R.id.alarm_mode_confirm;
      DefaultButton alarmModeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alarmModeConfirm == null) {
        break missingId;
      }

      id = R.id.alarm_mode_deny;
      DefaultButton alarmModeDeny = ViewBindings.findChildViewById(rootView, id);
      if (alarmModeDeny == null) {
        break missingId;
      }

      // Reached only when the list and both buttons exist; a root that is not a ConstraintLayout
      // fails the cast.
      return new AlarmModeHeaderBinding((ConstraintLayout) rootView, alarmModeAlarmList,
          alarmModeConfirm, alarmModeDeny);
    }
    // The lookup order fixes which id is reported. With both buttons missing, the message names
    // alarm_mode_confirm, since the deny lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
