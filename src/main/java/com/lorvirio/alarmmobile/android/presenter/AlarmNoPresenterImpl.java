/*
 * Presenter with no behavior of its own: it only passes the host to AlarmPresenterImpl and
 * supplies a NoOpCommandHandler as its component.
 */
package com.lorvirio.alarmmobile.android.presenter;

import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import app.capability.MvpView;
import app.controller.LoginCommandHandler;
import app.controller.NoOpCommandHandler;
import app.core2.AlarmAppContract;

public class AlarmNoPresenterImpl extends AlarmPresenterImpl<MvpView<AlarmNoPresenter>, LoginCommandHandler> implements AlarmNoPresenter {

    public AlarmNoPresenterImpl(AlarmAppContract hostContainer) {
        super(hostContainer);
    }

    /**
     * Each call builds a new NoOpCommandHandler to serve as the component.
     */
    @Override protected LoginCommandHandler createComponent() {
        return new NoOpCommandHandler();
    }
}
