package com.lorvirio.alarmmobile.android.videostreamer;

/**
 * Told when a stream turns its microphone or speaker on or off.
 */
public interface PushToTalkListener {
    void onMicrophoneEnabled(boolean enabled);

    void onSpeakerEnabled(boolean enabled);
}
