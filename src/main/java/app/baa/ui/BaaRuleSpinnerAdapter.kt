/*
 * Spinner adapter over a fixed array of rules. The closed spinner shows the chosen rule's name in
 * one layout, while dropdown rows use another layout that also shows a check icon on the row at
 * selectionIndex. That index starts as given and changes only through setSelectedIndex.
 */
package app.baa.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.chart.BaaRuleSpinnerItem
import app.resources2.LayoutIds
import app.ui.binding2.BaaRuleSpinnerItemBinding
import app.ui.binding2.BaaSpinnerSelectedViewBinding

class BaaRuleSpinnerAdapter(
    context: Context,
    private val items: Array<BaaRuleSpinnerItem>,
    private var selectionIndex: Int?
) : ArrayAdapter<BaaRuleSpinnerItem>(
    context,
    LayoutIds.baa_rule_spinner_item,
    items
) {

    fun setSelectedIndex(newIndex: Int) {
        // Only stores the index and posts no change notification, so rows already drawn keep their
        // old icon until they are rebound.
        selectionIndex = newIndex
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound instead of inflated again; a new one is inflated with no
        // parent.
        val itemBinding = if (convertView != null) {
            BaaRuleSpinnerItemBinding.bind(convertView)
        } else {
            BaaRuleSpinnerItemBinding.inflate(LayoutInflater.from(parent.context))
        }
        itemBinding.ruleName.text = items[position].name
        // A null or out-of-range index matches no position, so every icon is hidden.
        itemBinding.selectedIcon.visibility = if (selectionIndex == position) View.VISIBLE else View.GONE
        return itemBinding.root
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemBinding = if (convertView != null) {
            BaaSpinnerSelectedViewBinding.bind(convertView)
        } else {
            BaaSpinnerSelectedViewBinding.inflate(LayoutInflater.from(parent.context))
        }
        itemBinding.ruleName.text = items[position].name
        return itemBinding.root
    }


}
