package app.summary

import java.util.UUID

/**
 * Indicator shown as an icon, a description and a value.
 */
data class IndicatorItem(
    var iconResId: Int,
    var description: String,
    var value: String,
    val id: String = UUID.randomUUID().toString()
)
