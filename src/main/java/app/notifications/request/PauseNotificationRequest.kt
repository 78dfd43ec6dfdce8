/*
 * Sends a session request for a customer that pauses one notification, passing the notification id
 * and type as string parameters. The XML reply goes to PauseNotificationParser, which builds the
 * PauseNotificationResponse.
 */
package app.notifications.request

import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.PauseNotificationResponse
import teldezo.request.BaseSessionRequest
import notifications.parser.PauseNotificationParser
import org.xmlpull.v1.XmlPullParser

class PauseNotificationRequest(customerId: Int, notificationId: Long,
                               notificationType: Int):BaseSessionRequest<PauseNotificationResponse>(customerId) {
    init {
        addParameter("NotificationId", notificationId.toString())
        addParameter("NotificationType", notificationType.toString())
    }
    override fun getActionName():String  = ACTION_NAME
    /**
     * A new parser is made on each call, so no parser state carries over between responses.
     */
    override fun parseXml(parser: XmlPullParser): PauseNotificationResponse {
    return PauseNotificationParser().parse(parser)

    }
    companion object {
        private  const val ACTION_NAME = "PauseNotification"
    }
}
