/*
 * Exposes the suspended marker from SuspendState as a plain Any.
 */
package coroutine

public fun coroutineSuspended(): Any = SuspendState.COROUTINE_SUSPENDED
