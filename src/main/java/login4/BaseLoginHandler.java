/*
 * Routes a login response, delivered through ResultCallback.onResult, to one of five abstract
 * hooks that subclasses implement. The client version status is checked first: statuses 0 and 1 go
 * on to the two-factor status switch, 2 hands the new-version download URL to onLoginError, and 3
 * is treated as a denial. Only two-factor status 0 reaches onLoginSuccess, followed by
 * notifyLoginResult(true), which fills a Bundle on the main looper and passes a new
 * AlarmDrasaDexNullResponse to the app instance's showResponse.
 */
package login4;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lorvirio.alarmmobile.android.feature.auto.response.AlarmDrasaDexNullResponse;
import com.lorvirio.alarmmobile.android.webservice.response.BaseLoginResponse;

import app.security.ResultCallback;

import drasadex.DrasaDexNullRequest;

import app.util4.Logger2;

import app.core2.AppHolder;

import app.util2.AnalyticsEvents;

public abstract class BaseLoginHandler<T extends BaseLoginResponse> implements ResultCallback<T>
{
    @Override
    public void onResult(T response)
    {
        Logger2.logInfo("LoginResponse received,  loginResult: " + response.getTwoFactorStatus());

        // client version status
        switch (response.getClientVersionStatus())
        {
            // Client statuses 0 and 1 share one path, falling through into the two-factor switch.
            case 0:
            case 1:

                // login result
                switch (response.getTwoFactorStatus())
                {
                    case 0:
                        onLoginSuccess(response);
                        notifyLoginResult(true);
                        break;

                    case 1:
                        onLoginPending();
                        break;

                    case 2:
                        onLoginDenied();
                        break;

                    // Two-factor status 3, like any other unlisted value, matches no case and
                    // calls no hook.
                    case 4:
                        onLoginRequired();
                        break;
                }

                break;

            case 2:
                onLoginError(response.getNewVersionDownloadUrl());
                break;

            case 3:
                onLoginDenied();
                break;
        }

        // Runs after every branch, including status values that match no case and call no hook at
        // all.
        AnalyticsEvents.trackSessionResult(true);
    }

    protected abstract void onLoginSuccess(T response);

    protected abstract void onLoginRequired();

    protected abstract void onLoginDenied();

    protected abstract void onLoginPending();

    protected abstract void onLoginError(String newVersionDownloadUrl);

    protected void notifyLoginResult(boolean loginSuccessful)
    {
        final Bundle args = new Bundle();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(
                () -> {
                    args.putBoolean("EXTRA_IS_SUCCESSFUL_LOGIN", loginSuccessful);
                    args.putString("REQUEST_CLASS", DrasaDexNullRequest.class.getCanonicalName());
                });
        new AppHolder().getAppInstance().showResponse(new AlarmDrasaDexNullResponse(), args);
    }
}
