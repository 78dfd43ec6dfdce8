package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.featurescreen;

import featurescreen.FeatureScreenModel;
import app.mvp.BasePresenter;

import alarm.verification.AlarmVerifyOutcome;

/**
 * Presenter declaration for CynoRelAlarmFeatureScreen.
 */

public interface CynoRelAlarmFeatureScreenPresenter extends BasePresenter<CynoRelAlarmFeatureScreenView, FeatureScreenModel> {
    /**
     * Stores the outcome type and the flag that is passed on to the view.
     */
    void setSignalState(AlarmVerifyOutcome selection, boolean nonCancelPendingSignal);

    /**
     * Redraws the screen for the given position and passes only the first selection on to the
     * model.
     */
    void onActionSelected(int selectedPosition);
}
