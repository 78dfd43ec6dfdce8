/*
 * Shows a passcode field, sends its text as a session login request, and maps the response status
 * to success or an error message. The request type from the arguments picks the title, body text
 * and the type reported when the screen finishes. finishWithResult ends the screen with success
 * after a valid login, or with failure when the user dismisses it.
 */
package com.lorvirio.alarmmobile.android.feature.passwordlogin.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import app.ui.binding2.PasscodeLoginBinding;
import dialogs.DialogFactory;
import app.util4.StringUtils;
import app.webservice.request.LoginWithSessionRequest;
import app.webservice.request.RequestFactory;
import app.teldezo.MwsRequest;
import app.resources2.StringResources;
import app.webservice.coroutine.ResponseBase;
import app.ambient.data2.SessionManager2;

import com.lorvirio.alarmmobile.android.webservice.response.LoginWithSessionResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

/**
 * Displays the passcode login screen.
 */
public class PasscodeLoginFragment extends AlarmFragment {
    /**
     * Read from the arguments in onCreateView and 0 until then or when no arguments exist; 1 and 2
     * pick the shortcut and biometrics texts.
     */
    private int mRequestType;

    private PasscodeLoginBinding mBinding;

    private void finishWithResult(boolean success) {
        Bundle data = new Bundle();
        // Example: newInstance(2) reports EXTRA_REQUEST_TYPE 4; types 0 and 1 both report 3.
        data.putInt("EXTRA_REQUEST_TYPE",
                this.mRequestType == 2
                        ? 4
                        : 3);
        data.putBoolean("EXTRA_SUCCESS", success);
        restoreState(data);

        clearFilters();
    }

    @Override
    public void K() {
        super.K();
        mBinding = null;
    }

    @Override
    public int getTitleResId() {
        return StringResources.menu_app_settings;
    }

    @Override
    public int getTitleId() {
        // Reads mRequestType, so before onCreateView runs it returns menu_passcode.
        switch (this.mRequestType) {
            case 1:
                return StringResources.shortcuts_config_title;
            case 2:
                return StringResources.menu_biometrics;
            default:
                return StringResources.menu_passcode;
        }
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean handlesAction(String webServiceRequestId) {
        // trigger onEventReceived when a response is received from this web
        // request
        return webServiceRequestId.equals(LoginWithSessionRequest.class
                .getCanonicalName());
    }

    /**
     * Shared by isPanelVisible and isHomeEnabled, so each call to either ends the screen with a
     * failed result and returns true.
     */
    private boolean onDismissRequested() {
        // Cancel out of this screen - finish with failure
        finishWithResult(false);
        return true;
    }

    @Override
    public boolean isPanelVisible() {
        return onDismissRequested();
    }

    @Override
    public boolean isHomeEnabled() {
        return onDismissRequested();
    }

    private void onPasscodeFocusChanged(View view, boolean hasFocus) {
        // Gaining focus hides the host footer and losing it shows the footer again.
        setToolbarVisibility(hasFocus);
    }

    private void setToolbarVisibility(boolean hasFocus) {
        // hide the host's bar while the passcode field has focus, show it otherwise
        int visibility = hasFocus ? View.GONE : View.VISIBLE;
        getActivityHost().setFooterVisibility(visibility);
    }

    /**
     * Tries to log in with passcode.
     */
    private void submitPasscode(View view) {
        String passcodeText = mBinding.passwordInput.getText().toString();

        // No trimming, so text made only of spaces counts as non-empty and is sent.
        if (passcodeText.isEmpty()) {

            showErrorText(getHostContext().getString(StringResources.passcode_toast_empty_password));

        } else {
            // Send password (the passcode currently entered)
            showDialog(DialogFactory.createPersistentMessageDialog(
                    PasscodeLoginFragment.class.getCanonicalName(),
                    3,
                    getStringText(StringResources.login_progress_dialog_logging_in_message)));

            // The persistent progress dialog is shown before the request is built; the request
            // carries the customer id, retry count, locale tag and the field's text.
            LoginWithSessionRequest request = RequestFactory.createLoginWithSessionRequest(
                    getAppComponent(),
                    getCustomerId(),
                    getAppComponent().getRetryCount(),
                    StringUtils.localeTag(getAppComponent().getContext()),
                    mBinding.passwordInput.getText().toString());

            request.setListener(new MwsRequest<>(request, getAppComponent()));
            new SessionManager2().submitRequest(request);
        }
    }

    @Override
    public <T extends ResponseBase> void onEventReceived(T baseResponse, Bundle requestData) {
        // The cast relies on handlesAction accepting only the LoginWithSessionRequest canonical
        // name.
        LoginWithSessionResponse response = (LoginWithSessionResponse) baseResponse;
        final int status = response.getSessionStatus();

        // Status 0 is the only success; 1 and 4 show different credential messages, any other
        // status the generic error, and the screen stays open for another try.
        switch (status) {
            case 0:
                InputMethodManager inputManager = (InputMethodManager) getActivityHost()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mBinding.passwordInput.getApplicationWindowToken(),
                        0);

                // The token is stored before finishWithResult hands the success result on.
                new SessionManager2().setSessionToken(response.getSessionToken());
                finishWithResult(true);
                break;

            case 1:
                // bad password
                showResource(StringResources.passcode_login_dialog_bad_credentials);
                break;

            case 4:
                // bad credentials
                showResource(StringResources.login_dialog_bad_credentials);
                break;

            default:
                showResource(StringResources.login_dialog_error);
                break;
        }
    }

    /**
     * The type stored in the arguments is read back in onCreateView.
     */
    public static PasscodeLoginFragment newInstance(int passcodeRequestType) {
        PasscodeLoginFragment fragment = new PasscodeLoginFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("EXTRA_REQUEST_TYPE", passcodeRequestType);

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mBinding = PasscodeLoginBinding.inflate(inflater, container, false);

        Bundle args = getArguments();

        // Missing arguments fall back to type 0, the default passcode texts.
        if (args != null) {
            this.mRequestType = args.getInt("EXTRA_REQUEST_TYPE");
        } else {
            this.mRequestType = 0;
        }
        switch (this.mRequestType) {
            case 1:
                mBinding.loginText.setText(StringResources.shortcuts_login_body);
                break;
            case 2:
                mBinding.loginText.setText(StringResources.biometrics_login_body);
                break;
            default:
                mBinding.loginText.setText(StringResources.passcode_login_body);
                break;
        }

        mBinding.passwordInput.setOnFocusChangeListener(this::onPasscodeFocusChanged);
        mBinding.loginButton.setOnClickListener(this::submitPasscode);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        onFragmentResumed();
    }
}
