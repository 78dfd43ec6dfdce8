/*
 * Shares one template load per key among concurrent callers so they do not load the same key
 * twice. A mutex guards a map from key to deferred result.
 */
package app.jobs

import ai.nami.sdk.publicApis.NamiSdkApi
import android.content.Context
import coil3.ImageLoader
import template.CachedLoader as JsonSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

class NamiRepository(
    val context: Context,
    val api: NamiSdkApi,
    val imageLoader: ImageLoader,
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Each key maps to the deferred of its current load and is only read or changed under the
     * mutex.
     */
    private val inFlight = LinkedHashMap<String, CompletableDeferred<JSONObject>>()
    private val mutex = Mutex()

    /**
     * Runs one request per key at a time: callers that find a pending or successful request
     * for the key wait for its result, a failed one is replaced by a new request.
     */
    internal suspend fun loadCached(loader: JsonSource, key: String): JSONObject {
        val deferred = CompletableDeferred<JSONObject>()
        val pending: CompletableDeferred<JSONObject>? = mutex.withLock {
            val cached = inFlight[key]
            if (cached != null) {
                // A failed entry is the only kind that falls through and gets replaced.
                if (!cached.isCompleted || cached.getCompletionExceptionOrNull() == null) {
                    return@withLock cached
                }
                inFlight.remove(key)
            }
            inFlight[key] = deferred
            null
        }
        if (pending != null) {
            return pending.await()
        }

        // On failure the rethrow in finally exits first, so this empty default is never returned.
        var result = JSONObject()
        try {
            result = loader.loadTemplate(key)
            deferred.complete(result)
        } catch (e: Exception) {
            deferred.completeExceptionally(e)
        } finally {
            mutex.withLock {
                // The finished entry is dropped so that a later call starts a fresh load.
                if (inFlight[key]?.isCompleted == true) {
                    inFlight.remove(key)
                }
            }
            // Rethrows the loader's exception here, while callers waiting through await get the
            // same failure.
            deferred.getCompletionExceptionOrNull()?.let { throw it }
        }
        return result
    }
}
