/*
 * Sends commands to a device over the given OkHttpClient and turns its replies into strings.
 * sendRequest builds a GET through NetworkHelper or a JSON POST and runs it synchronously through
 * FirebasePerfOkHttpClient. It returns the Response, or null when the method is unsupported or the
 * call throws. readResponseBody then drains that Response and closes it. cancelAll cancels every
 * queued and running call on the client's dispatcher, including calls made through this client
 * from elsewhere.
 */
package app.jallenix;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.events.model.HttpMethod;
import app.util4.Logger2;
import app.util4.NetworkHelper;

public class CameraCommandSender {
	private final OkHttpClient httpClient;

	public CameraCommandSender(OkHttpClient httpClient) {
		this.httpClient = httpClient;
	}

	public void cancelAll() {
		Logger2.logVerbose("Cancelling all requests to device");
		this.httpClient.dispatcher().cancelAll();
	}

    /**
     * A null response yields "". A read error clears the builder, so the result is "" rather than
     * partial text. The reader and then the response are closed, so the response cannot be read
     * again.
     */
    public String readResponseBody(Response response) {
        BufferedReader reader = null;
        String result = "";
        if (response != null) {
			InputStream inputStream = response.body().byteStream();
			// With no charset given, InputStreamReader decodes with the platform default charset.
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

			reader = new BufferedReader(inputStreamReader);
			StringBuilder resultBuilder = new StringBuilder();
			try {
				int byteRead;
				// read() returns one char as an int, or -1 at end of stream.
				while ((byteRead = reader.read()) >= 0) {
					resultBuilder.append((char) byteRead);
				}
			} catch (Exception e) {
				Logger2.logDebug("An error occurred while reading input stream");
				resultBuilder.setLength(0);
				e.printStackTrace();
			} finally {
				try {
					reader.close();
				} catch (IOException e) {
					Logger2.logDebug("An error occurred while closing the buffered reader");
					e.printStackTrace();
				}
			}

			result = resultBuilder.toString();

			response.close();
		}

        return result;
    }

	/**
	 * A non-null result is an open response that the caller must close, for example by passing it
	 * to readResponseBody.
	 */
	public Response sendRequest(String url, String body, HttpMethod method) {
		Request request;
		switch(method) {
			case GET:
				Logger2.logVerbose("request type: GET");
				request = NetworkHelper.buildGetRequest(url, new Hashtable<>(), body);
				break;
			case POST:
				Logger2.logVerbose("request type: POST");
				MediaType contentType = MediaType.parse("application/json; charset=utf-8");
				// The charset in the media type makes OkHttp encode the body string as UTF-8.
				RequestBody requestBody = RequestBody.create(contentType, body);

				request = new Request.Builder()
						.url(url)
						.post(requestBody)
						.build();

				break;
			default:
				Logger2.logError("unknown request type while sending commands to camera: " + method);
				return null;
		}

		try {
			// This blocks the calling thread until the response headers arrive. A call cancelled
			// through cancelAll throws here and ends as null.
			Response response = FirebasePerfOkHttpClient.execute(this.httpClient.newCall(request));
			return response;
		} catch (Exception e) {
			Logger2.logDebug("Error while sending command to camera: " + e.getMessage());
		}

		return null;
	}
}
