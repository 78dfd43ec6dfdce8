package com.lorvirio.alarmmobile.android.webservice.listener;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.webservice.request.BaseTokenRequest;
import com.lorvirio.alarmmobile.android.webservice.response.BaseResponse;

/**
 * Told by the application of the responses that its requests bring back, of polling and of
 * connection failures. Registered through AlarmApplication.addModelDelegate; a delegate takes an
 * update only for the request classes it finds relevant.
 */
public interface ModelDelegate {

    boolean isUpdateRelevant(String requestClass);

    <T extends BaseResponse> void handleUpdate(T response, Bundle extraData);

    <T extends BaseResponse> void uberPollingSucceeded(T response, Bundle extraData);

    <T extends BaseResponse> void uberPollingTimedOut(T response, Bundle extraData);

    <T extends BaseTokenRequest> void handleNoConnection(T request);

    void handlePollingStarted(Bundle extraData);

    void doRequestFinished(Bundle extraData);

    void onRetryDialogConfirmed(String requestClass);

    void onRetryDialogCanceled(String requestClass);
}
