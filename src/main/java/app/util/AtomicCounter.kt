/*
 * Wraps an AtomicInteger so threads can change and read one shared count without locks.
 */
package app.util

import java.util.concurrent.atomic.AtomicInteger

class AtomicCounter(initial: Int) {
    private val counter = AtomicInteger(initial)

    fun decrementAndGet(): Int = counter.decrementAndGet()
    fun incrementAndGet(): Int = counter.incrementAndGet()

    val count: Int
        get() = counter.get()
}
