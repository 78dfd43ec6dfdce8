/*
 * Single-method callback with no arguments and no result, invoked through run.
 */
package app.util2

interface Callback {
    fun run()
}
