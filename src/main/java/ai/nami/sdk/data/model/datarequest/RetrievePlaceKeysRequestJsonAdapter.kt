/*
 * Maps RetrievePlaceKeysRequest to and from a JSON object that holds a single "pub_key" string.
 * fromJson skips unknown keys and rejects a null pub_key. It uses a one-bit mask to decide whether
 * to call the constructor directly or fall back to the reflective default-arguments constructor,
 * so that a missing key gets the default.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RetrievePlaceKeysRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RetrievePlaceKeysRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pub_key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "pubKey")

    @Volatile
    private var constructorRef: Constructor<RetrievePlaceKeysRequest>? = null

    public override fun fromJson(reader: JsonReader): RetrievePlaceKeysRequest {
        var pubKey: String? = null
        // mask0 stays -1 until pub_key is read, which clears bit 0, and a repeated key clears it
        // again with no further effect.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pubKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pubKey", "pub_key",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xfffffffe means pub_key was seen, so pubKey is non-null here and the !!
        // cannot fail.
        return if (mask0 == 0xfffffffe.toInt()) {
            RetrievePlaceKeysRequest(
                pubKey = pubKey!!
            )
        } else {
            // The constructor is looked up on the first read that lacks pub_key and reused after
            // that. The String, Int mask and marker parameter types must match the declared
            // constructor exactly, or getDeclaredConstructor throws.
            val localConstructor: Constructor<RetrievePlaceKeysRequest> = this.constructorRef ?:
                RetrievePlaceKeysRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(pubKey, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RetrievePlaceKeysRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pub_key")
        stringAdapter.toJson(writer, value_.pubKey)
        writer.endObject()
    }

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("RetrievePlaceKeysRequest").append(')') }
}
