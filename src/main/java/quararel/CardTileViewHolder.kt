/*
 * Fills a tile view from a CardTile: sets the icon, the title and an accessibility description,
 * and makes the whole tile clickable.
 */
package quararel

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardTileItemBinding
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import resources.R

class CardTileViewHolder(
    private val cardTileItemBinding: CardTileItemBinding,
    private val attachFragmentCallback: (AlarmFragment) -> Unit
) : RecyclerView.ViewHolder(cardTileItemBinding.root) {

    fun bind(cardTile: CardTile) = with(cardTileItemBinding.root) {
        // The title is resolved to text first and then used as the format argument of the
        // description string.
        contentDescription = resources
            .getString(R.string.open_full_list_of_options_and_actions, resources.getString(cardTile.titleRes))
        // Binding a recycled holder replaces the old listener, so a tap always opens the fragment
        // of the tile bound last.
        setOnClickListener {
            attachFragmentCallback(cardTile.fragmentToLaunch)
        }

        cardTileItemBinding.tileIconView.setImageResource(cardTile.iconRes)
        cardTileItemBinding.tileTitle.setText(cardTile.titleRes)
    }
}
