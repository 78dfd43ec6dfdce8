/*
 * Turns a web-service result into view callbacks according to its token status, storing session
 * tokens and customer permissions along the way. onResult and onFailure are the entry points; each
 * handled status, like every failure, ends with onFinished, which subclasses can override.
 * onResponse is the abstract hook that receives results meant for display. The token store and
 * request are fixed at construction and shared by every branch.
 */
package app.teldezo;

import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData;
import com.lorvirio.alarmmobile.model.shared.webservice.error.RetryDeniedException;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import app.ambient.data.SystemGroupStore;
import app.ambient.data.SystemGroupStoreDelegate;
import app.ambient.data2.SessionManager2;
import app.security.ResultCallback;
import app.mibelia.TellaDorDelegates;
import app.mibelia.TellaDorErrorCallbacks;
import app.util4.Logger2;
import app.util4.StringUtils;

import teldezo.request.BaseSessionRequest;

public abstract class MwsResponseHandler<T extends BaseMwsResponse> implements ResultCallback<T> {
    protected final TellaDorErrorCallbacks view;
    private final BaseSessionRequest<T> request;
    private final SystemGroupStore tokenStore;

    public MwsResponseHandler(TellaDorErrorCallbacks view, BaseSessionRequest<T> request) {
        this(view, request, new SystemGroupStoreDelegate());
    }

    private boolean hasToken(BaseMwsResponse response) {
        TellaDorData data = response.getTellaDorData();
        // Checks only the account setup URL in the result's data; null data gives false.
        return data != null && !StringUtils.isNullOrEmpty(data.getAccountSetupUrl());
    }

    @Override
    public void onText(String text) {
        this.view.showOutageMessage(text);
    }

    @Override
    public final void onFailure(Throwable e) {
        this.handleFailure(e);
        this.onFinished();
    }

    protected void onFinished() {
        this.view.onSessionEnded();
    }

    protected boolean isCancelled() {
        return this.request.isCanceled();
    }

    @Override
    public void onResult(T result) {
        TellaDorData data = result.getTellaDorData();
        // Status values other than 0 to 3 match no case, so nothing is shown and onFinished is not
        // called.
        switch(result.getTokenStatus()) {
        case 0:
            if (result.isSuccessful()) {
                if (data == null) {
                    Logger2.logError("TellaDorNewResponse is null in: " + result.getClass().getCanonicalName());
                    this.showRequestError();
                } else {
                    Logger2.logError("persist on seamless login");
                    // Customer settings and the session token are stored before either onRedirect
                    // or onResponse runs.
                    this.tokenStore.updateCustomerSettings(data.getDefaultCustomerId(), data.getCustomerPermissions(), data.getEnterpriseProperties());
                    (new SessionManager2()).setSessionToken(data.getSessionToken());
                    // A client version status of 2 sends the download URL to onRedirect instead of
                    // delivering the result, so onResponse is skipped.
                    if (data.getClientVersionStatus() == 2) {
                        this.onRedirect(data.getNewVersionDownloadUrl());
                    } else {
                        this.onResponse(result);
                    }
                }
            } else {
                // Unsuccessful results still reach onResponse. Permissions are persisted only in
                // demo mode or when the result names them, so outside demo mode a null list leaves
                // the stored ones untouched.
                if (this.tokenStore.isDemoMode() || result.getSelectedCustomerPermissions() != null) {
                    Logger2.logError("persist on valid token");
                    this.tokenStore.setSelectedPermissions(result.getSelectedCustomerPermissions());
                }

                this.onResponse(result);
            }

            // Runs for successful and unsuccessful results alike, including the redirect and
            // null-data paths.
            if (!this.hasToken(result)) {
                this.view.onCustomerChanged(this.request.getCustomerId());
            }

            this.onFinished();
            break;
        case 1:
            this.view.onEndSessionRequested(false);
            this.showNoPermission();
            this.onFinished();
            break;
        case 2:
            // In demo mode the permissions are kept and the session goes on; otherwise the session
            // is ended before reauthentication is requested.
            if (this.tokenStore.isDemoMode()) {
                Logger2.logError("persist on insufficient permissions");
                this.tokenStore.setSelectedPermissions(result.getSelectedCustomerPermissions());
            } else {
                this.view.onEndSessionRequested(false);
            }

            this.onReauthenticate();
            this.onFinished();
            break;
        case 3:
            // A non-empty error message takes precedence over success. It is stored in the data as
            // the account setup URL, and empty data is created first when none came back.
            if (!StringUtils.isNullOrEmpty(result.getErrorMessage())) {
                if (data == null) {
                    data = new TellaDorData();
                }

                data.setAccountSetupUrl(result.getErrorMessage());
                TellaDorDelegates.INSTANCE.notifyLoginData(data);
                (new SessionManager2()).restartProcessor();
            } else if (result.isSuccessful() && data != null) {
                // Login results 0 and 9 both store the token; listeners are notified and the
                // processor restarted only when the data also has an account setup URL.
                if (data.getLoginResult() == 0 || data.getLoginResult() == 9) {
                    (new SessionManager2()).setSessionToken(data.getSessionToken());
                    if (!StringUtils.isNullOrEmpty(data.getAccountSetupUrl())) {
                        TellaDorDelegates.INSTANCE.notifyLoginData(data);
                        (new SessionManager2()).restartProcessor();
                    }
                } else {
                    this.view.onEndSessionRequested(false);
                    this.showNoPermission();
                }
            } else {
                this.showRequestError();
            }

            this.onFinished();
        }

    }

    protected abstract void onResponse(T response);

    protected void onReauthenticate() {
        this.view.onLoginRequired();
    }

    protected void showRequestError() {
        this.view.onRequestSucceeded(this.request);
    }

    protected void showNoPermission() {
        this.view.onSessionStarted();
    }

    /**
     * RetryDeniedException is passed over silently; any other failure is reported with the request
     * and a null HttpException2.
     */
    protected void handleFailure(Throwable e) {
        if (!(e instanceof RetryDeniedException)) {
            this.view.onRequestFailed(this.request, (app.http.HttpException2) null);
        }

    }

    protected void onRedirect(String url) {
        this.view.onNewVersionAvailable(url);
    }

    public MwsResponseHandler(TellaDorErrorCallbacks view, BaseSessionRequest<T> request, SystemGroupStore tokenStore) {
        this.tokenStore = tokenStore;
        this.request = request;
        this.view = view;
    }
}
