/*
 * Joins participants' display names with commas, using an empty string for a missing name.
 */
package app.color

import com.salesforce.android.smi.network.data.domain.participant.Participant

internal fun List<Participant>.joinDisplayNames(): String =
    joinToString(",") { it.displayName.orEmpty() }
