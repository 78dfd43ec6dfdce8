/*
 * Drives playback of a parsed event playlist across a player view and a scrubber view, and reports
 * progress and errors to the playlist and error listeners. A playlist string is handed to a
 * PlaylistParseTask. initCurrentPlaylist2, reached directly or through prefetchPlaylist, stores
 * the events, optionally queues them for download, shows them on the scrubber, and then cues or
 * plays one. Each play goes through playWithPrefetch, which gives the view either the event or a
 * copy that points at a downloaded clip. Player callbacks advance the list through playNext, and
 * scrubber scroll callbacks clear an idle flag that a delayed task sets again.
 */
package com.lorvirio.module.dsplayer;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lorvirio.module.dsplayer.c.PlaylistEvent;
import com.lorvirio.module.dsplayer.c.PlaylistResponse;
import com.lorvirio.module.dsplayer.d.PlaylistDecoder;
import com.lorvirio.module.dsplayer.d.PlaylistFetcher;
import com.lorvirio.module.dsplayer.d.PlaylistParseCallback;
import com.lorvirio.module.dsplayer.d.PlaylistParseTask;
import app.playlist.PlaylistParser;
import com.lorvirio.module.dsplayer.e.DownloadThreadFactory;
import com.lorvirio.module.dsplayer.e.FileReadyListener;
import com.lorvirio.module.dsplayer.e.MediaDownloader;
import com.lorvirio.module.dsplayer.e.NetworkSource;
import com.lorvirio.module.dsplayer.e.PlayableEvent;
import com.lorvirio.module.dsplayer.e.a.CacheConfig;
import com.lorvirio.module.dsplayer.e.a.CacheConfigBuilder;
import com.lorvirio.module.dsplayer.e.b.FilePrefetcher;
import com.lorvirio.alarmmobile.dailysummary.listeners.DSErrorListener;
import com.lorvirio.alarmmobile.dailysummary.listeners.DSPlayListListener;
import app.devicestatus.ErrorListener;
import com.lorvirio.module.dsplayer.listeners.PlayerListener;
import com.lorvirio.module.dsplayer.listeners.PlayerStateListener;
import com.bumptech.glide.Glide;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class DSManager implements ErrorListener, PlayerListener, PlayerStateListener {

    private static final String logTag = "DS_" + DSManager.class.getSimpleName();
    private final EventMapper eventMapper = new EventMapper();
    /**
     * Created on the constructing thread, so that thread needs a Looper; it only schedules and
     * cancels scrollResumeTask.
     */
    private final Handler handler = new Handler();
    private DSPlayerView playerView;
    private DSScrubberView scrubberView;

    private List<PlaylistEvent> events;
    private PlaylistResponse playlistResponse;

    /**
     * playEvent sets this to the index being replaced, but only when one is already set; otherwise
     * it stays -1.
     */
    private int previousIndex = -1;
    /**
     * Stays -1 until an event is cued or played; player callbacks read it to tag progress, starts,
     * ends and errors.
     */
    private AtomicInteger currentIndex = new AtomicInteger(-1);
    private DSPlayListListener playListListener;
    private DSErrorListener errorListener;

    private FilePrefetcher fileLoader;
    private MediaDownloader downloader;
    private ExecutorService downloadExecutor;
    /**
     * False while the user scrolls the scrubber; playEvent scrolls the scrubber to the new index
     * only while this is true, and ScrollResumeTask sets it back.
     */
    private boolean idle;
    private PlaylistParser playlistParser = new PlaylistParser(new PlaylistFetcher(), new PlaylistDecoder());
    private PrefetchCallback prefetchCallback;
    private ScrollResumeTask scrollResumeTask;
    /**
     * Read only from the initialize bundle; while false, clips never go through the downloader.
     */
    private boolean prefetchEnabled;
    private JSONObject clipHeaders;
    private PlaylistParseTask playlistTask;

    public DSManager() {
    }

    private void setupPlayback(Context context) {
        CacheConfigBuilder builder = new CacheConfigBuilder();
        builder.setContext(context);
        builder.setDirectory("videos");
        CacheConfig config = builder.build();

        // Up to four download threads run at once; the downloader also gets a Handler on the main
        // looper.
        downloadExecutor = Executors.newFixedThreadPool(4, new DownloadThreadFactory());
        downloader = new MediaDownloader(
                config,
                new NetworkSource(),
                downloadExecutor,
                new Handler(Looper.getMainLooper())
        );

        fileLoader = new FilePrefetcher(context);
    }

    private void playWithPrefetch(final PlaylistEvent event, boolean autoPlay) {
        if (prefetchEnabled && !TextUtils.isEmpty(event.getClipUrl())) {
            // The same event object keeps its callback and only autoPlay is refreshed. A different
            // event replaces it, so a download still running for the old event finds
            // prefetchCallback changed and is dropped in onFileReady or onFileError.
            if (prefetchCallback == null || prefetchCallback.getEvent() != event) {
                prefetchCallback = new PrefetchCallback(event, autoPlay);
            }
            prefetchCallback.setAutoPlay(autoPlay);

            PlayableEvent e = eventMapper.toPlayable(event);
            if (e != null) {
                downloader.download(e, prefetchCallback);
            }
        } else {
            // With prefetch off or no clip URL, the view gets the event as it is, with no
            // download.
            notifyEventReady(event, autoPlay);
        }
    }

    private void processPlaylist(String playlist, PlaylistParseCallback callback) {
        Log.d(logTag, "process(playlist: " + playlist + ")");
        // A null playlist is reported as a parse error and nothing is parsed.
        if (playlist == null) {
            notifyError(DSErrorListener.ErrorCode.PLAYLIST_PARSE_ERROR, -1);
            return;
        }

        // Only one parse runs at a time: any task still in flight is cancelled before the new one
        // starts.
        if (playlistTask != null) {
            playlistTask.cancel(true);
        }
        playlistTask = new PlaylistParseTask(playlistParser, callback);
        playlistTask.execute(playlist);
    }

    private void queueEvents(List<PlaylistEvent> events) {
        // Converts the whole list and asks the downloader to prefetch it ahead of play, not just
        // the current event.
        List<PlayableEvent> playables = eventMapper.toPlayables(events);
        downloader.prefetch(playables);
    }

    private void setIdle(boolean idle) {
        this.idle = idle;
    }

    private void preloadBitmaps(Context context) {
        for (PlaylistEvent event : events) {
            // Events that already carry an image are skipped; the rest are only warmed in Glide's
            // cache, not displayed.
            if (event.getImage() == null) {
                Glide.with(context).asBitmap().load(event.getImageUrl()).preload();
            }
        }
    }

    private void notifyEventReady(PlaylistEvent event, boolean autoPlay) {
        // After release playerView is null, so a late download result is only logged.
        if (playerView != null) {
            if (autoPlay) {
                playerView.loadAndPlay(event);
            } else {
                playerView.load(event);
            }
        } else {
            Log.i(logTag, "eventReady: DSManager released ?");
        }
    }

    /**
     * Loads the event at index without starting it; unlike playEvent, it touches neither
     * previousIndex nor the scrubber selection.
     */
    private void cueEvent(int index) {
        if (isValidIndex(index)) {
            currentIndex.set(index);
            if (playerView != null) {
                playWithPrefetch(events.get(index), false);
            } else {
                Log.w(logTag, "cueEvent: No DSPlayer set !");
            }
        } else {
            Log.w(logTag, "play: Playlist empty or invalid index");
            notifyError(DSErrorListener.ErrorCode.NO_SUCH_EVENT, -1);
        }
    }

    private boolean checkPlaylistLoaded() {
        boolean ok = true;
        // events is null until a playlist has been stored, and again after release.
        if (events == null) {
            notifyError(DSErrorListener.ErrorCode.PLAY_LIST_NOT_READY, -1);
            Log.e(logTag, "loadPlayList: Playlist is null or PlayList is being processed");
            ok = false;
        }
        return ok;
    }

    private boolean isIdle() {
        return idle;
    }

    PlaylistEvent currentEvent() {
        // Returns null when nothing is selected, no playlist is loaded, or the index is past the
        // end.
        return isValidIndex(currentIndex.get()) ? events.get(currentIndex.get()) : null;
    }

    void playEvent(int index) {
        if (!checkPlaylistLoaded()) return;

        if (playerView != null) {
            if (isValidIndex(index)) {
                // previousIndex keeps the last real index and never becomes -1 here.
                if (currentIndex.get() >= 0) {
                    previousIndex = currentIndex.get();
                }

                // The old index is read before the update so the scrubber can move its highlight;
                // playing 3 after 1 calls updateSelection(3, 1).
                int oldIndex = currentIndex.get();
                currentIndex.set(index);
                playWithPrefetch(events.get(index), true);

                if (scrubberView != null) {
                    // While the user is scrolling, the scrubber stays where they put it and only
                    // the selection changes.
                    if (idle) {
                        scrubberView.scrollTo(index);
                    }
                    scrubberView.updateSelection(index, oldIndex);
                } else {
                    Log.w(logTag, "play: No DSScrubber set !");
                }
            } else {
                Log.w(logTag, "play: Playlist empty or invalid index");
                notifyError(DSErrorListener.ErrorCode.NO_SUCH_EVENT, index);
            }
        } else {
            Log.w(logTag, "play: No DSPlayer set !");
            notifyError(DSErrorListener.ErrorCode.NO_PLAYER_SET, index);
        }
    }

    // playMode 3 cues the event at index, 4 plays it, 5 prepends the events and cues
    void initCurrentPlaylist2(PlaylistResponse playlistResponse, int playMode, int index) {
        // A null response returns before any listener call. A response without a playlist or
        // events keeps the stored events, which are then queued, shown and cued or played again. A
        // mode outside 3 to 5 does everything except cue or play. onPlayListProcessed is still
        // sent when mode 5 fails because no playlist is loaded.
        Log.d(logTag, "initCurrentPlaylist(response: "+ playlistResponse + ", mode:"
                + playMode + ", index: " + index + ")");
        this.playlistResponse = playlistResponse;
        if (this.playlistResponse == null) return;

        if (playlistResponse.getPlaylist() != null && playlistResponse.getPlaylist().getEvents() != null) {
            if (playMode == 5) {
                if (events != null) {
                    events.addAll(0, this.playlistResponse.getPlaylist().getEvents());
                } else {
                    notifyError(DSErrorListener.ErrorCode.PLAY_LIST_NOT_READY, -1);
                    Log.w(logTag, "initCurrentPlaylist: Cannot prepend events if there is no playlist loaded");
                }
            } else {
                // A fresh ArrayList copy, so later mode 5 prepends add to this list rather than to
                // the response's.
                events = new ArrayList<>(this.playlistResponse.getPlaylist().getEvents());
            }
        }

        if (events !=  null) {
            if (prefetchEnabled) {
                queueEvents(events);
            }

            if (scrubberView != null) {
                preloadBitmaps(scrubberView.getContext());
                scrubberView.setScrubberEvents(events);
            }

            if (playMode == 3 || playMode == 5) {
                cueEvent(index);
            } else if (playMode == 4) {
                playEvent(index);
            }
        }
        if (playListListener != null) {
            playListListener.onPlayListProcessed();
        }
    }

    /**
     * Errors with no listener set are only logged; index is -1 when no event applies.
     */
    void notifyError(DSErrorListener.ErrorCode errorCode, int index) {
        if (errorListener != null) {
            errorListener.onError(errorCode, index);
        } else {
            Log.w(logTag, "notifyError: Error listener not set");
        }
    }

    /**
     * Does nothing without a loaded playlist. From -1 this starts at 0; past the end the index is
     * left as is and the listener is told the playlist ended.
     */
    void playNext() {
        if (events == null) {
            return;
        }
        int next = currentIndex.get() + 1;
        if (next < events.size()) {
            playEvent(next);
        } else {
            if (playListListener != null) {
                playListListener.onPlayListEnded();
            }
            Log.i(logTag, "onEventPlaybackEnded: Playlist finished !");
        }
    }

    void prefetchPlaylist(PlaylistResponse response, int playMode, int index) {

        // Collects the image URL of each event that has a clip URL, once each; three clip events
        // sharing one image URL yield a single entry.
        List<String> urls = new ArrayList<>();
        if (response.getPlaylist() != null && response.getPlaylist().getEvents() != null) {
            for (PlaylistEvent event: response.getPlaylist().getEvents()) {
                if (!TextUtils.isEmpty(event.getClipUrl()) && !urls.contains(event.getImageUrl())) {
                    urls.add(event.getImageUrl());
                }
            }
        }

        // fileLoader exists only after setupPlayback. Without it the playlist is applied at once;
        // otherwise the response, mode and index go to a PlaylistPrefetchCallback.
        if (fileLoader == null) {
            initCurrentPlaylist2(response, playMode, index);
        } else {
            fileLoader.prefetch(urls, new PlaylistPrefetchCallback(this, response, playMode, index));
        }
    }

    boolean isValidIndex(int index) {
        // Valid means from 0 to size-1 of a loaded playlist; an empty list makes every index
        // invalid.
        return events != null && index >= 0 && index < events.size();
    }

    public int getCurrentPlayingIndex() {
        return currentIndex.get();
    }

    public void initialize(String playlistUrl, DSPlayerView playerView, DSScrubberView scrubberView,
                           DSPlayListListener playListListener, DSErrorListener errorListener, Bundle bundle) {
        // Starts idle, so the scrubber follows playback until the user first scrolls.
        this.idle = true;
        int startIndex = 0;
        // Without a bundle, prefetch and clipHeaders keep their current values and the start index
        // is 0.
        if (bundle != null) {
            clipHeaders = bundle.getParcelable("VIDEO_CLIP_HEADERS");
            prefetchEnabled = bundle.getBoolean("VIDEO_CLIP_PREFETCH", false);
            startIndex = bundle.getInt("PLAYLIST_START_INDEX", 0);
        }

        // playerView must be non-null: its context builds the cache, the download pool and the
        // loader before the views are attached.
        setupPlayback(playerView.getContext());
        setErrorListener(errorListener);
        setPlayListListener(playListListener);
        setScrubberView(scrubberView);
        setPlayerView(playerView);

        // Created after setScrubberView, so it captures the scrubber just set; a scrubber set
        // later is not seen by this task.
        scrollResumeTask = new ScrollResumeTask(this, this.scrubberView);
        processPlaylist(playlistUrl, new PlaylistLoadCallback(this, startIndex, 3));
    }

    public boolean isPlaying() {
        return playerView != null && playerView.isPlaying();
    }

    /**
     * A playback error is reported with the current index; ERROR_PLAYING then moves to the next
     * event, or ends the playlist if this was the last one.
     */
    @Override
    public void onError(DSErrorListener.ErrorCode errorCode) {
        notifyError(errorCode, currentIndex.get());
        if (DSErrorListener.ErrorCode.ERROR_PLAYING.equals(errorCode)) {
            playNext();
        }
    }

    /**
     * Errors that arrive with extra data are dropped here.
     */
    @Override
    public void onError(DSErrorListener.ErrorCode errorCode, int data) {
    }

    /**
     * Advances even when no listener is set; at index -1 the listener gets NO_SUCH_EVENT instead
     * of onEventEnded.
     */
    @Override
    public void onEventPlaybackEnded() {
        if (playListListener != null) {
            if (currentIndex.get() != -1) {
                playListListener.onEventEnded(currentIndex.get());
            } else {
                notifyError(DSErrorListener.ErrorCode.NO_SUCH_EVENT, currentIndex.get());
            }
        }
        playNext();
    }

    @Override
    public void onEventPlaybackStarted() {
        if (playListListener != null) {
            if (currentIndex.get() != -1) {
                playListListener.onEventStarted(currentIndex.get());
            } else {
                notifyError(DSErrorListener.ErrorCode.NO_SUCH_EVENT, currentIndex.get());
            }
        }
    }

    @Override
    public void onEventProgressUpdate(float progress) {
        Log.d(logTag, "onEventProgressUpdate: index=" + currentIndex.get() + " progress " + progress);
        if (scrubberView != null) {
            scrubberView.setProgress(currentIndex.get(), progress);
        }
    }

    @Override
    public void onEventSelected(int index) {
        if (playListListener != null) playListListener.onEventSelected();
        playEvent(index);
    }

    @Override
    public void onPause() {
        if (playListListener != null) playListListener.onPausePressed();
    }

    @Override
    public void onScrollStarted() {

        // Cancels a pending resume, so a new scroll restarts the three-second wait.
        handler.removeCallbacks(scrollResumeTask);
        setIdle(false);
        if (playListListener != null) {
            playListListener.onScrollStarted();
        }
    }

    @Override
    public void onScrollStopped() {
        if (scrollResumeTask != null) {
            // Three seconds after scrolling stops, scrollResumeTask marks the manager idle and
            // scrolls back to the current event, unless another scroll starts first.
            handler.postDelayed(scrollResumeTask, 3 * 1000);
        }
    }

    @Override
    public void onStart() {
        if (playListListener != null) playListListener.onPlayPressed();
    }

    public void pause() {
        if (playerView != null) {
            playerView.pause();
        }  else {
            Log.w(logTag, "pause: No DSPlayer set !");
            notifyError(DSErrorListener.ErrorCode.NO_PLAYER_SET, -1);
        }
    }

    public void play(int index) {
        // onPlayListStarted fires before the index is checked, even if playEvent then reports an
        // error.
        if (playListListener != null) playListListener.onPlayListStarted();
        playEvent(index);
    }

    public void prependPlaylist(String playlist) {
        // Prepends are parsed with mode 5 and cue index 0, which is the first of the new events.
        processPlaylist(playlist, new PlaylistLoadCallback(this, 0, 5));
    }

    /**
     * Drops views, listeners and the playlist and stops the download threads. The downloader
     * object, loader and currentIndex are kept.
     */
    public void release() {
        if (playerView != null) {
            playerView.release();
            playerView = null;
        }

        if (playlistTask != null) {
            playlistTask.cancel(true);
        }

        handler.removeCallbacks(scrollResumeTask);
        if (downloadExecutor != null) {
            downloadExecutor.shutdownNow();
            downloadExecutor = null;
        }
        scrubberView = null;
        events = null;
        playlistResponse = null;
        playListListener = null;
        errorListener = null;
    }

    public void resume() {
        if (playerView != null) {
            playerView.resume();
        } else {
            Log.w(logTag, "pause: No DSPlayer set !");
            notifyError(DSErrorListener.ErrorCode.NO_PLAYER_SET, -1);
        }
    }

    public void setErrorListener(DSErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setPlayList(String playlist) {
        // Replaces the playlist and cues its first event with mode 3.
        processPlaylist(playlist, new PlaylistLoadCallback(this, 0, 3));
    }

    public void setPlayListListener(DSPlayListListener playListListener) {
        this.playListListener = playListListener;
    }

    public void setPlayerView(DSPlayerView playerView) {
        // Setting a view equal to the current one does nothing; a different view causes the old
        // one to be released first.
        if (this.playerView != null) {
            if (this.playerView.equals(playerView)) {
                return;
            }
            this.playerView.release();
        }
        this.playerView = playerView;
        if (this.playerView != null) {
            this.playerView.setUp();
            this.playerView.setErrorListener(this);
            this.playerView.setPlayerListener(this);

            // A new view is loaded with the current event but not played, so swapping views keeps
            // the position.
            PlaylistEvent event = currentEvent();
            if (event != null) {
                this.playerView.load(event);
            }
        }
    }

    public void setScrubberView(DSScrubberView scrubberView) {
        this.scrubberView = scrubberView;
        if (this.scrubberView != null) {
            this.scrubberView.setScrubberListener(this);
        }
    }

    public void stop() {
        if (playerView != null) {
            playerView.stop();
        }
        if (scrubberView != null) {
            // Resets to the first event only when a scrubber is attached and the index is valid:
            // stopping at 4 calls updateSelection(0, 4) and sets the index to 0. Without a
            // scrubber the index stays.
            if (isValidIndex(currentIndex.get())) {
                scrubberView.scrollTo(0);
                scrubberView.updateSelection(0, currentIndex.get());
                currentIndex.set(0);
            }
        }
    }

    /**
     * Weak references mean a pending post keeps neither the manager nor the scrubber reachable; if
     * either is gone, the run does nothing.
     */
    private static class ScrollResumeTask implements Runnable {
        private WeakReference<DSManager> manager;
        private WeakReference<DSScrubberView> scrubberView;

        private ScrollResumeTask(DSManager manager, DSScrubberView view) {
            this.manager = new WeakReference<>(manager);
            this.scrubberView = new WeakReference<>(view);
        }

        @Override
        public void run() {
            DSManager m = manager.get();
            DSScrubberView s = scrubberView.get();

            if (m != null && s != null && !m.isIdle()) {
                m.setIdle(true);
                // Nothing is scrolled while the current index is -1.
                if (m.getCurrentPlayingIndex() >= 0) {
                    s.scrollTo(m.getCurrentPlayingIndex());
                }
            }
        }
    }

    /**
     * Prefetch downloader file callback
     */
    private class PrefetchCallback implements FileReadyListener {
        /**
         * playWithPrefetch compares this by reference to decide whether to reuse the callback.
         */
        private final PlaylistEvent event;
        private boolean autoPlay;

        PrefetchCallback(PlaylistEvent event, boolean autoPlay) {
            this.event = event;
            this.autoPlay = autoPlay;
        }

        PlaylistEvent getEvent() {
            return event;
        }

        @Override
        public void onFileReady(String url, File file) {
            Log.d(logTag, "onFileReady: " + file.getAbsolutePath());
            // A callback that is no longer current belongs to an earlier request, so its file is
            // ignored.
            if (prefetchCallback != this) return;
            // The local file path is set on event.copy(), not on the stored event.
            PlaylistEvent e = event.copy();
            e.setClipPath(file.getAbsolutePath());
            notifyEventReady(e, autoPlay);
        }

        @Override
        public void onFileError(String url, Throwable error) {
            Log.w(logTag, "onFileError: Prefetch failed", error);
            if (prefetchCallback != this) return;
            // On failure the view still gets the original event, so playback goes ahead without
            // the local file.
            notifyEventReady(event, autoPlay);
        }

        void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }
    }
}
