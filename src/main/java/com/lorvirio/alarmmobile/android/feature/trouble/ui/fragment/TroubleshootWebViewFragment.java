/*
 * Shows a device's troubleshooting steps in an Ember web view that is loaded through a session
 * request. newInstanceWithOptions packs the device id, trouble condition type, back-arrow and
 * send-results flags, screen id and optional target card into the arguments, and the two shorter
 * factories fill in false and null. createRefreshRequest reads those arguments back to build a
 * TroubleshootRequest. loadRequest then attaches an MwsRequest listener carrying the same screen
 * id before submitting the request through SessionManager2.
 */
package com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import app.ui.UiModeHelper;

import app.bridge.action.BridgeActionRegistry;

import app.webservice.request.RequestHandler;

import teldezo.request.BaseSessionRequest;

import app.teldezo.MwsRequest;

import app.util2.BundleUtils;

import app.screen2.ScreenId;

import app.ambient.data2.SessionManager2;

import troubleshoot.TroubleshootRequest;

/**
 * Ember web view showing the troubleshooting steps for a device's trouble condition.
 */
public class TroubleshootWebViewFragment extends EmberWebViewFragment {

    public static TroubleshootWebViewFragment newInstance(int deviceId, int troubleConditionType) {
        return newInstanceWithBackArrow(deviceId, troubleConditionType, false);
    }

    public static TroubleshootWebViewFragment newInstanceWithBackArrow(int deviceId, int troubleConditionType, boolean shouldShowBackArrow) {
        return newInstanceWithOptions(deviceId, troubleConditionType, shouldShowBackArrow, false, null);
    }

    public static TroubleshootWebViewFragment newInstanceWithOptions(int deviceId, int troubleConditionType,
                                                                     boolean shouldShowBackArrow,
                                                                     boolean sendResultsOnFinish, String targetCard) {
        Bundle args = new Bundle();
        args.putInt("DEVICE_ID", deviceId);
        args.putInt("TROUBLE_CONDITION_TYPE", troubleConditionType);
        args.putBoolean("SHOW_BACK_ARROW", shouldShowBackArrow);
        args.putBoolean("SEND_RESULTS_ON_FINISH", sendResultsOnFinish);
        // Screen id for the Ember page; loadRequest puts the same value into the listener extras.
        args.putInt("WEB_VIEW_URL_ENUM", ScreenId.EMBER_TROUBLE_CONDITION.getValue());

        // With no target card the key is left out rather than stored as null.
        if (targetCard != null)
            args.putString("TARGET_CARD", targetCard);

        TroubleshootWebViewFragment fragment = new TroubleshootWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public boolean shouldRefreshOnResume() {
        return true;
    }

    @Override
    public RequestHandler<?> createRefreshRequest() {
        Bundle args = getArguments();
        // No request is built when the arguments or either id are missing; -1 marks an absent key,
        // so an id that really is -1 is also treated as missing.
        if (args == null)
            return null;

        int deviceId = args.getInt("DEVICE_ID", -1);
        int troubleConditionType = args.getInt("TROUBLE_CONDITION_TYPE", -1);

        if (deviceId == -1 || troubleConditionType == -1)
            return null;

        // Also sends whether the resources are currently in dark mode.
        TroubleshootRequest request = new TroubleshootRequest(
            getAppComponent().getCustomerId(),
            deviceId,
            troubleConditionType,
            UiModeHelper.isResourcesInDarkMode(getResources())
        );

        request.setCredentials(BridgeActionRegistry.getEnabledFeatureIdsJson(),
            BridgeActionRegistry.getEnabledEventIdsJson());

        // The token comes from the WEB_VIEW_REQUEST_EXTRAS argument and defaults to an empty
        // string; none of the factories above set that key.
        request.setToken(BundleUtils.getStringOrDefault(getArguments(), "WEB_VIEW_REQUEST_EXTRAS", ""));
        return request;
    }

    @Override
    public boolean isPanelVisible() {
        // Each visibility query clears the filters as a side effect and then always reports
        // visible.
        clearFilters();
        return true;
    }

    @Override
    public boolean matchesRequestType(String requestString) {
        // Matches by exact canonical class name; requestString must not be null.
        return requestString.equals(TroubleshootRequest.class.getCanonicalName());
    }

    @Override
    protected <T extends BaseMwsResponse> void loadRequest(RequestHandler<T> requestHandler) {
        // The listener wraps the request itself, the app component and the extras, and a new
        // SessionManager2 sends the request.
        BaseSessionRequest<T> request = requestHandler.getRequest();
        Bundle extras = new Bundle();
        extras.putInt("WEB_VIEW_ID", ScreenId.EMBER_TROUBLE_CONDITION.getValue());
        request.setListener(new MwsRequest<>(
            request,
            getAppComponent(),
            extras
        ));
        new SessionManager2().submitRequest(request);
    }

    @Override
    public boolean needsManualLoad() {
        return true;
    }

    @Override
    public boolean isTransitionEnabled() {
        return false;
    }

    @Override
    public boolean isBackArrowShown() {
        return super.isBackArrowShown();
    }
}
