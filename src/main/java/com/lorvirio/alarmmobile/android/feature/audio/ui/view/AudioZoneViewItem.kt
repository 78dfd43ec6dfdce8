/*
 * One row in an audio zone list, inflated into itself and filled once from the AudioZoneItem given
 * at construction. A zone in malfunction shows its name through a formatted string in gray italic,
 * with a gray device glyph and the status glyph hidden. Any other zone shows just its name with
 * the layout's default styling.
 */
package com.lorvirio.alarmmobile.android.feature.audio.ui.view

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.AudioProvisioningZoneItemBinding
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils

class AudioZoneViewItem(context: Context, private var zone: AudioZoneItem) : LinearLayout(context) {

    private var viewBinding: AudioProvisioningZoneItemBinding

    init {
        val inflater = LayoutInflater.from(context)
        this.viewBinding = AudioProvisioningZoneItemBinding.inflate(
            inflater,
            this,
            true
        )
        setupZone(zone)
    }

    /**
     * Only called from init on a freshly inflated layout, so the else branch need not undo
     * malfunction styling.
     */
    private fun setupZone(zone: AudioZoneItem) {
        if (zone.isInMalfunction) {
            // The zone name is the format string's only argument.
            viewBinding.audioZoneName.text = String.format(
                resources.getString(R.string.audio_provisioning_zone_item_text),
                zone.name
            )

            viewBinding.audioZoneName.setTextColor(ContextCompat.getColor(context, R.color.gray_20))
            viewBinding.audioZoneName.setTypeface(null, Typeface.ITALIC)
            BaseBrandingUtils.setImageViewTint(viewBinding.audioZoneDeviceGlyph, ContextCompat.getColor(context, R.color.gray_20));
            viewBinding.audioZoneStatusGlyph.visibility = View.GONE;

        } else {
            viewBinding.audioZoneName.text = zone.name
        }

    }
}
