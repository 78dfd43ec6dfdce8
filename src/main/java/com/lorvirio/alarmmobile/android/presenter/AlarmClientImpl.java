/*
 * Presenter clients build on this class. A request goes out through one of the queue methods,
 * which attach a listener and submit the request to the request processor. Each ModelDelegate
 * callback the application makes on this object goes unchanged to the single AlarmClientListener
 * given at construction. Subclasses choose which request classes concern them through
 * isUpdateRelevant, as AlarmNoClientImpl does. The model-request overloads bind a
 * BaseModelRequestListener to the application, so their replies come back through those delegate
 * callbacks, while a caller-supplied ResultCallback receives its reply directly.
 */
package com.lorvirio.alarmmobile.android.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import com.lorvirio.alarmmobile.android.webservice.listener.ModelDelegate;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import app.security.ResultCallback;
import app.security.WebRequest;
import app.torvavio.RequestClient;
import teldezo.request.BaseSessionRequest;

/**
 * Base of the presenters' clients. It queues their requests on the request processor and, while
 * registered as a model delegate of the application, hands the updates of the request classes that
 * the subclass finds relevant on to its listener.
 */
public abstract class AlarmClientImpl implements AlarmClient, ModelDelegate {

    protected final AlarmApplication mAlarmApplication;
    protected final RequestClient mRequestProcessor;
    protected final AlarmClient.AlarmClientListener mAlarmClientListener;
    /**
     * Null until setViewMetricLocation runs; this class only stores it, for subclasses to use.
     */
    protected String mViewMetricLocation;

    public AlarmClientImpl(AlarmApplication alarmApplication, RequestClient requestProcessor, AlarmClient.AlarmClientListener alarmClientListener) {
        mAlarmApplication = alarmApplication;
        mRequestProcessor = requestProcessor;
        mAlarmClientListener = alarmClientListener;
    }

    @Override
    public void registerAsDelegate() {
        mAlarmApplication.addModelDelegate(this);
    }

    @Override
    public void unregisterFromDelegates() {
        mAlarmApplication.removeModelDelegate(this);
    }

    @Override
    public void setViewMetricLocation(String viewMetricLocation) {
        mViewMetricLocation = viewMetricLocation;
    }

    /**
     * The response is cached and handed to the model delegates, this one among them.
     */
    protected <T extends BaseMwsResponse> void queueBaseModelRequest(BaseSessionRequest<T> request) {
        queueBaseRequest(request, new BaseModelRequestListener<>(request, mAlarmApplication));
    }

    /**
     * As queueBaseModelRequest(request), with the given extras handed on with the response.
     */
    protected <T extends BaseMwsResponse> void queueBaseModelRequest(BaseSessionRequest<T> request, Bundle extras) {
        queueBaseRequest(request, new BaseModelRequestListener<>(request, mAlarmApplication, extras));
    }

    /**
     * A null listener queues the request as queueBaseModelRequest(request) does.
     */
    protected <T extends BaseMwsResponse> void queueBaseModelRequest(BaseSessionRequest<T> request, ResultCallback<T> listener) {
        if (listener == null) {
            queueBaseModelRequest(request);
        } else {
            queueBaseRequest(request, listener);
        }
    }

    /**
     * Setting the listener before submitRequest means the request never reaches the processor
     * without one.
     */
    protected <T> void queueBaseRequest(WebRequest<T> request, ResultCallback<T> listener) {
        request.setListener(listener);
        mRequestProcessor.submitRequest(request);
    }

    /**
     * Each delegate callback below passes its arguments unchanged to the listener, and only the
     * names differ: for example, uberPollingTimedOut becomes onUberPollingTimeout and
     * doRequestFinished becomes onRequestFinished.
     */
    @Override
    public <T extends BaseMwsResponse> void handleUpdate(T response, Bundle extraData) {
        mAlarmClientListener.onUpdate(response, extraData);
    }

    @Override
    public <T extends BaseMwsResponse> void uberPollingSucceeded(T response, Bundle extraData) {
        mAlarmClientListener.onUberPollingSucceeded(response, extraData);
    }

    @Override
    public <T extends BaseMwsResponse> void uberPollingTimedOut(T response, Bundle extraData) {
        mAlarmClientListener.onUberPollingTimeout(response, extraData);
    }

    @Override
    public <T extends BaseSessionRequest> void handleNoConnection(T request) {
        mAlarmClientListener.onNoConnection(request);
    }

    @Override
    public void handlePollingStarted(Bundle extraData) {
        mAlarmClientListener.onPollingStarted(extraData);
    }

    @Override
    public void doRequestFinished(Bundle extraData) {
        mAlarmClientListener.onRequestFinished(extraData);
    }

    /**
     * The retry dialog callbacks carry the request class name, which the listener receives as
     * methodType.
     */
    @Override
    public void onRetryDialogConfirmed(String requestClass) {
        mAlarmClientListener.onRetryDialogConfirmed(requestClass);
    }

    @Override
    public void onRetryDialogCanceled(String requestClass) {
        mAlarmClientListener.onRetryDialogCanceled(requestClass);
    }
}
