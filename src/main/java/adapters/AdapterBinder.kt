package adapters

import android.view.View

/**
 * A view that shows a list through the adapter handed to it, and redraws the list on demand.
 */
interface AdapterBinder<A> {
    fun setAdapter(adapter: A)

    fun notifyDataChanged()

    fun getView(): View
}
