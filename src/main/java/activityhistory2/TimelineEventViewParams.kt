/*
 * Bundles the presenter, video-panel controller and display flags for a timeline event view; only
 * the two nullable references lack defaults and must be passed.
 */
package activityhistory2

import activityhistory.presenter.EventThumbnailView
import app.activityhistory3.EventVideoPanelController

data class TimelineEventViewParams (
    val presenter: EventThumbnailView?,
    val isInVideoScreen: Boolean = false,
    val inlineVideoClipHelper: EventVideoPanelController?,
    val shrinkThumbnailInLandscape: Boolean = false,
    val extendDescription: Boolean = false,
    val hasContinuousRecordingOrSvr: Boolean = false,
    val isInLorviRel: Boolean = false,
    val alwaysShowActionSheet: Boolean = false
)
