package com.lorvirio.alarmmobile.android.feature.video.torridex.client;

import com.lorvirio.alarmmobile.android.presenter.AlarmClient;

/**
 * Client of the peek-in post-installation step; it sends no request of its own.
 */
public interface PostInstallationStepPeekInClient extends AlarmClient {
}
