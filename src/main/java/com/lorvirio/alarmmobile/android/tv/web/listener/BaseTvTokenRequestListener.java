/*
 * Handles a session request's response according to its token status, renewing the session and
 * retrying the same request when the token needs renewal. A valid status hands the response to
 * notifyTokenValid, and the two error statuses and transport failures call notifyError. For
 * renewal, a missing stored hint clears the session and reports expiry. Otherwise a priority login
 * request built from the hint is submitted, and its inner listener either resubmits the original
 * request with the new session token or maps the failure onto the same hooks. Subclasses supply
 * the four hooks, and every path except a successful renewal ends with doRequestFinished.
 */
package com.lorvirio.alarmmobile.android.tv.web.listener;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.generic.UploadLogHelper;
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseLoginRequestListener;
import teldezo.request.BaseSessionRequest;
import app.webservice.request.RequestFactory;
import app.ui.UiModeHelper;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.TellaDorNewResponse;
import app.torvavio.RequestClient;
import app.security.WebRequest;
import app.security.ResultCallback;

/**
 * Extend this class to implement your own custom TvTokenRequest callback
 */

public abstract class BaseTvTokenRequestListener<T extends BaseMwsResponse> implements ResultCallback<T> {

    /**
     * Kept so the same request can be resubmitted once the session is renewed.
     */
    private BaseSessionRequest<T> mRequest;

    public BaseTvTokenRequestListener(BaseSessionRequest<T> request) {
        mRequest = request;
    }

    @Override
    public void onResult(T response) {

        // A status outside 0 to 3 matches no case, so no hook runs, not even doRequestFinished.
        int tokenStatus = response.getTokenStatus();

        // 0 = valid token, 1 = token needs renewal, 2 and 3 = error states
        switch (tokenStatus) {

            case 0:

                notifyTokenValid(response);
                doRequestFinished();
                break;

            case 1:

                // The stored hint is the only input used to renew the session; without it the user
                // is treated as signed out.
                final String seamlessToken = AlarmMobile.getApplicationInstance().getSessionInfoAdapter().getHint();

                if (seamlessToken == null) {
                    AlarmMobile.getApplicationInstance().clearSession(false);
                    notifyTokenExpired();
                    doRequestFinished();
                } else {
                    // doRequestFinished is not called on this path. The outcome arrives later
                    // through TellaDorRequestListener.
                    WebRequest<TellaDorNewResponse> authenticationRequest =
                            RequestFactory.createTellaDorNewRequest(
                                    AlarmMobile.getApplicationInstance(),
                                    964,
                                    "en-US",
                                    seamlessToken,
                                    UiModeHelper.isResourcesInDarkMode(AlarmMobile.getApplicationInstance().getResources()));

                    authenticationRequest.setListener(new TellaDorRequestListener());

                    RequestProcessor requestProcessor = new RequestProcessor();

                    // Submitted as a priority request; its result goes only to the
                    // TellaDorRequestListener set above.
                    requestProcessor.submitPriorityRequest(authenticationRequest);
                }
                break;

            case 2:
            case 3:

                notifyError();
                doRequestFinished();
        }
    }

    @Override
    public final void onFailure(Throwable exception) {
        notifyError();
        doRequestFinished();
    }

    /**
     * Called only from the inner listener's doUploadLog.
     */
    private void uploadLog(int requestId) {
        (new UploadLogHelper()).sendUploadLogRequest(AlarmMobile.getApplicationInstance(), requestId);
    }

    protected abstract void notifyError();

    protected abstract void notifyTokenExpired();

    protected abstract void notifyTokenValid(T response);

    protected abstract void doRequestFinished();

    /**
     * Every login outcome other than success ends the original request. A client that is too old,
     * bad credentials, a login error or a lockout clears the session and reports expiry, while a
     * failure or an outage message reports an error.
     */
    private class TellaDorRequestListener extends BaseLoginRequestListener<TellaDorNewResponse> {

        @Override
        protected void doCurrentClientVersionTooOld(String ignoredVersion) {
            doLoginFailure();
        }

        @Override
        protected void doUploadLog(int requestId) {
            uploadLog(requestId);
        }

        @Override
        protected void doLoginSuccess(TellaDorNewResponse tellaDorNewResponse) {

            // Update RequestProcessor to use the new session token.
            RequestClient requestProcessor = new RequestProcessor();

            requestProcessor.setSessionToken(tellaDorNewResponse.getSessionToken());
            // On success no outer hook runs here; the result of the resubmitted request goes to
            // whatever listener mRequest carries.
            requestProcessor.submitPriorityRequest(mRequest);
        }

        @Override
        protected void doLoginBadCredentials() {
            doLoginFailure();
        }

        @Override
        protected void doLoginError() {
            doLoginFailure();
        }

        @Override
        protected void doLockedOut() {
            doLoginFailure();
        }

        @Override
        public void onFailure(Throwable exception) {
            notifyError();
            doRequestFinished();
        }

        @Override
        public void onText(String outageMessage) {
            // The outage message text is discarded; subclasses only see a generic error.
            notifyError();
            doRequestFinished();
        }

        private void doLoginFailure() {
            // Same steps as the null-hint branch in onResult, so both renewal failures look alike
            // to subclasses.
            AlarmMobile.getApplicationInstance().clearSession(false);
            notifyTokenExpired();
            doRequestFinished();
        }
    }
}
