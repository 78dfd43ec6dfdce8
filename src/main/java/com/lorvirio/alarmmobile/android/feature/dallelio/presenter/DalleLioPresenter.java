/*
 * Declares the camera screen presenter, bound to DalleLioView and NotifyListener: selecting a
 * camera by position and checking for cameras.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.presenter;

import com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment.DalleLioView;

import app.mvp.BasePresenter;

import app.presenter.NotifyListener;

public interface DalleLioPresenter extends BasePresenter<DalleLioView, NotifyListener> {
    void onCameraSelected(int position, boolean hasPermission);

    void checkPermission();
}
