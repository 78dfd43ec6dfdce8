/*
 * Controller for notification-type updates: updateNotificationTypes wraps the current device
 * status, an integer and the event-type list into a CreateMultipleDefaultNotificationsRequest and
 * sends it through BaseController.
 */
package app.camera.actions;

import java.util.List;

import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.events.model.CallEventType;
import app.notifications.request.CreateMultipleDefaultNotificationsRequest;
import app.torvavio.RequestClient;
import app.webservice.request.GetPushNotificationSettingsRequest;
import app.webservice.request.UberPausePushNotificationsRequest;
import app.webservice.request.UberSubscribePushNotificationsRequest;

public class EventActionsImpl extends BaseController implements NotificationTypesService {
    public EventActionsImpl(AlarmAppContract alarmAppContract, RequestClient requestClient, ViewCallbacks.ViewDispatcher viewDispatcher) {
        super(alarmAppContract, requestClient, viewDispatcher);
    }

    @Override
    public boolean canHandle(String str) {
        // Accepts four request classes by canonical name, including three push-notification
        // request classes besides the one this class builds; a null name returns false.
        return CreateMultipleDefaultNotificationsRequest.class.getCanonicalName().equals(str) || GetPushNotificationSettingsRequest.class.getCanonicalName().equals(str) || UberPausePushNotificationsRequest.class.getCanonicalName().equals(str) || UberSubscribePushNotificationsRequest.class.getCanonicalName().equals(str);
    }

    @Override
    public void updateNotificationTypes(int i, List<? extends CallEventType> list) {
        // The int and the list go straight into the request constructor alongside the current
        // device status.
        sendRequest(new CreateMultipleDefaultNotificationsRequest(DeviceStatus.current(), i, list));
    }
}
