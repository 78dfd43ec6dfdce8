/*
 * Serializable alert record: type id, description, optional details and a Long dateTime.
 */
package app.tripmap

import java.io.Serializable

data class TripAlertUiModel(
    val alertTypeId: Int,
    val description: String,
    val details: String?,
    val dateTime: Long
) : Serializable {
    companion object
}
