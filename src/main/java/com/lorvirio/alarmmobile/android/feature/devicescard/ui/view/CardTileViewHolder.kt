/*
 * Binds one tile's icon and title into a row and sends taps to the constructor callback with the
 * tile's fragment, so attaching the fragment is left to whoever supplied the callback. The title
 * resource is resolved twice: once inside the accessibility description and once for the visible
 * label.
 */
package com.lorvirio.alarmmobile.android.feature.devicescard.ui.view

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.CardTileItemBinding
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import quararel.CardTile

/**
 * Card holder item to display icon and text.
 */
internal class CardTileViewHolder(
    private val cardTileItemBinding: CardTileItemBinding,
    private val attachFragmentCallback: (AlarmFragment) -> Unit
) : RecyclerView.ViewHolder(cardTileItemBinding.root) {

    /**
     * Binds the CardTile to the holder.
     */
    fun bind(cardTile: CardTile) {
        with(cardTileItemBinding) {
            // The localized title is inserted into a wider format string, so screen readers
            // announce that tapping opens the full list of options rather than only reading the
            // label.
            root.contentDescription = root.resources.getString(
                R.string.open_full_list_of_options_and_actions,
                root.resources.getString(cardTile.titleRes)
            )

            // Reassigned on every bind so a recycled holder launches the fragment of the tile it
            // currently shows.
            root.setOnClickListener {
                attachFragmentCallback.invoke(cardTile.fragmentToLaunch)
            }

            tileIconView.setImageResource(cardTile.iconRes)
            tileTitle.setText(cardTile.titleRes)
        }
    }
}
