/*
 * Adds continuous-recording playback state to the persistent stream player, so that a recorder
 * state and a device manager travel with the stream source when the player is persisted or copied.
 * The no-argument constructor starts with new empty state objects, while the three-argument
 * constructor and init install a stream source plus state supplied by the caller. persist narrows
 * the superclass result to this type, and copyPersistentPlayer builds the new player from the same
 * source and the copyMe results of both state objects.
 */
package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model;

import android.content.Context;

import com.lorvirio.alarmmobile.android.feature.video.live.model.PersistentStreamPlayer;
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource;

public class PersistentContinuousStreamPlayer extends PersistentStreamPlayer {
    private ContinuousRecorderState mContinuousRecorderState;
    private ContinuousRecordingDeviceManager mContinuousRecordingDeviceManager;

    public PersistentContinuousStreamPlayer() {
        mContinuousRecorderState = new ContinuousRecorderState();
        mContinuousRecordingDeviceManager = new ContinuousRecordingDeviceManager();
    }

    /**
     * Sets no fields directly; everything goes through init, so the superclass source and both
     * state objects are set in one place.
     */
    public PersistentContinuousStreamPlayer(StreamSource streamSource, ContinuousRecorderState camStates, ContinuousRecordingDeviceManager playbackCoordinator) {
        init(streamSource, camStates, playbackCoordinator);
    }

    public void init(StreamSource streamSource, ContinuousRecorderState camStates, ContinuousRecordingDeviceManager playbackCoordinator) {
        // The superclass init runs first; calling init again on a live player replaces both state
        // objects, and the previous ones are dropped.
        super.init(streamSource);
        mContinuousRecorderState = camStates;
        mContinuousRecordingDeviceManager = playbackCoordinator;
    }

    /**
     * Does this PersistentStreamPlayer use the same stream source as the one passed in
     */
    public boolean contains(StreamSource streamSource) {
        // Compares by reference, not equals, so two distinct but equivalent sources count as
        // different.
        return this.mStreamSource == streamSource;
    }

    public ContinuousRecorderState getContinuousRecorderState() {
        return mContinuousRecorderState;
    }

    public ContinuousRecordingDeviceManager getContinuousRecordingDeviceManager() {
        return mContinuousRecordingDeviceManager;
    }

    @Override
    public PersistentContinuousStreamPlayer persist(Context context) {
        // The cast throws ClassCastException if the superclass ever returns a player of another
        // class.
        return (PersistentContinuousStreamPlayer) super.persist(context);
    }

    @Override
    protected PersistentContinuousStreamPlayer copyPersistentPlayer() {
        // The stream source is passed by reference, so contains on the copy still matches the
        // original's source; the two state objects go through copyMe instead.
        return new PersistentContinuousStreamPlayer(this.mStreamSource, this.mContinuousRecorderState.copyMe(), this.mContinuousRecordingDeviceManager.copyMe());
    }
}
