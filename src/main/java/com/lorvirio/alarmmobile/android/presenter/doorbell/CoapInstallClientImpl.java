/*
 * Builds doorbell installation, recording-schedule and notification requests and hands each to the
 * queue inherited from AlarmClientImpl. isUpdateRelevant names the request types whose updates
 * this client accepts.
 */
package com.lorvirio.alarmmobile.android.presenter.doorbell;

import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl;
import com.lorvirio.alarmmobile.android.util.Triplet;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.request.ConfirmSkybellInstallationRequest;
import app.webservice.request.CreateDefaultNotificationRequest;
import app.webservice.request.GetRecordingSchedulesRequest;
import com.lorvirio.alarmmobile.android.webservice.request.StartSkybellInstallationRequest;
import com.lorvirio.alarmmobile.android.webservice.request.UberPausePushNotificationsRequest;
import notification.request.UberSubscribeToPushNotificationsRequest;
import app.torvavio.RequestClient;

/**
 * Implementation of the {@link CoapInstallClient} interface, queues the installation related requests.
 */
public class CoapInstallClientImpl extends AlarmClientImpl implements CoapInstallClient
{

    /**
     * Passes all three dependencies to AlarmClientImpl, which supplies mAlarmApplication and the
     * queueing used below.
     */
    public CoapInstallClientImpl(AlarmApplication application, RequestClient requestProcessor, AlarmClient.AlarmClientListener listener)
    {
        super(application, requestProcessor, listener);
    }

    /**
     * Scopes the installation to the customer selected at call time, and forwards the retry flag
     * and Wi-Fi triplet unchanged to the request.
     */
    @Override
    public void sendInstallationRequest(int requestId, String deviceId, boolean enableEvents, boolean isRetry, Triplet<String, String, String> wifiNetwork)
    {
        StartSkybellInstallationRequest request = new StartSkybellInstallationRequest(mAlarmApplication.getSelectedCustomerId(), deviceId, enableEvents, isRetry, wifiNetwork);
        queueBaseModelRequest(request);
    }

    /**
     * Unlike the other senders, takes the customer id from the caller rather than from the
     * selected customer, so it can target whichever customer the caller names.
     */
    @Override
    public void sendSubscribeToDoorbellNotificationsRequest(int customerId, int userId, int sourceTypeId)
    {
        CreateDefaultNotificationRequest req = new CreateDefaultNotificationRequest(customerId, userId, sourceTypeId);
        queueBaseModelRequest(req);
    }

    /**
     * ignoreCache passes straight into the request, which is scoped to the selected customer and
     * the given device.
     */
    @Override
    public void sendRecordingSchedulesRequest(int requestId, String deviceId, boolean ignoreCache)
    {
        GetRecordingSchedulesRequest request = new GetRecordingSchedulesRequest(mAlarmApplication.getSelectedCustomerId(), deviceId, ignoreCache);
        queueBaseModelRequest(request);
    }

    /**
     * Matches by exact canonical class name against six request types, including confirm,
     * subscribe and pause requests this class never queues itself. A null name throws
     * NullPointerException because equals is called on it.
     */
    @Override
    public boolean isUpdateRelevant(String canonicalName)
    {
        return canonicalName.equals(StartSkybellInstallationRequest.class.getCanonicalName()) ||
                canonicalName.equals(ConfirmSkybellInstallationRequest.class.getCanonicalName()) ||
                canonicalName.equals(CreateDefaultNotificationRequest.class.getCanonicalName()) ||
                canonicalName.equals(UberSubscribeToPushNotificationsRequest.class.getCanonicalName()) ||
                canonicalName.equals(UberPausePushNotificationsRequest.class.getCanonicalName()) ||
                canonicalName.equals(GetRecordingSchedulesRequest.class.getCanonicalName());
    }
}
