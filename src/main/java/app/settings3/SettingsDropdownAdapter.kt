/*
 * Backs a spinner of settings entries, each a pair of text and icon resource. The closed spinner
 * shows a fixed layout with no item data. Each dropdown row is inflated once, keeps its view
 * holder in the view tag, and is rebound when it is reused.
 */
package app.settings3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.VideoPlayerSpinnerDropdownSettingsBinding
import app.ui.binding2.VideoPlayerSpinnerSettingsBinding
import ui.list2.SelectableListAdapter

class SettingsDropdownAdapter(
    context: Context,
    objects: List<Pair<String, Int>>,
    private val itemSelectedListener: ItemSelectedListener,
) : SelectableListAdapter<Pair<String, Int>>(context, objects) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        // The cast below works only because every dropdown view is created in this branch, which
        // stores its holder in the tag.
        val view = convertView ?: VideoPlayerSpinnerDropdownSettingsBinding.inflate(LayoutInflater.from(context))
            .apply { root.tag = SettingsDropdownViewHolder(this) }
            .root

        getItem(position)?.let { pair ->
            (view.tag as SettingsDropdownViewHolder).bind(pair.first, pair.second, position, count)
        }

        // The listener is replaced on each call, so a reused row reports its current position.
        view.setOnClickListener { itemSelectedListener.onItemSelected(position) }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = if (convertView == null) {
        VideoPlayerSpinnerSettingsBinding
            .inflate(LayoutInflater.from(context))
            .root
    } else {
        convertView
    }

}
