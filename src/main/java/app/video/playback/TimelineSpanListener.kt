/*
 * Notified when a timeline span is chosen, along with the id of its video device.
 */
package app.video.playback

import activityhistory2.ActivityHistoryVideoTimeInterval

interface TimelineSpanListener {
    fun onTimelineSpanSelected(timelineSpan: ActivityHistoryVideoTimeInterval, videoDeviceId: Int)
}
