/*
 * Callback that receives a new time frame as a Float.
 */
package app.callbacks6

interface TimeFrameListener {
    fun onTimeFrameChanged(timeFrameValue: Float)
}
