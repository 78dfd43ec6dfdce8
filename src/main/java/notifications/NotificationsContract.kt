/*
 * Contract for updating notification types, with the outcome reported through ResultListener.
 */
package notifications

import app.events.model.CallEventType

interface NotificationsContract{
    interface ResultListener{
        fun onSuccess()
        fun onFailure()
    }

    fun updateNotificationTypes(notificationTypeEnums: List<CallEventType>)
}
