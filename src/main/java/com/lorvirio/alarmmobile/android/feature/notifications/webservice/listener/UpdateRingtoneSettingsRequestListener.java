package com.lorvirio.alarmmobile.android.feature.notifications.webservice.listener;

import com.lorvirio.alarmmobile.android.feature.notifications.webservice.request.UpdateRingtoneSettingsRequest;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import app.teldezo.MwsRequest;

/**
 * Once the server has the ringtone settings, the session remembers that they were registered, so
 * the dashboard does not send them again.
 */
public class UpdateRingtoneSettingsRequestListener extends MwsRequest<BaseMwsResponse> {

    private final AlarmApplication alarmApplication;

    public UpdateRingtoneSettingsRequestListener(UpdateRingtoneSettingsRequest request, AlarmApplication alarmApplication) {
        super(request, alarmApplication);
        this.alarmApplication = alarmApplication;
    }

    @Override
    protected void onResponse(BaseMwsResponse response) {
        alarmApplication.getSessionInfoAdapter().setRegisteredRingtoneSettings(true);
        super.onResponse(response);
    }
}
