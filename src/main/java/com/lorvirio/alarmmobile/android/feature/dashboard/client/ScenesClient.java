/*
 * Marker interface for the scenes client, adding nothing to AlarmClient.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.client;

import com.lorvirio.alarmmobile.android.presenter.AlarmClient;

public interface ScenesClient extends AlarmClient
{

}
