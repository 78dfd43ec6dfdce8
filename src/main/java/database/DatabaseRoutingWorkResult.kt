/*
 * Holds one routing work result as an id, a work type and a parent entry id.
 */
package database

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

/**
 * As a data class, two results with the same three values are equal.
 */
data class DatabaseRoutingWorkResult(
    val id: String,
    val workType: RoutingWorkType,
    val parentEntryId: String
)
