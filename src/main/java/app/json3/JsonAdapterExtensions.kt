/*
 * Lets a PolymorphicJsonAdapterFactory fall back to an adapter of any type R. It wraps that
 * adapter in a JsonAdapter<Any> that forwards both reads and writes to it.
 */
package app.json3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

fun <T, R> PolymorphicJsonAdapterFactory<T>.withFallbackAdapter(fallbackJsonAdapter: JsonAdapter<R>): PolymorphicJsonAdapterFactory<T> {
    val fallbackAdapter = object : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? {
            return fallbackJsonAdapter.fromJson(reader)
        }

        // R is erased at runtime, so the cast is unchecked and the value goes straight to the
        // fallback adapter.
        @Suppress("UNCHECKED_CAST")
        override fun toJson(writer: JsonWriter, value: Any?) {
            fallbackJsonAdapter.toJson(writer, value as R?)
        }
    }
    return withFallbackJsonAdapter(fallbackAdapter)
}
