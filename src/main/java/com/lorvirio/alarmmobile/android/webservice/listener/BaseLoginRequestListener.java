/*
 * Turns a login response into calls on abstract hooks that subclasses implement. onResult first
 * checks the client version status. Status 0 or 1 lets the login result choose success, bad
 * credentials, error or lockout; 2 reports an outdated client with its download URL; 3 is a login
 * error; other codes do nothing. Whatever the branch, the login-to-dashboard analytics timing is
 * then ended with true.
 */
package com.lorvirio.alarmmobile.android.webservice.listener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.core2.AppHolder;
import drasadex.DrasaDexNullRequest;
import com.lorvirio.alarmmobile.android.feature.auto.response.AlarmDrasaDexNullResponse;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.webservice.response.BaseLoginResponse;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import app.security.ResultCallback;

public abstract class BaseLoginRequestListener<T extends BaseLoginResponse> implements ResultCallback<T> {

    @Override
    public void onResult(T response) {
        BaseLogger.i("LoginResponse received,  loginResult: " + response.getLoginResult());

        int versionStatus = response.getClientVersionStatus();
        switch (versionStatus) {
            case 0:
            case 1:
                int loginResult = response.getLoginResult();
                // Result 3 and any code above 4 fall to the default and call no hook.
                switch (loginResult) {
                    case 0:
                        doLoginSuccess(response);

                        int logTransferId = response.getLogTransferId();

                        // For example, a transfer ID of 7 calls doUploadLog(7); zero or a negative
                        // ID uploads nothing.
                        if (logTransferId > 0) {
                            doUploadLog(logTransferId);
                        }
                        // Runs only after a successful login, always passing true.
                        notifyAndroidAutoOfLogin(true);
                        break;
                    case 1:
                        doLoginBadCredentials();
                        break;
                    case 2:
                        doLoginError();
                        break;
                    case 4:
                        doLockedOut();
                        break;
                    default:
                        break;
                }

                break;
            case 2:
                doCurrentClientVersionTooOld(response.getNewVersionDownloadUrl());
                break;
            // Status 3 falls through into the default's break, so the login result is never read.
            // For example, status 3 with login result 0 calls only doLoginError.
            case 3:
                doLoginError();
            default:
                break;
        }


        ADCAnalyticsUtilsActions.endTimeEventLoginLoadDashboard(true);
    }

    protected abstract void doCurrentClientVersionTooOld(String newVersionDownloadUrl);

    protected abstract void doLockedOut();

    protected abstract void doLoginSuccess(T response);

    protected abstract void doLoginBadCredentials();

    protected abstract void doLoginError();

    protected abstract void doUploadLog(int logTransferId);

    /**
     * Passes an AlarmDrasaDexNullResponse and this bundle to the model delegates of the app
     * instance.
     */
    protected void notifyAndroidAutoOfLogin(boolean isSuccessfulLogin) {
        final Bundle data = new Bundle();
        // The handler is bound to the main looper, so the posted runnable runs on the main thread
        // whatever thread calls this method.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable actionRunnable = () -> {
            data.putBoolean("EXTRA_IS_SUCCESSFUL_LOGIN", isSuccessfulLogin);
            data.putString("REQUEST_CLASS", DrasaDexNullRequest.class.getCanonicalName());
        };
        mainHandler.post(actionRunnable);

        ((AlarmApplication) new AppHolder().getAppInstance())
            .notifyModelDelegates(new AlarmDrasaDexNullResponse(), data);
    }
}
