package com.lorvirio.alarmmobile.android.util;

/**
 * Runs work on the UI thread. The application is the handler that the video presenters and the
 * player manager post to.
 */
public interface MVPHandler {

    boolean post(Runnable runnable);
}
