/*
 * Serializable receiver for live scale changes and for the final settled scale.
 */
package app.video.gesture

import java.io.Serializable

interface ScaleChangeListener : Serializable {

    fun onScaleChanged(scaleFactor: Float)

    fun onScaleSettled(scaleFactor: Float)

}
