/*
 * Wraps a response string as a Moshi JsonReader over a UTF-8 okio Buffer.
 */
package app.playlist;

import com.squareup.moshi.JsonReader;

public class JsonReaderFactory {
	JsonReader createReader(String responseBody) {
		 return JsonReader.of(new okio.Buffer().writeUtf8(responseBody));
	}
}
