package analytics.events

import app.analytics2.EventName

/** Event name for a click on Account Settings. */
object AccountSettingsClickedEvent : EventName("Account Settings Clicked")
