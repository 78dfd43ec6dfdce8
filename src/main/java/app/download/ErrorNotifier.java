/*
 * Runnable posted by the download manager to deliver one failure to each waiting callback, in list
 * order, on the thread that runs it.
 */
package app.download;

import java.util.List;

class ErrorNotifier implements Runnable {
    private final List<DownloadCallback> listeners;
    private final Throwable error;

    ErrorNotifier(List<DownloadCallback> listeners, Throwable error) {
        this.listeners = listeners;
        this.error = error;
    }

    @Override
    public void run() {
        for (DownloadCallback listener : this.listeners) {
            listener.onError(this.error);
        }
    }
}
