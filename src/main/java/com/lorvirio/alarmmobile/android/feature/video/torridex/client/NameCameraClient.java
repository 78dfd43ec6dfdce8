/*
 * Client contract for the camera naming flow. It covers checking a proposed camera name and
 * location, requesting setup info for a camera by identifier and type, and requesting installation
 * info for a device.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.client;

import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import kotlin.Triple;

public interface NameCameraClient extends AlarmClient{
    void sendValidateCameraNameRequest(int pCustomerId, String pNewCameraName, String pCameraLocation);

    void doSendGetDraleRoInfo(int pCustomerId, String pCameraIdentifier, int pCameraTypeId,
                                         String pUserName, boolean pJustUpdateName, boolean pReconnect,
                                         Triple<String, String, String> pSkybellInfo);

    void doSendGetDeviceInstallationInfoRequest(int pLockIndex, String pLockId, String pLockName);
}
