/*
 * Declares one operation, flush, taking no arguments and returning nothing.
 */
package app.callbacks

interface Flushable {
    fun flush()
}
