/*
 * Shows the add-network row, whose whole item view runs the click listener supplied at
 * construction.
 */
package wifi.networks

import android.view.View
import wifi.presentation.AddNetworkPresentable

class AddNetworkViewHolder(itemView: View, onClickListener: View.OnClickListener) :
    PresentableViewHolder<AddNetworkPresentable>(itemView) {

    init {
        itemView.setOnClickListener(onClickListener)
    }
}
