/*
 * Runs a task on some thread chosen by the implementation.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

interface ThreadExecutor {
    fun execute(task: () -> Unit)
}
