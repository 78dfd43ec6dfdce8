/*
 * Collects a four-digit passcode from an on-screen keypad and reports it through a
 * PasscodeListener. Each digit key appends its label text and backspace drops the last character;
 * both vibrate first, and every change is passed to onPasscodeChanged. On the fourth digit all
 * keys are disabled and, 200 ms later, onPasscodeEntered receives the code and the stored string
 * is cleared; the keys stay disabled until a caller runs setButtonsEnabled(true).
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding2.PasscodeKeypadBinding;
import app.util2.HapticFeedback;

public class PasscodeKeypadView extends LinearLayout {
    /**
     * Digits typed so far; starts empty and is emptied again after a complete code has been handed
     * on.
     */
    private String passcode = "";
    private PasscodeListener listener;
    private PasscodeKeypadBinding binding;
    private HapticFeedback feedback;

    public PasscodeKeypadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public PasscodeKeypadView(Context context) {
        super(context);
        setupViews();
    }

    private void deleteLastDigit() {
        // On an empty passcode nothing happens, so a backspace with nothing to remove reports no
        // change.
        if (passcode.length() > 0) {
            passcode = passcode.substring(0, passcode.length() - 1);
            notifyPasscodeChanged();
        }
    }

    private void setupViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = PasscodeKeypadBinding.inflate(inflater, this, true);
        binding.numpad1.setOnClickListener(keyClickListener);
        binding.numpad2.setOnClickListener(keyClickListener);
        binding.numpad3.setOnClickListener(keyClickListener);
        binding.numpad4.setOnClickListener(keyClickListener);
        binding.numpad5.setOnClickListener(keyClickListener);
        binding.numpad6.setOnClickListener(keyClickListener);
        binding.numpad7.setOnClickListener(keyClickListener);
        binding.numpad8.setOnClickListener(keyClickListener);
        binding.numpad9.setOnClickListener(keyClickListener);
        binding.numpad0.setOnClickListener(keyClickListener);
        binding.passcodeNumpadBack.setOnClickListener(this::onBackspaceClicked);
        feedback = new HapticFeedback(getContext());
        setButtonsEnabled(true);
    }

    private void onBackspaceClicked(View unused) {
        feedback.vibrate();
        deleteLastDigit();
    }

    /**
     * One listener serves all ten digit keys; the digit is read from the clicked key's text, so
     * each key must be a TextView whose label is its digit or the cast fails.
     */
    private final View.OnClickListener keyClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            feedback.vibrate();
            appendDigit(((TextView) v).getText().toString());
        }
    };

    private void finishPasscode() {
        // The listener sees the code before the field is reset; with no listener set the code is
        // simply dropped.
        if (listener != null) {
            listener.onPasscodeEntered(passcode);
        }
        passcode = "";
    }

    private void appendDigit(String number) {
        passcode += number;
        notifyPasscodeChanged();
        // Four digits complete the passcode: lock the keypad and report it after a short delay.
        if (passcode.length() == 4) {
            setButtonsEnabled(false);
            // The no-argument Handler posts to the looper of the calling thread, here the thread
            // that delivered the click.
            new Handler().postDelayed(this::finishPasscode, 200);
        }
    }

    private void notifyPasscodeChanged() {
        if (listener != null) {
            listener.onPasscodeChanged(passcode);
        }
    }

    /**
     * Covers the backspace key as well as the ten digit keys.
     */
    public void setButtonsEnabled(boolean enable) {
        binding.numpad1.setEnabled(enable);
        binding.numpad2.setEnabled(enable);
        binding.numpad3.setEnabled(enable);
        binding.numpad4.setEnabled(enable);
        binding.numpad5.setEnabled(enable);
        binding.numpad6.setEnabled(enable);
        binding.numpad7.setEnabled(enable);
        binding.numpad8.setEnabled(enable);
        binding.numpad9.setEnabled(enable);
        binding.numpad0.setEnabled(enable);
        binding.passcodeNumpadBack.setEnabled(enable);
    }


    /**
     * Only one listener is held; a later call replaces the earlier one, and null stops all
     * reports.
     */
    public void setOnPasscodeEnteredListener(PasscodeListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the digits so far and reports them without checking the length or finishing; a
     * later key press appends to this value and finishes only when the length becomes exactly
     * four.
     */
    public void setPasscodeInProgress(String passcode) {
        this.passcode = passcode;
        notifyPasscodeChanged();
    }

    public interface PasscodeListener {
        void onPasscodeChanged(String enteredPasscode);

        void onPasscodeEntered(String passcode);
    }
}
