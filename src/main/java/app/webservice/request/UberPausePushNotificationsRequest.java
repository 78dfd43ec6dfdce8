/*
 * Reuses the push-settings request, passing "uppnr" to the parent, and adds "PauseOn" as "true" or
 * "false"; only the action name changes.
 */
package app.webservice.request;

public class UberPausePushNotificationsRequest extends GetPushNotificationSettingsRequest
{
    public UberPausePushNotificationsRequest(int requestId, boolean turnOn)
    {
        super(requestId, "uppnr");
        addParameter("PauseOn", Boolean.toString(turnOn));
    }

    @Override
    protected String getActionName()
    {
        return "UberPausePushNotifications";
    }
}
