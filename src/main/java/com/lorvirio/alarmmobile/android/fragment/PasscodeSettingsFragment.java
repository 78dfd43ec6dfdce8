/*
 * Shows the passcode and biometrics switches and turns a user's toggle into either a direct change
 * of the session's biometrics flag or a trip to PasscodeSetFragment or PasscodeLoginFragment.
 * Those screens report back through the result bundle that onResume reads, keyed by a request
 * type: 0, 1 and 2 end in the passcode-on, biometrics-off and biometrics-on handlers, while 3 and
 * 4 lead on into launchPasscodeSet. The switches act only on touch, so refreshing them from
 * session state starts no flow. The biometrics flag is forced off whenever no passcode is stored.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.feature.passwordlogin.ui.fragment.PasscodeLoginFragment;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;
import com.lorvirio.alarmmobile.model.shared.AlarmException;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import app.intents.LaunchHelper;

import app.res.StringRes;

import app.ui.AccessibilityKt;

import app.util2.AnalyticsEvents;

import app.util4.Logger2;
import app.util4.StringUtils;

public class PasscodeSettingsFragment extends AlarmFragment {

    private BrandedSwitch passcodeSwitch;
    private TextView passcodeTextView;
    private TextView biometricsTextView;
    private BrandedSwitch biometricsSwitch;
    private TextView biometricsBody;
    private LinearLayout biometricsContainer;
    /**
     * Starts true when a saved password exists at view creation, and is set true once a 3 or 4
     * result has been handled. While true, switch changes open PasscodeSetFragment directly
     * instead of PasscodeLoginFragment.
     */
    private boolean resultPending;

    /**
     * Reads the session's biometrics flag but also writes it: when no passcode is stored, a true
     * flag is saved back as false. Every caller (accessibility text, switch refresh, disable
     * result) therefore sees biometrics off without a passcode.
     */
    private boolean isBiometricsEnabled() {
        boolean biometricsEnabled = getAlarmApplication().getSessionInfo().isBiometricsEnabled();
        if (!isPasscodeEnabled() && biometricsEnabled) {
            biometricsEnabled = false;
            setBiometricsEnabled(false);
        }
        return biometricsEnabled;
    }

    /**
     * Turning off writes false at once. Turning on writes true only if a passcode exists;
     * otherwise request type 2 goes straight to PasscodeSetFragment, or to PasscodeLoginFragment
     * when no result is pending.
     */
    private void onBiometricsSwitchChanged(boolean z) {
        AnalyticsEvents.trackToggle(z, "Passcode", "Passcode & Touch ID Settings");

        if (!z) {
            setBiometricsEnabled(false);
        } else if (!isPasscodeEnabled()) {
            if (this.resultPending) {
                launchPasscodeSet(2);
            } else {
                openFragment(PasscodeLoginFragment.newInstance(2), true);
            }
        } else {
            setBiometricsEnabled(true);
        }
    }

    /**
     * When a result is pending, the request type follows the new state: switched on gives 0 and
     * switched off gives 1. Without one, PasscodeLoginFragment always gets 0 whatever the
     * direction.
     */
    private void onPasscodeSwitchChanged(boolean z) {
        AnalyticsEvents.trackToggle(z, "Passcode", "Passcode & Touch ID Settings");

        if (this.resultPending) {
            launchPasscodeSet(!z ? 1 : 0);
        } else {
            openFragment(PasscodeLoginFragment.newInstance(0), true);
        }
    }

    /**
     * A passcode counts as set when the stored string is non-empty. An AlarmException shows a
     * toast and reports false, which also makes isBiometricsEnabled clear the biometrics flag.
     */
    private boolean isPasscodeEnabled() {
        boolean z = false;
        try {
            if (getAlarmApplication().getSessionInfo().getPasscode().length() > 0) {
                z = true;
            }
        } catch (AlarmException e) {
            getActivityHost().showToastFromBackground(StringRes.passcode_toast_unexpected_error);
        }

        return z;
    }

    /**
     * setChecked from code also reaches here. Only a change while isTouching() is true starts a
     * flow, but the accessibility text is refreshed on every change.
     */
    private void onPasscodeSwitchToggled(CompoundButton compoundButton, boolean z) {
        if (this.passcodeSwitch.isTouching()) {
            onPasscodeSwitchChanged(z);
        }
        updatePasscodeAccessibility(this.passcodeTextView);
    }

    private void onBiometricsSwitchToggled(CompoundButton compoundButton, boolean z) {
        if (this.biometricsSwitch.isTouching()) {
            onBiometricsSwitchChanged(z);
        }
        updateBiometricsAccessibility(this.biometricsTextView);
    }

    /**
     * The flag is re-read first, and that read may itself have cleared it. The unchecking
     * setChecked passes through onBiometricsSwitchToggled, which starts nothing unless the switch
     * reports a touch.
     */
    private void onBiometricsDisabledResult() {
        if (isBiometricsEnabled()) {
            this.biometricsSwitch.setChecked(false);
            setBiometricsEnabled(false);
        }
    }

    /**
     * The switch itself is brought in line later, by refreshSwitches in onResume.
     */
    private void onBiometricsEnabledResult() {
        showInfoDialog(StringResources.biometrics_on_dialog_title, StringResources.biometrics_on_dialog_text);
        setBiometricsEnabled(true);
    }

    private void onPasscodeEnabledResult() {
        showInfoDialog(StringResources.passcode_on_dialog_title, StringResources.passcode_on_dialog_text);
    }

    /**
     * Request 4 goes on to type 2. Request 3 goes on to 0 or 1 from the passcode switch as it
     * stands now, read before onResume's refreshSwitches resets it: checked gives 0, unchecked
     * gives 1.
     */
    private void onPasscodeSetResult(int i) {
        this.resultPending = true;
        if (i == 4) {
            launchPasscodeSet(2);
        } else {
            launchPasscodeSet(!this.passcodeSwitch.isChecked() ? 1 : 0);
        }
    }

    private void setBiometricsEnabled(boolean z) {
        getAlarmApplication().getSessionInfo().setBiometricsEnabled(z);
    }

    /**
     * The type is stored under EXTRA_REQUEST_TYPE, the same key onResume reads back from the
     * result bundle.
     */
    private void launchPasscodeSet(int i) {
        PasscodeSetFragment passcodeSetFragment = new PasscodeSetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_REQUEST_TYPE", i);
        passcodeSetFragment.setArguments(bundle);
        openFragment(passcodeSetFragment, true);
    }

    /**
     * The text view describes the current state, while the switch's action describes what toggling
     * would do; for example, enabled gives the disable-biometrics action. Both reads go through
     * isBiometricsEnabled and may clear the flag.
     */
    private void updateBiometricsAccessibility(TextView textView) {
        textView.setContentDescription(getString(isBiometricsEnabled() ? StringResources.accessibility_biometrics_are_enabled : StringResources.accessibility_biometrics_are_disabled));
        this.biometricsSwitch.setContentDescription(getString(StringResources.accessibility_biometrics));
        AccessibilityKt.setActionDescription(this.biometricsSwitch, isBiometricsEnabled() ? getString(StringResources.accessibility_disable_biometrics) : getString(StringResources.accessibility_enable_biometrics));
    }

    private void updatePasscodeAccessibility(TextView textView) {
        textView.setContentDescription(getString(isPasscodeEnabled() ? StringResources.accessibility_passcode_is_enabled : StringResources.accessibility_passcode_is_disabled));
        this.passcodeSwitch.setContentDescription(getString(StringResources.accessibility_passcode));
        AccessibilityKt.setActionDescription(this.passcodeSwitch, isPasscodeEnabled() ? getString(StringResources.accessibility_disable_passcode) : getString(StringResources.accessibility_enable_passcode));
    }

    /**
     * The biometrics row is shown only when LaunchHelper reports Google Play available. Otherwise
     * the whole container is hidden and the biometrics switch is not set.
     */
    private void refreshSwitches() {
        this.passcodeSwitch.setChecked(isPasscodeEnabled());
        if (LaunchHelper.isGooglePlayAvailable(getContext())) {
            this.biometricsSwitch.setVisibility(View.VISIBLE);
            this.biometricsSwitch.setChecked(isBiometricsEnabled());
            this.biometricsBody.setText(StringResources.biometrics_body_device_supports_biometrics);
            this.biometricsContainer.setVisibility(View.VISIBLE);
            return;
        }
        this.biometricsContainer.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View inflate = layoutInflater.inflate(LayoutIds.passcode_settings_fragment, viewGroup, false);
        this.passcodeSwitch = (BrandedSwitch) inflate.findViewById(ViewIds.passcode_toggle_switch);
        this.passcodeTextView = (TextView) inflate.findViewById(ViewIds.passcode_text_view);
        this.biometricsTextView = (TextView) inflate.findViewById(ViewIds.biometrics_text_view);
        this.biometricsSwitch = (BrandedSwitch) inflate.findViewById(ViewIds.biometrics_toggle_switch);
        this.biometricsBody = (TextView) inflate.findViewById(ViewIds.biometrics_body);
        this.biometricsContainer = (LinearLayout) inflate.findViewById(ViewIds.biometrics_container);
        // Listeners are attached before any session state is applied, so the later setChecked
        // calls from refreshSwitches reach the toggle handlers.
        this.passcodeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                PasscodeSettingsFragment.this.onPasscodeSwitchToggled(compoundButton, z);
            }
        });
        this.biometricsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                PasscodeSettingsFragment.this.onBiometricsSwitchToggled(compoundButton, z);
            }
        });
        // A non-empty saved password starts resultPending as true, which sends switch changes
        // straight to PasscodeSetFragment.
        this.resultPending = !StringUtils.isNullOrEmpty(getAlarmApplication().getSessionInfo().getSavedPassword());
        return inflate;
    }

    @Override
    public int getTitleResId() {
        return StringResources.menu_app_settings;
    }

    @Override
    public int getTitleId() {
        // The title names biometrics on the same Google Play check that decides whether the
        // biometrics row is shown.
        if (LaunchHelper.isGooglePlayAvailable(getContext())) {
            return StringResources.menu_passcode_and_biometrics;
        }
        return StringResources.menu_passcode;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a bundle with EXTRA_SUCCESS true is handled. A missing request type reads as -1 and
        // falls to the log branch.
        BaseBundle bundle = getResultBundle();
        if (bundle != null && bundle.getBoolean("EXTRA_SUCCESS", false)) {
            int i = bundle.getInt("EXTRA_REQUEST_TYPE", -1);
            // Delivered once; a later resume must not handle it again.
            clearSessionBundle();
            if (i == 0) {
                onPasscodeEnabledResult();
            } else if (i == 1) {
                onBiometricsDisabledResult();
            } else if (i == 2) {
                onBiometricsEnabledResult();
            } else if (i == 3 || i == 4) {
                onPasscodeSetResult(i);
            } else {
                Logger2.log("Resumed passcode settings fragment with invalid results");
            }
        }
        // These run after any result handling, so the accessibility text, toolbar and switches
        // show the state that result just produced.
        updatePasscodeAccessibility(this.passcodeTextView);
        updateBiometricsAccessibility(this.biometricsTextView);
        refreshToolbar();
        refreshSwitches();
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }
}
