/*
 * Contract the presenter renders through: showAlarmDetails gets the title, outcome and both flags
 * on each redraw; showError covers a missing title.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.featurescreen;

import app.capability.MvpView;

import alarm.verification.AlarmVerifyOutcome;

/**
 * View interface for CynoRelAlarmFeatureScreen.
 */

public interface CynoRelAlarmFeatureScreenView extends MvpView<CynoRelAlarmFeatureScreenPresenter> {
    void showAlarmDetails(String problem, AlarmVerifyOutcome closeType, boolean isCancleable, boolean notCancelablePending);
    void showError();
}
