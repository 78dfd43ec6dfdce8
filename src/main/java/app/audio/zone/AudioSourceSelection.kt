/*
 * Presents one audio source as a selectable entry backed by the zones currently playing it. Power
 * and usability are fixed true, name and playback come live from the source, and mute is worked
 * out once at construction.
 */
package app.audio.zone

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem

class AudioSourceSelection(override val source: AudioSourceItem,
                                    private val zonesPlayingSource: List<AudioZoneItem>,
                                    isSelected: Boolean
) : AudioSelectable {
    override val selected: Boolean = isSelected
    /**
     * Uses the first playing zone, so an empty zone list makes this getter throw.
     */
    override val zone: AudioZoneItem
        get() = zonesPlayingSource[0]

    override val name: String
        get() = source.name
    override val powered: Boolean = true
    override val usable: Boolean
        get() = true
    override var isMuted: Boolean = true
    override val isPlaying: Boolean
        get() = source.isPlaying()

    init {
        // Muted only while every zone playing this source is muted
        for (item in zonesPlayingSource) {
            if (!item.isMuted) {
                isMuted = false
                break
            }
        }
    }
}
