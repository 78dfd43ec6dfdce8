package com.lorvirio.alarmmobile.android.presenter;

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;

import app.torvavio.RequestClient;

/**
 * Finds no update relevant, so its presenter hears only of what it asks for itself.
 */
public class AlarmNoClientImpl extends AlarmClientImpl implements AlarmNoClient {

    public AlarmNoClientImpl(AlarmApplication alarmApplication, RequestClient requestProcessor, AlarmClient.AlarmClientListener alarmClientListener) {
        super(alarmApplication, requestProcessor, alarmClientListener);
    }

    @Override
    public boolean isUpdateRelevant(String requestClass) {
        return false;
    }
}
