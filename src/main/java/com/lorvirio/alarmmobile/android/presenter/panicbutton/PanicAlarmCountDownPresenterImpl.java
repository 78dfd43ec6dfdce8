/*
 * Runs a three-second countdown that, when it ends, asks the dashboard controller to report a
 * panic and tells the view it is sending. onStart reads the remote-arming gate into panicAllowed
 * and creates and starts the timer only when none exists; detach drops the timer so a later
 * onStart builds a new one. Replies arrive through showResultWithState, where a failed
 * StartPanicResponse triggers resends before the view is told the signal failed. abort skips the
 * remaining wait by cancelling the timer and then invoking its finish callback directly.
 */
package com.lorvirio.alarmmobile.android.presenter.panicbutton;

import android.os.Bundle;
import android.os.CountDownTimer;

import arming.ArmingState;
import app.ambient.data2.SessionManager2;
import app.core2.AlarmAppContract;
import app.remote.arming.RemoteArmingAllowed;
import app.util2.AppInfo;
import app.webservice.coroutine.ResponseBase;

import com.lorvirio.alarmmobile.android.fragment.PanicAlarmCountDownView;
import com.lorvirio.alarmmobile.android.webservice.response.StartPanicResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import dashboard4.DashboardController;
import dashboard4.DashboardControllerImpl;

import java.util.ArrayList;

public class PanicAlarmCountDownPresenterImpl extends AlarmPresenterImpl<PanicAlarmCountDownView, DashboardController> implements PanicAlarmCountDownPresenter
{
    private CountDownTimer countDownTimer;
    private Boolean pendingCancel = false;
    /**
     * Counts resends after failed panic replies and is not reset on success. From 0, three
     * failures each resend (0→1→2→3), and the fourth shows the failure and resets to 0, so up to
     * four requests go out in total.
     */
    private int retryCount;

    /**
     * Taken once per onStart from RemoteArmingAllowed and passed to the view both when sending and
     * on success.
     */
    private boolean panicAllowed;


    public PanicAlarmCountDownPresenterImpl(AlarmAppContract host)
    {
        super(host);
    }

    @Override
    public void disarm()
    {
        // Disarms only the view's own partition, sent as a one-element list.
        ArrayList<Integer> partitionIds = new ArrayList<>();
        partitionIds.add(getView().getPartitionId());

        getModel().loadDashboard(host.getCustomerId(), partitionIds, ArmingState.DISARM);
    }

    @Override
    protected DashboardController createComponent()
    {
        return new DashboardControllerImpl(host, new SessionManager2(), this);
    }

    @Override
    public void detach()
    {
        super.detach();
        // Without clearing it, onStart would see a timer and not start a new countdown after
        // re-attach.
        countDownTimer = null;
    }

    @Override
    public void setPendingCancel(boolean isPendingCancel)
    {
        this.pendingCancel = isPendingCancel;
    }

    @Override
    public void cancelCountDown()
    {
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onStart()
    {
        panicAllowed = validate(new RemoteArmingAllowed());

        if (countDownTimer == null)
        {
            // 3000 ms in total, with a tick every 500 ms; the finish callback sends the panic.
            countDownTimer = new CountDownTimer(3000, 500)
            {
                @Override
                public void onFinish()
                {
                    sendPanic();
                    getView().showSending(panicAllowed);
                }

                @Override
                public void onTick(long millisUntilFinished)
                {
                    // Rounds the remaining time up to whole seconds: 2500 ms gives 2+1=3, 1999 ms
                    // gives 1+1=2, and 499 ms gives 0+1=1.
                    int seconds = (int) (millisUntilFinished / 1000) + 1;
                    getView().setCountdownTime(seconds + "");
                }
            }.start();
        }
    }

    @Override
    public void onStop()
    {
        cancelCountDown();
    }

    @Override
    public <T extends ResponseBase> void showResultWithState(final T response, Bundle savedInstances)
    {
        if (response instanceof StartPanicResponse)
        {
            StartPanicResponse startPanicResponse = (StartPanicResponse) response;
            if (startPanicResponse.isSuccess())
            {
                getView().startCountdown(panicAllowed);
                getView().stopDotsAnimation();
            }
            else
            {
                // A failure resends at once and keeps the dots animating; past three resends it
                // gives up.
                if (retryCount < 3)
                {
                    sendPanic();
                    retryCount++;
                    getView().startDotsAnimation();
                }
                else
                {
                    getView().showSignalFailed();
                    retryCount = 0;
                    getView().stopDotsAnimation();
                }
            }
        }
    }

    @Override
    public void abort()
    {
        // Cancelling first keeps the timer from also calling onFinish later and sending a second
        // report. If detach has already cleared the timer, abort does nothing.
        cancelCountDown();
        finishCountDown();
    }

    private void sendPanic()
    {
        // Reads the panic item twice, once for its id and once for its panic type id.
        getModel().requestReport(host.getCustomerId(), AppInfo.getAccountKeyFromSession(host), getView().getPartitionId(), getView().loadPanicItem().getId(), getView().loadPanicItem().getPanicType().getPanicTypeId());
    }

    private void finishCountDown()
    {
        // Runs the finish callback right away, which sends the panic.
        if (countDownTimer != null)
        {
            countDownTimer.onFinish();
        }
    }
}
