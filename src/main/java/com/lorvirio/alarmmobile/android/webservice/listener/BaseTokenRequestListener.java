/*
 * Handles the response of a request sent with the user's session token, acting on its token status
 * before handing control back to the application instance. Status 0 means the token is valid,
 * possibly after a seamless login whose data is saved; 1 means the session expired; 2 means
 * insufficient permissions; 3 carries a fresh seamless login that may need a challenge code or
 * account setup. Each of these ends with doRequestFinished, as does onFailure, while an unknown
 * status does nothing. The protected notify methods forward to the application and can be
 * overridden, and notifyTokenValid is the one hook that subclasses must supply.
 */
package com.lorvirio.alarmmobile.android.webservice.listener;

import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.generic.UploadLogHelper;
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor;
import logging2.CrashReporter;
import com.lorvirio.alarmmobile.android.util.Utils;
import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData;
import com.lorvirio.alarmmobile.android.webservice.response.TellaDorNewResponse;
import com.lorvirio.alarmmobile.android.websocket.SocketSessionInitializer;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import app.torvavio.RequestClient;
import app.security.ResultCallback;

/**
 * A custom request listener for requests that pass the users session token.
 */
public abstract class BaseTokenRequestListener<T extends BaseMwsResponse> implements ResultCallback<T> {

    /**
     * Receives every notification, session clear and finish call this listener makes.
     */
    private AlarmApplication mApplicationInstance;
    /**
     * The request this listener answers; retryRequest resubmits it, and so does status 3 when a
     * challenge code is required.
     */
    private BaseSessionRequest<T> mRequest;
    private RequestClient mRequestProcessor;

    /**
     * Stores customer permissions and enterprise properties taken from login data.
     */
    private final MultiSystemAccessManager mMsaManager = new MultiSystemAccessManager();

    public BaseTokenRequestListener(AlarmApplication appInstance, BaseSessionRequest<T> request) {
        mRequest = request;
        mApplicationInstance = appInstance;
        mRequestProcessor = new RequestProcessor();
    }

    /**
     * The seamless login's data as the login response that account setup takes: both carry the
     * same fields under the same names.
     */
    private static TellaDorNewResponse toTellaDorNewResponse(TellaDorData data) {
        TellaDorNewResponse loginResponse = new TellaDorNewResponse();
        loginResponse.setAccountSetupUrl(data.getAccountSetupUrl());
        loginResponse.setClientVersionStatus(data.getClientVersionStatus());
        loginResponse.setCustomerPermissions(data.getCustomerPermissions());
        loginResponse.setDefaultCustomerId(data.getDefaultCustomerId());
        loginResponse.setEnterpriseProperties(data.getEnterpriseProperties());
        loginResponse.setLoginResult(data.getLoginResult());
        loginResponse.setNewVersionDownloadUrl(data.getNewVersionDownloadUrl());
        loginResponse.setSessionToken(data.getSessionToken());
        return loginResponse;
    }

    @Override
    public void onResult(T response) {
        switch (response.getTokenStatus()) {
            case 0:
                // With a seamless login, the embedded login data replaces the local customer data
                // and session token before the token is treated as valid.
                if (response.getDidSeamlesslyLogin()) {
                    if (response.getTellaDorData() == null) {
                        CrashReporter.logMessage("TellaDorNewResponse is null in: " + response.getClass().getCanonicalName());
                        notifyServerError();
                        doRequestFinished();
                        break;
                    }
                    mMsaManager.persist(response.getTellaDorData().getDefaultCustomerId(),
                            response.getTellaDorData().getCustomerPermissions(),
                            response.getTellaDorData().getEnterpriseProperties());
                    new RequestProcessor().setSessionToken(response.getTellaDorData().getSessionToken());

                    // A positive ID starts a log upload; for example, 12 sends an upload request
                    // for transfer 12, and zero or less sends none.
                    int logTransferId = response.getTellaDorData().getLogTransferId();
                    if (logTransferId > 0) {
                        UploadLogHelper uploadLogHelper = new UploadLogHelper();
                        uploadLogHelper.sendUploadLogRequest(mApplicationInstance, logTransferId);
                    }
                    // Client version status 2 replaces the token-valid callback with the
                    // version-too-old notice; the session data above is still saved.
                    if (response.getTellaDorData().getClientVersionStatus() == 2) {
                        notifyVersionTooOld(response.getTellaDorData().getNewVersionDownloadUrl());
                    } else {
                        notifyTokenValid(response);
                    }
                } else {
                    // Without a seamless login, the selected customer's permissions are saved only
                    // when enterprise groups are supported.
                    if (mMsaManager.supportsEnterpriseGroups()) {
                        mMsaManager.persistCustomerPermissions(response.getSelectedCustomerPermissions());
                    }
                    notifyTokenValid(response);
                }

                // With real-time updates enabled and no socket session yet, a new socket auth
                // token is requested for the request's customer. This runs after both status 0
                // branches, but not when seamless login data is missing, because that path breaks
                // out early.
                if (Utils.isRealTimeUpdatesEnabled() && !SocketSessionInitializer.hasBeenInitialized(true)) {
                    BaseLogger.i("Missing socket session auth token. Making request to get a new one.");
                    SocketSessionInitializer.init(mApplicationInstance, mRequest.getCustomerId());
                    SocketSessionInitializer.getInstance().requestNewSocketAuthToken();
                }

                doRequestFinished();
                break;

            case 3:
                if (response.getDidSeamlesslyLogin() && response.getTellaDorData() != null) {
                    // Only login results 0 and 9 keep the session; any other result clears it and
                    // reports it expired.
                    if ((response.getTellaDorData().getLoginResult() == 0)
                            || (response.getTellaDorData().getLoginResult() == 9)) {

                        new RequestProcessor()
                                .setSessionToken(response.getTellaDorData().getSessionToken());

                        // Customer challenge code is required
                        if (response.getTellaDorData().isChallengeCodeRequired()) {
                            mApplicationInstance.notifyChallengeCodeRequired(
                                    response.getTellaDorData().getDefaultCustomerId(),
                                    response.getTellaDorData().getTfaInstructionsText(),
                                    response.getTellaDorData().canRequestNewTfaCode());
                            // The original request is queued again at high priority after the new
                            // session token is stored.
                            new RequestProcessor().submitPriorityRequest(mRequest);
                        }
                        // A non-empty account setup URL hands the converted data to account setup
                        // and restarts the request processor; this can happen together with the
                        // challenge code branch.
                        if (!BaseStringUtils.isNullOrEmpty(response.getTellaDorData().getAccountSetupUrl())) {
                            mApplicationInstance.notifyAccountSetup(toTellaDorNewResponse(response.getTellaDorData()));
                            new RequestProcessor().restartProcessor();
                        }

                    } else {
                        mApplicationInstance.clearSession(false);
                        notifySessionExpired();
                    }
                } else {
                    // Status 3 without a seamless login or its data is treated as a server error.
                    notifyServerError();
                }
                doRequestFinished();
                break;

            // Expired token: the local session is cleared with false for isSessionIntentional,
            // then the expiry is reported.
            case 1:
                mApplicationInstance.clearSession(false);
                notifySessionExpired();
                doRequestFinished();
                break;

            // Permission denied: with enterprise groups the selected customer's permissions are
            // refreshed and the session kept; otherwise the session is cleared.
            case 2:
                if (mMsaManager.supportsEnterpriseGroups()) {
                    mMsaManager.persistCustomerPermissions(response.getSelectedCustomerPermissions());
                } else {
                    mApplicationInstance.clearSession(false);
                }
                notifyInsufficientPermissions();
                doRequestFinished();
                break;

            // Unknown statuses make no callback, not even doRequestFinished.
            default:
                break;
        }
    }

    @Override
    public final void onFailure(Throwable exception) {
        // Any failure counts as an unexpected error for this request, and onFailure is final, so
        // subclasses cannot change this path.
        notifyUnexpectedError();
        doRequestFinished();
    }

    @Override
    public void onText(String outageAlert) {
        mApplicationInstance.notifyOutageReported(outageAlert);
    }

    protected boolean hasNoConnection() {
        // Reads the network-failure state held by the request itself.
        return mRequest.isNetworkFailure();
    }

    /**
     * Calling retry on failed base requests. Default behavior is to re-queue the request at the front of
     * the RequestProcessor queue. Override for different behavior.
     */
    public void retryRequest() {
        mRequestProcessor.submitPriorityRequest(mRequest);
    }

    /**
     * Called for a valid token, including after a seamless login, unless that login reports the
     * client version as too old.
     */
    protected abstract void notifyTokenValid(T response);

    protected void notifySessionExpired() {
        mApplicationInstance.notifySessionExpired();
    }

    protected void notifyInsufficientPermissions() {
        mApplicationInstance.notifyInsufficientPermissions();
    }

    protected void notifyServerError() {
        mApplicationInstance.notifyServerError();
    }

    protected void notifyVersionTooOld(String newVersionDownloadUrl) {
        mApplicationInstance.notifyVersionTooOld(newVersionDownloadUrl);
    }

    protected void notifyUnexpectedError() {
        mApplicationInstance.notifyUnexpectedError(mRequest);
    }

    protected void doRequestFinished() {
        mApplicationInstance.doRequestFinished();
    }

    public String getRequestClassName() {
        return "";
    }
}
