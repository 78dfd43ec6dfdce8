/*
 * Presenter interface that adds no methods to BasePresenter and only bounds V to MvpView and C to
 * ViewCallbacks.
 */
package com.lorvirio.alarmmobile.android.presenter;

import app.capability.MvpView;
import app.controller.ViewCallbacks;
import app.mvp.BasePresenter;

public interface BaseDevicePresenter<V extends MvpView, C extends ViewCallbacks> extends BasePresenter<V, C> {
}
