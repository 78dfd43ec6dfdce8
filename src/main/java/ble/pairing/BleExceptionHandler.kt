/*
 * Supplies a coroutine exception handler that logs uncaught coroutine failures; it is registered
 * under the context key passed to its constructor.
 */
package ble.pairing

import ai.nami.sdk.common.NamiLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BleExceptionHandler(ch: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(ch), CoroutineExceptionHandler {
    /**
     * Only the exception message is logged, and a null message logs as "null"; the stack trace and
     * context are not used.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NamiLog.e("NamiBleClientImpl init exception ${exception.message}")
    }
}
