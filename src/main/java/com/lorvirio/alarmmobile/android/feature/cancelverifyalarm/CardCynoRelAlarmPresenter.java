/*
 * Actions the cancel/verify alarm card view calls on its presenter: button clicks and touches,
 * dismissal, the countdown start and stop, showing the result, and redrawing from the latest alarm
 * data.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm;

import android.view.MotionEvent;

import app.controller.ViewCallbacks;
import app.mvp.BasePresenter;

public interface CardCynoRelAlarmPresenter extends BasePresenter<CardCynoRelAlarmView, ViewCallbacks> {

    void onCancelClicked();
    void onDismissed();
    void onVerifyClicked();
    boolean onCancelTouch(MotionEvent event);
    boolean onConfirmTouch(MotionEvent event);

    void showResult();

    void startCountdown();

    void stopCountdown();

    void refreshAlarm();
}
