package tracking

import app.analytics5.PendoAnalytics

/**
 * Records where the add-device flow was opened from.
 */
class EntryPointTracker {
    enum class Source(val location: String) {
        MENU("Menu")
    }

    fun track(source: Source) = PendoAnalytics.trackLocationEvent("Add_Device", source.location, "Open_Add_Device")
}
