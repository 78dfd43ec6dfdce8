package analytics.events

import app.analytics2.EventName

/** Event name for the Push Notifications Disabled prompt appearing. */
object PushNotificationsDisabledAppearedEvent : EventName("Push Notifications Disabled Appeared")
