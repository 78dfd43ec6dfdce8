/*
 * Holds an empty span tile that fills a grid cell on the dashboard; it reports no clickable view
 * id and is never clickable.
 */
package app.dashboard.viewholders

import android.view.View
import app.grid.EmptySpanItem
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment

internal class SpacerViewHolder(
    itemView: View
) : AdtDashboardFragment.TileViewHolder<EmptySpanItem>(itemView){

    override fun getClickableViewId(): Int {
        return 0
    }

    override fun isClickable(): Boolean {
        return false
    }
}
