/*
 * Builds Retrofit request and response converters backed by Moshi JSON adapters. Both converter
 * methods ask Moshi for an adapter keyed by the declared type and by any JSON qualifier
 * annotations found on it. They then apply the factory's lenient, failOnUnknown and serializeNulls
 * flags before wrapping the adapter in MoshiRequestBodyConverter or MoshiResponseBodyConverter.
 * The factory holds only final configuration fields, so one instance can serve every converter
 * lookup of a Retrofit instance.
 */
package moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
/**
 * A {@linkplain Converter.Factory converter} which uses Moshi to read and write JSON.
 */
public final class MoshiConverterFactory extends Converter.Factory {
    /** Create an instance using the supplied {@link Moshi} instance for conversion. */
    public static MoshiConverterFactory create(Moshi moshi) {
        // A null Moshi is rejected here, when the factory is created, rather than later when the
        // first converter is requested.
        if (moshi == null) {
            throw new NullPointerException("moshi == null");
        }
        return new MoshiConverterFactory(moshi, false, false, false);
    }

    private static Set<? extends Annotation> jsonQualifiers(Annotation[] annotations) {
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) {
                    result = new LinkedHashSet<>();
                }
                result.add(annotation);
            }
        }
        return result != null ? Collections.unmodifiableSet(result) : Collections.<Annotation>emptySet();
    }

    private final Moshi moshi;
    private final boolean lenient;
    private final boolean failOnUnknown;
    private final boolean serializeNulls;

    private MoshiConverterFactory(Moshi moshi, boolean lenient, boolean failOnUnknown, boolean serializeNulls) {
        this.moshi = moshi;
        this.lenient = lenient;
        this.failOnUnknown = failOnUnknown;
        this.serializeNulls = serializeNulls;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Qualifiers come from the parameter annotations only; methodAnnotations is not consulted
        // here.
        JsonAdapter<Object> adapter = moshi.adapter(type, jsonQualifiers(parameterAnnotations));
        // Each decorator returns a new adapter wrapping the previous one, so any combination of
        // the three flags stacks.
        if (lenient) adapter = adapter.lenient();
        if (failOnUnknown) adapter = adapter.failOnUnknown();
        if (serializeNulls) adapter = adapter.serializeNulls();
        return new MoshiRequestBodyConverter<>(adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        JsonAdapter<Object> adapter = moshi.adapter(type, jsonQualifiers(annotations));
        if (lenient) adapter = adapter.lenient();
        if (failOnUnknown) adapter = adapter.failOnUnknown();
        if (serializeNulls) adapter = adapter.serializeNulls();
        return new MoshiResponseBodyConverter<>(adapter);
    }
}
