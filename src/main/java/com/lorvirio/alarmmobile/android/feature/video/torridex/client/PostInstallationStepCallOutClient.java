/*
 * Adds a single request to the alarm client contract: creating a call-out notification for a
 * device.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.client;

import com.lorvirio.alarmmobile.android.presenter.AlarmClient;

/**
 * Client of the call-out post-installation step.
 */
public interface PostInstallationStepCallOutClient extends AlarmClient {

    void sendCreateCallOutNotification(int deviceId, int notificationType);
}
