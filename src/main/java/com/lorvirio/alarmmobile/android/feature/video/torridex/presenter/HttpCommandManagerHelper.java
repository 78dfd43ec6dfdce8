/*
 * Wraps an OkHttpClient to send one camera command synchronously and to turn a response body into
 * a string. sendCommand builds a GET or a JSON POST and runs it through Firebase Performance's
 * OkHttp wrapper on the calling thread. It returns null instead of throwing on failure.
 * getResultStringFromResponse then reads and closes that response, and cancelRequests cancels
 * whatever the client's dispatcher holds.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import app.events.model.HttpMethod;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import app.util4.NetworkHelper;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpCommandManagerHelper {

    private OkHttpClient mOkHttpClient;

    public HttpCommandManagerHelper(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }

    /**
     * Only GET and POST are handled; any other method logs a warning and returns null, which
     * callers treat like a failed send.
     */
    public Response sendCommand(String uri, String payload, HttpMethod requestType) {
        Request request;
        switch (requestType) {
            case GET:
                BaseLogger.d("request type: GET");
                Hashtable<String, String> headers = new Hashtable<>();
                // The GET carries an empty header table; how the payload is used is left to
                // NetworkHelper.buildGetRequest.
                request = NetworkHelper.buildGetRequest(uri, headers, payload);
                break;
            case POST:
                BaseLogger.d("request type: POST");
                //payload should contain json
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), payload);
                request = new Request.Builder()
                        .url(uri)
                        .post(body)
                        .build();
                break;
            default:
                BaseLogger.w("unknown request type while sending commands to camera: " + requestType);
                return null;
        }

        Call call = mOkHttpClient.newCall(request);
        Response response = null;
        try {
            // The call blocks until the response arrives, so it cannot run on Android's main
            // thread. Network errors and cancellations are logged and returned as null.
            response = FirebasePerfOkHttpClient.execute(call);
        } catch (Exception e) {
            BaseLogger.e("Error while sending command to camera: " + e.getMessage());
        }
        return response;
    }

    /*
     * Parses the input off of a stream to turn into a response string.
     */
    public String getResultStringFromResponse(Response response) {

        String postResult;

        if (response != null) {
            // The body is decoded with the platform default charset and read one character at a
            // time.
            InputStream content = response.body().byteStream();

            InputStreamReader iStream = new InputStreamReader(content);
            BufferedReader theBuffer = new BufferedReader(iStream);
            StringBuilder theStringBuilder = new StringBuilder();

            try {
                int theChar;

                while ((theChar = theBuffer.read()) >= 0) {
                    theStringBuilder.append((char) theChar);
                }
            } catch (Exception e) {
                BaseLogger.e("An error occurred while reading input stream");
                // A read failure discards everything read so far, so the caller gets an empty
                // string rather than a partial body.
                theStringBuilder.setLength(0);
                e.printStackTrace();
            } finally {
                try {
                    theBuffer.close();
                } catch (IOException e) {
                    BaseLogger.e("An error occurred while closing the buffered reader");
                    e.printStackTrace();
                }
            }

            postResult = theStringBuilder.toString();

            // The response is closed here, so it can be read only once.
            response.close();
        } else {
            postResult = "";
        }

        return postResult;
    }

    public void cancelRequests() {
        BaseLogger.d("Cancelling all requests to device");
        // cancelAll cancels both queued and running calls on this client's dispatcher; a blocked
        // sendCommand then fails and returns null.
        mOkHttpClient.dispatcher().cancelAll();
    }
}
