/*
 * Editable volume state for one zone, exposed to the volume view. Name, volume and mute are copied
 * from the zone at construction, so the setters change only this object, while the fixed-volume
 * flag is read live from the zone.
 */
package app.audio.zone

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem
import com.lorvirio.alarmmobile.android.feature.audio.ui.view.AudioVolumeView.VolumeItem

open class AudioZoneState(val zone: AudioZoneItem): VolumeItem {
    var name: String
        private set
    private var volume: Int = zone.volume
    private var muted: Boolean = zone.isMuted

    override fun isMuted(): Boolean = muted

    fun setMuted(muted: Boolean) {
        this.muted = muted
    }

    override fun isVolumeFixed(): Boolean = zone.isVolumeFixed

    open fun setVolume(volume: Int) {
        this.volume = volume
    }

    override fun getVolume(): Int {
        return this.volume
    }

    init {
        this.name = zone.name
    }
}
