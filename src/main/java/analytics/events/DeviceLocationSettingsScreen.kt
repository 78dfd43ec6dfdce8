package analytics.events

import app.analytics2.LocationName

/** Location name for the Device Location Settings screen. */
object DeviceLocationSettingsScreen : LocationName("Device Location Settings Screen")
