package com.lorvirio.alarmmobile.android.menu.view

import com.lorvirio.alarmmobile.android.util.normalizedContains
import java.util.Locale

class SystemMenuFilterer {
    /**
     * Clears the highlights on every item and returns the same list instance when the query is
     * empty. A non-empty query returns a new list and sets bounds only on the items that match.
     */
    fun performFiltering(constraint: CharSequence?, systemMenuItems: List<SystemMenuItem>, locale: Locale): List<SystemMenuItem> {
        if (constraint.isNullOrEmpty()) {
            // If the constraint (search string/pattern) is null
            // or its length is 0, i.e., its empty then
            // we clear any highlights and return the
            // original list which contains all of them

            systemMenuItems.forEach { it.highlightBounds = null }

            return systemMenuItems

        } else {
            // Else we keep only the filterable items
            // whose description matches the constraint

            val filteredList: MutableList<SystemMenuItem> = ArrayList()
            // Items with isFilterable false are dropped whenever there is a query. They stay in
            // the list only when the query is empty.
            systemMenuItems.filter { it.isFilterable }.forEach {
                if (descriptionContainsQuery(it, constraint, locale)) {
                    filteredList.add(it)
                }
            }

            return filteredList
        }
    }

    private fun descriptionContainsQuery(item: SystemMenuItem, query: CharSequence, locale: Locale): Boolean {
        val toLowerCase = item.unitDescription.lowercase(locale)
        var lowerQuery = query.toString().lowercase(locale)

        var result = toLowerCase.normalizedContains(lowerQuery)
        if (!result) {
            // Retry without spaces in the query
            lowerQuery = lowerQuery.replace(" ", "")
            // A query of only spaces becomes empty here. An empty query would match at every
            // index, and the loop in createSpannableIndexes would never end.
            result = lowerQuery.isNotEmpty() && toLowerCase.normalizedContains(lowerQuery)
        }
        
        if (result) {
            // Bounds index into the lowercased description. If the match came only through
            // normalization, indexOf finds nothing and the set is empty.
            item.highlightBounds = createSpannableIndexes(toLowerCase, lowerQuery)
        }

        return result
    }

    private fun createSpannableIndexes(toLowerCase: String, query: String): HashSet<Pair<Int, Int>> {
        val indexes = HashSet<Pair<Int, Int>>()
        var indexFound = toLowerCase.indexOf(query, 0)
        while (indexFound >= 0) {
            indexes.add(Pair(indexFound, query.length + indexFound))
            // Advancing by one keeps overlapping matches, so "aa" in "aaa" gives (0,2) and (1,3).
            indexFound = toLowerCase.indexOf(query, indexFound + 1)
        }

        return indexes
    }
}
