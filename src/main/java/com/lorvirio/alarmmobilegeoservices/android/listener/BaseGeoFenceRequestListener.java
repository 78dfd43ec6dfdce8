/*
 * Routes each server result to one of two abstract hooks according to its result status; thrown
 * failures reach neither hook.
 */
package com.lorvirio.alarmmobilegeoservices.android.listener;

import app.security.ResultCallback;
import com.lorvirio.alarmmobilegeoservices.android.response.BaseGeoFenceResponse;

public abstract class BaseGeoFenceRequestListener<T extends BaseGeoFenceResponse> implements ResultCallback<T> {
    
    @Override
    public void onResult(T response) {
        // a result status of 0 means success
        if (response.getResultStatus() == 0) {
            notifySuccess(response);
        } else {
            // Any nonzero status counts as an authentication failure.
            notifyAuthenticationFailure(response);
        }
        
    }
    
    @Override
    public void onFailure(Throwable exception) {
        // noop
    }
    
    protected abstract void notifySuccess(T response);
    
    protected abstract void notifyAuthenticationFailure(T response);
}
