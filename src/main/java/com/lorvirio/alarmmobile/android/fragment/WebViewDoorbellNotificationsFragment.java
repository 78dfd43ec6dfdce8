/*
 * Shows the doorbell notifications web page. On each start, unless an error is shown, it refreshes
 * with a GetWebViewUrlRequest for the DOORBELL_NOTIFICATIONS screen in the current dark mode, and
 * it loads any GetWebViewUrlResponse it receives without an ID check. Back handling depends on
 * whether the current URL is the main page.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.webservice.response.GetWebViewUrlResponse;

import app.webservice.request.GetWebViewUrlRequest;

import app.resources2.StringResources;

import app.screen2.ScreenId;

import app.ui.UiModeHelper;

import app.util2.AlarmWebViewClient;

import app.webservice.coroutine.ResponseBase;

public class WebViewDoorbellNotificationsFragment extends AlarmWebViewFragment {

    @Override
    protected GetWebViewUrlRequest createRefreshRequest() {
        // Dark mode is read from resources each time a request is built, so the page matches the
        // current theme.
        return new GetWebViewUrlRequest(getCustomerId(), ScreenId.DOORBELL_NOTIFICATIONS,
                UiModeHelper.isResourcesInDarkMode(getResources()));
    }

    @Override
    public <T extends ResponseBase> void onWebViewResult(T response, Bundle args) {
        if (response instanceof GetWebViewUrlResponse) {
            // No WEB_VIEW_ID is compared here, so any URL response that reaches this fragment is
            // loaded.
            onUrlResponse((GetWebViewUrlResponse) response);
        }
    }

    @Override
    public int getTitleResId() {
        return StringResources.doorbell;
    }

    @Override
    protected boolean isJavaScriptEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return StringResources.doorbell_notifications;
    }

    @Override
    protected AlarmWebViewClient createWebViewClient() {
        return new AlarmWebViewClient(this, progressBar);
    }

    @Override
    public void onFragmentStarted() {
        super.onFragmentStarted();
        if (!shouldShowError()) { // Don't reload if error message is shown
            doRefresh(); // Reload content from server
        }
    }

    @Override
    public boolean isPanelVisible() {
        // Handle back button
        if (webView.getUrl() != null && !webView.getUrl().contains("main=1")) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        } else {
            clearFilters();
            return true;
        }
        return false;
    }

    @Override
    public boolean matchesRequestType(String cardId) {
        // Matches responses by the canonical class name of GetWebViewUrlRequest.
        return cardId.equals(GetWebViewUrlRequest.class.getCanonicalName());
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean isBackArrowShown() {
        return super.isBackArrowShown();
    }
}
