/*
 * Presents one zone and the source it plays as a selectable entry, with name and power read live
 * from the zone.
 */
package app.audio.zone

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem

class ZoneAudioSelection(override val zone: AudioZoneItem,
                                  override val source: AudioSourceItem?,
                                  isSelected: Boolean) : AudioSelectable {

    override val selected: Boolean = isSelected
    override val powered: Boolean
        get() = zone.isPowered
    override val usable: Boolean
        get() = hasActiveSource()
    override val isMuted: Boolean
        get() = hasActiveSource() && zone.isMuted
    override val isPlaying: Boolean
        get() = hasActiveSource() && (source?.isPlaying() == true)
    override val name: String
        get() = zone.name

    /**
     * Gates usable, muted and playing: for example, a powered zone with a null source is not
     * usable and reports neither muted nor playing, whatever zone.isMuted says.
     */
    private fun hasActiveSource(): Boolean {
        return zone.isPowered && source != null
    }
}
