/*
 * Posting contract for running, delaying and cancelling Runnables on the main thread.
 */
package app.threading

interface MainThreadExecutor {
    fun postDelayed2(r: Runnable, delayMillis: Long): Boolean
    fun removeCallbacks2(r: Runnable)
    fun post(r: Runnable): Boolean
}
