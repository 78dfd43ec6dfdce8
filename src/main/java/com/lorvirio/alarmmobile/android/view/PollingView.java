package com.lorvirio.alarmmobile.android.view;

/**
 * A device view that redraws from its adapter and shows a pulse while a command is being polled.
 */
public interface PollingView {
    void update();

    void startPolling();

    void clearPolling();
}
