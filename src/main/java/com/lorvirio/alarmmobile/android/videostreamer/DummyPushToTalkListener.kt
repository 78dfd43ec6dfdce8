package com.lorvirio.alarmmobile.android.videostreamer

/**
 * Push-to-talk listener that ignores every call; streams hold it when no listener is set, as
 * [DummyStreamListener] stands in for a missing stream listener.
 */
open class DummyPushToTalkListener : PushToTalkListener {
    override fun onMicrophoneEnabled(enabled: Boolean) {}
    override fun onSpeakerEnabled(enabled: Boolean) {}
}
