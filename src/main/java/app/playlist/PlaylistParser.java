/*
 * Parses a playlist JSON response into a DsEventWrapper with a streaming Moshi JsonReader,
 * descending from the root object into a day object, its events array and each event object. parse
 * drives the descent, and each level's method reads its own object or array and leaves the reader
 * positioned after it for the caller. Null-valued attributes are consumed and logged, and unknown
 * keys are skipped. Events whose Lottie animation cannot be built are dropped.
 */
package app.playlist;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.model5.DsEvent;
import app.model5.DsEventList;
import app.model5.DsEventWrapper;
import app.util4.Logger2;

public class PlaylistParser {
	private final BitmapDecoder thumbDecoder;
	private final JsonReaderFactory readerFactory;

	public PlaylistParser(BitmapDecoder thumbDecoder, JsonReaderFactory readerFactory) {
		this.thumbDecoder = thumbDecoder;
		this.readerFactory = readerFactory;
	}

	/**
	 * Only the first key of the root object is examined: the day is parsed when that key is
	 * playlist, compared case-insensitively, and its value is not null; otherwise no event list is
	 * set. IOException from the reader propagates to the caller.
	 */
	public DsEventWrapper parse(String responseBody) throws IOException {
		DsEventWrapper root = new DsEventWrapper();

		// Setup the json reader [raw string]
		JsonReader reader = readerFactory.createReader(responseBody);

		// Control root object
		reader.beginObject(); // Begins root object {

		// Control playlist attribute
		if (reader.hasNext() && "playlist".equalsIgnoreCase(reader.nextName())) {
			// If the element is not a N.A value
			if (reader.peek() != JsonReader.Token.NULL) {
				root.setEventList(parseDay(reader));
			}
		}

		// End of root
		reader.endObject();
		reader.close();
		return root;
	}

	/*package*/ LottieComposition parseComposition(JsonReader reader) {
		Object resultJson;
		try {
			// readJsonValue materialises the animJson subtree as maps, lists, strings, numbers and
			// booleans, consuming it from the stream.
			resultJson = reader.readJsonValue(); // Gets animJson tree
		} catch (IOException ie) {
			Logger2.logErrorThrowable(ie, "Could not parse animJson");
			return null;
		}

		// Parse object again for LottieFactory
		String jsonAnim = new Moshi.Builder().build().adapter(Object.class).toJson(resultJson);
		LottieResult<LottieComposition> result = LottieCompositionFactory.fromJsonStringSync(jsonAnim, null);
		// A null value means Lottie failed: the error is logged and null returned, which makes
		// parseMediaEvents drop the event instead of failing the whole parse.
		if (result.getValue() == null) {
			Logger2.logErrorThrowable(result.getException(), "Could not load animJson");
			return null;
		} else {
			return result.getValue();
		}
	}

	/*package*/ DsEvent parseMediaEvent(JsonReader reader) throws IOException {
		String name;
		DsEvent item = new DsEvent();

		reader.beginObject();
		while (reader.hasNext()) {
			name = reader.nextName();
			// If the attr has null value
			if (reader.peek() == JsonReader.Token.NULL) {
				Logger2.logVerbose("The attribute " + name + " is null");
				reader.nextNull();
			} else {
				// get by name
				switch (name) {
					case "id":
						item.setType(reader.nextString());
						break;
					// The raw thumbnail string is kept as the label and also decoded;
					// decodeDataUri yields null for anything not starting with data:image, so the
					// bitmap may be null.
					case "thumbUrl": {
						String imageUri = reader.nextString();
						item.setLabel(imageUri);
						item.setBitmap(thumbDecoder.decodeDataUri(imageUri));
						break;
					}
					case "type":
						item.setScreenName(reader.nextString());
						break;
					case "mediaStartTs":
						item.setWidth(reader.nextInt());
						break;
					case "mediaEndTs":
						item.setHeight(reader.nextInt());
						break;
					case "eventTs":
						item.setEventTs(reader.nextLong());
						break;
					case "mediaUrl":
						item.setSource(reader.nextString());
						break;
					case "animJson":
						item.setComposition(parseComposition(reader));
						break;
					// skipValue consumes the whole value, including nested objects or arrays,
					// keeping the reader aligned on the next key.
					default:
						// Ignore unknown keys
						Logger2.logVerbose("Unknown attribute " + name);
						reader.skipValue();
						break;
				}
			}
		}
		reader.endObject();
		return item;
	}

	/*package*/ List<DsEvent> parseMediaEvents(JsonReader reader) throws IOException {
		List<DsEvent> items;
		DsEvent item;

		// Collect the events
		items = new ArrayList<>();

		// Control array
		reader.beginArray();

		while (reader.hasNext()) {
			item = parseMediaEvent(reader);
			// Skip events without a composition
			if (item.getComposition() != null) {
				items.add(item);
			}
		}

		// close items array
		reader.endArray();
		return items;
	}

	/*package*/ DsEventList parseDay(JsonReader reader) throws IOException {
		String name;
		DsEventList day;

		day = new DsEventList();

		// Start day object
		reader.beginObject();
		while (reader.hasNext()) {
			name = reader.nextName();
			// an attribute with null value needs to be skipped
			if (reader.peek() == JsonReader.Token.NULL) {
				Logger2.logVerbose("The attribute " + name + " is null");
				reader.nextNull();
			} else {
				// get by name
				switch (name) {
					case "dayOffset":
						day.setSequence(reader.nextInt());
						break;
					case "events":
						day.setEvents(parseMediaEvents(reader));
						break;
					case "dayStr":
						day.setSessionId(reader.nextString());
						break;
					default:
						// Ignore unknown keys
						Logger2.logVerbose("Unknown attribute " + name);
						reader.skipValue();
						break;
				}
			}
		}
		reader.endObject();
		return day;
	}
}
