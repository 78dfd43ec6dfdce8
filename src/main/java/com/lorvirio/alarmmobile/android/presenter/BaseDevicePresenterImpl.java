/*
 * Base for presenters tied to one integer device id. onCreate, onStart and every response
 * delivered through handleResponse all end in the subclass's refreshView. Subclasses supply
 * refreshView and loadDeviceData, whose result type is the third type parameter I.
 */
package com.lorvirio.alarmmobile.android.presenter;

import android.os.Bundle;

import app.ambient.data.SystemGroupStore;
import app.ambient.data2.SessionManager2;
import app.capability.MvpView;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import app.webservice.coroutine.ResponseBase;

import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

public abstract class BaseDevicePresenterImpl<V extends MvpView, C extends ViewCallbacks, I>
        extends AlarmPresenterImpl<V, C>
        implements BaseDevicePresenter<V, C> {

    /**
     * Set by either constructor; it is protected and not final, so subclasses can read or replace
     * it.
     */
    protected int deviceId;

    public BaseDevicePresenterImpl(AlarmAppContract hostContainer, SystemGroupStore sessionManager, int deviceId) {
        // Creates a new SessionManager2 and passes it where the other constructor passes a
        // RequestClient.
        super(hostContainer, sessionManager, new SessionManager2());
        this.deviceId = deviceId;
    }

    public BaseDevicePresenterImpl(AlarmAppContract hostContainer, SystemGroupStore sessionManager,
            RequestClient requestSender, int deviceId) {
        super(hostContainer, sessionManager, requestSender);
        this.deviceId = deviceId;
    }

    @Override public void onCreate() {
        refreshView();
    }

    @Override public void onStart() {
        refreshView();
    }

    /**
     * The response and extras are ignored; any response just triggers a redraw from current data.
     */
    @Override public <T extends ResponseBase> void handleResponse(T response, Bundle requestExtras) {
        refreshView();
    }

    protected abstract void refreshView();

    protected abstract I loadDeviceData();
}
