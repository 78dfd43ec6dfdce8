package com.lorvirio.alarmmobile.android.listener;

/**
 * Told when a device card is clicked, with the device's state (or id) that the card shows.
 */
public interface CardClickListener<S> {
    void cardClicked(S state);
}
