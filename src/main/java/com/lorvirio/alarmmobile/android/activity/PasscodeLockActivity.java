/*
 * Locks the app behind a stored passcode hash. Keypad entries are checked against the stored value
 * with EncryptionUtils, and when biometrics are enabled and not locked out, a biometric prompt is
 * offered on resume as a second way in. Either kind of success resets the failure count and
 * finishes with result 10, and a result of 1 for request 0 finishes with 13; otherwise the result
 * stays at the 12 set in onCreate. onCreate reads the stored passcode, the failure count and the
 * biometric flag from the settings store, and each pause writes the count back. The partly typed
 * passcode and the biometric lockout survive recreation through saved state.
 */
package com.lorvirio.alarmmobile.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;

import compat.ContextColors;
import app.core2.SettingsStore;
import app.insets.InsetConfig;
import app.insets.InsetType;
import app.insets.PanelTabletDelegate;
import app.res.StringRes;
import app.resources2.StringResources;
import app.ui.binding2.PasscodeLockBinding;
import app.util2.EncryptionUtils;
import app.util4.Logger2;

import com.lorvirio.alarmmobile.android.view.PasscodeDotsView;
import com.lorvirio.alarmmobile.android.view.PasscodeKeypadView;
import com.lorvirio.alarmmobile.model.shared.AlarmException;
import com.lorvirio.alarmmobile.android.activity.BaseActivity;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import java.util.EnumSet;

public class PasscodeLockActivity extends BaseActivity {

    // Views
    private PasscodeLockBinding binding;
    private ScrollView scrollView;
    private TextView titleView;
    private Button loginButton;

    private PasscodeDotsView dotsView;
    private PasscodeKeypadView keypadView;

    // Internal State
    private EncryptionUtils passcodeVerifier;
    /**
     * Holds the digits typed so far, kept so a recreated activity can put them back on the keypad;
     * it is null when the entry is cleared.
     */
    private String passcodeInProgress;
    /**
     * Holds the hash read from the settings store; it stays null if reading it throws
     * AlarmException.
     */
    private String storedPasscode;

    /**
     * Counts verification attempts across launches: it is loaded in onCreate, saved in onPause,
     * and reset to zero only by a successful unlock.
     */
    private int failedAttempts;
    private boolean biometricsEnabled;
    /**
     * Set when the biometric prompt reports a lockout error. It stops onResume from prompting
     * again and is kept in saved state.
     */
    private boolean biometricsLockedOut;

    /**
     * Convenience method for creating an intent to start this activity
     *
     * @param context Context to be used to create the intent
     *
     * @return An intent to be used to start this activity
     */
    public static Intent getStartIntent(Context context) {
        // Same as createIntent with the username login button shown.
        return createIntent(context, true);
    }

    /**
     * Creates an intent to launch the PasscodeLockActivity.
     * @param context Application context
     * @param showLoginWithUsernameButton Whether this component should display a button that
     *                                    forces a username/password logout
     * @return Lock intent
     */
    public static Intent createIntent(
            Context context,
            boolean showLoginWithUsernameButton) {
        Intent intent = new Intent(context, PasscodeLockActivity.class);
        intent.putExtra("SHOW_LOGIN_WITH_USERNAME_BUTTON", showLoginWithUsernameButton);

        return intent;
    }

    private void initViews() {
        titleView.setText(StringResources.passcode_enter_lock);

        // If not required, don't display the login with username button
        boolean isShowingLoginWithUsernameButton =
                getIntent().getBooleanExtra("SHOW_LOGIN_WITH_USERNAME_BUTTON", true);
        loginButton.setVisibility(isShowingLoginWithUsernameButton ? View.VISIBLE : View.GONE);
        loginButton.setText(this.getString(StringResources.passcode_login));
        loginButton.setTextColor(getAppComponent().getAccountInfo().getActionColor(this));
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            showLogoutDialog();
            }
        });

        keypadView.setOnPasscodeEnteredListener(new PasscodeKeypadView.PasscodeListener() {
            @Override
            public void onPasscodeChanged(String passcodeInProgress) {
                PasscodeLockActivity.this.passcodeInProgress = passcodeInProgress;
                dotsView.setProgress(passcodeInProgress.length());
            }

            @Override
            public void onPasscodeEntered(String passcode) {
                // The count rises before the check, so even a correct entry is counted, though
                // success then resets it to zero.
                failedAttempts++;
                if (passcodeVerifier.verifyHash(passcode, storedPasscode)) {
                    resetAttemptsAndFinish();
                } else {
                    // With 3 attempts loaded from the store, a wrong entry makes 4 and shows the
                    // error snackbar with a cleared keypad. The next wrong entry makes 5 and, like
                    // every later one, shows only the too-many-failures toast without clearing the
                    // entry.
                    if (failedAttempts >= 5) {
                        showTooManyFailures();
                    } else {
                        showSnackbar(StringResources.passcode_error);
                        clearPasscodeEntry();
                    }
                }
            }
        });

        // After recreation the saved digits are pushed back to the keypad; otherwise the dots and
        // keypad start empty and enabled.
        if (passcodeInProgress != null) {
            keypadView.setPasscodeInProgress(passcodeInProgress);
        } else {
            clearPasscodeEntry();
        }
    }

    private void onBiometricSuccess() {
        // Shows four dots filled before leaving, the same progress the keypad reports for four
        // typed digits.
        dotsView.setProgress(4);
        resetAttemptsAndFinish();
    }

    private void showBiometricPrompt() {
        BiometricPrompt biometricPrompt =
                new BiometricPrompt(
                        PasscodeLockActivity.this,
                        ContextColors.getMainExecutor(this),
                        new BiometricPrompt.AuthenticationCallback() {
                            @Override
                            public void onAuthenticationError(int errorCode, CharSequence errString) {
                                super.onAuthenticationError(errorCode, errString);
                                // Only the two lockout codes disable later prompts. Other errors,
                                // such as pressing the negative button to use the passcode, leave
                                // onResume free to prompt again.
                                if (errorCode == BiometricPrompt.ERROR_LOCKOUT
                                        || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                                    biometricsLockedOut = true;
                                }
                            }

                            @Override
                            public void onAuthenticationFailed() {
                                super.onAuthenticationFailed();
                            }

                            @Override
                            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                                // Success follows the same path as a correct passcode, through
                                // resetAttemptsAndFinish.
                                PasscodeLockActivity.this.onBiometricSuccess();
                            }
                        });

        // Info shown in the biometric prompt
        String promptTitle =
                String.format(
                        getResources().getString(StringResources.login_biometric_prompt_title),
                        "Acme");
        // Confirmation is not required after a passive biometric match, and the negative button
        // dismisses the prompt and leaves the keypad for passcode entry.
        BiometricPrompt.PromptInfo promptInfo =
                new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(promptTitle)
                        .setNegativeButtonText(getResources().getText(StringResources.passcode_use))
                        .setConfirmationRequired(false)
                        .build();

        biometricPrompt.authenticate(promptInfo);
    }

    @Override
    protected PanelTabletDelegate createInsetsDelegate() {
        return new PanelTabletDelegate(
                kotlin.collections.CollectionsKt.listOf(new InsetConfig(
                        EnumSet.of(
                                InsetType.TOP_PADDING,
                                InsetType.BOTTOM_MARGIN,
                                InsetType.START_END_PADDING),
                        binding.getRoot()
                ))
        );
    }

    private void clearPasscodeEntry() {
        // Null here tells initViews and onSaveInstanceState that there are no digits to restore.
        passcodeInProgress = null;
        dotsView.resetDots();
        keypadView.setButtonsEnabled(true);
    }

    private void showTooManyFailures() {
        showToastFromBackground(StringResources.passcode_toast_too_many_failures);
    }

    private void showLogoutDialog() {
        // If shouldShowDialog refuses, the button press is only logged.
        if (!shouldShowDialog()) {
            Logger2.logError("PASSCODE logout dialog not shown");
            return;
        }
        AlarmDialogFragmentNew dialogFragment =
                (AlarmDialogFragmentNew) new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
                        this,
                        0)
                        .setTitleResourceId(
                                StringResources.passcode_off_dialog_title)
                        .setMessageResourceId(
                                StringResources.passcode_off_dialog_text)
                        .setPositiveButtonResourceId(
                                StringResources.passcode_dialog_proceed)
                        .setNegativeButtonResourceId(
                                StringRes.generic_dialog_cancel)
                        .build();
        dialogFragment.show(
                getSupportFragmentManager(),
                "FRAGMENT_DIALOG");
    }

    @Override
    public String getListenerTag() {
        return PasscodeLockActivity.class.getCanonicalName();
    }

    @Override
    protected boolean isSecure() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set first so that any exit that does not go through finishWithResult reports 12.
        setResult(12);

        binding = PasscodeLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        passcodeVerifier = new EncryptionUtils(this);

        scrollView = binding.scrollView;
        titleView = binding.passcodeMainText;
        loginButton = binding.passcodeLoginUsername;

        dotsView = binding.passcodeDots;
        keypadView = binding.passcodeKeypad;

        // getRouter returns the settings store from which the passcode hash, the attempt count and
        // the biometric flag are read below.
        SettingsStore settingsStore = getAppComponent().getRouter();
        try {
            // getGroupId() may throw AlarmException without declaring it
            if (false) {
                throw (AlarmException) null;
            }
            storedPasscode = settingsStore.getGroupId();
        } catch (AlarmException e) {
            showToastFromBackground(StringRes.passcode_toast_unexpected_error);
        }
        failedAttempts = settingsStore.getStep();
        biometricsEnabled = settingsStore.hasChanges();

        // Only the partial entry and the lockout come from saved state; the attempt count is
        // always reread from the store, which onPause updated.
        if (savedInstanceState != null) {
            passcodeInProgress = savedInstanceState.getString("PASSCODE_IN_PROGRESS");
            biometricsLockedOut =
                    savedInstanceState.getBoolean("BIOMETRICS_LOCKED_OUT", false);
        }

        // Must follow the reads above, because initViews restores passcodeInProgress onto the
        // keypad.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists the count on each pause, so closing the screen between attempts does not reset
        // it.
        getAppComponent().getRouter().setMinValue(failedAttempts);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The biometric prompt is shown again on every resume while biometrics are enabled and
        // not locked out.
        if (biometricsEnabled && !biometricsLockedOut) {
            // biometricsEnabled is read once in onCreate, so a change to that setting only takes
            // effect after the activity is recreated.
            showBiometricPrompt();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PASSCODE_IN_PROGRESS", passcodeInProgress);
        outState.putBoolean("BIOMETRICS_LOCKED_OUT", biometricsLockedOut);
    }

    private void resetAttemptsAndFinish() {
        // Zeroing the count here lets onPause, which runs as the activity finishes, store a count
        // of 0.
        failedAttempts = 0;
        finishWithResult(10);
    }

    private void finishWithResult(int result) {
        setResult(result);
        finish();
    }

    private void finishAfterUnlock() {
        finishWithResult(13);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                // Only result 1 for request 0 finishes, with result 13; other results for request
                // 0 leave the lock open.
                if (resultCode == 1) {
                    finishAfterUnlock();
                }
                break;
            default:
                // Other request codes go to the base class handling.
                super.handleActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
