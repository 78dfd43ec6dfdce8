/*
 * Declares a listener with two argument-free outcomes, onSuccess or onFailure.
 */
package app.callback4

interface Callback {
    fun onSuccess()
    fun onFailure()
}
