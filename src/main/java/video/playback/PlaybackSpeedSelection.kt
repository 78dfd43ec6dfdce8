/*
 * Tracks the chosen playback speed and the list of speeds on offer. The selection changes only
 * through selectSpeed or when a new list arrives with nothing selected.
 */
package video.playback

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed

class PlaybackSpeedSelection(selectedSpeed: SupportedPlaybackSpeed? = null,
                             val supportedSpeeds: ArrayList<SupportedPlaybackSpeed> = ArrayList()) {

    var selectedSpeed: SupportedPlaybackSpeed? = selectedSpeed
        private set

    fun clearSupportedSpeeds() {
        supportedSpeeds.clear()
    }

    /**
     * Returns true only when the selection actually changed; selecting the current speed again
     * returns false. Null is accepted and clears the selection.
     */
    fun selectSpeed(newSpeed: SupportedPlaybackSpeed?): Boolean {
        val wasSelected = newSpeed == selectedSpeed
        if (!wasSelected) {
            selectedSpeed = newSpeed
        }
        return !wasSelected
    }

    fun updateSupportedSpeeds(supportedPlaybackSpeeds: List<SupportedPlaybackSpeed>) {
        supportedSpeeds.clear()
        supportedSpeeds.addAll(supportedPlaybackSpeeds)
        // Only fills an empty selection with the first entry; an existing choice is kept even if
        // it is absent from the new list, and an empty list here throws IndexOutOfBoundsException.
        if (selectedSpeed == null) {
            selectedSpeed = supportedSpeeds[0]
        }
    }
}
