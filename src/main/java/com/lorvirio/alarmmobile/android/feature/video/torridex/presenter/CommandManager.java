/*
 * Contract for sending commands in sequence, tracking a current position, and pinging the camera.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

public interface CommandManager {
    void sendCommands();

    void resetCurrentPosition();

    void incrementCurrentPosition();

    int getNextCommandAction();

    void pingCamera();
}
