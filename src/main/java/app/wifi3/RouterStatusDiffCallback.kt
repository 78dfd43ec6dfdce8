/*
 * Diffs two lists of network cards by their contained items rather than by any card id. A card
 * counts as the same item when both hold equally many items, and as unchanged when their item
 * identifiers also match in order.
 */
package app.wifi3

import androidx.recyclerview.widget.DiffUtil
import wifi.cards.NetworkCardBase

class RouterStatusDiffCallback(
    private val oldList: List<NetworkCardBase>,
    private val newList: List<NetworkCardBase>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Size is the only identity, so two different cards holding the same number of items are
     * matched to each other.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].items.size == newList[newItemPosition].items.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (oldList[oldItemPosition].items.size == newList[newItemPosition].items.size) {
            // Order matters: identifiers [a, b] against [b, a] compare as different content.
            oldList[oldItemPosition].items.map { it.identifier } == newList[newItemPosition].items.map { it.identifier }
        } else {
            false
        }
    }

    /**
     * The payload is the Boolean result of areContentsTheSame, recomputed for the given positions.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return areContentsTheSame(oldItemPosition, newItemPosition)
    }
}
