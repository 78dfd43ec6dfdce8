/*
 * Exception handler registered under the CoroutineExceptionHandler key. Its handleException is
 * empty, so any exception passed to it is dropped.
 */
package app.mainthread

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class MainExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
    }
}
