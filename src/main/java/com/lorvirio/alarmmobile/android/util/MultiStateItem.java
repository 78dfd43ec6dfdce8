package com.lorvirio.alarmmobile.android.util;

/**
 * A device whose state is one of several numbered states (a shade, gate, switch, lock or reader),
 * named and identified for actions and status summaries.
 */
public interface MultiStateItem {
    String getItemName();

    int getItemId();

    int getItemStatus();
}
