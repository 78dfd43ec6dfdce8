/*
 * Tells DiffUtil how two adapter lists relate, so list updates animate per row instead of
 * redrawing everything. Headers match by their text and rule rows by rule id; contents compare by
 * data-class equality.
 */
package app.raldeto.adapter

import androidx.recyclerview.widget.DiffUtil
import app.raldeto.adapter.RaldeToRuleAdapter.ListItem
import app.raldeto.adapter.RaldeToRuleAdapter.ListItem.Header
import app.raldeto.adapter.RaldeToRuleAdapter.ListItem.RuleItem

internal class DiffCallback(
 private val oldList: List<ListItem>,
 private val newList: List<ListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * A header and a rule row never match, so a row that changes kind is treated as a removal plus
     * an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return when {
            oldItem is Header && newItem is Header -> oldItem.headerText == newItem.headerText
            oldItem is RuleItem && newItem is RuleItem -> oldItem.rule.ruleId == newItem.rule.ruleId
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return oldItem == newItem
    }

    /**
     * Rule rows return a non-null marker, so the default item animator rebinds the existing holder
     * in place instead of cross-fading a new one; headers get null and the full change animation.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return when {
            oldItem is RuleItem && newItem is RuleItem -> Unit
            else -> null
        }
    }
}
