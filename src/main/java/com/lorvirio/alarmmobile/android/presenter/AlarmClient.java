package com.lorvirio.alarmmobile.android.presenter;

import android.os.Bundle;

import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * Sends a presenter's requests and hands their results back to its listener while registered.
 */
public interface AlarmClient {

    void registerAsDelegate();

    void unregisterFromDelegates();

    void setViewMetricLocation(String viewMetricLocation);

    /** What a client tells its presenter about its requests. */
    interface AlarmClientListener {

        <T extends BaseMwsResponse> void onUpdate(T response, Bundle responseData);

        void onPollingStarted(Bundle responseData);

        <T extends BaseMwsResponse> void onUberPollingSucceeded(T response, Bundle responseData);

        <T extends BaseMwsResponse> void onUberPollingTimeout(T response, Bundle responseData);

        void onRetryDialogConfirmed(String methodType);

        void onRetryDialogCanceled(String methodType);

        void onRequestFinished(Bundle responseData);

        void doRefreshCalled();

        boolean isViewAttached();

        <T extends BaseSessionRequest> void onNoConnection(T request);
    }
}
