package aisearch.presenter

import android.os.Bundle
import app.aisearch.data.ActivityFilterCache

/**
 * Callbacks used to interact with the search view.
 */
interface SearchViewCallbacks {

    /** Callbacks used to access and make changes to the search input field. */

    fun setQueryText(text: String?)
    fun search(
        text: String,
        forceHideSuggestions: Boolean,
        searchResponseHandler: ActivityFilterCache,
    )
    fun clearResults()

    /** Callbacks used when the result of the search retrieval. */

    fun showLoading()
    fun showPartialResults(partialResults: Bundle)
    /**
     * Unlike showPartialResults, this accepts a null Bundle, so implementations must handle null
     * results.
     */
    fun showResults(results: Bundle?)
    fun showNoResults()
    fun showEmptyState()
    fun showError(error: Int)

    fun handleKeyboardVisibility(isKeyboardVisible: Boolean): Boolean

    /** Callbacks used to manipulate the AI search status bubble. */

    fun setAiSearchBubbleOffset(aiSearchBubbleOffset: Float)
    fun positionBubble(bubbleHeight: Float, distanceToTop: Int)
    fun onPermissionResult(granted: Boolean)
    fun onScrollWithBubble(dy: Int, bubbleHeight: Float)

    /** Callbacks used to reset the search feature. */

    fun resetSearch()
}
