package analytics.events

import app.analytics2.EventName

/** Event name for the Low Geocoding Accuracy prompt appearing. */
object LowGeocodingAccuracyAppearedEvent : EventName("Low Geocoding Accuracy Appeared")
