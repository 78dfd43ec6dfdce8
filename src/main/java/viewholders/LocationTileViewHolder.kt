package viewholders

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientCareGiverLocationTileView

/**
 * [ViewHolder] for
 * location tile.
 *  */
class LocationTileViewHolder(
    val locationTile: AmbientCareGiverLocationTileView
) : RecyclerView.ViewHolder(locationTile)
