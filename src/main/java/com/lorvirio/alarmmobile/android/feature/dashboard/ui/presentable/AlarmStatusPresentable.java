/*
 * Builds one status line from a list of alarm presentables once, at construction, and stores it in
 * the inherited status field.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;

import java.util.ArrayList;

public class AlarmStatusPresentable extends BaseStatusPresentable {
    public AlarmStatusPresentable(ArrayList<AlarmPresentable> alarmPresentables, Context context) {
        super();
        mStatus = getActiveSensorString(context, alarmPresentables);
    }

    @SuppressWarnings("PMD.MethodArgumentCouldBeFinal")
    private String getActiveSensorString(Context context, ArrayList<AlarmPresentable> alarmPresentables) {
        // A single alarm shows its own description; any other count, zero included, goes into the
        // multiple_alarms format string, so three alarms pass 3 to the format.
        if (alarmPresentables.size() == 1) {
            return alarmPresentables.get(0).getPrimaryText();
        } else {
            return String.format(context.getString(R.string.multiple_alarms), alarmPresentables.size());
        }
    }
}
