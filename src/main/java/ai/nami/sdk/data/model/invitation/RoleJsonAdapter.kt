/*
 * Converts between JSON objects and Role values with Moshi. It reads id and name in any order and
 * tracks in a bitmask which of them appeared. It builds a Role directly when both appeared, or
 * through a cached reflective defaults constructor when either was missing. toJson writes both
 * keys.
 */
package ai.nami.sdk.data.model.invitation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class RoleJsonAdapter(moshi: Moshi) : JsonAdapter<Role>() {

    @Volatile
    private var constructorRef: Constructor<Role>? = null

    /**
     * Index 0 is id and index 1 is name, matching the when branches and mask bits 0x1 and 0x2 in
     * fromJson.
     */
    private val options = JsonReader.Options.of("id", "name")
    /**
     * Shared by both keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(Role)"

    /**
     * Unknown keys are skipped, a repeated key keeps its last value, and a JSON null for either
     * key throws through JsonUtil.unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): Role {
        var id: String? = null
        var name: String? = null
        // Each property read from the JSON clears its bit; set bits fall back to constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared, so both keys appeared.
        if (mask0 == 0xfffffffc.toInt()) {
            return Role(id = id as String, name = name as String)
        }
        // Example: {"id":"a"} leaves mask0 at 0xfffffffe, so name's bit stays set and this
        // constructor gives name its default empty string.
        val localConstructor: Constructor<Role> = this.constructorRef
            ?: Role::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(id, name, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Role?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
