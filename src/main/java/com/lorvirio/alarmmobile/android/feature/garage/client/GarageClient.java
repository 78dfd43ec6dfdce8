package com.lorvirio.alarmmobile.android.feature.garage.client;

import com.lorvirio.alarmmobile.android.presenter.AlarmClient;

/**
 * The client type for garage doors: sends the open or close command for one door.
 */
public interface GarageClient extends AlarmClient {

    void openCloseSingleGarageDoor(int newCommand, int unitId, int deviceId, boolean toClose);
}
