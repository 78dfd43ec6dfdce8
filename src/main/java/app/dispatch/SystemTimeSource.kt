/*
 * Supplies nanoTime from System.nanoTime, a monotonic clock meant for measuring intervals.
 */
package app.dispatch

object SystemTimeSource : TimeSource() {
    override fun nanoTime(): Long = System.nanoTime()
}
