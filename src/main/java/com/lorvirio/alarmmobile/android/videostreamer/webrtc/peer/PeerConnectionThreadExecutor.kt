/*
 * Runs tasks by posting them to the shared peer-connection thread's handler, so all tasks run one
 * at a time, in the order they were posted.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger
import com.lorvirio.alarmmobile.android.videostreamer.Identifier

class PeerConnectionThreadExecutor(
    private val identifier: Identifier<*>? = null
) : ThreadExecutor {
    override fun execute(task: () -> Unit) {
        val posted = PeerConnectionThreadRuntime.handler.post { task() }
        // Handler.post returns false when the looper is quitting. The task is then dropped, with
        // only a log line.
        if (!posted) {
            AlarmVideoLogger.pd("PC thread unavailable for $identifier, dropping task")
        }
    }
}
