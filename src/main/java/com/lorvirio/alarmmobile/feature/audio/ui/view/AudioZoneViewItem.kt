/*
 * Row view for one audio zone, inflated from a binding. Each constructor inflates the same layout.
 * Only the constructor that takes an AudioZoneItem fills it in, through setupZone, which switches
 * between a plain name and a greyed malfunction style.
 */
package com.lorvirio.alarmmobile.feature.audio.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.audio.databinding.AudioProvisioningZoneItemBinding
import app.audio.res.StringRes
import app.res.ColorRes
import app.util4.ColorUtils
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem
import compat.ContextColors

class AudioZoneViewItem : LinearLayout {

    private val binding: AudioProvisioningZoneItemBinding
    /**
     * Set only by the zone constructor; the framework constructors leave it null and the row shows
     * the layout's defaults.
     */
    private var zone: AudioZoneItem? = null

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = AudioProvisioningZoneItemBinding.inflate(inflater, this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = AudioProvisioningZoneItemBinding.inflate(inflater, this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding = AudioProvisioningZoneItemBinding.inflate(inflater, this, true)
    }

    /**
     * Builds the view for the given zone.
     * @param zone The zone to show
     */
    constructor(context: Context, zone: AudioZoneItem) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = AudioProvisioningZoneItemBinding.inflate(inflater, this, true)
        this.zone = zone
        setupZone(zone)
    }

    private fun setupZone(zone: AudioZoneItem) {
        // A zone in malfunction gets its name inserted into the formatted item text. The name is
        // italic and gray_20, the device glyph is tinted the same gray, and the status glyph is
        // removed from the layout.
        if (zone.isInMalfunction) {
            binding.zoneName.text =
                String.format(resources.getString(StringRes.audio_provisioning_zone_item_text), zone.name)
            binding.zoneName.setTextColor(ContextColors.getColor(context, ColorRes.gray_20))
            binding.zoneName.setTypeface(null, Typeface.ITALIC)
            ColorUtils.setDrawableTint(binding.deviceGlyph, ContextColors.getColor(context, ColorRes.gray_20))
            binding.statusGlyph.visibility = View.GONE
        } else {
            // A working zone sets only the name; colours, typeface and glyphs keep their layout
            // values.
            binding.zoneName.text = zone.name
        }
    }
}
