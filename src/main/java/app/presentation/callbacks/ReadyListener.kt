/*
 * A single callback signalling that something has become ready.
 */
package app.presentation.callbacks

interface ReadyListener {
    fun onReady()
}
