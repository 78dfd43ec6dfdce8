/*
 * Sends each change of a SearchView's query text, with the action sheet model and context, to the
 * suggestion source, and submits the returned list to the composite adapter. Submitting a query
 * triggers nothing here.
 */
package app.search.actionsheet

import android.content.Context
import androidx.appcompat.widget.SearchView
import actionsheet.search.SearchSuggestionSource
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import ui.adapters.CompositeListAdapter

// Listener for SearchView query text changes
class SearchQueryListener(
    private val actionSheetModel: ActionSheetModel,
    private val compositeAdapter: CompositeListAdapter,
    private val searchBarFilter: SearchSuggestionSource,
    private val context: Context
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null text leaves the current list as it is.
        if (newText != null) {
            // Fetch filtered results and update the UI accordingly
            val filteredResults =
                searchBarFilter.fetchSuggestions(context, newText, actionSheetModel)
            compositeAdapter.submitList(filteredResults)
        }
        return false
    }

}
