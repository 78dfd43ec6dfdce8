package com.lorvirio.alarmmobilegeoservices.android.listener;

import com.lorvirio.alarmmobilecore.android.webservice.request.RequestListener;
import com.lorvirio.alarmmobilegeoservices.android.response.BaseGeoFenceResponse;

public abstract class BaseGeoFenceRequestListener<T extends BaseGeoFenceResponse> implements RequestListener<T> {
    
    @Override
    public void notifyHttpRequestComplete(T response) {
        // a result status of 0 means success
        if (response.getResultStatus() == 0) {
            notifySuccess(response);
        } else {
            notifyAuthenticationFailure(response);
        }
        
    }
    
    @Override
    public void notifyHttpRequestFailed() {
        // noop
    }
    
    protected abstract void notifySuccess(T response);
    
    protected abstract void notifyAuthenticationFailure(T response);
}
