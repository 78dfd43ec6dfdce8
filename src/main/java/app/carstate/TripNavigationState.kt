package app.carstate

import app.adapters.DayList
import app.adapters.EmptyItemList

/**
 * Defaults describe no trips: newest and oldest at once, empty dropdown, zero indices.
 */
data class TripNavigationState(
    val isNewestTrip: Boolean = true,
    val isOldestTrip: Boolean = true,
    val dropdownItems: DayList<TripDropdownDisplayItem> = EmptyItemList.empty(),
    val selectedTripDayIndex: Int = 0,
    val selectedTripIndex: Int = 0
)
