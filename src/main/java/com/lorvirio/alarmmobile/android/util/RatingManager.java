/*
 * Keeps one process-wide instance that broadcasts a local intent asking for the rating dialog
 * whenever a polling success is delivered to it. Only SecuritySystemListRequest is declared
 * relevant, and every other ModelDelegate callback does nothing.
 */
package com.lorvirio.alarmmobile.android.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.feature.security.webservice.request.SecuritySystemListRequest;
import com.lorvirio.alarmmobile.android.webservice.listener.ModelDelegate;
import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class RatingManager implements ModelDelegate {

    /**
     * Created on the first getInstance call and never cleared, so it holds the first AlarmMobile
     * passed in for the life of the process.
     */
    private static RatingManager sManager = null;
    private AlarmMobile appInstance;

    private RatingManager(AlarmMobile appInstance) {
        this.appInstance = appInstance;
    }

    /**
     * Later calls return the existing instance and ignore their argument.
     */
    public static RatingManager getInstance(AlarmMobile appInstance) {
        if (sManager == null) {
            sManager = new RatingManager(appInstance);
        }
        return sManager;
    }

    @Override
    public boolean isUpdateRelevant(String canonicalName) {
        return canonicalName.equals(SecuritySystemListRequest.class.getCanonicalName());
    }

    /**
     * Sends the broadcast on every call without inspecting the response, via
     * LocalBroadcastManager, so only receivers registered in this app's process receive it.
     */
    @Override
    public <T extends BaseMwsResponse> void uberPollingSucceeded(T response, Bundle savedInstanceState) {
        Intent intent = new Intent("ARMED_LAUNCH_RATE_DIALOG");
        LocalBroadcastManager.getInstance(appInstance).sendBroadcast(intent);
    }

    @Override
    public void onRetryDialogConfirmed(String canonicalName) {

    }

    @Override
    public void onRetryDialogCanceled(String canonicalName) {

    }

    @Override
    public <T extends BaseSessionRequest> void handleNoConnection(T request) {

    }

    /**
     * Ordinary updates are ignored; only a polling success triggers the broadcast.
     */
    @Override
    public <T extends BaseMwsResponse> void handleUpdate(T response, Bundle savedInstanceState) {

    }

    @Override
    public void handlePollingStarted(Bundle time) {

    }

    @Override
    public <T extends BaseMwsResponse> void uberPollingTimedOut(T response, Bundle time) {

    }

    @Override
    public void doRequestFinished(Bundle time) {

    }
}
