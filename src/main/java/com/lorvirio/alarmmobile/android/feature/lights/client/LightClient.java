/*
 * Adds to AlarmClient one command for a single light, turning it on or off with dimming.
 */
package com.lorvirio.alarmmobile.android.feature.lights.client;

import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.presenter.AlarmClient;

/**
 * Sends the commands of one light.
 */
public interface LightClient extends AlarmClient {

    void turnLightOnOffWithDimming(int deviceId, LightItem item);
}
