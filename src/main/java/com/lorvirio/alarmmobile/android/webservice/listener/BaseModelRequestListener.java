package com.lorvirio.alarmmobile.android.webservice.listener;

import android.os.Bundle;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import teldezo.request.BaseSessionRequest;

/**
 * Token-request listener for requests whose response is model data: a valid response is cached by
 * the application and handed to its model delegates, with the request class and customer id as
 * extras.
 */
public class BaseModelRequestListener<T extends BaseMwsResponse> extends BaseTokenRequestListener<T> {

    protected final AlarmApplication mApplication;
    private final BaseSessionRequest<T> mModelRequest;
    private final Bundle mExtras;

    public BaseModelRequestListener(BaseSessionRequest<T> request, AlarmApplication application) {
        this(request, application, null);
    }

    /**
     * The given extras, if any, go out with the response besides the request class and customer id.
     */
    public BaseModelRequestListener(BaseSessionRequest<T> request, AlarmApplication application, Bundle extras) {
        super(application, request);
        mApplication = application;
        mModelRequest = request;
        mExtras = extras;
    }

    protected int getCustomerId() {
        return mModelRequest.getCustomerId();
    }

    @Override
    protected void notifyTokenValid(T response) {
        mApplication.cacheResponse(response);
        Bundle extras = mExtras != null ? new Bundle(mExtras) : new Bundle();
        extras.putString("REQUEST_CLASS", mModelRequest.getClass().getCanonicalName());
        extras.putInt("CUSTOMER_ID", getCustomerId());
        mApplication.notifyModelDelegates(response, extras);
    }

    @Override
    public String getRequestClassName() {
        return mModelRequest.getClass().getCanonicalName();
    }
}
