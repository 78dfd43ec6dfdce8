/*
 * Client for the peek-in post-installation step that adds no requests of its own and only passes
 * its collaborators to AlarmClientImpl.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.client;

import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import app.torvavio.RequestClient;

public class PostInstallationStepPeekInClientImpl extends AlarmClientImpl
        implements PostInstallationStepPeekInClient {
    public PostInstallationStepPeekInClientImpl(AlarmApplication alarmApplication, RequestClient requestProcessor, AlarmClient.AlarmClientListener clientListener) {
        super(alarmApplication, requestProcessor, clientListener);
    }

    /**
     * Every request name, known or not, is reported as not relevant.
     */
    @Override
    public boolean isUpdateRelevant(String requestName) {
        return false;
    }
}
