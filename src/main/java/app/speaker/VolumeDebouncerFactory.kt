/*
 * Builds the ControlVisibilityTimer used for volume debouncing from a main-thread executor, a
 * listener and a minimum interval. SpeakerVolumeController uses an instance as a constructor
 * default, so another factory can be passed in.
 */
package app.speaker

import app.threading.MainThreadExecutor
import app.util3.ControlVisibilityTimer

class VolumeDebouncerFactory {

    fun create(
        uiThreadHandler: MainThreadExecutor,
        debounceListener: ControlVisibilityTimer.DebounceListener<Boolean>,
        minInterval: Long
    ): ControlVisibilityTimer<Boolean> = ControlVisibilityTimer(
        uiThreadHandler,
        debounceListener,
        minInterval
    )
}
