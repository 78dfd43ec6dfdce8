/*
 * Read-only shape of a selectable audio entry: its zone, optional source, display name, and power,
 * selection, usability, mute and playback flags.
 */
package app.audio.zone

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem

interface AudioSelectable {
    val source: AudioSourceItem?
    val zone: AudioZoneItem
    val name: String
    val powered: Boolean
    val selected: Boolean
    val usable: Boolean
    val isMuted: Boolean
    val isPlaying: Boolean
}
