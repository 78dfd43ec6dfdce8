/*
 * Shows the ScreenId.ABERRATION_ENGINE web page in a JavaScript-enabled web view whose URL is
 * fetched from the service. The URL request carries the customer id, a JSON payload read from the
 * fragment arguments in inflateWebView2, and whether the resources are in dark mode. Each resume
 * calls doRefresh unless an error is to be shown, and the GetWebViewUrlResponse that comes back
 * goes to the base class and then stops the refresh indicator.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.webservice.request.GetWebViewUrlRequest;
import app.screen2.ScreenId;
import app.ui.UiModeHelper;
import app.util2.AlarmWebViewClient;
import app.webservice.coroutine.ResponseBase;

import com.lorvirio.alarmmobile.android.webservice.response.GetWebViewUrlResponse;

/**
 * Fragment class for the web view containing the Aberration Engine
 */
public class WebViewAberrationEngineFragment extends AlarmWebViewFragment {
    /**
     * Read from "EXTRA_JSON_PAYLOAD" in inflateWebView2; it stays null when there are no
     * arguments, and null is then what the request carries.
     */
    private String jsonPayload;

    @Override
    protected GetWebViewUrlRequest createRefreshRequest() {
        return new GetWebViewUrlRequest(getCustomerId(),
                ScreenId.ABERRATION_ENGINE, jsonPayload, UiModeHelper.isResourcesInDarkMode(getResources()));
    }

    @Override
    public <T extends ResponseBase> void onEventReceived(T message, Bundle args) {

        // Only URL responses are acted on; any other message type is ignored.
        if (message instanceof GetWebViewUrlResponse) {
            onUrlResponse((GetWebViewUrlResponse) message);
        }
    }

    @Override
    protected boolean isJavaScriptEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    protected AlarmWebViewClient createWebViewClient() {
        return new AlarmWebViewClient(this, progressBar);
    }

    @Override
    public void onUrlResponse(GetWebViewUrlResponse webViewUrlResponse) {
        super.onUrlResponse(webViewUrlResponse);
        stopRefreshing();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public View inflateWebView2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.inflateWebView2(inflater, container, savedInstanceState);
        // requestFocusFromTouch lets the web view take input focus even while the device is in
        // touch mode.
        this.webView.requestFocusFromTouch();

        Bundle extras = getArguments();

        if (extras != null) {
            jsonPayload = extras.getString("EXTRA_JSON_PAYLOAD");

        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!shouldShowError()) {
            doRefresh();
        }
    }

    @Override
    public boolean isPanelVisible() {
        clearFilters();
        return true;
    }

    @Override
    public boolean canHandle(String requestType) {
        // Matches only GetWebViewUrlRequest by canonical class name; requestType is dereferenced,
        // so it must not be null.
        String thisRequestType = GetWebViewUrlRequest.class.getCanonicalName();
        return requestType.equals(thisRequestType);
    }

    @Override
    public boolean isTransitionEnabled() {
        return false;
    }
}
