/*
 * Shows a web page derived from a push notification. newInstanceFromPush stores the action ID and
 * JSON payload, readArguments restores them, and doRefresh sends them in a
 * GetWebViewUrlFromPushPayloadRequest submitted through SessionManager2 rather than through a
 * createRefreshRequest override. The URL in the response is loaded directly by handleUrlResponse.
 * A refresh runs on each start unless an error is shown.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.webservice.response.GetWebViewUrlFromPushPayloadResponse;

import app.util4.StringUtils;

import app.teldezo.MwsRequest;

import app.webservice.request.GetWebViewUrlFromPushPayloadRequest;

import app.ambient.data2.SessionManager2;

import app.util2.AlarmWebViewClient;

import app.webservice.coroutine.ResponseBase;

public class WebViewNotificationFragment extends AlarmWebViewFragment {

    /**
     * Read from ACTION_ID in readArguments and sent in every refresh request.
     */
    private int actionId;
    private String jsonPayload;

    /**
     * Loads the server-provided URL straight into the web view rather than going through
     * onUrlResponse.
     */
    private void handleUrlResponse(GetWebViewUrlFromPushPayloadResponse response) {
        String base = response.getUrl();
        loadContent(base, null);
    }

    public static WebViewNotificationFragment newInstanceFromPush(int actionId, int customerId, String jsonPayload) {
        WebViewNotificationFragment fragment = new WebViewNotificationFragment();
        Bundle args = new Bundle();

        args.putInt("ACTION_ID", actionId);

        // A null or empty payload is stored as an empty string, so readArguments and the request
        // never see null.
        if(StringUtils.isNullOrEmpty(jsonPayload))
            args.putString("JSON_PAYLOAD", "");
        else
            args.putString("JSON_PAYLOAD", jsonPayload);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public <T extends ResponseBase> void onWebViewResult(T response, Bundle args) {
        if (response instanceof GetWebViewUrlFromPushPayloadResponse) {
            handleUrlResponse((GetWebViewUrlFromPushPayloadResponse) response);
        }
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            actionId = args.getInt("ACTION_ID");
            // The empty-string default covers arguments that lack the key.
            jsonPayload = args.getString("JSON_PAYLOAD", "");
        }
    }

    @Override
    protected boolean isJavaScriptEnabled() {
        return true;
    }

    @Override
    protected AlarmWebViewClient createWebViewClient() {
        return new AlarmWebViewClient(this, progressBar);
    }

    @Override
    public void doRefresh() {
        // Built from the current customer ID and the stored action ID and payload, so each refresh
        // asks the server again.
        GetWebViewUrlFromPushPayloadRequest request = new GetWebViewUrlFromPushPayloadRequest(getCustomerId(), actionId, jsonPayload);
        // Attaches an MwsRequest listener, built from the request and the app component, before
        // submission.
        request.setListener(new MwsRequest<>(request, getAppComponent()));

        new SessionManager2().submitRequest(request);
    }

    @Override
    public void onFragmentStarted() {
        super.onFragmentStarted();
        if (!shouldShowError()) // Don't reload if error message is shown
            doRefresh(); // Reload content from server
    }

    @Override
    public boolean isPanelVisible() {
        // Handle back button
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean matchesRequestType(String cardId) {
        // Only responses to the push payload request type match this fragment.
        return cardId.equals(GetWebViewUrlFromPushPayloadRequest.class.getCanonicalName());
    }

    /**
     * Returns false to the base class; this fragment attaches its own listener to the request in
     * doRefresh.
     */
    @Override
    protected boolean shouldRegisterListener() { return false; }

    @Override
    public boolean isTransitionEnabled() { return true; }
}
