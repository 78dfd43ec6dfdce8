/*
 * Callback that PlaybackSpeedAdapter invokes with the item at the newly selected spinner position.
 */
package playbackspeed

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed

interface PlaybackSpeedSelectedListener {
    fun onPlaybackSpeedSelected(selectedPlaybackSpeed: SupportedPlaybackSpeed?)
}
