/*
 * Supplies the current Date and the timezone preferences held by
 * ActivityTimezonePreferencesHolder, read anew on each call.
 */
package app.time4

import app.history.timezone.ActivityTimezonePreferencesHolder
import app.history.timezone.TimezonePreferences
import java.util.Date

class TimeProvider {

    fun now(): Date = Date()

    fun getClock(): TimezonePreferences =
        ActivityTimezonePreferencesHolder.preferences
}
