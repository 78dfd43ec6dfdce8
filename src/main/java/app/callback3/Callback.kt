/*
 * Single-method generic listener that is handed one value of type T.
 */
package app.callback3

interface Callback<T> {
    fun onResult(guardedObject: T)
}
