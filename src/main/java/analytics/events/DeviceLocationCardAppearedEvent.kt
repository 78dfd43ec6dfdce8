package analytics.events

import app.analytics2.EventName

/** Event name for the Device Location card appearing. */
object DeviceLocationCardAppearedEvent : EventName("Device Location Card Appeared")
