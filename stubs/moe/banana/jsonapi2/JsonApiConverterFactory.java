// Stand-in for moe.banana.jsonapi2.JsonApiConverterFactory (moshi-jsonapi's Retrofit converter, which no registry
// serves): request and response bodies of JSON:API documents go through the Moshi instance's adapters (its
// ResourceAdapterFactory reads and writes the documents); a Resource type reads the document's primary data.
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonApiConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/vnd.api+json");

    private final Moshi moshi;

    private JsonApiConverterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    public static JsonApiConverterFactory create(Moshi moshi) {
        return new JsonApiConverterFactory(moshi);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = Types.getRawType(type);
        if (Resource.class.isAssignableFrom(raw)) {
            JsonAdapter<Document> adapter = moshi.adapter(Document.class);
            return body -> {
                try {
                    Document document = adapter.fromJson(body.source());
                    return document == null ? null : document.asObjectDocument().get();
                } finally {
                    body.close();
                }
            };
        }
        JsonAdapter<Object> adapter = moshi.adapter(type);
        return body -> {
            try {
                return adapter.fromJson(body.source());
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        Class<?> raw = Types.getRawType(type);
        boolean resource = Resource.class.isAssignableFrom(raw);
        JsonAdapter<Object> adapter = moshi.adapter(resource ? ObjectDocument.class : type);
        return value -> {
            Buffer buffer = new Buffer();
            adapter.toJson(buffer, resource ? new ObjectDocument<>((Resource) value) : value);
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        };
    }
}
