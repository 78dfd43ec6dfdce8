/*
 * Callbacks for an operation's lifecycle: start, end, cancellation and progress given as a
 * percent.
 */
package app.util2

interface ProgressListener {
    fun onStart()
    fun onEnd()
    fun onProgress(percent: Float)
    fun onCancel()
}
