package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import app.webservice.request.LoginWithSessionRequest;
import com.lorvirio.alarmmobile.android.webservice.request.RequestFactory;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.LoginWithSessionResponse;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

/**
 * Passcode login fragment.
 *
 */
public class PasscodeLoginFragment extends AlarmFragment
{
    /**
     * requestType 1 selects the shortcuts text and title, 2 the fingerprint ones, and any other
     * value the passcode ones.
     */
    public static PasscodeLoginFragment newInstance(int requestType)
    {
        PasscodeLoginFragment f = new PasscodeLoginFragment();

        Bundle args = new Bundle();
        args.putInt("EXTRA_REQUEST_TYPE", requestType);
        f.setArguments(args);

        return f;
    }

    private AlarmTextView mLoginMessageText;
    private EditText mPassword;
    private int mRequestType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.passcode_login_fragment, container, false);

        mLoginMessageText = (AlarmTextView) view.findViewById(R.id.passcode_login_text);
        mPassword = (EditText) view.findViewById(R.id.passcode_login_password);
        Button loginButton = (Button) view.findViewById(R.id.passcode_login_button);

        Bundle extras = getArguments();
        if (extras != null)
        {
            mRequestType = extras.getInt("EXTRA_REQUEST_TYPE");
        }
        else
        {
            // Without arguments the fragment falls back to the passcode text and title.
            mRequestType = 0;
        }
        switch (mRequestType)
        {
            case 1:
                mLoginMessageText.setText(R.string.shortcuts_login_body);
                break;
            case 2:
                mLoginMessageText.setText(R.string.fingerprint_login_body);
                break;
            default:
                mLoginMessageText.setText(R.string.passcode_login_body);
                break;
        }

        mPassword.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // The footer is hidden while the password field has focus and shown again when it
                // loses it.
                toggleFooter(hasFocus);
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // An empty password only shows a toast, and no request or progress dialog is
                // started.
                if (mPassword.getText().toString().isEmpty())
                {
                    showToastFromBackground(getResources().getString(R.string.passcode_toast_empty_password));
                }
                else
                {
                    Bundle dialogArgs = new Bundle();
                    dialogArgs.putInt("MSG_RESOURCE_ID",
                            R.string.login_progress_dialog_logging_in_message);
                    // The dialog cannot be cancelled, so it stays until doRequestFinished
                    // dismisses it.
                    dialogArgs.putBoolean("CANCELABLE", false);
                    AlarmProgressDialogFragment mLogInProgressDialog = new AlarmProgressDialogFragment();
                    mLogInProgressDialog.setArguments(dialogArgs);
                    showFragmentDialog(mLogInProgressDialog);
                    LoginWithSessionRequest loginReq = RequestFactory.createLoginWithSessionRequest(getAlarmApplication(),
                            getSelectedCustomerId(), getApplicationInstance().getVersionCode(),
                            BaseStringUtils.buildCultureString(getApplicationInstance()), mPassword.getText().toString());
                    // The result comes back through isUpdateRelevant and doHandleUpdate.
                    loginReq.setListener(new BaseModelRequestListener<LoginWithSessionResponse>(loginReq, getApplicationInstance()));
                    getApplicationInstance().getRequestProcessor().submitRequest(loginReq);
                }
            }
        });

        return view;
    }

    /**
     * Returns the permission checker for this fragment.
     *
     * @return The permission checker for this fragment.
     */
    @Override
    public PermissionsChecker getPermissionsChecker()
    {
        return new NoPermissionsChecker();
    }

    /**
     * Returns the title for the fragment, shown at top of screen, in AlarmActivity.
     *
     * @return The title for the fragment, shown at top of screen, in AlarmActivity.
     */
    @Override
    public int getTitleResource()
    {
        switch (mRequestType)
        {
            case 1:
                return R.string.shortcuts_config_title;
            case 2:
                return R.string.menu_fingerprint;
            default:
                return R.string.menu_passcode;
        }
    }

    /**
     * Toggles the footer, shown at bottom of screen, in AlarmActivity.
     *
     * @param hasFocus - True hides the footer, false shows it.
     */
    private void toggleFooter(boolean hasFocus)
    {
        getAlarmActivity().setFooterVisibility(hasFocus ? View.GONE : View.VISIBLE);
    }

    /**
     * Called to determine if this fragment needs to be updated.
     *
     * @param tag The tag of the finished request.
     * @return Returns true if this fragment is relevant to the
     * update, false otherwise.
     */
    @Override
    public boolean isUpdateRelevant(String tag)
    {
        // Only the finished login-with-session request updates this fragment.
        return tag.equals(LoginWithSessionRequest.class.getCanonicalName());
    }

    /**
     * Handles the update for this fragment.
     *
     * @param input The input for the update.
     * @param resultData The result data for the update.
     * @param <T> A response object extending from {@link BaseMwsResponse}.
     */
    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(T input, Bundle resultData)
    {
        LoginWithSessionResponse response = (LoginWithSessionResponse) input;
        int loginResult = response.getLoginResult();
        // Result 0 is success, 1 is bad credentials, 4 is locked out, and any other value shows a
        // generic login error.
        switch (loginResult)
        {
            case 1:
                showToastFromBackground(R.string.passcode_login_dialog_bad_credentials);
                break;
            case 4:
                showToastFromBackground(R.string.login_dialog_locked_out);
                break;
            case 0:
                InputMethodManager imm =
                        (InputMethodManager) getAlarmActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the keyboard before the fragment finishes, so it does not stay open over
                // the next screen.
                imm.hideSoftInputFromWindow(mPassword.getApplicationWindowToken(), 0);

                getApplicationInstance().setTellaDorTokenAndRestoreShortcuts(response.getTellaDorToken());

                // Only this branch reports success. Every failure result keeps the fragment open
                // for another try.
                finishFragment(true);
                break;
            default:
                showToastFromBackground(R.string.login_dialog_error);
                break;
        }
    }

    /**
     * Called when the result for the request is received.
     *
     * @param resultData Data from the request.
     */
    @Override
    public void doRequestFinished(Bundle resultData)
    {
        super.doRequestFinished(resultData);

        // Runs whatever the outcome, so the progress dialog is dismissed on both success and
        // failure.
        dismissActiveDialog();
    }

    /**
     * Handles the back button for this fragment.
     *
     * @return Returns true if handled.
     */
    @Override
    public boolean handleBackButton()
    {
        // Leaving with the back button reports the login as unsuccessful.
        finishFragment(false);

        return true;
    }

    /**
     * Finishes this fragment.
     *
     * @param success - True if the login action succeeded.
     */
    private void finishFragment(boolean success)
    {
        Bundle results = new Bundle();
        // Fingerprint requests (type 2) report result type 4. Shortcuts and passcode requests both
        // report 3.
        results.putInt("EXTRA_REQUEST_TYPE",
                (mRequestType == 2
                        ? 4 : 3));
        results.putBoolean("EXTRA_SUCCESS", success);
        setFragmentResults(results);

        finishFragment();
    }

    /**
     * Returns the title for the fragment, shown in navigation menu, in AlarmActivity.
     *
     * @return The title for the fragment, shown in navigation menu, in AlarmActivity.
     */
    @Override
    public int getMenuTitleResource()
    {
        return R.string.menu_app_settings;
    }

    /**
     * Identifies if fragment has a title, shown at top of the screen.
     *
     * @return returns true if the fragment has a Title.
     */
    @Override
    public boolean hasTitle()
    {
        return true;
    }
}
