/*
 * Runs a keypad flow that sets a new passcode or, when the arguments hold request type 1, turns
 * the passcode off. Setting a passcode takes two stages, enter and re-enter. beginStage moves
 * between them by swapping the keypad listener, the prompt and the first entry held in
 * newPasscode. Both the first entry and the half-typed entry are saved in the instance state and
 * restored in onCreate, so setupKeypad can reopen the right stage after recreation. Failed disable
 * attempts are read from preferences when the view is created and written back in onPause, and
 * finishing hands a result bundle to restoreState before clearFilters.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.view.PasscodeDotsView;
import com.lorvirio.alarmmobile.android.view.PasscodeKeypadView;
import com.lorvirio.alarmmobile.model.shared.AlarmException;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.res.StringRes;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.util2.EncryptionUtils;

public class PasscodeSetFragment extends AlarmFragment {

    private TextView mainText;
    private PasscodeKeypadView keypadView;
    private PasscodeDotsView dotsView;

    /**
     * Holds the first entry. A non-null value means the re-enter stage is active.
     */
    private String newPasscode;
    private String passcodeInProgress;
    private int failedAttempts;
    private String storedPasscode;
    /**
     * Created in onCreate. The disable flow uses it to check an entry against the stored hash.
     */
    private EncryptionUtils passcodeHelper;

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return StringResources.menu_app_settings;
    }

    @Override
    public int getTitleId() {
        return StringResources.menu_passcode;
    }

    private final PasscodeKeypadView.PasscodeListener enterNewListener =
            new PasscodeKeypadView.PasscodeListener() {
                @Override
                public void onPasscodeChanged(String passcode) {
                    setPasscodeInProgress(passcode);
                }

                @Override
                public void onPasscodeEntered(String passcode) {
                    beginStage(passcode, StringResources.passcode_reenter, reenterListener);
                }
            };

    private final PasscodeKeypadView.PasscodeListener reenterListener =
            new PasscodeKeypadView.PasscodeListener() {
                @Override
                public void onPasscodeChanged(String passcode) {
                    setPasscodeInProgress(passcode);
                }

                @Override
                public void onPasscodeEntered(String passcode) {
                    // On a match the passcode is saved and the flow finishes. On a mismatch
                    // newPasscode becomes null, so both entries must be typed again.
                    if (passcode.equals(newPasscode)) {
                        getAppComponent().getAppPreferences().savePasscode(passcode);
                        finishWith(true);
                    } else {
                        showResource(StringResources.passcode_toast_no_match);
                        beginStage(null, StringResources.passcode_enter_new, enterNewListener);
                    }
                }
            };

    private final PasscodeKeypadView.PasscodeListener disableListener =
            new PasscodeKeypadView.PasscodeListener() {
                @Override
                public void onPasscodeChanged(String passcode) {
                    setPasscodeInProgress(passcode);
                }

                @Override
                public void onPasscodeEntered(String passcode) {
                    // Counted before the check, so a correct entry also increments it, and
                    // resetPasscode then sets it back to 0. Starting from a stored count of 3, a
                    // wrong entry makes 4 and shows passcode_error. The next wrong entry makes 5
                    // and shows the too-many-failures toast, as does each wrong entry after that.
                    failedAttempts++;

                    if (passcodeHelper.verifyHash(passcode, storedPasscode)) {
                        resetPasscode();
                        finishWith(true);
                    } else if (failedAttempts >= 5) {
                        getActivityHost().showToastFromBackground(StringResources.passcode_toast_too_many_failures);
                    } else {
                        showResource(StringResources.passcode_error);
                    }

                    // Runs after every outcome, including finishWith, so the dots clear and the
                    // keypad is re-enabled.
                    clearEntry();
                }
            };

    /**
     * Zeroing the count here means onPause stores 0 once the passcode is turned off.
     */
    private void resetPasscode() {
        failedAttempts = 0;
        getAppComponent().getAppPreferences().clearPasscode();
        getAppComponent().getAppPreferences().setPasscodeEnabled(false);
    }

    private void finishWith(boolean success) {
        Bundle result = new Bundle();
        result.putInt("EXTRA_REQUEST_TYPE", getRequestType());
        result.putBoolean("EXTRA_SUCCESS", success);
        restoreState(result);
        clearFilters();
    }

    private int getRequestType() {
        // Returns -1 when the key is absent. Only 1 selects the disable flow, and any other value
        // runs the set flow.
        return getArguments().getInt("EXTRA_REQUEST_TYPE", -1);
    }

    private void setupKeypad() {
        // The request type is checked first, then newPasscode, so a first entry restored from
        // saved state reopens the re-enter stage.
        if (getRequestType() == 1) {
            mainText.setText(StringResources.passcode_enter_disable);
            keypadView.setOnPasscodeEnteredListener(disableListener);
        } else if (newPasscode != null) {
            mainText.setText(StringResources.passcode_reenter);
            keypadView.setOnPasscodeEnteredListener(reenterListener);
        } else {
            mainText.setText(StringResources.passcode_enter_new);
            keypadView.setOnPasscodeEnteredListener(enterNewListener);
        }

        // A restored half-typed entry is pushed back into the keypad; otherwise the dots start
        // empty.
        if (passcodeInProgress != null) {
            keypadView.setPasscodeInProgress(passcodeInProgress);
        } else {
            dotsView.resetDots();
        }
    }

    private void clearEntry() {
        this.passcodeInProgress = null;
        dotsView.resetDots();
        keypadView.setButtonsEnabled(true);
    }

    /**
     * newPasscode is set before the listener swap. Passing null returns to the first stage.
     */
    private void beginStage(String newPassphrase, int mainTextResId, PasscodeKeypadView.PasscodeListener newPasscodeListener) {
        this.newPasscode = newPassphrase;
        mainText.setText(mainTextResId);
        keypadView.setOnPasscodeEnteredListener(newPasscodeListener);

        clearEntry();
    }

    private void setPasscodeInProgress(String newPasscode) {
        passcodeInProgress = newPasscode;
        // The dots follow the entry length, so "123" fills three. The entry must be non-null.
        dotsView.setProgress(newPasscode.length());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        passcodeHelper = new EncryptionUtils(requireContext());

        // Restored here, before onViewCreated, so that setupKeypad sees them.
        if (savedInstanceState != null) {
            passcodeInProgress = savedInstanceState.getString("passcode_in_progress");
            newPasscode = savedInstanceState.getString("passcode_new_entered");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(LayoutIds.passcode_lock_fragment, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("passcode_in_progress", passcodeInProgress);
        outState.putString("passcode_new_entered", newPasscode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The shared passcode layout has a username field that this screen hides.
        view.findViewById(ViewIds.passcode_login_username).setVisibility(View.GONE);

        mainText = (TextView) view.findViewById(ViewIds.passcode_main_text);
        keypadView = (PasscodeKeypadView) view.findViewById(ViewIds.passcode_keypad);
        dotsView = (PasscodeDotsView) view.findViewById(ViewIds.passcode_dots_indicator);

        try {
            // lets the AlarmException, which the call does not declare, be caught below
            if (false) {
                throw (AlarmException) null;
            }
            // Only the disable flow reads storedPasscode.
            storedPasscode = getAppComponent().getAppPreferences().getStoredPasscode();
        } catch (AlarmException e) {
            getActivityHost().showToastFromBackground(getString(StringRes.passcode_toast_unexpected_error), true, 1);
            getActivityHost().finish();
        }

        // Loaded from preferences so that failures count across visits to this screen.
        failedAttempts = getAppComponent().getAppPreferences().getFailedPasscodeAttempts();

        setupKeypad();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the read in onViewCreated, so the count survives leaving the screen.
        getAppComponent().getAppPreferences().setFailedPasscodeAttempts(failedAttempts);
    }
}
