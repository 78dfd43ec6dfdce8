package com.lorvirio.alarmmobile.android.webservice.listener;

import android.os.Bundle;

import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * Told by the application of the responses that its requests bring back, of polling and of
 * connection failures. Registered through AlarmApplication.addModelDelegate; a delegate takes an
 * update only for the request classes it finds relevant.
 */
public interface ModelDelegate {

    boolean isUpdateRelevant(String requestClass);

    <T extends BaseMwsResponse> void handleUpdate(T response, Bundle extraData);

    <T extends BaseMwsResponse> void uberPollingSucceeded(T response, Bundle extraData);

    <T extends BaseMwsResponse> void uberPollingTimedOut(T response, Bundle extraData);

    <T extends BaseSessionRequest> void handleNoConnection(T request);

    void handlePollingStarted(Bundle extraData);

    void doRequestFinished(Bundle extraData);

    void onRetryDialogConfirmed(String requestClass);

    void onRetryDialogCanceled(String requestClass);
}
