/*
 * Declares the calls a panic-alarm countdown screen makes on its presenter: disarm, mark a pending
 * cancel, stop the countdown, and abort, backed by a DashboardController model.
 */
package com.lorvirio.alarmmobile.android.presenter.panicbutton;

import com.lorvirio.alarmmobile.android.fragment.PanicAlarmCountDownView;

import app.mvp.BasePresenter;

import dashboard4.DashboardController;

public interface PanicAlarmCountDownPresenter extends BasePresenter<PanicAlarmCountDownView, DashboardController>
{
    void disarm();

    void setPendingCancel(boolean isPendingCancel);

    void cancelCountDown();

    @Override
    void onStop();

    void abort();
}
