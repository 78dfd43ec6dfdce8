/*
 * Converts ModelRemote to and from a JSON object with the keys id, product_label, product_id and
 * code_name. fromJson reads keys in any order, skips unknown ones and clears one bit of a mask for
 * each property it reads. If all four were read it calls the primary constructor; otherwise it
 * reflectively calls the defaults constructor, cached in constructorRef. toJson writes all four
 * keys in a fixed order.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class ModelRemoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ModelRemote>() {
    /**
     * The index of each name here is the branch number in fromJson, so reordering the names breaks
     * the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "product_label",
        "product_id", "code_name")

    /**
     * Non-null adapter, so an explicit JSON null for id throws unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "productLabel")

    /**
     * javaObjectType gives boxed Integer, letting product_id hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "productId")

    /**
     * Concurrent first calls may each look up the constructor and store the same one; Volatile
     * makes the stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ModelRemote>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ModelRemote").append(')')
    }

    override fun fromJson(reader: JsonReader): ModelRemote {
        // A value passed here is ignored for any parameter whose mask bit stays set, because that
        // parameter then takes its declared default.
        var id: Int? = 0
        var productLabel: String? = null
        var productId: Int? = null
        var codeName: String? = null
        // Each read property clears its bit; set bits mark properties left at their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    productLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    productId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    codeName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Equality means the low four bits are cleared, so every key was read; example: only id
        // and code_name gives -1 & ~1 & ~8 = 0xfffffff6, which takes the defaults path.
        return if (mask == 0xfffffff0.toInt()) {
            ModelRemote(id as Int, productLabel, productId, codeName)
        } else {
            // The lookup needs the four property types followed by the int mask and the marker
            // type.
            val localConstructor: Constructor<ModelRemote> = this.constructorRef ?: ModelRemote::class.java
                .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker slot.
            localConstructor.newInstance(id, productLabel, productId, codeName, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ModelRemote?) {
        if (value_ == null) throw NullPointerException("value_ was null! " +
                "Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, Integer.valueOf(value_.id))
        writer.name("product_label")
        nullableStringAdapter.toJson(writer, value_.productLabel)
        writer.name("product_id")
        nullableIntAdapter.toJson(writer, value_.productId)
        writer.name("code_name")
        nullableStringAdapter.toJson(writer, value_.codeName)
        writer.endObject()
    }
}
