/*
 * Adapter delegate for CardTile items in a RecyclerView. It creates holders that carry the click
 * callback, passes each tile to its holder for binding, and supplies item and content equality
 * checks.
 */
package quararel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.CardTileItemBinding
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class CardTileAdapter(
    private val attachFragmentCallback: (AlarmFragment) -> Unit
) : AdapterDelegate<CardTile, CardTileViewHolder>(CardTile::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated without being attached to the parent, because RecyclerView adds it
        // itself.
        val binding = CardTileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder shares one callback, so a tap hands the tile's fragment back to the code
        // that built the adapter.
        return CardTileViewHolder(binding, attachFragmentCallback)
    }

    /**
     * Only the icon is compared, so a change to the fragment or index alone still counts as
     * unchanged content.
     */
    override fun areContentsTheSame(oldItem: CardTile, newItem: CardTile)
            = oldItem.iconRes == newItem.iconRes

    /**
     * Tiles are identified by their title resource, so two tiles with the same title count as the
     * same item.
     */
    override fun areItemsTheSame(oldItem: CardTile, newItem: CardTile)
            = oldItem.titleRes == newItem.titleRes


    override fun bind(model: CardTile, viewHolder: CardTileViewHolder) {
        viewHolder.bind(model)
    }
}
