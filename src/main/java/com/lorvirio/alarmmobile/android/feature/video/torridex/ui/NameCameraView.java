/*
 * Lets a presenter read and fill a camera's name, report errors on the name (including an empty
 * one), show the chosen model and device details, and control progress and the keyboard while
 * naming.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingVideoDeviceInfo;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.NameCameraPresenter;

/**
 * Camera name view.
 */
public interface NameCameraView extends DraleRoView<NameCameraPresenter> {
    String getDeviceName();
    void clearNameError();
    void showProgress();
    void showModel(InstallableModel model);
    void showError(String errorMessage);
    void setName(String name);
    void hideKeyboard();
    void showDeviceInfo(InstallingVideoDeviceInfo deviceInfo);
    void showEmptyNameError();
}
