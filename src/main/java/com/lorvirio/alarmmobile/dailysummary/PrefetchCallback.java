package com.lorvirio.alarmmobile.dailysummary;

import android.util.Log;

import model.PlaylistResponse;
import preload.PrefetchListener;

/**
 * When prefetching finishes, hands the stored playlist and index range to the manager. The manager
 * stays strongly referenced until then.
 */
class PrefetchCallback implements PrefetchListener {
    private final DSManager manager;
    private final int startIndex;
    private final int endIndex;
    private final PlaylistResponse playlist;

    private static final String TAG = "DS_"
            + PrefetchCallback.class.getSimpleName();

    PrefetchCallback(DSManager manager, PlaylistResponse playlist, final int startIndex, final int endIndex) {
        this.manager = manager;
        this.playlist = playlist;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public void onPrefetchFinished() {
        Log.d(TAG, "onPrefetchFinished()");

        manager.applyPlaylistResponse(playlist, startIndex, endIndex);
    }
}
