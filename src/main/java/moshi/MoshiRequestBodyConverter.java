package moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import app.streams.Buffer;

import retrofit2.Converter;

import http.ChatTextMessage;
import pairing2.ScreenHolder;
final class MoshiRequestBodyConverter<T> implements Converter<T, ScreenHolder> {
    /**
     * Parsed once and shared by every body this converter creates.
     */
    private static final ChatTextMessage MEDIA_TYPE = ChatTextMessage.parse("application/json; charset=UTF-8");

    private final JsonAdapter<T> adapter;

    MoshiRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public ScreenHolder convert(T value) throws IOException {
        // The whole value is written to memory before the body is created, so a failing adapter
        // leaves no partly built body.
        Buffer buffer = new Buffer();
        JsonWriter jsonWriter = JsonWriter.of(buffer);
        adapter.toJson(jsonWriter, value);
        return ScreenHolder.create(MEDIA_TYPE, buffer.E());
    }
}
