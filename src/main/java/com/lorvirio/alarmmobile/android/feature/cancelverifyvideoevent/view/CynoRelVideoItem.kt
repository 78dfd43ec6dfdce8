/*
 * Wraps one escalated event with its thumbnail URL and a row width in pixels. Its fields are
 * mapped onto FilterEntry, so the shared event-row binder can show it like any history entry. The
 * timestamp is parsed once, when the item is built.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.view

import androidx.compose.runtime.internal.StabilityInferred
import activityhistory2.FilterEntry
import app.history.events.HistoryEventTitles
import app.history.events.HistoryHelperParams
import app.image.ImageUrl
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice.EscalatedEvent
import java.util.Date

@StabilityInferred(parameters = 0)
data class CynoRelVideoItem(private val eventItem: EscalatedEvent, val thumbnailUrl: ImageUrl?, val thumbnailWidth: Int) :
    FilterEntry {

    override val label: String = eventItem.deviceDescription.toString()
    override val description = eventItem.eventDescription
    override val position = HistoryEventTitles.titleForParams(HistoryHelperParams(eventTypeId = eventItem.eventTypeId))
    override val timestamp: Date = DateUtils2.parseGmtXmlDate(eventItem.escalatedEventDateUtc)

    /**
     * The constructor keeps the event private, so this read-only property is how the adapter and
     * view holder reach it.
     */
    val event get() = eventItem
}
