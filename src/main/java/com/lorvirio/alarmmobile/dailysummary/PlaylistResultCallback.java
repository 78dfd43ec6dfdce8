/*
 * Receives the result of a playlist request for one index range. On success it hands the parsed
 * wrapper to the manager to load assets; on failure it logs the exception and reports
 * PLAYLIST_PARSE_ERROR.
 */
package com.lorvirio.alarmmobile.dailysummary;

import android.util.Log;

import com.lorvirio.alarmmobile.dailysummary.listeners.DSErrorListener;

import app.model5.DsEventWrapper;
import app.playlist.PlaylistCallback;

class PlaylistResultCallback implements PlaylistCallback {
    private static final String TAG = "DS_"
            + PlaylistResultCallback.class.getSimpleName();

    private final DSManager manager;
    private final int startIndex;
    private final int endIndex;

    PlaylistResultCallback(DSManager manager, int startIndex, int endIndex) {
        this.manager = manager;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public void onSuccess(DsEventWrapper response) {
        Log.d(TAG, "onResult(response: " + response + ")");

        // The argument order is endIndex and then startIndex, the reverse of the constructor's
        // order.
        manager.loadPlaylistAssets(response, endIndex, startIndex);
    }

    @Override
    public void onError(Exception e) {
        Log.w(TAG, "Error parsing playlist", e);
        // Passes -1 as the second argument together with the parse error code.
        manager.notifyError(DSErrorListener.ErrorCode.PLAYLIST_PARSE_ERROR, -1);
    }
}
