/*
 * Runs the cancel/verify alarm card. Alarm data comes in through onRequestSuccess, or is reread
 * from the host's cached GetCynoRelAlarmResponse, and showLayoutFor turns it into one of three
 * layouts: polling, buttons or message. Otherwise it hides the card. Touches on the two buttons
 * record a pending outcome, which showResult later sends to analytics and the view. A
 * CountdownTimerController calls back onTick and onFinished, and these write the remaining time
 * into the shared CynoRelCountdownHolder. Between onStart and onStop a local broadcast receiver
 * hides the card when the disarm action is sent.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.alarm.permissions.CustomerCancelAlarmRule;
import app.alarm.permissions.CustomerVerifyAlarmRule;
import app.ambient.data2.SessionManager2;
import app.analytics5.PendoAnalytics;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import dashboard5.DashboardTimer;
import app.util2.CountdownListener;
import app.util2.CountdownTimerController;
import app.util4.DateUtils2;
import app.util4.StringUtils;
import app.webservice.coroutine.ResponseBase;
import alarm.state.CynoRelCountdownHolder;
import alarm.verification.AlarmVerifyOutcome;

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.GetCynoRelAlarmResponse;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import java.util.HashMap;

public class CardCynoRelAlarmPresenterImpl extends AlarmPresenterImpl<CardCynoRelAlarmView, ViewCallbacks> implements CardCynoRelAlarmPresenter, CountdownListener {

    /**
     * Shared holder that gets the remaining countdown in milliseconds on every tick and is reset
     * to 0 when the countdown finishes.
     */
    private final CynoRelCountdownHolder timerListener;
    /**
     * Null when no countdown is running. startCountdown creates one only while this is null, so
     * repeated calls don't stack timers.
     */
    private CountdownTimerController countdownTimer;
    /**
     * Layout chosen by the last showLayoutFor call. onFinished only acts when this is BUTTONS.
     */
    private LayoutType layoutType;
    /**
     * True after a touch on the confirm button, false after a touch on the cancel button. It picks
     * which pressed state ACTION_DOWN shows.
     */
    private boolean confirmed;
    /**
     * Outcome from the most recent button touch. It stays null until a button is touched.
     */
    private AlarmVerifyOutcome pendingResult;
    /**
     * Non-null only while registered. The null checks make registering and unregistering safe to
     * repeat.
     */
    private DisarmReceiver disarmReceiver;

    public CardCynoRelAlarmPresenterImpl(final AlarmAppContract hostContext, CynoRelCountdownHolder timerListener) {
        super(hostContext);
        this.timerListener = timerListener;
    }

    /**
     * The int values are kept on each constant, but the presenter compares the constants directly.
     */
    enum LayoutType {
        BUTTONS(0), MESSAGE(1), POLLING(2);

        private final int value;

        LayoutType(int value) {
            this.value = value;
        }
    }

    @Override
    protected ViewCallbacks createComponent() {
        // Passes this presenter as the view dispatcher, so the model's results come back to
        // onRequestSuccess and showWebServiceResult.
        return new CardCynoRelAlarmModel(host, new SessionManager2(), this);
    }

    private void trackVerification(boolean confirm) {

        HashMap<String, String> map = new HashMap<>();
        // For example, trackVerification(true) sends {"Verification": "Confirmed"}, and false
        // sends {"Verification": "False"}.
        map.put("Verification", confirm ? "Confirmed" : "False");

        PendoAnalytics.trackLocationEventWithParameters("Cancel / Verify Alarm", "Dashboard", "Verify Alarm", map);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered after the base start so that disarm broadcasts hide the card only while the
        // presenter is started.
        registerDisarmReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();

        unregisterDisarmReceiver();
    }

    @Override
    public void refreshAlarm() {
        // Passing null makes showLayoutFor reread the cached GetCynoRelAlarmResponse.
        showLayoutFor(null);

        DashboardTimer.INSTANCE.recordTimestamp();
    }

    private void registerDisarmReceiver() {
        if (disarmReceiver == null) {
            disarmReceiver = new DisarmReceiver();
            Context context = host.getContext();
            LocalBroadcastManager.getInstance(context).registerReceiver(disarmReceiver, new IntentFilter(CynoRelConstants.ACTION_DISARM_ALARM));
        }
    }

    private void unregisterDisarmReceiver() {
        if (disarmReceiver != null) {
            Context context = host.getContext();
            LocalBroadcastManager.getInstance(context).unregisterReceiver(disarmReceiver);
            // Cleared so that the next onStart builds and registers a new receiver.
            disarmReceiver = null;
        }
    }

    /**
     * Picks the card layout from the alarm, or from the cached response when alarm is null. The
     * checks run in a fixed order: polling wins over a pending trigger, which wins over a
     * non-empty message. With none of these the card is hidden.
     */
    private void showLayoutFor(CynoRelAlarm alarm) {
        if (alarm == null) {
            GetCynoRelAlarmResponse getAlarmResponse = host.getResponse(GetCynoRelAlarmResponse.class);
            alarm = getAlarmResponse.getVerifyInfo();
        }

        CardCynoRelAlarmView view = getView();

        // hide card if there is no active alarm
        if (view == null) {
            // No view means nothing to draw, so this returns without hiding the card either.
            return;
        } else if (alarm == null) {
            hideCard();
            return;
        }

        // The old layout is cleared before any new one is set, so two layouts are never stacked.
        clearLayout();

        if (host.getRepository().isPollingActive()) {
            layoutType = LayoutType.POLLING;
            // The polling layout gets whether polling is enabled, which can differ from whether it
            // is active.
            view.setUpPollLayout(host.getRepository().isPollingEnabled());
        } else if (alarm.isTriggerPending()) {
            layoutType = LayoutType.BUTTONS;
            view.setUpButtonsLayout();
        } else if(!StringUtils.isNullOrEmpty(alarm.getMessage())) {
            layoutType = LayoutType.MESSAGE;
            // The message layout shows the cancel option only when the alarm says it is
            // cancellable.
            view.setUpMessageLayout(alarm.getMessage(), alarm.isCancellable(), alarm.getStartDate());
        } else{
            hideCard();
        }
    }

    private void hideCard() {
        if (getView() != null) {
            getView().hideCardView();
        }
    }

    private void clearLayout() {
        if (getView() != null) {
            getView().clearLayoutView();
        }
    }

    // countdown feature

    @Override
    public void startCountdown() {
        if (countdownTimer == null) {
            GetCynoRelAlarmResponse verifyInfo = host.getResponse(GetCynoRelAlarmResponse.class);
            CynoRelAlarm alarm = verifyInfo.getVerifyInfo();
            if (alarm != null) {
                // Always two minutes, whatever the alarm data holds.
                long futureMillis = CynoRelConstants.ALARM_TRIGGER_TIMEFRAME;
                // Counts toward the alarm's trigger date, which is the current time when the alarm
                // has none. This presenter gets onTick and onFinished, and the holder gets the
                // remaining time.
                countdownTimer = new CountdownTimerController(alarm.getTriggerDate(), timerListener, this, futureMillis);
            }
        }
    }

    @Override
    public void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancelTimer();
        }
        // Cleared even when no timer was running. The refresh that follows redraws the layout from
        // the cached response.
        countdownTimer = null;
        refreshAlarm();
    }

    @Override
    public void showResult() {
        // If no button was touched, pendingResult is null, so this is false and gets tracked as
        // "False".
        boolean isAlarm = pendingResult == AlarmVerifyOutcome.CONFIRM_ALARM;

        trackVerification(isAlarm);

        if (getView() != null) {
            getView().showResultState(pendingResult);
        }
    }

    @Override
    public void onFinished() {
        // A countdown that ends while the polling or message layout is showing leaves the card and
        // holder unchanged.
        if (layoutType != LayoutType.BUTTONS) {
            return;
        }
        // The timer has already ended, so the reference is only dropped and not cancelled. A later
        // startCountdown can then build a new one.
        countdownTimer = null;
        timerListener.setCountdown(0);
        hideCard();
    }

    @Override
    public void onTick(long millisUntilFinished, float percentageToFinished) {
        // Anything under one second is stored as 0, for example 999 ms becomes 0 and 1000 ms stays
        // 1000. The text shown is still formatted from the unrounded value.
        long countdownMillis = millisUntilFinished >= 1000 ? millisUntilFinished : 0;
        timerListener.setCountdown(countdownMillis);
        if (getView() != null) {
            getView().showCountdown(DateUtils2.formatDuration(millisUntilFinished));
        }
    }

    @Override
    public boolean onCancelTouch(MotionEvent event) {
        // The outcome is set on every touch event, not only on ACTION_DOWN, so the last button
        // touched decides the pending result.
        setPendingResult(AlarmVerifyOutcome.FALSE_ALARM, false);
        return handleTouch(event);
    }

    @Override
    public boolean onConfirmTouch(MotionEvent event) {
        setPendingResult(AlarmVerifyOutcome.CONFIRM_ALARM, true);
        return handleTouch(event);
    }

    private void setPendingResult(AlarmVerifyOutcome result, boolean confirm) {
        pendingResult = result;
        confirmed = confirm;
    }

    private boolean handleTouch(MotionEvent event) {

        // The mask drops the pointer-index bits so multi-touch actions match the plain action
        // constants.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                CardCynoRelAlarmView view = getView();
                if (view == null) {
                    return false;
                }
                // Set by the touch handler that called in here just before.
                if (confirmed) {
                    view.showConfirmPressed();
                } else {
                    view.showCancelPressed();
                }
                return true;
            // A cancelled gesture resets the buttons the same way as a lift does.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (getView() != null) {
                    getView().resetButtons();
                    return true;
                }
                return false;
        }
        // Other actions, such as ACTION_MOVE, return false.
        return false;
    }

    @Override
    public void onCancelClicked() {
        if (getView() != null) {
            if (validate(new CustomerVerifyAlarmRule())) {
                getView().navigateToCancel();
            } else {
                getView().showCancelError();
            }
        }
    }

    @Override
    public void onVerifyClicked() {
        if (getView() != null) {
            if (validate(new CustomerCancelAlarmRule())) {
                getView().navigateToVerify();
            } else {
                getView().showVerifyError();
            }
        }
    }

    @Override
    public <T extends ResponseBase> void onRequestSuccess(T response, Bundle savedInstanceState) {
        // Both response types carry the alarm data and go through the same layout path. Any other
        // response type is ignored.
        if (response instanceof GetCynoRelAlarmResponse) {
            CynoRelAlarm alarm = ((GetCynoRelAlarmResponse) response).getVerifyInfo();
            showLayoutFor(alarm);
        } else if (response instanceof GetSecuritySystemListResponse) {
            CynoRelAlarm alarm = ((GetSecuritySystemListResponse) response).getCynoRelInfo();
            showLayoutFor(alarm);
        }
    }

    @Override
    public <T extends ResponseBase> void showWebServiceResult(T response, Bundle savedInstanceState) {
        // the option to cancel or verify disappears if there is a response failure.
        hideCard();
    }

    @Override
    public void onDismissed() {
        // Reads from the cached response and not from the last layout, so it uses whatever alarm
        // the host holds now.
        GetCynoRelAlarmResponse verifyInfo = host.getResponse(GetCynoRelAlarmResponse.class);
        CynoRelAlarm alarm = verifyInfo.getVerifyInfo();
        if(alarm != null) {
            // Saves the dismissed alarm's id, keyed by itself, so
            // CynoRelAlarmPrefs.getStoredAlarmId can later report it as seen. The card is hidden
            // whether or not an alarm exists.
            CynoRelAlarmPrefs prefs = new CynoRelAlarmPrefs(host.getContext());
            prefs.storeAlarmId(alarm.getAlarmId());
        }
        hideCard();
    }

    // receiver used to listen for disarm broadcast.
    private class DisarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // hideCard checks the view itself, so this check only avoids a second lookup.
            if (getView() != null) {
                hideCard();
            }
        }
    }
}
