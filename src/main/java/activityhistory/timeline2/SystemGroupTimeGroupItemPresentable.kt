package activityhistory.timeline2

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.ActivityFlags
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.model.SystemGroupEventHistoryItemPresentable

import java.util.TimeZone

/**
 * A model that represents a presentable time group of system group events.
 * @property unitId The id of the unit.
 * @property customerId The id of the customer that represents the customer abstraction.
 * @property activityFlags The [ActivityFlags] available for the group interval.
 */
data class SystemGroupTimeGroupItemPresentable(
        val startTime: String,
        val endTime: String,
        val events: List<SystemGroupEventHistoryItemPresentable>,
        val timeZone: TimeZone,
        val unitId: Int,
        val customerId: Int,
        val activityFlags: ActivityFlags?,
        val formattedSecondaryTimeInterval: String?
) {
    /**
     * An empty companion still allows extension functions on
     * SystemGroupTimeGroupItemPresentable.Companion.
     */
    companion object

}
