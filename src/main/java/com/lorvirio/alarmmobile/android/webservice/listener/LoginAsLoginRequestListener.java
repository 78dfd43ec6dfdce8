/*
 * Handles the result of a login-as login. Bad credentials, lockout and error outcomes from the
 * base login listener all end in the single abstract failure hook. On success it keeps the
 * response, persists the default customer's permissions, stores the new session token, and then
 * calls the abstract finish hook with the customer login info.
 */
package com.lorvirio.alarmmobile.android.webservice.listener;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.webservice.response.CustomerLoginInfo;
import com.lorvirio.alarmmobile.android.webservice.response.LoginAsLoginResponse;

abstract public class LoginAsLoginRequestListener extends BaseLoginRequestListener<LoginAsLoginResponse>
{

    /**
     * Most recent successful response; it stays null until doLoginSuccess first runs.
     */
    protected LoginAsLoginResponse mLastResponse = null;

    @Override
    protected void doLoginBadCredentials()
    {
        doLoginAsLoginFailure();
    }

    @Override
    protected void doLockedOut()
    {
        doLoginAsLoginFailure();
    }

    @Override
    protected void doLoginError()
    {
        doLoginAsLoginFailure();
    }

    protected abstract void doLoginAsLoginFailure();

    protected abstract void finishLoginAsLogin(CustomerLoginInfo customerLoginInfo);

    @Override
    protected void doLoginSuccess(LoginAsLoginResponse response)
    {
        mLastResponse = response;

        // Permissions and the session token are stored before finishLoginAsLogin, so the subclass
        // finishes with the new session already in place.
        AlarmMobile application = AlarmMobile.getApplicationInstance();

        // Persist the customer's permissions
        application.getCustomerPermissionsPreferencesAdapter().persist(response.getDefaultCustomerId(), response.getCustomerPermissions());

        // Store new session token
        application.getRequestProcessor().setSessionToken(response.getSessionToken());

        // finish login as login
        finishLoginAsLogin(response.getCustomerLoginInfo());
    }
}
