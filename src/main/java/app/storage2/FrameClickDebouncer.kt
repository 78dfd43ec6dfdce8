/*
 * Filters frame clicks before throttling: null frames and frames whose currentState is 0 are
 * logged and dropped, and every other frame goes to ThrottlingDebouncer, which applies the
 * interval and notifies the listener.
 */
package app.storage2

import app.threading.MainThreadExecutor
import app.util2.ThrottlingDebouncer
import app.util3.ControlVisibilityTimer
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.tv.view.LiveVideoFrame

class FrameClickDebouncer(
    debouncerListener: ControlVisibilityTimer.DebounceListener<LiveVideoFrame>,
    handler: MainThreadExecutor,
    debounceIntervalMillis: Long
) : ThrottlingDebouncer<LiveVideoFrame>(handler, debouncerListener, debounceIntervalMillis) {

    override fun submit(value: LiveVideoFrame?) {
        if (value == null || value.currentState == 0) {
            Logger2.logVerbose("FrameClickedCooldownDebouncer frame is null or is connecting")
        } else {
            super.submit(value)
        }
    }
}
