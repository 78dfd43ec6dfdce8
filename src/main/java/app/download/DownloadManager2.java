/*
 * Coordinates downloads keyed by URL. A caller asks for a file and gets it straight from the file
 * cache when present; otherwise its callback is registered under the URL and a Downloader runs on
 * the executor. The Downloader reports back through the listener methods, which commit the file to
 * the cache, post results to every callback for that URL through the handler, then drop the
 * listeners and the task entry. The listener and task maps are shared state guarded by one lock.
 * Prefetch clears the cache and queues downloads with no callbacks.
 */
package app.download;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import app.cache.FileCache;
import app.download2.DownloadListener;
import app.download2.Downloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class DownloadManager2 implements DownloadListener {

    private static final String TAG = "DS_" + DownloadManager2.class.getSimpleName();

    /**
     * Guards listeners and tasks, which are plain HashMaps. The package-private helpers that touch
     * them expect the caller to already hold this lock.
     */
    private final Object lock = new Object();
    private final FileCache storage;
    private final DownloadTaskFactory factory;
    private final ExecutorService executor;
    private final Handler handler;
    /**
     * URL to the callbacks waiting on that download. A null value, as left by removeListeners,
     * means none are waiting.
     */
    private Map<String, List<DownloadCallback>> listeners = new HashMap<>();
    /**
     * URL to its running Downloader. The presence of an entry is what isInProgress treats as a
     * download in progress.
     */
    private Map<Object, Downloader> tasks = new HashMap<>();

    public DownloadManager2(
            FileCache storage,
            DownloadTaskFactory taskFactory,
            ExecutorService executor,
            Handler handler) {

        this.storage = storage;
        this.factory = taskFactory;
        this.executor = executor;
        this.handler = handler;
    }

    @Override
    public void onDownloadComplete(Downloader downloader) {
        synchronized (this.lock) {
            File file = downloader.getFile();
            String fileName = file.getName();
            String key = downloader.getUrl();

            File commit = this.storage.commit(file);
            // A null commit means the cache did not accept the file. The callbacks get an
            // IOException and the downloaded file is deleted.
            if (commit == null) {
                Log.w(TAG, "Failed to persist file: " + fileName);
                this.notifyError(key, new IOException("Failed to persist file"));
                file.delete();
            }
            else {
                Log.d(TAG, "onDownloadSuccess: " + key + ", " + commit.getName());

                this.notifySuccess(key, commit);
                this.storage.evict();
            }

            // Runs after either outcome, so the next request for this URL starts a new download.
            // The posted notifier keeps its own reference to the old list, so replacing the map
            // entry does not empty it before it runs.
            this.removeListeners(key);
            this.tasks.remove(key);
        }
    }

    @Override
    public void onDownloadFailed(Downloader downloader, Throwable exception) {
        synchronized (this.lock) {
            File file = downloader.getFile();
            String key = downloader.getUrl();

            Log.d(TAG, "onDownloadError: " + key + ", " + file.getAbsolutePath() + ", " + exception.getMessage());

            this.notifyError(key, exception);
            // The partial file is deleted so a later request starts from a fresh file.
            file.delete();

            this.removeListeners(key);
            this.tasks.remove(key);
        }
    }

    public void enqueue(DownloadTask task, DownloadCallback callback) {
        synchronized (this.lock) {
            String key = task.getUrl();
            String fileName = task.getFileName();

            // The callback is registered even when a download is already running, so concurrent
            // requests for one URL share a single download.
            this.addListener(key, callback);
            if (!this.isInProgress(key)) {
                // Any cached file of that name is deleted before an empty one is created for the
                // new download.
                this.storage.delete(fileName);
                File file = this.storage.createFile(fileName);

                // If the file cannot be created, the callbacks get an IllegalStateException, their
                // registration is dropped, and no task is queued.
                if (file == null) {
                    this.notifyError(key, new IllegalStateException("Could not create file."));
                    this.removeListeners(key);
                }
                else {
                    Downloader runnable = this.factory.createTask(file, this, key);
                    this.tasks.put(key, runnable);
                    this.executor.execute(runnable);
                }
            }
        }
    }

    public void getFile(DownloadTask task, DownloadCallback callback) {
        String key = task.getUrl();
        String fileName = task.getFileName();

        // The cache lookup runs outside the lock; only the in-progress check and the callback
        // handling below hold it.
        File file = this.storage.findFile(fileName);

        if (file == null) {
            Log.d(TAG, "getFile: Queue task for: " + key);
            this.enqueue(task, callback);
        }
        else {
            synchronized (this.lock) {
                // A file found while a download for the URL is running may be the one still being
                // written, so the callback waits for that download. In every other cache hit the
                // callback runs at once on the caller's thread, not through the handler.
                if (this.isInProgress(key)) {
                    Log.d(TAG, "getFile: Task in progress, file exists for: " + key + " file name: " + file.getName());
                    this.addListener(key, callback);
                }
                else {
                    Log.d(TAG, "getFile: File exists for: " + key + " file name: " + file.getName());
                    callback.onSuccess(file);
                }
            }
        }
    }

    boolean isEmpty(String value){
        return TextUtils.isEmpty(value);
    }

    boolean isInProgress(String key) {
        return this.tasks.get(key) != null;
    }

    /**
     * Posts to the handler so callbacks run on its thread. Nothing is posted when no callbacks are
     * registered.
     */
    void notifyError(String key, Throwable throwable) {
        List<DownloadCallback> callbacks = this.listeners.get(key);
        if (callbacks != null && !callbacks.isEmpty()) {
            this.handler.post(new ErrorNotifier(callbacks, throwable));
        }
    }

    void notifySuccess(String key, File file) {
        List<DownloadCallback> callbacks = this.listeners.get(key);
        if (callbacks != null && !callbacks.isEmpty()) {
            this.handler.post(new SuccessNotifier(callbacks, key, file));
        }
    }

    public void prefetch(List<DownloadTask> tasks) {
        if (tasks != null && !tasks.isEmpty()) {
            // The whole cache is cleared before the loop, outside the lock.
            this.storage.clear();

            synchronized (this.lock) {
                // Skips null tasks, tasks with an empty URL or file name, and files that cannot be
                // created. No callbacks are registered, so these downloads finish without
                // notifying anyone.
                for (DownloadTask task : tasks) {
                    if (task == null) {
                        continue;
                    }

                    String key = task.getUrl();
                    String path = task.getFileName();

                    if (isEmpty(key) || isEmpty(path)) {
                        continue;
                    }

                    File file = this.storage.findFile(path);
                    if (file == null) {
                        Log.d(TAG, "prefetch: Queue task for: " + key);
                        file = this.storage.createFile(path);
                        if (file == null) {
                            continue;
                        }

                        Downloader task1 = this.factory.createTask(file, this, key);
                        this.tasks.put(key, task1);
                        this.executor.execute(task1);
                    }
                    else {
                        Log.d(TAG, "prefetch: File exists for: " + key + " file name: " + file.getName() + " (task in progress: " + (this.tasks.get(key) != null) + ")");
                    }
                }
            }
        }
    }

    void addListener(String key, DownloadCallback callback) {
        List<DownloadCallback> callbacks = this.listeners.get(key);
        if (callbacks == null) {
            callbacks = new ArrayList<>();
            this.listeners.put(key, callbacks);
        }
        else {
            // Removing before adding means a callback registered twice, by equals, appears once
            // and moves to the end of the list.
            callbacks.remove(callback);
        }

        callbacks.add(callback);
    }

    void removeListeners(String key) {
        // Stores null rather than removing the key. addListener and the notify methods both treat
        // null as no callbacks.
        this.listeners.put(key, null);
    }
}
