/*
 * Streams one URL into one file when run. run() logs, calls downloadTo, then reports to the
 * listener. downloadTo gets its connection from the ConnectionFactory and its output stream from
 * createStream, then copies in 1 KB chunks until read reports no more bytes. The connection is
 * disconnected in finally, even when the copy fails.
 */
package app.download2;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class Downloader implements Runnable {
    private static final String TAG = "c";
    private final String url;
    private final File file;
    private final DownloadListener listener;
    private final ConnectionFactory connectionFactory;

    public Downloader(File downloadTo, DownloadListener listener, String url, ConnectionFactory connectionFactory) {
        this.listener = listener;
        this.url = url;
        this.connectionFactory = connectionFactory;
        this.file = downloadTo;
    }

    /**
     * Overridable within the package to substitute the destination stream.
     */
    OutputStream createStream(File file) throws FileNotFoundException {
        return new FileOutputStream(file);
    }

    void downloadTo(String httpUrl, File toFile) throws IOException {
        final HttpURLConnection connection = connectionFactory.openConnection2(httpUrl);
        try {
            connection.connect();
            // Both streams close through try-with-resources before disconnect runs.
            try (InputStream source = connection.getInputStream();
                 OutputStream destination = createStream(toFile)) {
                byte[] buffer = new byte[1024];
                int amountRead;
                // read returns -1 at end of stream, which ends the loop.
                while ((amountRead = source.read(buffer))>0) {
                    destination.write(buffer, 0, amountRead);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    public File getFile() {
        return file;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void run() {
        try {
            Log.d(TAG, "Started download of: " + url + "\n -- into: " + file.getAbsolutePath());
            this.downloadTo(url, file);
            listener.onDownloadComplete(this);
        } catch (IOException e) {
            listener.onDownloadFailed(this, e);
        }
    }
}
