package net.vellano;

import app.tasks.CallManager;
import debug.DebugLogger;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * An HttpRequest object holds the URL, query parameters and headers of an HTTPS GET request
 * and executes it.
 */
public class HttpRequest {


    /**
     * URL that is being requested. Typically this is just the base URL (protocol, domain, path)
     * and does not include the query parameters
     */
    private final String url;


    /**
     * Query parameters
     */
    private final Map<String, String> params;


    /**
     * HTTP Header information
     */
    private final Map<String, String> headers;

    /**
     * Constructs a new HTTP request object. Just the URL and query parameters can be set.
     *
     * @param url    The URL to make the request to. This is typically just the base URL in the
     *               format scheme://domain/path. The query params are supplied with the
     *               params argument.
     * @param params Map with query parameters.
     */
    public HttpRequest(String url, Map<String, String> params) {
        // params is kept by reference, so later changes to the caller's map show up in the next
        // execute. A null map fails when the query is built.
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Build the URL encoded query string for a given map.
     *
     * @param params A raw map containing key/value pairs
     * @return The URL encoded query string.
     * @throws UnsupportedEncodingException
     */
    private String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();

        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        // An empty map gives an empty string, and appendQuery then returns the URL unchanged.
        if (!iterator.hasNext()) {
            return "";
        }

        // The first pair is written without a leading &, and each later pair gets one. Only values
        // are URL-encoded; keys are used as given. A null value gives "key=". Example: {a: "x y",
        // b: null} gives a=x+y&b=, in the map's iteration order.
        Map.Entry<String, String> param = iterator.next();
        result.append(param.getKey());
        result.append("=");
        result.append((param.getValue() != null ? URLEncoder.encode(param.getValue(), "UTF-8") : ""));

        while (iterator.hasNext()) {
            param = iterator.next();
            result.append("&");
            result.append(param.getKey());
            result.append("=");
            result.append((param.getValue() != null ? URLEncoder.encode(param.getValue(), "UTF-8") : ""));
        }

        return result.toString();
    }

    /**
     * Appends the query string of the given query to the url. This correctly handles whether the
     * URL already contains query parameters and whether it has a trailing &.
     *
     * @param url the base URL
     * @param params the query parameters
     * @return the URL with the query string appended
     * @throws UnsupportedEncodingException
     */
    private String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
        String queryStr = buildQuery(params);
        if (queryStr.isEmpty()) {
            return url;
        }

        // Example: base?x=1 plus a=2 gives base?x=1&a=2. base?x=1& gives the same result. base
        // alone gives base?a=2.
        if (url.contains("?")) {
            // URL already contains query params
            if (!url.endsWith("&")) {
                // URL did not end with &, so add it
                url += "&";
            }
            url += queryStr;
        } else {
            // URL does not contain query params
            url += "?" + queryStr;
        }
        return url;
    }

    /**
     * Read the input stream and return the entire stream contents in a string.
     *
     * @param stream the stream to read
     * @return the contents of the input stream.
     * @throws IOException
     */
    private String readStream(InputStream stream) throws IOException {
        Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));

        // Reads in 8192-char chunks until read returns -1. The reader is not closed here; execute
        // closes the underlying stream.
        final char[] buffer = new char[8192];
        final StringBuilder out = new StringBuilder();
        int bytesRead;
        while ((bytesRead = reader.read(buffer)) != -1) {
            out.append(buffer, 0, bytesRead);
        }

        return out.toString();
    }

    /**
     * Execute the HTTP request and return a response object.
     *
     * @return Returns an HttpResponse object which encapsulates status code and response body.
     * @throws IOException
     */
    public HttpResponse execute() throws IOException {
		CallManager.checkBlockingThread();

        HttpsURLConnection connection = null;
        InputStream stream = null;
        int responseCode;
        String response = null;

        try {
            String fullUrl = appendQuery(this.url, this.params);
            // The logged URL includes the encoded query values.
            DebugLogger.log("GET Request URL: " + fullUrl);

            URL url = new URL(fullUrl);
            // The cast needs an https URL; an http URL makes openConnection return a plain
            // HttpURLConnection, which throws ClassCastException here.
            connection = (HttpsURLConnection) url.openConnection();

            // Ten-second connect and read timeouts. On expiry a SocketTimeoutException propagates
            // to the caller.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            // Applies the headers added through addHeader. The map holds one value per name.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String name = entry.getKey();
                String value = entry.getValue();
                connection.addRequestProperty(name, value);
            }
            connection.connect();

            responseCode = connection.getResponseCode();
            // For 4xx and 5xx codes getInputStream throws, so error responses surface as
            // IOException rather than as an HttpResponse with that code.
            stream = connection.getInputStream();
            if (stream != null) {
                response = readStream(stream);
            }
        } finally {
            // The stream is closed before disconnecting. Both steps run even when reading fails.
            if (stream != null) {
                stream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        // The body is null when the connection gave no input stream.
        HttpResponse httpResponse = new HttpResponse(responseCode, response);
        return httpResponse;
    }

    /**
     * Add a new HTTP header
     *
     * @param key the header name
     * @param value the header value
     * @return reference to myself, so additional chained modifications can be performed if desired.
     */
    public HttpRequest addHeader(String key, String value) {
        // A repeated key replaces the earlier value.
        headers.put(key, value);

        return this;
    }

}
