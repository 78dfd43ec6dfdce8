/*
 * Fills one switch row from an item. Title and glyph come from the item's resources, and the glyph
 * is tinted black_60. The checked state is read from the delegate rather than the item, and
 * toggling writes back through the delegate, keyed by the item's device type.
 */
package app.devicesettings.ui

import androidx.recyclerview.widget.RecyclerView
import compat.ContextColors
import app.devicecontrol.DeviceControlsSettingsSwitchRowItem
import app.glyph.GlyphLoader
import app.res.ColorRes
import app.ui.binding2.SwitchRowBinding

class AlarmSubtitleViewHolder(private val binding: SwitchRowBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        rowItem: DeviceControlsSettingsSwitchRowItem,
        adapterDelegate: AlarmRowDelegate,
    ) {
        with(binding.switchRow) {
            setTitle(binding.root.resources.getString(rowItem.rowTitleResource))
            isChecked = adapterDelegate.isDeviceEnabled(rowItem.deviceType)

            setGlyph(
                GlyphLoader.load(
                    binding.root.context,
                    rowItem.rowGlyphResource
                )
            )
            setGlyphTint(
                ContextColors.getColor(
                    binding.root.context,
                    ColorRes.black_60
                )
            )

            // Replaced on each bind, so a recycled row reports for its current item's device type.
            setOnCheckedListener { _, isChecked ->
                adapterDelegate.setDeviceEnabled(rowItem.deviceType, isChecked)
            }
        }
    }
}
