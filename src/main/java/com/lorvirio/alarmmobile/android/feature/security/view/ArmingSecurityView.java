package com.lorvirio.alarmmobile.android.feature.security.view;

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelAlarm;

import java.util.ArrayList;

import app.dashboard.items.ActionSetSummary;
import app.dashboard.items.MultipleAlarmsEntry;

/**
 * Contract for Arming Security Presenter and Flavor's view
 */
public interface ArmingSecurityView {
    void setSensorsVisible(boolean isVisible);
    /**
     * Receives the action sets, the alert entry and the cancel/verify data in one call, with a
     * flag for whether the command succeeded.
     */
    void showCommandDialog(ArrayList<ActionSetSummary> actionSets,
                           MultipleAlarmsEntry alert,
                           boolean success,
                           CynoRelAlarm cynoRelAlarm);

    void onCancel2();

    /**
     * Sets whether the security card spinner is visible or not.
     * @param isVisible whether the spinner is visible
     */
    void setProgressVisible(boolean isVisible);
}
