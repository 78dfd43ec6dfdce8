/*
 * Client for the notification steps offered after installation. It queues a request that creates
 * several default notifications for a keypad. Its isUpdateRelevant accepts updates for that
 * request and for three push notification request types.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.client;

import com.lorvirio.alarmmobile.android.businessobject.CustomerNotificationTypeEnum;
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.request.CreateMultipleDefaultNotificationsRequest;
import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import notification.request.GetPushNotificationSettingsRequest;
import notification.request.UberPausePushNotificationsRequest;
import notification.request.UberSubscribeToPushNotificationsRequest;
import app.torvavio.RequestClient;

import java.util.List;

public class PostInstallationStepNotificationClientImpl extends AlarmClientImpl implements PostInstallationStepNotificationClient {
    public PostInstallationStepNotificationClientImpl(AlarmApplication pAlarmApplication, RequestClient pRequestProcessor, AlarmClient.AlarmClientListener pAlarmClientListener) {
        super(pAlarmApplication, pRequestProcessor, pAlarmClientListener);
    }

    @Override
    public boolean isUpdateRelevant(String pClassName) {
        // Calling equals on the constant class name means a null pClassName simply yields false.
        return UberPausePushNotificationsRequest.class.getCanonicalName().equals(pClassName) ||
                UberSubscribeToPushNotificationsRequest.class.getCanonicalName().equals(pClassName) ||
                CreateMultipleDefaultNotificationsRequest.class.getCanonicalName().equals(pClassName) ||
                GetPushNotificationSettingsRequest.class.getCanonicalName().equals(pClassName);
    }

    @Override
    public void sendCreateMultipleDefaultNotifications(int pKeypadIndex, List<? extends CustomerNotificationTypeEnum> pNotificationTypes) {
        // The customer id comes from the application's selected customer at call time, not from
        // the caller. So the account that receives the notifications is whichever customer is
        // selected when this runs.
        queueBaseModelRequest(new CreateMultipleDefaultNotificationsRequest(mAlarmApplication.getSelectedCustomerId(),
                pKeypadIndex, pNotificationTypes));
    }
}
