/*
 * Extensions that collect data for one category id from a SearchResponse.
 */
package app.search

import com.lorvirio.alarmmobile.model.aisearch.webservice.response.SearchResponse

fun SearchResponse.getCategoryItems(categoryId: String): List<String> = categories
    .filter { it.categoryId == categoryId }
    .flatMap { it.deviceIds }

fun SearchResponse.getCategoryNumericIds(categoryId: String): Set<Long> {
    val eventIds = categories
        .filter { it.categoryId == categoryId }
        .flatMap { it.eventTypes }

    // Unparseable event types are dropped and duplicates merge: ["12", "x", "12", "7"] gives {12,
    // 7}; no matching category gives an empty set.
    val numericIds = eventIds
        .mapNotNull { it.toLongOrNull() }
    return numericIds.toSet()
}
