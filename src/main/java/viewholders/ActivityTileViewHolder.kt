package viewholders

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientCareGiverActivityTileView

/** [ViewHolder] for
 * activity summary tile.
 *  */
class ActivityTileViewHolder(
    val activityTile: AmbientCareGiverActivityTileView
) : RecyclerView.ViewHolder(activityTile)
