/*
 * Opens a connection for a URL string, wrapped by Firebase Performance monitoring; the cast
 * assumes an http or https URL.
 */
package app.download2;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectionFactory {

    HttpURLConnection openConnection2(String url) throws IOException {
        return (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
    }

}
