/*
 * Callbacks for stream ready, start, stop, error and reset events.
 */
package app.velnodex

interface VelnoDexObserver {

    fun onReady()

    fun onStreamStarted()

    fun onStreamStopped()

    fun onError()

    fun onReset()
}
