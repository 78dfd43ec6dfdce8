/*
 * Converts ConnectionStatusRemote to and from JSON with Moshi, mapping the one "is_connected" key
 * through a nullable Boolean adapter. While reading, a bitmask records whether the key appeared.
 * If it did, the plain constructor is used; otherwise a cached reflective constructor fills in the
 * declared default.
 */
package ai.nami.sdk.pairing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConnectionStatusRemoteJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConnectionStatusRemote>() {

    private val options: JsonReader.Options = JsonReader.Options.of("is_connected")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isConnected")

    @Volatile
    private var constructorRef: Constructor<ConnectionStatusRemote>? = null

    override fun fromJson(reader: JsonReader): ConnectionStatusRemote {
        var isConnected: Boolean? = null
        // Every bit starts set, and clearing bit 0 marks is_connected as seen. An explicit JSON
        // null still clears it, so {"is_connected": null} yields null rather than the false
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options, and both name and value are then
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isConnected = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and (0x1).inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == (0x1).inv()) {
            ConnectionStatusRemote(
                isConnected = isConnected
            )
        } else {
            // Kotlin's defaults constructor takes the mask after the fields, and each set bit
            // selects that parameter's declared default. For {} the mask stays -1, so isConnected
            // becomes false. The lookup result is kept in the volatile field for later calls.
            val localConstructor: Constructor<ConnectionStatusRemote> =
        this.constructorRef ?:
                ConnectionStatusRemote::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                isConnected,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConnectionStatusRemote?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_connected")
        nullableBooleanAdapter.toJson(writer, value_.isConnected)

        writer.endObject()
    }

    /**
     * The capacity of 44 equals the length of the built string.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ConnectionStatusRemote").append(')') }
}
