/*
 * Item callback for NetworkPresentable rows: the same id means the same row, and unchanged content
 * further needs equal label and status.
 */
package app.wifi3

import androidx.recyclerview.widget.DiffUtil
import wifi.presentation.NetworkPresentable

class RouterItemDiffCallback : DiffUtil.ItemCallback<NetworkPresentable>() {
    override fun areItemsTheSame(
        oldItem: NetworkPresentable,
        newItem: NetworkPresentable
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: NetworkPresentable,
        newItem: NetworkPresentable
    ): Boolean {
        // The id check is repeated here, so content never counts as the same for two different
        // networks.
        return areItemsTheSame(oldItem, newItem) &&
                oldItem.label == newItem.label &&
                oldItem.status == newItem.status
    }
}
