/*
 * Abstracts the nanosecond clock so something other than SystemTimeSource can supply the time.
 */
package app.dispatch

abstract class TimeSource {
    abstract fun nanoTime(): Long
}
