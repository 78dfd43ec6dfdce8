package app.navigation7

import app.analytics2.EventName

/** Tracked via [ActivityNavigator]. */
object ActivityOpenedEvent : EventName("Activity Opened")
