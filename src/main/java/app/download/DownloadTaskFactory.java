/*
 * Creates a Downloader for one file and key, passing the listener and a new ConnectionFactory for
 * each task.
 */
package app.download;

import app.download2.ConnectionFactory;
import app.download2.DownloadListener;
import app.download2.Downloader;

import java.io.File;

public class DownloadTaskFactory {

    Downloader createTask(File file, DownloadListener downloadListener, String key) {
        return new Downloader(file, downloadListener, key, new ConnectionFactory());
    }
}
