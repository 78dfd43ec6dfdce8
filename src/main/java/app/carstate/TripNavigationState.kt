/*
 * Snapshot of trip navigation, holding newest/oldest flags, dropdown entries and selected day and
 * trip indices.
 */
package app.carstate

import kotlinx.collections.immutable.ImmutableList as DayList
import kotlinx.collections.immutable.persistentListOf

/**
 * By default both flags are true, the dropdown is empty and both indices are zero.
 */
data class TripNavigationState(
    val isNewestTrip: Boolean = true,
    val isOldestTrip: Boolean = true,
    val dropdownItems: DayList<TripDropdownDisplayItem> = persistentListOf(),
    val selectedTripDayIndex: Int = 0,
    val selectedTripIndex: Int = 0
)
