/*
 * Abstraction for running a task after a delay given in milliseconds.
 */
package app.util4

interface Scheduler {
    fun postDelayed(task: Runnable, delayMillis: Long)
}
