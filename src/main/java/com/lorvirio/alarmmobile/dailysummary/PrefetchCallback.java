/*
 * Waits for an asset prefetch to finish, then passes the playlist and the start and end indexes
 * captured at construction to manager.applyPlaylistResponse.
 */
package com.lorvirio.alarmmobile.dailysummary;

import android.util.Log;

import app.model5.DsEventWrapper;
import app.preload.CompletionCallback;

class PrefetchCallback implements CompletionCallback {
    private final DSManager manager;
    private final int startIndex;
    private final int endIndex;
    private final DsEventWrapper playlist;

    private static final String TAG = "DS_"
            + PrefetchCallback.class.getSimpleName();

    PrefetchCallback(DSManager manager, DsEventWrapper playlist, final int startIndex, final int endIndex) {
        this.manager = manager;
        this.playlist = playlist;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public void onComplete() {
        Log.d(TAG, "onPrefetchFinished()");

        // Passes the indexes in constructor order, start then end.
        manager.applyPlaylistResponse(playlist, startIndex, endIndex);
    }
}
