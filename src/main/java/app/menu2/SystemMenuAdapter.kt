/*
 * RecyclerView adapter for system menu rows that holds no data itself: the item count, binding and
 * filtering all go to a SystemMenuFilterDelegate. Rows are inflated through view binding into
 * SystemMenuItemViewHolder. Filtering runs in two steps: performFiltering asks the delegate for
 * the matching list in the adapter's locale, and publishResults hands that same list back to the
 * delegate to apply.
 */
package app.menu2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SystemMenuItemBinding
import java.util.Locale

class SystemMenuAdapter(val delegate: SystemMenuFilterDelegate,
                        val locale: Locale)
    : RecyclerView.Adapter<SystemMenuItemViewHolder>(), Filterable {

    private val filter = SystemMenuItemFilter()

    override fun getFilter(): SystemMenuItemFilter {
        return filter
    }

    override fun onBindViewHolder(holder: SystemMenuItemViewHolder, position: Int) {
        delegate.bindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SystemMenuItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewBinding = SystemMenuItemBinding.inflate(layoutInflater, parent, false)
        return SystemMenuItemViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return delegate.getItemCount()
    }

    inner class SystemMenuItemFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // A null constraint is treated as an empty string.
            val match = delegate.performFiltering(constraint ?: "", locale)
            results.values = match
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The results are forced non-null and cast to List<SystemMenuItem>, which relies on
            // performFiltering having stored the delegate's list.
            @Suppress("UNCHECKED_CAST")
            delegate.publishFilterResults(constraint ?: "", results!!.values as List<SystemMenuItem>)
        }
    }
}
