package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * Response to CreateDefaultNotification: besides the base fields, whether the user's push
 * subscription is on ("pse") and paused ("psp"), which callers read as isSubscribed/isPaused.
 */
public class CreateDefaultNotificationResponse extends BaseMwsResponse {

    private boolean pushSmsEnabled;
    private boolean pushPhoneEnabled;

    public void setPushSmsEnabled(boolean pushSmsEnabled) {
        this.pushSmsEnabled = pushSmsEnabled;
    }

    public void setPushPhoneEnabled(boolean pushPhoneEnabled) {
        this.pushPhoneEnabled = pushPhoneEnabled;
    }

    public boolean isSubscribed() {
        return pushSmsEnabled;
    }

    public boolean isPaused() {
        return pushPhoneEnabled;
    }
}
