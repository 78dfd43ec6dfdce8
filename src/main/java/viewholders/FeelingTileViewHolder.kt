package viewholders

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientCareGiverFeelingTileView

/** [ViewHolder] for feeling summary tile. */
class FeelingTileViewHolder(val feelingTile: AmbientCareGiverFeelingTileView) :
    RecyclerView.ViewHolder(feelingTile)
