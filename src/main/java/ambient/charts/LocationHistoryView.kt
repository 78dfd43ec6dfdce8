/*
 * Declares the three states a location-history screen renders: privacy mode, a day's events, or an
 * empty day.
 */
package ambient.charts

import app.models.LocationEvent

interface LocationHistoryView {

    fun showPrivacyMode()

    fun showLocationEvents(
        gartaNiaNickname: String,
        locationEvents: List<LocationEvent>,
        isSelectedDayToday: Boolean
    )

    fun showEmptyState(isSelectedDayToday: Boolean)
}
