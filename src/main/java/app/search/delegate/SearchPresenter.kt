/*
 * Defines a presenter that runs one search request at a time and tracks it through a mutable job,
 * which cancel clears.
 */
package app.search.delegate

import app.aisearch.data.ActivityFilterCache
import app.aisearch.data.AiSearchService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal interface SearchPresenter {
    var job: Job?

    fun makeSearchRequest(
        presenterScope: CoroutineScope?,
        client: AiSearchService?,
        text: String,
        searchResponseHandler: ActivityFilterCache,
        onRequestError: (String?) -> Unit
    )

    /**
     * Cancels any running search and drops the reference, so the next request starts with no job
     * tracked.
     */
    fun cancel() {
        job?.cancel()
        job = null
    }
}
