package analytics.events

import app.analytics2.EventName

/** Event name for a click on the push notifications "Update" action. */
object PushNotificationsUpdateClickedEvent : EventName("Push Notifications Update Clicked")
