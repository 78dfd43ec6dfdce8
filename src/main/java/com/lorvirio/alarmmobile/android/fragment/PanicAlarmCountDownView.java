/*
 * Declares the calls that the panic countdown presenter makes on its screen: dots animation,
 * countdown start, sending and failed states, remaining-time updates, and reading the panic item
 * and partition id.
 */
package com.lorvirio.alarmmobile.android.fragment;

import app.capability.MvpView;
import com.lorvirio.alarmmobile.android.presenter.panicbutton.PanicAlarmCountDownPresenter;
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem;

public interface PanicAlarmCountDownView extends MvpView<PanicAlarmCountDownPresenter> {
    public void stopDotsAnimation();
    public void startCountdown(boolean disarmAvailable);
    public void showSending(boolean hasOutputs);
    public PanicItem loadPanicItem();
    public void showSignalFailed();
    public void setCountdownTime(String time);
    public void startDotsAnimation();
    public int getPartitionId();
}
