/*
 * Shows the About page by posting a form with session and device details to the servlet URL, plus
 * a hidden build-number dialog and a log upload action. inflateWebView2 builds the POST body when
 * a session token exists, syncs cookies and posts to the servlet URL. AboutPageClient stores each
 * started page's URL in the url field, which loadAboutPage and isPanelVisible use to choose
 * between reposting the servlet form and a plain reload. A valid session response reloads the
 * page, and each doRefresh hides the upload item and asks for a pending log transfer id, showing
 * the item only when an id above zero returns.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ambient.data2.SessionManager2;
import app.permissions.gates.LogToFileFeatureGate;
import app.resources2.DrawableResources;
import app.resources2.AlarmMobileSettings;
import app.resources2.StringResources;
import app.util2.AlarmWebViewClient;
import app.util2.AppInfo;
import app.util2.FeatureFlags;
import app.util2.QueryParamBuilder;
import app.util4.CookieStore;
import app.util4.Logger2;
import app.util4.StringUtils;
import app.webservice.coroutine.ResponseBase;
import app.webservice.request.ValidateSessionRequest;
import analytics.VisitorIdProvider;
import diagnostics.logtransfer.GetPendingLogTransferIdRequest;

import com.lorvirio.alarmmobile.android.feature.appdiagnostics.ui.fragment.UploadLogFragment;
import com.lorvirio.alarmmobile.android.feature.appdiagnostics.webservice.response.GetPendingLogTransferIdResponse;
import com.lorvirio.alarmmobile.android.webservice.response.ValidateSessionResponse;
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import java.io.UnsupportedEncodingException;

public class WebViewAboutFragment extends AlarmWebViewFragment implements VisitorIdProvider {
    /**
     * URL of the last page that started loading, set in AboutPageClient.onPageStarted and first
     * set to the servlet URL in inflateWebView2.
     */
    private String url;
    /**
     * Form body for the POST; it is the empty string when there was no session token at inflate
     * time, and buildPostData rebuilds it.
     */
    private String postData;
    /**
     * Counts taps for the hidden build dialog; reset to 0 when the view is inflated and on every
     * fifth tap.
     */
    private int tapCount;

    /**
     * Null until inflateMenu runs, which is why hideLogUploadItem and showLogUploadItem check for
     * null.
     */
    protected MenuItem logUploadItem;

    private void buildPostData() {
        try {
            // If encoding fails, postData keeps its previous value.
            postData = buildPostBody();
        } catch (UnsupportedEncodingException e) {
            clearFilters();
        }
    }

    private void loadAboutPage() {
        buildPostData();
        // On the servlet page the form is posted again with a freshly built body, so the current
        // session token is sent; on any other page a plain reload is used.
        if (url.equals(AlarmMobileSettings.getServletUrl())) {
            webView.postUrl(url, postData.getBytes());
            return;
        }
        webView.reload();
    }

    @Override
    public <T extends ResponseBase> void onEventReceived(T response, Bundle extras) {
        if (response instanceof ValidateSessionResponse) {
            ValidateSessionResponse validateSessionResponse = (ValidateSessionResponse) response;
            // An invalid session leaves the page as it is.
            if (validateSessionResponse.getSessionValid()) {
                loadAboutPage();
            }
        } else if (response instanceof GetPendingLogTransferIdResponse) {
            GetPendingLogTransferIdResponse getPendingLogTransferIdResponse = (GetPendingLogTransferIdResponse) response;
            int transferId = getPendingLogTransferIdResponse.getTransferId();
            // A transfer id of zero or less means there is no pending upload, so the item stays
            // hidden.
            if (transferId > 0) {
                Logger2.logInfo("Log upload request encountered with LogTransferId: " + transferId);
                showLogUploadItem();
            }
        }
    }


    @Override
    protected boolean isJavaScriptEnabled() {
        return true;
    }

    @Override
    public String getVisitorId() {
        return "about";
    }

    @Override
    protected int getCacheMode() {
        // LOAD_NO_CACHE makes the page come from the network each time instead of the WebView
        // cache.
        return WebSettings.LOAD_NO_CACHE;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapCount++;
                // For example, taps one to four only count, the fifth opens the dialog and resets
                // the count, and the tenth opens it again.
                if (tapCount == 5) {
                    // Reset to 0
                    tapCount = 0;
                    // Show the build #
                    String message =
                            String.format("%s%s", "Build #", "37");

                    // The dialog is identified by this class's canonical name and 100, is titled
                    // with the app name and version from getTitleString2, and has only a cancel
                    // button.
                    BaseAlarmDialogFragment.Builder builder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(WebViewAboutFragment.class.getCanonicalName(),
                            100)
                            .setTitleText(getTitleString2())
                            .setMessageString(message)
                            .setNegativeButtonResourceId(StringResources.generic_dialog_cancel_button_negative);
                    showDialogFragment(builder.build());
                }
            }
        };
    }

    @Override
    public int getTitleId() {
        return StringResources.menu_about;
    }

    @Override
    protected AlarmWebViewClient createWebViewClient() {
        return new AboutPageClient();
    }

    @Override
    public String getTitleString2() {
        // Show the app name and version number
        return String.format("%s %s",
                getString(StringResources.app_name), "5.10.4");

    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        // Hiding first keeps the item from a previous refresh from lingering; it comes back only
        // if the new response has an id above zero.
        hideLogUploadItem();
        sendRequest(new GetPendingLogTransferIdRequest(
                getCustomerId()));
    }

    @Override
    public View inflateWebView2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.inflateWebView2(inflater, container, savedInstanceState);

        url = AlarmMobileSettings.getServletUrl();
        // Defaults to an empty body so postUrl still gets a byte array when there is no session.
        postData = "";

        // Without a session token no body is built and the page is posted with the empty form.
        if (!StringUtils.isNullOrEmpty(new SessionManager2().getRawSessionToken())) {
            buildPostData();
        }

        Logger2.logInfoPii("Browsing to URL=" + url);

        if (!shouldShowError()) {
            // Cookies are copied before the post so the first request already carries them.
            syncCookie(url);
            webView.postUrl(url, postData.getBytes());
        }

        tapCount = 0;
        return view;
    }

    @Override
    public boolean isPanelVisible() {
        // Reload the base page when an About sub page is shown.
        if (!url.equals(AlarmMobileSettings.getServletUrl()) && url.contains("/About/")) {
            webView.postUrl(AlarmMobileSettings.getServletUrl(), postData.getBytes());
            return true;
        }

        return false;
    }

    @Override
    public boolean handlesAction(String requestType) {
        final String validateSessionRequestType = ValidateSessionRequest.class.getCanonicalName();
        final String getPendingLogTransferIdRequestType = GetPendingLogTransferIdRequest.class.getCanonicalName();

        // Only validate-session and pending-log-transfer responses are routed to onEventReceived.
        return requestType.equals(validateSessionRequestType) || requestType.equals(getPendingLogTransferIdRequestType);
    }

    private String buildPostBody() throws UnsupportedEncodingException {
        // The query string holds the raw session token, customer id, UseNewSessionManager true,
        // the device uid from the session, the build number and the Haiku value from
        // AppInfo.getBillingTypes; encoding may throw UnsupportedEncodingException, which
        // buildPostData catches.
        return new QueryParamBuilder()
                .addParam("SessionToken", new SessionManager2().getRawSessionToken())
                .addParam("CustomerId", getCustomerId())
                .addParam("UseNewSessionManager", Boolean.TRUE)
                .addParam("MobileDeviceUid", AppInfo.getAccountKeyFromSession(getAppComponent()))
                .addParam("ApplicationBuildNumber", Integer.toString(2155))
                .addParam("Haiku", AppInfo.getBillingTypes())
                .toQueryString();

    }

    @Override
    public void refresh() {
        // refresh submits the web view request directly instead of calling doRefresh, so this path
        // neither hides the upload item nor sends a log transfer request.
        submitWebViewRequest();
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    protected void syncCookie(String webServiceUrl) {
        super.syncCookie(webServiceUrl);
        CookieManager manager = CookieManager.getInstance();
        // After the base sync, every cookie stored for the submit URL is copied into the WebView's
        // CookieManager under the page URL.
        CookieStore.INSTANCE.getCookies(AlarmMobileSettings.getSubmitUrl()).forEach(cookie -> {
            manager.setCookie(webServiceUrl, cookie.toString());
        });
    }

    @Override
    protected void inflateMenu(final Menu menu, final MenuInflater inflater) {
        super.inflateMenu(menu, inflater);
        // Item 101 is hidden straight away and shown only after a pending transfer id above zero
        // arrives.
        logUploadItem = addActionBarItem(menu, 101, StringResources.accessibility_log_upload_button, DrawableResources.icn_upload);
        hideLogUploadItem();
        logUploadItem.getActionView().setOnClickListener(this::onLogUploadClick);
    }

    @Override
    public boolean isSearchActive() {
        return true;
    }

    private void onLogUploadClick(final View v) {
        // The upload screen opens only when the log-to-file gate passes; either way the item is
        // hidden after the click.
        if (FeatureFlags.isAlwaysTrue() && checkPermission(new LogToFileFeatureGate())) {
            openFragment(new UploadLogFragment(), true);
        } else {
            Logger2.logError("No permissions to upload the log even thought log upload button is shown");
        }

        hideLogUploadItem();
    }

    private void hideLogUploadItem() {
        if (logUploadItem != null) {
            logUploadItem.setVisible(false);
        }
    }

    private void showLogUploadItem() {
        if (logUploadItem != null) {
            logUploadItem.setVisible(true);
        }
    }

    private class AboutPageClient extends AlarmWebViewClient {

        public AboutPageClient() {
            // The client shares the fragment's progress bar.
            super(WebViewAboutFragment.this, WebViewAboutFragment.this.progressBar);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // Always resend the form data on resubmission.
            resend.sendToTarget();
        }


        @Override
        public void onPageStarted(WebView view, String newUrl, Bitmap favicon) {
            // Shows the progress bar at each page start without calling the base onPageStarted.
            WebViewAboutFragment.this.progressBar.setVisibility(View.VISIBLE);
            // Recording the URL here is what loadAboutPage and isPanelVisible later compare
            // against the servlet URL.
            WebViewAboutFragment.this.url = newUrl;
        }
    }
}
