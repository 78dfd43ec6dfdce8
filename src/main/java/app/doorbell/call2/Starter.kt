/*
 * A single start() entry point, which DoorbellView2 implements to reveal its call controls and
 * wire gestures.
 */
package app.doorbell.call2

interface Starter {
    fun start()
}
