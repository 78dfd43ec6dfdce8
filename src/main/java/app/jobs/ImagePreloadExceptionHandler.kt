/*
 * Logs uncaught coroutine failures from image preloading by message only, so no stack trace is
 * kept; the caller passes CoroutineExceptionHandler.Key so the coroutine context finds this
 * handler.
 */
package app.jobs

import ai.nami.sdk.common.NamiLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ImagePreloadExceptionHandler(key: CoroutineExceptionHandler.Key): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NamiLog.e("===> error while preload image: ${exception.message}")
    }
}
