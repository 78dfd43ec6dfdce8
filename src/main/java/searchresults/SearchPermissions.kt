package searchresults

import com.lorvirio.alarmmobile.model.aisearch.webservice.response.SearchResponse

/**
 * Reads what an AI search response matched.
 */
object SearchPermissions {

    /**
     * The device ids that the response's category with [categoryId] matched; empty when the
     * response has no such category.
     */
    fun getMatchingIds(response: SearchResponse, categoryId: String): List<String> =
        response.categories.firstOrNull { it.categoryId == categoryId }?.deviceIds ?: emptyList()
}
