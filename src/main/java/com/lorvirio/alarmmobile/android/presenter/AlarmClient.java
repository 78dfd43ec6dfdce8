package com.lorvirio.alarmmobile.android.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.webservice.request.BaseTokenRequest;
import com.lorvirio.alarmmobile.android.webservice.response.BaseResponse;

/**
 * Sends a presenter's requests and hands their results back to its listener while registered.
 */
public interface AlarmClient {

    void registerAsDelegate();

    void unregisterFromDelegates();

    void setViewMetricLocation(String viewMetricLocation);

    /** What a client tells its presenter about its requests. */
    interface AlarmClientListener {

        <T extends BaseResponse> void onUpdate(T response, Bundle responseData);

        void onPollingStarted(Bundle responseData);

        <T extends BaseResponse> void onUberPollingSucceeded(T response, Bundle responseData);

        <T extends BaseResponse> void onUberPollingTimeout(T response, Bundle responseData);

        void onRetryDialogConfirmed(String methodType);

        void onRetryDialogCanceled(String methodType);

        void onRequestFinished(Bundle responseData);

        void doRefreshCalled();

        boolean isViewAttached();

        <T extends BaseTokenRequest> void onNoConnection(T request);
    }
}
