/*
 * Serialises RoomDataRequest as a JSON object with "name" and "icon_id", both of which are
 * optional when reading. fromJson records each key it sees in a bit mask. It builds the value with
 * the plain constructor when both keys were present, and otherwise with the cached reflective
 * default-arguments constructor so that absent fields take their Kotlin defaults.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomDataRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoomDataRequest>() {
    /**
     * Indexes 0 and 1 correspond to mask bits 0 and 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "icon_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "iconId")

    @Volatile
    private var constructorRef: Constructor<RoomDataRequest>? = null

    public override fun fromJson(reader: JsonReader): RoomDataRequest {
        var name: String? = null
        // This starts at 0 rather than null so the boxed value passed to the reflective
        // constructor's primitive int parameter is never null, and the mask, not this value,
        // decides whether the default applies.
        var iconId: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    iconId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconId", "icon_id",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, which means both keys were read. For
        // example, a body with only "name" leaves the mask at 0xfffffffe and takes the else
        // branch.
        return if (mask0 == 0xfffffffc.toInt()) {
            RoomDataRequest(
                name = name!!,
                iconId = iconId!!
            )
        } else {
            val localConstructor: Constructor<RoomDataRequest> = this.constructorRef ?:
                RoomDataRequest::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The argument order is name, iconId, mask, then marker, and if bit 1 is still set,
            // iconId falls back to its default of 0 whatever value is passed.
            localConstructor.newInstance(name, iconId, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RoomDataRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("icon_id")
        intAdapter.toJson(writer, value_.iconId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("RoomDataRequest").append(')') }
}
