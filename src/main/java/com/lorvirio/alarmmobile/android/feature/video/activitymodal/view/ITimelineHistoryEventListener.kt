/*
 * A single callback that hands over the EventHistoryItem clicked on the timeline history.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view

import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem

interface ITimelineHistoryEventListener {
    fun onTimelineHistoryEventClicked(event: EventHistoryItem)
}
