package analytics.events

import app.analytics2.LocationName

/** Location name for the Account Settings screen. */
object AccountSettingsScreen : LocationName("Account Settings Screen")
