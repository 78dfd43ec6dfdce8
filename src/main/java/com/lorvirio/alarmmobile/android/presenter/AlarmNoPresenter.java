/*
 * Presenter type binding an MvpView of itself to a LoginCommandHandler component.
 */
package com.lorvirio.alarmmobile.android.presenter;

import app.controller.LoginCommandHandler;

import app.capability.MvpView;
import app.mvp.BasePresenter;

public interface AlarmNoPresenter extends BasePresenter<MvpView<AlarmNoPresenter>, LoginCommandHandler> {}
