/*
 * View callback that shows one event's thumbnail; the URL may be null.
 */
package activityhistory.presenter

import app.eventhistory.model.EventHistoryItem2
import app.image.ImageUrl

interface EventThumbnailView {
    fun showEventThumbnail(eventHistoryItem: EventHistoryItem2, thumbnailUrl: ImageUrl?)
}
