package com.lorvirio.alarmmobile.android.videostreamer;

/**
 * What StreamAudioManager needs from the screen that hosts a stream: the audio system service,
 * whether the screen is finishing, and the stream that its volume keys control. An Activity
 * has all three.
 */
public interface AudioServiceProvider {

    Object getSystemService(String name);

    boolean isFinishing();

    void setVolumeControlStream(int streamType);
}
