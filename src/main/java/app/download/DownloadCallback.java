package app.download;

import java.io.File;

/**
 * Receives the outcome of one download: the stored file on success, or the cause of the failure.
 */
public interface DownloadCallback {
    void onSuccess(File file);
    void onError(Throwable throwable);
}
