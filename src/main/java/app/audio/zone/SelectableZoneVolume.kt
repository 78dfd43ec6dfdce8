/*
 * Zone volume state with a checked flag, where an unpowered zone starts at its turn-on volume
 * instead of its current volume.
 */
package app.audio.zone

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem

class SelectableZoneVolume (item: AudioZoneItem, isChecked: Boolean): AudioZoneState(item) {
    private var check = isChecked
    init {
        if (!item.isPowered) {
            setVolume(item.turnOnVolume)
        }
    }

    var isSelected: Boolean
        get() = check
        set(isChecked) {
            check = isChecked
        }
}
