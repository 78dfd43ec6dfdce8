/*
 * Declares the callbacks a device card raises. They cover arming, selection with a TalkMode, view
 * toggling, visibility, enabled state, snapshot and mic state, refresh, full-screen or landscape
 * mode, and mic button events.
 */
package com.lorvirio.alarmmobile.android.view;

import android.view.View;

import app.camera.presentation.TalkMode;
import app.ui.doorbell.MicButtonState;

/**
 * Callbacks for device cards.
 */
public interface DeviceCardCallbacks {

    public void onArmedChanged(boolean armed);

    public void onDeviceSelected(final TalkMode talkMode);

    public void onViewToggled(boolean showing, View hostView);

    void onVisibilityChanged(boolean visible);

    void onEnabledChanged(boolean enabled);

    void onStateChanged(boolean isSnapshotMode, boolean isMicActive);

    void onRefresh();

    void onModeChanged(boolean isFullScreen, boolean isLandscape);

    void onEventSelected(MicButtonState toggleState);

    /**
     * This nested listener contract mixes commands (toggle, select, event, close, reset, load)
     * with two queries, isAvailable and isLoading.
     */
    public interface DeviceCardCallbacksListener {
        void onToggle(boolean state);
        void onSelect(boolean state, TalkMode talkMode);
        boolean isAvailable();
        void onEvent(MicButtonState micState);
        boolean isLoading();

        void onClose();

        void onReset();

        void onLoad();
    }
}
