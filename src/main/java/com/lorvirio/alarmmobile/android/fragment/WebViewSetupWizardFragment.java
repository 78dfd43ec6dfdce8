/*
 * Shows the thermostat setup wizard page for one thermostat. inflateWebView2 builds the view, then
 * reads THERMOSTAT_ID from the arguments, and createRefreshRequest sends that ID as a string with
 * the THERMOSTAT_SETUP_WIZARD screen. Each start triggers a refresh unless an error is shown, and
 * onUrlResponse loads the page and then stops the refresh indicator. On finish, the cached
 * thermostats list card, if there is one, has this thermostat's cooling flag cleared before the
 * superclass finishes.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirio.alarmmobile.android.webservice.response.GetWebViewUrlResponse;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;

import app.webservice.request.GetWebViewUrlRequest;

import app.resources2.StringResources;

import app.screen2.ScreenId;

import app.ui.UiModeHelper;

import app.util2.AlarmWebViewClient;

import app.webservice.coroutine.ResponseBase;

/**
 * Handles setup wizard requests
 */
public class WebViewSetupWizardFragment extends AlarmWebViewFragment {

    /**
     * Set in inflateWebView2 from THERMOSTAT_ID; it stays 0 when the arguments lack the key.
     */
    private int thermostatId;

    @Override
    protected GetWebViewUrlRequest createRefreshRequest() {
        // The ID travels as text; for example, thermostat 12 is sent as "12".
        return new GetWebViewUrlRequest(getCustomerId(), ScreenId.THERMOSTAT_SETUP_WIZARD,
                Integer.toString(thermostatId),
                UiModeHelper.isResourcesInDarkMode(getResources()));
    }

    @Override
    public <T extends ResponseBase> void onWebViewResult(T response, Bundle args) {
        // Any GetWebViewUrlResponse is handed to onUrlResponse without an ID check.
        if (response instanceof GetWebViewUrlResponse) {
            onUrlResponse((GetWebViewUrlResponse) response);
        }
    }

    @Override
    protected boolean isJavaScriptEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return StringResources.menu_thermostats;
    }

    @Override
    protected AlarmWebViewClient createWebViewClient() {
        return new AlarmWebViewClient(this, progressBar);
    }

    @Override
    public void onUrlResponse(GetWebViewUrlResponse response) {
        super.onUrlResponse(response);
        // Stops the refresh indicator after the superclass has handled the URL.
        stopRefreshing();
    }

    @Override
    public void finish()
    {
        // getCard returns null when no thermostats list is cached, and then nothing is reset.
        GetThermostatsListResponse responseCard = getCard(GetThermostatsListResponse.class);

        if(responseCard != null) {
            ThermostatItem thermostat = responseCard.getThermostatsById().get(thermostatId);
            // Clears the cooling flag on the cached item for this thermostat before leaving.
            thermostat.setCooling(false);
        }

        super.finish();
    }

    @Override
    public View inflateWebView2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.inflateWebView2(inflater, container, savedInstanceState);

        // Focus and darkening are applied only when a view was actually built.
        if (rootView != null) {
            webView.requestFocusFromTouch();
            applyAlgorithmicDarkening();
        }

        Bundle args = getArguments();
        if (args != null) {
            // Read after the superclass inflation, so thermostatId is 0 until this method has run.
            thermostatId = args.getInt("THERMOSTAT_ID");
        }

        return rootView;
    }

    @Override
    public void onFragmentStarted() {
        super.onFragmentStarted();
        if (!shouldShowError()) // Don't reload if error message is shown
            doRefresh(); // Reload content from server
    }

    @Override
    public boolean isPanelVisible() {
        // Back always clears the filters and is reported as handled, so this screen never
        // navigates back through the web history.
        clearFilters(); // Clear all filters
        return true;
    }

    @Override
    public boolean matchesRequestType(String cardId) {
        // Matches responses by the canonical class name of GetWebViewUrlRequest.
        return cardId.equals(GetWebViewUrlRequest.class.getCanonicalName());
    }

    @Override
    public boolean isTransitionEnabled() {return false;}

    @Override
    public boolean isBackArrowShown() {
        return super.isBackArrowShown();
    }
}
