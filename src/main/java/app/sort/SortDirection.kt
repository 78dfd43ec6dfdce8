/*
 * Pairs each sort direction with its string value, FromStart or FromEnd.
 */
package app.sort

import com.squareup.moshi.JsonClass

/**
 * Moshi generates no adapter for this enum.
 */
@JsonClass(generateAdapter = false)
enum class SortDirection(val value: String) {
    Ascending(
        "FromStart",
    ),
    Descending(
        "FromEnd",
    ),
}
