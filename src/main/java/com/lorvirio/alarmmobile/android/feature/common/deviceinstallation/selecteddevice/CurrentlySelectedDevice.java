package com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice;

import android.os.Parcelable;

/**
 * The device that an installation wizard is adding: what its screens show of it, the name the user
 * gives it, and where the wizard goes when it ends.
 */
public interface CurrentlySelectedDevice extends Parcelable {

    String getModelName();

    String getImageUrl();

    int getTitleResource();

    int getMenuResource();

    void setDeviceName(String deviceName);

    String getExitDestination();

    void cancelInstallation();
}
