/*
 * Drawing and navigation the cancel/verify alarm card offers its presenter. These cover three
 * layouts (buttons, message and polling), pressed and reset states for the buttons, countdown
 * text, validation errors, the result state and hiding.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm;

import java.util.Date;

import alarm.verification.AlarmVerifyOutcome;
import app.capability.MvpView;

public interface CardCynoRelAlarmView extends MvpView<CardCynoRelAlarmPresenter> {

    void navigateToCancel();
    void navigateToVerify();
    void showCancelPressed();
    void showConfirmPressed();
    void showCountdown(String countdownStr);
    void showCancelError();
    void showVerifyError();
    void resetButtons();
    void setUpButtonsLayout();
    /**
     * The presenter passes its pending outcome here, and it is null when no button was touched.
     */
    void showResultState(AlarmVerifyOutcome t);
    void hideCardView();
    void setUpMessageLayout(String message, boolean isCancellable, Date startDate);
    void clearLayoutView();
    /**
     * The presenter passes whether polling is enabled.
     */
    void setUpPollLayout(boolean foreground);
}
