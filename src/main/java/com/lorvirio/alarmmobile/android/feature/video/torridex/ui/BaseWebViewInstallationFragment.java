/*
 * Shows a camera installation wizard page in a WebView whose URL comes from a
 * GetWebViewUrlRequest. onFragmentStarted triggers a refresh, which sends a request built from the
 * customer, the subclass's wizard type, the specific id from the arguments and the dark mode
 * setting. The matching response goes to onUrlResponse unless a load is pending.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirio.alarmmobile.android.fragment.AlarmWebViewFragment;
import com.lorvirio.alarmmobile.android.webservice.response.GetWebViewUrlResponse;

import app.screen2.ScreenId;

import app.ui.UiModeHelper;

import app.util2.AlarmWebViewClient;

import app.webservice.coroutine.ResponseBase;

import app.webservice.request.GetWebViewUrlRequest;

import app.resources2.StringResources;

/**
 * Basic WebView fragment for camera installation.
 */
public abstract class BaseWebViewInstallationFragment
        extends AlarmWebViewFragment {

    /**
     * Read from the EXTRA_SPECIFIC_ID argument in inflateWebView2. It is empty when that argument
     * is missing and stays null when there are no arguments at all.
     */
    protected String specificId;

    // region Event handlers

    @Override
    public <T extends ResponseBase> void onEventReceived(T response, Bundle extras) {
        if (response instanceof GetWebViewUrlResponse) {
            // A URL response that arrives while a load is pending is dropped.
            if (!loadPending) {
                onUrlResponse((GetWebViewUrlResponse) response);
            }
        }
    }

    // endregion

    @Override
    protected AlarmWebViewClient createWebViewClient() {
        return new AlarmWebViewClient(this, progressBar);
    }

    @Override
    protected GetWebViewUrlRequest createRefreshRequest() {
        // The dark mode flag comes from the current resources, so the requested page follows the
        // app's theme at refresh time.
        return new GetWebViewUrlRequest(getCustomerId(), getWizardType(), specificId, UiModeHelper.isResourcesInDarkMode(getResources()));
    }

    @Override
    public View inflateWebView2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.inflateWebView2(inflater, container, savedInstanceState);

        Bundle arguments = getArguments();

        if (arguments != null) {
            specificId = arguments.getString("EXTRA_SPECIFIC_ID", "");
        }

        return view;
    }

    protected abstract ScreenId getWizardType();

    @Override
    protected String getNoUrlErrorMessage() {
        return null;
    }

    @Override
    public int getTitleId() {
        return StringResources.camera_installations_add_devices_title;
    }

    @Override
    public int getTitleResId() {
        return StringResources.menu_video;
    }

    @Override
    protected boolean isJavaScriptEnabled() {
        return true;
    }

    @Override
    protected boolean isDomStorageEnabled() {
        final Bundle args = getArguments();
        // DOM storage is on only when arguments exist and EXTRA_ALLOW_DOM_STORAGE is set to true.
        return (args != null) && args.getBoolean("EXTRA_ALLOW_DOM_STORAGE", false);
    }

    @Override
    public void onFragmentStarted() {
        super.onFragmentStarted();
        // Every start of the fragment requests the URL again.
        doRefresh();
    }

    @Override
    public boolean isPanelVisible() {
        clearFilters();
        return true;
    }

    @Override
    public boolean handlesRequest(String requestClass) {
        // Only the GetWebViewUrlRequest class name matches.
        return requestClass.equals(GetWebViewUrlRequest.class.getCanonicalName());
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }

    @Override
    public boolean isCompactLayout() {
        return false;
    }
}
