package viewholders

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientCareGiverBatteryTileView

/** [ViewHolder] for
 * battery tile.
 *  */
class BatteryTileViewHolder(
    val batteryTile: AmbientCareGiverBatteryTileView
) : RecyclerView.ViewHolder(batteryTile)
