/*
 * Plays one clipped section of a media source per cue on a shared SimpleExoPlayer and reports
 * start, progress, end and errors to a DailySummaryPlayerCallback. playCue builds a clipped source
 * from the event, prepares it and attaches a one-shot CueListener. Once the player is ready, that
 * listener seeks into the clip, reports the start and begins a 32 ms progress loop on handler.
 * Separately, this object's own ready callback starts a 500 ms check on delayHandler that ends the
 * cue once the position reaches the clip length, and the player's ended state ends it too. clear3
 * is the final teardown: it nulls handler, which turns every handler-guarded step into a no-op.
 */
package quavivio;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.lorvirio.alarmmobile.dailysummary.listeners.DSErrorListener;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.model5.DsEvent;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.List;

import java.util.concurrent.TimeUnit;

class CuePlayer implements Player.EventListener{
    private static final String TAG = "DS_" + CuePlayer.class.getSimpleName();

    /**
     * Supplied by the caller; this class adds and removes its listeners and stops it, but never
     * releases it.
     */
    private final SimpleExoPlayer player2;

    /**
     * May be null, so every callback use is guarded; clear3 resets it so no later event reaches
     * the old callback.
     */
    private DailySummaryPlayerCallback listener;

    private final DataSource.Factory dataSourceFactory;


    /**
     * The CueListener of the most recent cue, kept so it can be detached when the next cue starts
     * or on clear3.
     */
    @Nullable
    private Player.EventListener pendingListener;

    /**
     * Bound to the looper of the thread that builds this object; clear3 sets it to null, after
     * which progressRunnable is neither posted nor removed.
     */
    @Nullable
    private Handler handler;

    /**
     * A single reused instance, so removeCallbacks cancels exactly the runnable that was posted.
     */
    private final ProgressRunnable progressRunnable = new ProgressRunnable();

    /**
     * Clip length in milliseconds, end minus start; negative when the event's end is -1, which
     * turns off the length check in checkProgress.
     */
    private long durationMs;


    /**
     * Runs the 500 ms end-of-clip checks; unlike handler it is never nulled and its posts are
     * never removed.
     */
    private final Handler delayHandler = new Handler();

    //region creation
    CuePlayer(SimpleExoPlayer player2, DataSource.Factory dataSourceFactory) {
        this.player2 = player2;
        this.handler = new Handler();
        this.dataSourceFactory = dataSourceFactory;
        // Registering here lets the ready and ended states drive the end-of-cue checks.
        player2.addListener(this);
    }
    //endregion creation


    //region interface methods

    public void clear3() {
        Log.d(TAG, "clear() " + this);

        player2.removeListener(pendingListener);  // careful - may be null

        // Detaching both listeners before stop keeps the stop's own state changes from reaching
        // this object or the cue listener.
        player2.removeListener(this);
        player2.stop();

        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
            // Nulling handler also stops a ProgressRunnable that is already running, because it
            // checks handler before reposting.
            handler = null;
        }

        listener = null;
    }

    public void playCue(DsEvent event) {
        Log.d(TAG, "cueEvent: " + event);

        // Stops progress updates for the previous cue; the new CueListener restarts them once this
        // cue is ready.
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }

        // TextUtils.isEmpty is true for null as well as "", so both skip playback and report
        // ERROR_PLAYING.
        if (!TextUtils.isEmpty(event.getSource())) {
            MediaItem mediaItem = MediaItem.fromUri(event.getSource());
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            // an end of -1 plays up to the end of the source
            ClippingMediaSource clippedSource = new ClippingMediaSource(mediaSource, TimeUnit.MILLISECONDS.toMicros(event.getWidth()),
                    event.getHeight() == -1 ? Long.MIN_VALUE : TimeUnit.MILLISECONDS.toMicros(event.getHeight()));

            // Example: start 2000 and end 5000 clip from 2,000,000 to 5,000,000 microseconds and
            // give durationMs 3000; start 2000 with end -1 gives -2001.
            durationMs = event.getHeight() - event.getWidth();

            // setMediaSource replaces whatever the player held, so each cue takes the player over
            // from the previous one.
            player2.setMediaSource(clippedSource);
            player2.prepare();
            // pendingListener always holds the latest cue's listener, and the older one is handed
            // to removeListener before it is replaced.
            if (pendingListener != null) {
                player2.removeListener(pendingListener);
            }
            // A new listener per cue carries that cue's event for the seek done on ready.
            pendingListener = new CueListener(event);
            player2.addListener(pendingListener);
        } else {
            if (listener != null) {
                listener.onError(DSErrorListener.ErrorCode.ERROR_PLAYING);
            }
        }
    }

    public boolean isPlaying2() {
        // 3: the player is ready
        return player2.getPlaybackState() == 3 && player2.getPlayWhenReady();
    }

    public void pause4() {
        Log.d(TAG, "pause()");
        // Because pause removes the progress posts, only resume2 restarts them; play4 does not.
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
        player2.setPlayWhenReady(false);
    }

    public void play4() {
        Log.d(TAG, "play()");
        player2.setPlayWhenReady(true);
    }

    public void resume2() {
        Log.d(TAG, "resume()");
        if (handler != null) {
            // post rather than postDelayed sends one progress update at once and restarts the 32
            // ms loop.
            handler.post(progressRunnable);
        }
        player2.setPlayWhenReady(true);
    }

    public void setListener(DailySummaryPlayerCallback listener) {
        this.listener = listener;
    }

    /**
     * Unlike clear3, this keeps the listeners, callback and handler, so a later playCue can run on
     * the same player.
     */
    public void stop() {
        Log.d(TAG, "stop()");
        player2.setPlayWhenReady(false);
        player2.stop();
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }
    //endregion interface methods


    //region events listener
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // 3: ready - track progress to end the cue at its clipped duration
        if (playbackState == 3) {
            // A ready but paused player does not start the 500 ms check.
            if (player2.getPlayWhenReady()) {
                scheduleProgressCheck();
            }
        }
        // 4: the video has ended by the player itself
        if (playbackState == 4) {
            stopPlayback();
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Every player error maps to the same ERROR_PLAYING code; the exception itself is not
        // passed on.
        if (listener != null) {
            listener.onError(DSErrorListener.ErrorCode.ERROR_PLAYING);
        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onStaticMetadataChanged(List<Metadata> metadataList) {
        //not used
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
    }
    //endregion events listener


    //region private methods
    private void stopPlayback() {
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
        if (listener != null) {
            // Reporting 100 before onPlaybackEnd gives the callback a full bar even when the last
            // 32 ms update was lower.
            listener.onProgress(100);
            listener.onPlaybackEnd();
        }
        // From here on this object's own ready and ended handling no longer runs.
        player2.removeListener(this);
    }

    private void checkProgress() {
        // The loop ends once the player is not playing, and a later ready state with getPlayWhenReady() true
        // starts it again.
        if (player2 != null && player2.isPlaying()) {
            long currentPosition = player2.getCurrentPosition();
            // Example: durationMs 3000 and position 3010 end the cue; position 2990 schedules
            // another check 500 ms later.
            if (durationMs > 0 && currentPosition >= durationMs) {
                //stop at end of the video and set appropriate state
                stopPlayback();
            } else {
                //have not really ended but schedule progress check to track the playing status
                scheduleProgressCheck();
            }
        }
    }

    private void scheduleProgressCheck() {
        // The end of a clip is seen at most about 500 ms late by this check.
        delayHandler.postDelayed(() -> checkProgress(), 500);
    }
    //endregion private methods



    private class CueListener implements Player.EventListener {

        /**
         * The cue whose scale sets the seek point once its source is ready.
         */
        private final DsEvent event;

        CueListener(DsEvent event) {
            this.event = event;
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // 3: the player is ready
            if (state == 3) {
                // Example: a player duration of 3000 ms and scale 50 seek to 1500 ms; the scale is
                // read as a percent.
                player2.seekTo((long) (player2.getDuration() * event.getScale() / 100f));
                // Removing itself makes the seek and the start report happen once per cue, not on
                // every later ready state.
                player2.removeListener(this);
                if (listener == null) {
                    Log.d(TAG, "Missed onPlaybackStart(), because the callback was null");
                } else {
                    listener.onPlaybackStart();
                }
                if (handler != null) {
                    // Removing before posting keeps a single progress loop even if one was still
                    // queued.
                    handler.removeCallbacks(progressRunnable);
                    handler.post(progressRunnable);
                }
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onStaticMetadataChanged(List<Metadata> metadataList) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int reason) {
        }
    }

    private class ProgressRunnable implements Runnable {
        @Override
        public void run() {
            long position = CuePlayer.this.player2.getCurrentPosition();
            long duration = CuePlayer.this.player2.getDuration();

            // A zero duration is skipped so the division cannot happen, but the loop still reposts
            // below.
            if (duration != 0 && listener != null) {
                // Example: position 1500 and duration 3000 give 50.
                float progress = position * 100f / duration;

                //just to make sure that we are not overshooting the range of [0, 100]
                if (Float.compare(progress, 100) > 0) {
                    progress = 100;
                } else if (Float.compare(progress, 0) < 0) {
                    progress = 0;
                }

                listener.onProgress(progress);
            }

            if (CuePlayer.this.handler != null) {
                // The 32 ms loop runs until clear3 nulls handler or a removeCallbacks call cancels
                // it.
                CuePlayer.this.handler.postDelayed(this, 32);
            }
        }
    }
}
