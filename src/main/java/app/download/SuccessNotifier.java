/*
 * Runnable posted by the download manager to hand the committed file to each waiting callback, in
 * list order, on the thread that runs it.
 */
package app.download;

import java.io.File;
import java.util.List;

class SuccessNotifier implements Runnable {
    private final List<DownloadCallback> listeners;
    private final String key;
    private final File file;

    SuccessNotifier(List<DownloadCallback> listeners, String key, File file) {
        this.listeners = listeners;
        this.key = key;
        this.file = file;
    }

    @Override
    public void run() {
        for (DownloadCallback listener : this.listeners) {
            listener.onSuccess(this.file);
        }
    }
}
