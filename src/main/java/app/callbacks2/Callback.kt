/*
 * Single-method listener contract: implementers run their own reaction whenever onTriggered is
 * called.
 */
package app.callbacks2

interface Callback {
    fun onTriggered()
}
