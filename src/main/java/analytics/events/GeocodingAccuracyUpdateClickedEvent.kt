package analytics.events

import app.analytics2.EventName

/** Event name for a click on the geocoding accuracy "Update" action. */
object GeocodingAccuracyUpdateClickedEvent : EventName("Geocoding Accuracy Update Clicked")
