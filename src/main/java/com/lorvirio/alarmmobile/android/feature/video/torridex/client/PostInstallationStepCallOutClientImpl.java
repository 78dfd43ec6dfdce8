/*
 * Client for the call-out post-installation step. It queues the request that creates a default
 * notification for a device, and it tells the base client which request types this screen wants
 * updates for.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.client;

import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import app.webservice.request.CreateDefaultNotificationRequest;
import notification.request.GetPushNotificationSettingsRequest;
import notification.request.UberPausePushNotificationsRequest;
import notification.request.UberSubscribeToPushNotificationsRequest;
import app.torvavio.RequestClient;

public class PostInstallationStepCallOutClientImpl extends AlarmClientImpl
        implements PostInstallationStepCallOutClient {
    public PostInstallationStepCallOutClientImpl(AlarmApplication alarmApplication, RequestClient requestProcessor, AlarmClient.AlarmClientListener clientListener) {
        super(alarmApplication, requestProcessor, clientListener);
    }

    @Override
    public boolean isUpdateRelevant(String requestName) {
        // Matches by canonical class name against four requests: default-notification creation,
        // the push-settings fetch, and the push pause and subscribe requests. Any other name,
        // including null, yields false.
        return CreateDefaultNotificationRequest.class.getCanonicalName().equals(requestName)
                || GetPushNotificationSettingsRequest.class.getCanonicalName().equals(requestName)
                || UberPausePushNotificationsRequest.class.getCanonicalName().equals(requestName)
                || UberSubscribeToPushNotificationsRequest.class.getCanonicalName().equals(requestName);
    }

    @Override
    public void sendCreateCallOutNotification(int deviceId, int notificationType) {
        // The customer id is read from the application when the request is sent, so the
        // notification goes to whichever customer is selected at that moment.
        queueBaseModelRequest(new CreateDefaultNotificationRequest(
                mAlarmApplication.getSelectedCustomerId(),
                deviceId,
                notificationType));
    }
}
