/*
 * Wraps a web-service result as either a success holding a response or a failure holding a
 * RequestException and an optional default handler. One atomic flag per instance records the first
 * read. The first call to handle or consumeResponse routes the result normally. Later calls reach
 * only the success path and quietly drop a failure, so error callbacks and default handlers run at
 * most once per instance.
 */
package app.webservice.coroutine

import com.lorvirio.alarmmobile.model.shared.webservice.error.RequestException
import logging2.AppLogger
import java.util.concurrent.atomic.AtomicBoolean

sealed class CoroutineResponse<T : ResponseBase> {
    private val consumed = AtomicBoolean(false)

    /**
     * Marks the response as consumed; returns false if it already was.
     */
    fun tryClaim(): Boolean {
        // getAndSet checks and marks in one atomic step, so when threads race, exactly one caller
        // gets true.
        if (consumed.getAndSet(true)) {
            AppLogger.logInfo2("Getter method on CoroutineResponse called more than once")
            return false
        }
        return true
    }

    suspend fun handle(onSuccess: SuccessHandler<T>, onError: ErrorHandler) {
        if (!tryClaim()) {
            if (this is Success) {
                onSuccess.handle(response)
            }
            return
        }

        when (this) {
            is Success -> onSuccess.handle(response)
            is Failure -> onError.handle(cause, defaultHandler)
        }
    }

    fun consumeResponse(): T? {
        if (!tryClaim()) {
            return (this as? Success<T>)?.response
        }

        return when (this) {
            is Success -> response
            is Failure -> {
                // A failure runs its default handler here instead of an error callback, and the
                // caller receives null.
                defaultHandler?.invoke()
                null
            }
        }
    }

    /**
     * Successful response class
     * @param T the response type
     */
    class Success<T : ResponseBase>(
        val response: T
    ) : CoroutineResponse<T>()

    /**
     * Failure
     * @param cause RequestException with error information
     */
    class Failure<T : ResponseBase>(
        val cause: RequestException,
        val defaultHandler: (() -> Unit)?
    ) : CoroutineResponse<T>()

    fun interface SuccessHandler<T : ResponseBase> {
        suspend fun handle(response: T)
    }

    fun interface ErrorHandler {
        suspend fun handle(
            exception: RequestException,
            defaultErrorHandler: (() -> Unit)?
        )
    }

    companion object
}
