/*
 * Groups the options passed to updateSingleEventView when rendering a timeline event; the action
 * sheet's single-item holder passes a null presenter and clip helper with inActionSheet true.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject

import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryTimelinePresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityInlineVideoClipHelper

data class TimelineEventViewParams(
    val presenter: ActivityHistoryTimelinePresenter?,
    val inlineVideoClipHelper: ActivityInlineVideoClipHelper?,
    val shrinkThumbnailInLandscape: Boolean,
    val inActionSheet: Boolean,
    val hasContinuousRecordingOrSvr: Boolean,
)
