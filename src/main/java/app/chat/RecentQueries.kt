/*
 * Holds one shared, observable list of query strings. Blank queries are ignored, and other queries
 * are appended, duplicates included. Removal by position does nothing when the index is out of
 * range.
 */
package app.chat

import app.throttle.SingletonHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RecentQueries private constructor() {

    companion object : SingletonHolder<RecentQueries, Unit>({
        RecentQueries()
    })

    private val _queries = MutableStateFlow<List<String>>(emptyList())
    val queries: StateFlow<List<String>> = _queries.asStateFlow()

    /**
     * Returns Unit when the query is stored and null when it is blank.
     */
    fun addQuery(query: String) = query.takeUnless { it.isBlank() }?.let { addQuery ->
        _queries.value = _queries.value + addQuery
    }

    fun removeQuery(index: Int) {
        // Edits a copy and then assigns it, so the published list is never changed in place.
        val list = _queries.value.toMutableList()
        if (index in list.indices) { // Only remove when the index is within the list's bounds
            list.removeAt(index)
            _queries.value = list
        }
    }
}
