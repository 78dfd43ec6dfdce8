package app.filelock

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asContextElement

/**
 * Creates a coroutine context element that represents a single
 * [value] of a thread local variable.
 */
public fun <T> ThreadLocal<T>.threadLocalElement(value: T): CoroutineContext.Element =
    asContextElement(value)

/**
 * Returns the identifier of the current thread.
 */
internal fun currentThreadId(): Long = Thread.currentThread().id
