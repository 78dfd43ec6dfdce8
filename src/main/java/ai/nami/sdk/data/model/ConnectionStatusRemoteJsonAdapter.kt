/*
 * Converts ConnectionStatusRemote to and from JSON. fromJson reads only the is_connected key and
 * records in a bit mask whether that key was seen. When the key appeared, it calls the constructor
 * directly; when it was missing, it calls the default-argument constructor, found by reflection
 * and cached in constructorRef. toJson always writes the key, even when its value is null.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConnectionStatusRemoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConnectionStatusRemote>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("is_connected")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isConnected",
        )

    @Volatile
    private var constructorRef: Constructor<ConnectionStatusRemote>? = null

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("ConnectionStatusRemote").append(')') }

    override fun fromJson(reader: JsonReader): ConnectionStatusRemote {
        var isConnected: Boolean? = null
        // Each set bit marks a parameter not yet found in the JSON, and -1 starts with every bit
        // set. Reading is_connected clears bit 0, which gives 0xfffffffe.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is kept as null rather than replaced by the false default,
                    // because the mask bit is still cleared.
                    isConnected = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return ConnectionStatusRemote(
                isConnected,
            )
        } else {
            val localConstructor: Constructor<ConnectionStatusRemote> =
                this.constructorRef ?: ConnectionStatusRemote::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                isConnected,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ConnectionStatusRemote?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_connected")
        nullableBooleanAdapter.toJson(writer, value.isConnected)
        writer.endObject()
    }
}
