/*
 * Drives a daily summary video playlist. It fetches and parses the playlist from a URL, keeps the
 * event list and the current index, cues or plays events on a DSPlayerView, and keeps a
 * DSScrubberView's selection, scroll and progress in step. initialize wires the loaders, listeners
 * and views, then starts a fetch whose PlaylistResultCallback is built with an action code (3, 4
 * or 5) and a start index. applyPlaylistResponse uses those same codes to decide whether to
 * replace or prepend the list and whether to cue or autoplay. As the player's and scrubber's
 * listener, it moves to the next event when one ends or on ERROR_PLAYING, and it holds off
 * auto-scrolling while the user scrolls.
 */
package com.lorvirio.alarmmobile.dailysummary;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.playback.listener.CarouselListener;
import app.playback.listener.PlaybackListener;
import app.model5.DsEvent;
import app.model5.DsEventWrapper;
import app.playlist.BitmapDecoder;
import app.playlist.JsonReaderFactory;
import app.playlist.ParsePlaylistTask;
import app.playlist.PlaylistCallback;
import app.playlist.PlaylistParser;
import app.download.DownloadManager2;
import app.download.DownloadTask;
import app.download.DownloadTaskFactory;
import download.DownloadThreadFactory;
import app.cache.DiskCacheBuilder;
import app.cache.FileCache;
import app.preload.ImagePreloader;

import com.lorvirio.alarmmobile.dailysummary.listeners.DSErrorCodeListener;
import com.lorvirio.alarmmobile.dailysummary.listeners.DSErrorListener;
import com.lorvirio.alarmmobile.dailysummary.listeners.DSPlayListListener;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess"})
public class DSManager implements CarouselListener, PlaybackListener, DSErrorCodeListener {
    public static final String LIB_TAG = "DS_";
    public static final String PLAYLIST_START_INDEX = "PLAYLIST_START_INDEX";
    public static final String VIDEO_CLIP_HEADERS = "VIDEO_CLIP_HEADERS";
    public static final String VIDEO_CLIP_PREFETCH = "VIDEO_CLIP_PREFETCH";
    private final static String logTag = LIB_TAG + DSManager.class.getSimpleName();

    // Handler() binds to the looper of the thread that constructs the manager. Here it only
    // carries the delayed scrubber task.
    private final Handler handler = new Handler();
    private final PlaylistParser playlistLoader =
            new PlaylistParser(new BitmapDecoder(), new JsonReaderFactory());
    private DsEventWrapper playlistResponse;
    private JSONObject clipHeaders;
    private boolean prefetchEnabled;
    private DSPlayerView player;
    private DSPlayListListener playListListener;
    private DSErrorListener errorListener;
    private DSScrubberView scrubberView;
    private DownloadManager2 videoLoader;
    private ExecutorService videoExecutor;
    private ImagePreloader cacheManager;
    private List<DsEvent> playList;
    // -1 means no event has been chosen yet. getCurrentEvent, progress updates and the listener
    // callbacks all read this value.
    private final AtomicInteger currentIndex = new AtomicInteger(-1);
    private int previousIndex = -1;
    private ParsePlaylistTask playlistTask;
    // Cleared while the user scrolls the scrubber and set again by DelayedScrubberTask. While it
    // is false, playAt changes the selection but does not scroll the scrubber.
    private boolean playbackActive;
    // Tracks the current media loading state. Note: Could get asynchronous cache events while this member is null.
    private DailySummaryPrefetchCallback pendingLoad;

    private PlaylistMapper playlistMapper = new PlaylistMapper();

    // Built in initialize with the scrubber known at that moment. A later setScrubberView call
    // does not change which view this task scrolls.
    private DelayedScrubberTask scrubberTask;

    private void preloadThumbnails(Context context) {
        for (DsEvent event : playList) {
            // Events that already carry a bitmap are skipped. For the rest, Glide fetches the
            // label as a file into its cache, and the future returned by submit is not awaited.
            if (event.getBitmap() == null) {
                Glide.with(context)
                        .asFile()
                        .load(event.getLabel())
                        .submit();
            }
        }
    }

    private void playEventAt(int index) {
        if (isValidIndex(index)) {
            // currentIndex is set even when no player is attached, so a player attached later
            // through setPlayerView cues this event. Unlike playAt, this path neither autoplays
            // nor touches the scrubber selection.
            currentIndex.set(index);
            if (player != null) {
                playEvent(playList.get(index), false);
            } else {
                Log.w(logTag, "cueEvent: No DSPlayer set !");
            }
        } else {
            Log.w(logTag, "play: Playlist empty or invalid index");
            notifyError(DSErrorListener.ErrorCode.NO_SUCH_EVENT, -1);
        }
    }

    private void setUpLoaders(Context context) {
        final FileCache videoCache = new DiskCacheBuilder()
                .setContext(context)
                .setFolderName("videos")
                .build();
        // Shuts down any executor left by an earlier initialize before replacing it. shutdown lets
        // already queued downloads finish instead of cancelling them.
        if (videoExecutor != null) {
            videoExecutor.shutdown();
        }
        // Four download threads; a Handler on the main looper is handed to the loader as well.
        videoExecutor = Executors.newFixedThreadPool(4, new DownloadThreadFactory());
        videoLoader = new DownloadManager2(
                videoCache,
                new DownloadTaskFactory(),
                videoExecutor,
                new Handler(Looper.getMainLooper())
        );
        cacheManager = new ImagePreloader(context);
    }

    private boolean isPlaybackActive() {
        return playbackActive;
    }

    private boolean checkPlaylistReady() {
        // Only a null list counts as not ready. An empty list passes here and is rejected later by
        // isValidIndex.
        if (playList == null) {
            notifyError(DSErrorListener.ErrorCode.PLAY_LIST_NOT_READY, -1);
            Log.e(logTag, "loadPlayList: Playlist is null or PlayList is being processed");
            return false;
        }
        return true;
    }

    private void enqueueEvents(List<DsEvent> events) {
        final List<DownloadTask> tasks = playlistMapper.mapPlaylist(events);
        videoLoader.prefetch(tasks);
    }

    private void fetchPlaylist(String url, PlaylistCallback callback) {
        // A null URL is reported as a parse error without starting a task or cancelling the
        // current one.
        if (url == null) {
            notifyError(DSErrorListener.ErrorCode.PLAYLIST_PARSE_ERROR, -1);
        } else {
            if (playlistTask != null) {
                // Cancelling the earlier task before starting a new one leaves playlistTask
                // pointing at the latest fetch only.
                playlistTask.cancel(true);
            }
            playlistTask = new ParsePlaylistTask(playlistLoader, callback);
            playlistTask.execute(url);
        }
    }

    private void setPlaybackActive(boolean active) {
        playbackActive = active;
    }

    /**
     * @param autoPlay If true it will start playback as soon as possible.
     * Delegate to player
     */
    void notifyEventReady(DsEvent event, boolean autoPlay) {
        // Clearing pendingLoad first means the next playEvent builds a fresh callback, even for
        // the same event.
        pendingLoad = null;
        if (player != null) {
            if (autoPlay) {
                player.playAndStart(event);
            } else {
                player.playEvent(event);
            }
        } else {
            // After release the player is null, so a load that finishes later ends up here.
            Log.i(logTag, "eventReady: DSManager released ?");
        }
    }

    void playEvent(DsEvent event, boolean autoPlay) {
        // The prefetch path is taken only when prefetch is enabled and the event has a source;
        // otherwise the event goes straight to the player.
        if (prefetchEnabled && !TextUtils.isEmpty(event.getSource())) {
            DailySummaryPrefetchCallback callback = pendingLoad;
            // Reuse is keyed on object identity. Asking again for the same event keeps the
            // in-flight callback and only updates autoPlay, while a different event detaches the
            // old callback before replacing it.
            if (callback == null || callback.getDsEvent() != event) {
                if (callback != null) {
                    callback.detach();
                }
                callback = new DailySummaryPrefetchCallback(event, autoPlay, this);
                pendingLoad = callback;
            }
            callback.setAutoPlay(autoPlay);
            final DownloadTask task = playlistMapper.mapEvent(event);
            // If mapEvent returns null, nothing is loaded or played, and pendingLoad stays set for
            // this event.
            if (task != null) {
                if (player != null) {
                    if (player.isPlaying()) {
                        // The clip that is playing is stopped before the new file is requested,
                        // and then the player is asked to schedule progress updates.
                        player.stop();
                    }
                    player.scheduleProgressUpdate();
                }
                videoLoader.getFile(task, callback);
            }
        } else {
            if (pendingLoad != null) {
                // Detaches without clearing the field; notifyEventReady clears pendingLoad right
                // after.
                pendingLoad.detach();
            }
            notifyEventReady(event, autoPlay);
        }
    }

    DsEvent getCurrentEvent() {
        // Returns null when there is no list, or when currentIndex is -1 or past the end.
        return isValidIndex(currentIndex.get()) ? playList.get(currentIndex.get()) : null;
    }

    public int getCurrentPlayingIndex() {
        return currentIndex.get();
    }

    @SuppressWarnings("SameParameterValue")
    void applyPlaylistResponse(DsEventWrapper response, int playlistAction, int startPosition) {
        Log.d(logTag, "initCurrentPlaylist(response: " + response + ", mode:" + playlistAction + ", " +
                "index: " + startPosition + ")");
        // A null response leaves the list untouched and does not even report onPlayListProcessed.
        this.playlistResponse = response;
        // Prepare playlist
        if (playlistResponse != null) {
            if (playlistResponse.getEventList() != null && playlistResponse.getEventList()
                    .getEvents() != null) {
                // Action 5 prepends, so a list [A, B] with fetched [X] becomes [X, A, B]; this
                // requires a list to exist already. Any other action replaces the list with a
                // copy, which stays mutable so a later prepend can add to it.
                if (playlistAction == 5) {
                    if (playList != null) {
                        playList.addAll(0, playlistResponse.getEventList()
                                .getEvents());
                    } else {
                        notifyError(DSErrorListener.ErrorCode.PLAY_LIST_NOT_READY, -1);
                        Log.w(logTag, "initCurrentPlaylist: Cannot prepend events if there is no playlist loaded");
                    }
                } else {
                    playList = new ArrayList<>(playlistResponse.getEventList()
                            .getEvents());
                }
            }
            // This also runs when the response carried no events, and then it works on the list
            // kept from before.
            if (playList != null) {
                // Prefetch if enabled
                if (prefetchEnabled) {
                    enqueueEvents(playList);
                }
                // Populate scrubbers list and select current
                if (scrubberView != null) {
                    preloadThumbnails(scrubberView.getContext());
                    scrubberView.setScrubberEvents(playList);
                }
                // Do we need to play the first event ?
                switch (playlistAction) {
                    case 3:
                    case 5:
                        playEventAt(startPosition);
                        break;
                    case 4:
                        playAt(startPosition);
                        break;
                }
            }
            if (playListListener != null) {
                playListListener.onPlayListProcessed();
            }
        }
    }

    /**
     * Setup a DS instance to handle a new playlist
     * @param params bundle of start params
     */
    @SuppressWarnings("UnusedReturnValue")
    public void initialize(String playlistUrl, DSPlayerView player, DSScrubberView scrubber,
                           DSPlayListListener playListListener, DSErrorListener errorListener,
                           Bundle params) {
        // Marks playback active so the first playAt is allowed to scroll the scrubber.
        playbackActive = true;
        int playlistStartIndex = 0;
        if (params != null) {
            clipHeaders = params.getParcelable(VIDEO_CLIP_HEADERS);
            prefetchEnabled = params.getBoolean(VIDEO_CLIP_PREFETCH, false);
            playlistStartIndex = params.getInt(PLAYLIST_START_INDEX, 0);
        }
        // player.getContext() is dereferenced here, so player must be non-null.
        setUpLoaders(player.getContext());
        setErrorListener(errorListener);
        setPlayListListener(playListListener);
        setScrubberView(scrubber);
        setPlayerView(player);
        // Views and listeners are set before the task is built and the fetch starts, because the
        // task captures scrubberView and the processed playlist is reported through these
        // listeners.
        scrubberTask = new DelayedScrubberTask(this, scrubberView);
        fetchPlaylist(playlistUrl, new PlaylistResultCallback(this, playlistStartIndex,
                3));
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Return true if index is in bounds of loaded playlist
     */
    boolean isValidIndex(int index) {
        return playList != null && (index >= 0 && index < playList.size());
    }

    void notifyError(DSErrorListener.ErrorCode errorCode, int offendingEventIndex) {
        if (errorListener != null) {
            errorListener.onError(errorCode, offendingEventIndex);
        } else {
            Log.w(logTag, "notifyError: Error listener not set");
        }
    }

    @SuppressWarnings("UnusedParameters")
    public void loadPlayList(String playlistUrl, int changeMode) {
        fetchPlaylist(playlistUrl, new PlaylistResultCallback(this, 0, 4));
    }

    void playAt(final int index) {
        if (checkPlaylistReady()) {
            if (player != null) {
                if (isValidIndex(index)) {
                    // previousIndex is overwritten only once a real event has been chosen, so the
                    // first play leaves it at -1.
                    if (currentIndex.get() >= 0) {
                        previousIndex = currentIndex.get();
                    }
                    // The old index is captured before the update and passed to updateSelection;
                    // moving from 2 to 3 calls updateSelection(3, 2).
                    int playlistCurrentIndex = currentIndex.get();
                    currentIndex.set(index);
                    playEvent(playList.get(index), true);
                    if (scrubberView != null) {
                        // While the user is scrolling the scrubber, the selection still changes
                        // but the list is not scrolled out from under them.
                        if (isPlaybackActive()) {
                            scrubberView.scrollToPosition(index);
                        }
                        scrubberView.updateSelection(index, playlistCurrentIndex);
                    } else {
                        Log.w(logTag, "play: No DSScrubber set !");
                    }
                } else {
                    Log.w(logTag, "play: Playlist empty or invalid index");
                    notifyError(DSErrorListener.ErrorCode.NO_SUCH_EVENT,
                            index);
                }
            } else {
                Log.w(logTag, "play: No DSPlayer set !");
                notifyError(DSErrorListener.ErrorCode.NO_PLAYER_SET, index);
            }
        }
    }

    @Override
    public void onError(DSErrorListener.ErrorCode errorCode, int offendingEventIndex) {

    }

    @Override
    public void onEventPlaybackEnded() {
        if (DSManager.this.playListListener != null) {
            // -1 means nothing was chosen, and that is reported as NO_SUCH_EVENT instead of
            // calling onEventEnded.
            if (currentIndex.get() != -1) {
                DSManager.this.playListListener.onEventEnded(currentIndex.get());
            } else {
                notifyError(DSErrorListener.ErrorCode.NO_SUCH_EVENT, currentIndex.get());
            }
        }
        // The manager advances whether or not a listener is set, so playback moves through the
        // list on its own.
        playNext();
    }

    @Override
    public void onEventPlaybackStarted() {
        if (DSManager.this.playListListener != null) {
            if (currentIndex.get() != -1) {
                DSManager.this.playListListener.onEventStarted(currentIndex.get());
            } else {
                notifyError(DSErrorListener.ErrorCode.NO_SUCH_EVENT, currentIndex.get());
            }
        }
    }

    @Override
    public void onEventProgressUpdate(float progress) {
        Log.d(logTag, "onEventProgressUpdate: index=" + currentIndex.get() + " progress " + progress);
        if (scrubberView != null) {
            scrubberView.notifyProgress(currentIndex.get(), progress);
        }
    }

    @Override
    public void onEventSelected(int position) {
        if (playListListener != null) {
            playListListener.onEventSelected();
        }
        // A scrubber selection plays with autoplay, the same path as play, but it reports
        // onEventSelected instead of onPlayListStarted.
        playAt(position);
    }

    public void onNoActivity() {
        Log.d(logTag, "onNoActivity");
        playNext();
    }

    @Override
    public void onPause() {
        if (playListListener != null) {
            playListListener.onPausePressed();
        }
    }

    @Override
    public void onScrollStarted() {
        // Drops any pending resume, so each new scroll restarts the 3000 ms wait.
        handler.removeCallbacks(scrubberTask);
        setPlaybackActive(false);
        if (playListListener != null) {
            playListListener.onScrollStarted();
        }
    }

    @Override
    public void onScrollStopped() {
        if (scrubberTask != null) {
            // After 3000 ms with no new scroll start, the task turns playback scrolling back on
            // and returns the scrubber to the current event.
            handler.postDelayed(scrubberTask, 3000L);
        }
    }

    @Override
    public void onStart() {
        if (playListListener != null) {
            playListListener.onPlayPressed();
        }
    }

    /**
     * Preloads event thumbnails, then calls back with given parameters
     */
    void loadPlaylistAssets(DsEventWrapper playlist, int action, int position) {
        // Build a queue of the thumbnails of events that have a video source.
        final List<String> preloadQueue = new ArrayList<>();
        if (playlist.getEventList() != null && playlist.getEventList()
                .getEvents() != null) {
            for (DsEvent event : playlist.getEventList()
                    .getEvents()) {
                // Labels are deduplicated, so three sourced events sharing one label add it once.
                // Events without a source are not queued.
                if (!TextUtils.isEmpty(event.getSource()) && !preloadQueue.contains(event.getLabel
                        ())) {
                    preloadQueue.add(event.getLabel());
                }
            }
        }
        if (cacheManager != null) {
            // Without a cache manager, applyPlaylistResponse is called directly with the same
            // action and position that would go to PrefetchCallback.
            cacheManager.preload(preloadQueue, new PrefetchCallback(this, playlist, action, position));
        } else {
            applyPlaylistResponse(playlist, action, position);
        }
    }

    /**
     * Pause the current playlist. Delegate to player
     */
    public void pause() {
        if (player != null) {
            player.pausePlayback();
        } else {
            Log.w(logTag, "pause: No DSPlayer set !");
            notifyError(DSErrorListener.ErrorCode.NO_PLAYER_SET, -1);
        }
    }

    public void play(int position) {
        if (playListListener != null) {
            playListListener.onPlayListStarted();
        }
        playAt(position);
    }

    @SuppressWarnings("SameParameterValue")
    public void prependPlaylist(String playlistUrl) {
        fetchPlaylist(playlistUrl, new PlaylistResultCallback(this, 0, 5));
    }

    /**
     * Releases all pending ongoing works
     */
    public void release() {
        if (player != null) {
            // Releasing the player and setting the field to null means later playback calls find
            // no player.
            player.release();
            player = null;
        }
        if (playlistTask != null) {
            playlistTask.cancel(true);
        }
        // Removes a pending scroll resume so it does not run after the fields below are cleared.
        handler.removeCallbacks(scrubberTask);
        if (videoExecutor != null) {
            // The executor is shut down, but videoLoader and cacheManager stay assigned; a new
            // initialize creates fresh ones through setUpLoaders.
            videoExecutor.shutdown();
        }
        scrubberView = null;
        playList = null;
        playlistResponse = null;
        playListListener = null;
        errorListener = null;
    }

    /**
     * Resume the current playlist. Delegate to player
     */
    public void resume() {
        if (player != null) {
            player.resumePlayback();
        } else {
            Log.w(logTag, "pause: No DSPlayer set !");
            notifyError(DSErrorListener.ErrorCode.NO_PLAYER_SET, -1);
        }
    }

    // Does nothing without a loaded playlist. From -1 the next index is 0, the first event.
    void playNext() {
        if (playList == null) {
            return;
        }
        int nextIndex = currentIndex.get() + 1;
        // At the last index playback stops and onPlayListEnded fires, while currentIndex stays on
        // the last event.
        if (nextIndex < playList.size()) {
            playAt(nextIndex);
        } else {
            if (playListListener != null) {
                playListListener.onPlayListEnded();
            }
            Log.i(logTag, "onEventPlaybackEnded: Playlist finished !");
        }
    }

    /**
     * Set a listener for DS related errors
     */
    public void setErrorListener(DSErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setPlayList(String playlistUrl) {
        fetchPlaylist(playlistUrl, new PlaylistResultCallback(this, 0, 3));
    }

    public void setPlayListListener(DSPlayListListener playListListener) {
        this.playListListener = playListListener;
    }

    /**
     * Setup the video player for the playlist
     */
    public void setPlayerView(DSPlayerView player) {
        if (this.player != null) {
            // Attaching a view equal to the current one returns immediately. A different view
            // releases the old player first.
            if (!this.player.equals(player)) {
                this.player.release();
            } else {
                return;
            }
        }
        this.player = player;
        if (player != null) {
            player.createPlayerDelegateFactory();
            // Set self as listener on view player
            player.setErrorListener(this);
            player.setPlayerListener(this);
            // Cue the current event if available
            DsEvent currentEvent = getCurrentEvent();
            if (currentEvent != null) {
                // Cues the current event directly on the player, without autoplay and without the
                // prefetch path; this covers a view swapped in mid-playlist.
                player.playEvent(currentEvent);
            }
        }
    }

    public void setScrubberView(DSScrubberView scrubberView) {
        this.scrubberView = scrubberView;
        if (scrubberView != null) {
            scrubberView.setScrubberListener(this);
        }
    }

    /**
     * @deprecated Use {@link #stop()}
     */
    @SuppressWarnings("UnusedParameters")
    @Deprecated
    public void stop(int ignoredIndex) {
        stop();
    }

    /**
     * Resets the playlist. Stops player playback, Scrolls to position 0
     */
    public void stop() {
        if (player != null) {
            player.stop();
        }
        // Nothing is reset without a scrubber or a valid current index, and in that case
        // currentIndex keeps its value.
        if (scrubberView != null && isValidIndex(currentIndex.get())) {
            scrubberView.scrollToPosition(0);
            // Set first item as selected
            scrubberView.updateSelection(0, currentIndex.get());
            currentIndex.set(0);
        }
    }

    @Override
    public void onError(DSErrorListener.ErrorCode errorCode) {
        notifyError(errorCode, currentIndex.get());
        // Only ERROR_PLAYING skips ahead. Other codes are reported, and playback stays on the
        // current event.
        if (DSErrorListener.ErrorCode.ERROR_PLAYING.equals(errorCode)) {
            playNext();
        }
    }

    // Holds weak references so a post still pending on the handler does not keep the manager or
    // the scrubber view alive.
    private static class DelayedScrubberTask implements Runnable {
        private final WeakReference<DSScrubberView> scrubberRef;
        private final WeakReference<DSManager> managerRef;

        private DelayedScrubberTask(DSManager manager, DSScrubberView scrubber) {
            this.managerRef = new WeakReference<>(manager);
            this.scrubberRef = new WeakReference<>(scrubber);
        }

        @Override
        public void run() {
            final DSManager manager = managerRef.get();
            final DSScrubberView scrubber = scrubberRef.get();
            // Acts only while playback scrolling is off, so a run after something else has already
            // restored it does nothing. A -1 index turns scrolling back on without moving the
            // scrubber.
            if (manager != null && scrubber != null && !manager.isPlaybackActive()) {
                manager.setPlaybackActive(true);
                if (manager.getCurrentPlayingIndex() >= 0) {
                    scrubber.scrollToPosition(manager.getCurrentPlayingIndex());
                }
            }
        }
    }
}
