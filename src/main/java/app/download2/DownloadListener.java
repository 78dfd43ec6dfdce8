/*
 * Callbacks that a Downloader invokes on its own running thread, after success or after an
 * IOException.
 */
package app.download2;

public interface DownloadListener {
    void onDownloadComplete(Downloader downloader);
    void onDownloadFailed(Downloader downloader, Throwable cause);
}
