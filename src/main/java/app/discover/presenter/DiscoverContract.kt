/*
 * Discover feed operations offered to the view. Load and refresh return nothing, while loading
 * more articles suspends and can yield null.
 */
package app.discover.presenter

import com.lorvirio.alarmmobile.android.feature.discover.webservices.response.GetMoreDiscoverContentResponse
import app.controller.ViewCallbacks

interface DiscoverContract : ViewCallbacks {

    fun loadFeed()

    fun refreshFeed()

    suspend fun loadMoreArticles(lastArticleId: String, sectionId: Int): GetMoreDiscoverContentResponse?

}
